/*
 * Shows a two-tab dialog for choosing a start time and an end time. newInstance puts the two
 * "HH:mm" strings in the arguments. onCreateView reads them, builds one TimePickerFragment per
 * page (position 0 for the start, 1 for the end) and pages them through a ViewPager tied to a
 * TabLayout. The getters read the start from page 0 and the end from page 1, and the confirm
 * button passes all four values to the host's OnClickListener. The clicks only forward to that
 * listener, so the host must close the dialog itself.
 */
package com.renroria.classring.presentation.view.fragment.screens;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.renroria.classring.presentation.R;

public class TimePickerDialogFragment extends DialogFragment {

    public static final String BEGINTIME = "beginTime";
    public static final String ENDTIME = "endTime";

    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private TextView mCancle, mSure, mStart, mEnd;
    private View line_i, line_ii;
    private TextView mSureImg;

    /**
     * Holds both pages so the getters can query them after creation; index 0 is the start page and
     * 1 the end page, matching the position each page is built with.
     */
    private TimePickerFragment[] timePickerFragments = new TimePickerFragment[2];

    private OnClickListener mListener;

    private void initListener() {
        mCancle.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener set, both buttons do nothing.
                        if (mListener != null)
                            mListener.onCancleClick(v);
                    }
                }
        );

        mSureImg.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The values are the strings the wheels hold, e.g. "08" and "30" for a
                        // start of 08:30.
                        if (mListener != null)
                            mListener.onSureClick(v, getStartHour(), getStartMinute(), getEndHour(), getEndMinute());
                    }
                }
        );

        mViewPager.addOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                }
        );
    }

    /**
     * @param beginTime start time as "HH:mm"
     * @param endTime   end time as "HH:mm"
     */
    public static TimePickerDialogFragment newInstance(String beginTime, String endTime) {
        TimePickerDialogFragment fragment = new TimePickerDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BEGINTIME, beginTime);
        bundle.putString(ENDTIME, endTime);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Reads the end page's state, which that page builds in its onCreate; the start getters
     * likewise read page 0.
     */
    public String getEndHour() {
        return this.timePickerFragments[1].getEndHour();
    }

    public String getEndMinute() {
        return this.timePickerFragments[1].getEndMinute();
    }

    public String getStartHour() {
        return this.timePickerFragments[0].getStartHour();
    }

    public String getStartMinute() {
        return this.timePickerFragments[0].getStartMinute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is built, for it to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MySimpleDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Arguments exist only when the fragment was built through newInstance; a missing key or a
        // null value falls back to the whole day, 00:00 to 23:59.
        Bundle arg = this.getArguments();
        String beginTime = arg.getString(BEGINTIME, "00:00");
        String endTime = arg.getString(ENDTIME, "23:59");

        // The title bar is removed and the window background made transparent, so only the
        // inflated layout is drawn.
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        View root = inflater.inflate(R.layout.layout_time_picker_dialog, container, false);

        mViewPager = (ViewPager) root.findViewById(R.id.view_pager);
        mCancle = (TextView) root.findViewById(R.id.layout_time_picker_dialog_cancle);
        mSureImg = (TextView) root.findViewById(R.id.layout_time_picker_dialog_confirm);

        TabLayout tabLayout = (TabLayout) root.findViewById(R.id.tablayout);

        // page 0 picks the start time, page 1 the end time
        timePickerFragments[0] = TimePickerFragment.newInstance(0, beginTime, endTime);
        // Both pages receive both times, but each page parses only the one for its own position.
        timePickerFragments[1] = TimePickerFragment.newInstance(1, beginTime, endTime);
        // The child fragment manager nests the pages under this dialog's lifecycle.
        mViewPager.setAdapter(new TimePickerAdapter(this.getChildFragmentManager(), timePickerFragments));
        tabLayout.setupWithViewPager(mViewPager);

        // Listeners are attached only after mViewPager and the page array exist, because the
        // listeners use them.
        this.initListener();
        return root;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    public interface OnClickListener {

        public void onCancleClick(View v);

        public void onSureClick(View v, String startHour, String starMinute, String endHour, String endMinute);
    }

    /**
     * Serves the two prebuilt pages; the title array fixes the page count at two, which must match
     * the length of the fragment array.
     */
    class TimePickerAdapter extends FragmentPagerAdapter {

        /**
         * getString needs the fragment to be attached, which holds here because the adapter is
         * created in onCreateView.
         */
        private String[] titles = {
                getString(R.string.timing_start),
                getString(R.string.timing_end)
        };

        private TimePickerFragment[] timePickerFragments;

        public TimePickerAdapter(FragmentManager fragmentManager, TimePickerFragment[] timePickerFragments) {
            super(fragmentManager);
            this.timePickerFragments = timePickerFragments;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return timePickerFragments[position];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
