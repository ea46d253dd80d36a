/*
 * One page of the time dialog, with two cyclic wheels for hour and minute. onCreate reads the
 * page's position and parses the matching "HH:mm" argument into times. onCreateView fills the
 * wheels with zero-padded labels and selects the parsed values. The wheel listeners then write
 * each new pick back into times, where the dialog reads it through the getters. Only the slot for
 * this page's position is filled; the other slot stays an array of nulls.
 */
package com.renroria.classring.presentation.view.fragment.screens;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.view.widget.views.CycleWheelView;

import java.util.ArrayList;
import java.util.List;

public class TimePickerFragment extends Fragment {

    private static final String TAG = "TimePickerFragment";

    /**
     * @param mPosition 0 for the start time, 1 for the end time
     * @param beginTime
     * @param endTime
     */
    public static TimePickerFragment newInstance(int mPosition, String beginTime, String endTime) {
        TimePickerFragment fragment = new TimePickerFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("position", mPosition);
        bundle.putString("beginTime", beginTime);
        bundle.putString("endTime", endTime);

        fragment.setArguments(bundle);

        return fragment;
    }

    private int mPosition;
    private SharedPreferences mPref;

    private CycleWheelView mHourPv;
    private CycleWheelView mMinutePv;
    private List<String> hours;
    private List<String> minutes;

    /**
     * Labels are two-digit strings, "00" to "23" and "00" to "59", so a time part must use the
     * same padding for indexOf to find it later.
     */
    private void initWheelView() {
        hours = new ArrayList<>();
        minutes = new ArrayList<>();

        for (int i = 0; i < 24; i++) {
            // For example, i = 7 gives "07" and i = 15 gives "15".
            hours.add((i < 10 ? "0" + i : "" + i));
        }

        for (int i = 0; i < 60; i++) {
            minutes.add((i < 10 ? "0" + i : "" + i));
        }

        mHourPv.setLabels(hours);
        mMinutePv.setLabels(minutes);

        mHourPv.setWheelItemLayout(R.layout.item_cyclewheel_hour, R.id.tv_label_item_wheel_hour);
        mMinutePv.setWheelItemLayout(R.layout.item_cyclewheel_minute, R.id.tv_label_item_wheel_minute);

        mHourPv.setBackgroundColor(Color.TRANSPARENT);
        mMinutePv.setBackgroundColor(Color.TRANSPARENT);

        mHourPv.setCycleEnable(true);
        mMinutePv.setCycleEnable(true);

        mHourPv.setLabelColor(Color.BLACK);
        mMinutePv.setLabelColor(Color.BLACK);

        mHourPv.setLabelSelectColor(Color.BLACK);
        mMinutePv.setLabelSelectColor(Color.BLACK);

        mHourPv.setSolid(0xFFFFFFFF, 0xFFFFFFFF);
        mMinutePv.setSolid(0xFFFFFFFF, 0xFFFFFFFF);

        mHourPv.setDivider(Color.parseColor("#939393"), 1);

        mMinutePv.setDivider(Color.parseColor("#939393"), 1);

        // If the wheel size is rejected, the exception is only printed and the view is still
        // returned.
        try {
            mHourPv.setWheelSize(7);
            mMinutePv.setWheelSize(7);
        } catch (CycleWheelView.CycleWheelViewException e) {
            e.printStackTrace();
        }
    }

    // times[0] is the start time, times[1] the end time, each as {hour, minute}
    private String[][] times = null;

    /**
     * Must run after initWheelView, because it looks up positions in the hours and minutes lists.
     * For "08:30" the selections are 8 and 30; an unpadded part such as "8" is not in the list,
     * and indexOf returns -1.
     */
    private void setupPickerView() {
        if (mPosition == 0) {
            mHourPv.setSelection(hours.indexOf(times[0][0]));
            mMinutePv.setSelection(minutes.indexOf(times[0][1]));
        } else {
            mHourPv.setSelection(hours.indexOf(times[1][0]));
            mMinutePv.setSelection(minutes.indexOf(times[1][1]));
        }

        // Each wheel writes only into this page's slot, so the start page never changes the end
        // values and the end page never changes the start values.
        mHourPv.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                if (mPosition == 0) {
                    times[0][0] = label;
                } else {
                    times[1][0] = label;
                }
            }
        });

        mMinutePv.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                if (mPosition == 0) {
                    times[0][1] = label;
                } else {
                    times[1][1] = label;
                }
            }
        });
    }

    /**
     * Returns null on the start page, whose end slot is never filled; the dialog calls the end
     * getters only on page 1 and the start getters only on page 0.
     */
    public String getEndHour() {
        return this.times[1][0];
    }

    public String getEndMinute() {
        return this.times[1][1];
    }

    public String getStartHour() {
        return this.times[0][0];
    }

    public String getStartMinute() {
        return this.times[0][1];
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arg = this.getArguments();
        // A missing position defaults to 0, treating the page as the start page; missing times
        // default to 00:00 and 23:59.
        this.mPosition = arg.getInt("position", 0);
        String beginTime = arg.getString("beginTime", "00:00");
        String endTime = arg.getString("endTime", "23:59");

        // The array is created once per instance; each onCreate re-parses this page's slot from
        // the arguments and creates the other slot only if it is empty.
        if (this.times == null) this.times = new String[2][];
        if (this.mPosition == 0) {
            // The argument must contain a colon: split yields e.g. {"08","30"}, but without a
            // colon temp has one element and temp[1] throws.
            String[] temp = beginTime.split(":");
            this.times[0] = new String[]{temp[0], temp[1]};
            if (this.times[1] == null) this.times[1] = new String[2];
        } else {
            String[] temp = endTime.split(":");
            this.times[1] = new String[]{temp[0], temp[1]};
            if (this.times[0] == null) this.times[0] = new String[2];
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_time_picker, container, false);

        this.mHourPv = (CycleWheelView) (root.findViewById(R.id.layout_timing_pv_hour));
        this.mMinutePv = (CycleWheelView) (root.findViewById(R.id.layout_timing_pv_minute));

        // Labels and layout must be set up before setupPickerView selects items by index.
        this.initWheelView();
        this.setupPickerView();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
