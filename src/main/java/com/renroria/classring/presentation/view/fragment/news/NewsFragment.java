/*
 * Provides a message-editing screen. The user types text into news_et, with a counter of
 * characters left out of 200, and picks one of three positions: top, center or bottom, stored as
 * 0, 1 or 2. Tapping done hides the keyboard and asks the injected NewsPresenter to load the
 * user's screen list. The presenter answers through the NewsView callbacks, and
 * resultLoadScreenListCount then shows one of two dialogs or starts NewScreenSelectedActivity with
 * the URL-encoded text and the chosen position. The fragment is built with newInstance and
 * injected in onCreate before the presenter gets its view, and its views exist only between
 * onCreateView and onDestroyView.
 */
package com.renroria.classring.presentation.view.fragment.news;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renroria.classring.presentation.AndroidApplication;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.news.NewsView;
import com.renroria.classring.presentation.internal.di.components.DaggerProgramCommitComponent;
import com.renroria.classring.presentation.internal.di.modules.ActivityModule;
import com.renroria.classring.presentation.presenter.programs.NewsPresenter;
import com.renroria.classring.presentation.util.EditTextUtils;
import com.renroria.classring.presentation.util.PreferencesUtils;
import com.renroria.classring.presentation.util.ToastUtils;
import com.renroria.classring.presentation.view.activity.programs.NewScreenSelectedActivity;
import com.renroria.classring.presentation.view.component.zxing.CaptureActivity;
import com.renroria.classring.presentation.view.dialog.SimpleDialog;
import com.renroria.classring.presentation.view.dialog.SimpleDialog2;

import java.io.UnsupportedEncodingException;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;
import javax.inject.Inject;

/**
 * 消息编辑fragment
 */
public class NewsFragment extends Fragment implements NewsView {

    public static final String TAG = "NewsFragment";
    private static final String FLAG = "from";
    private static final String NEWS_DATA = "news_data";
    private static final String TEID = "teid";
    /**
     * Maximum length used only by the remaining-characters counter; for example, 35 typed
     * characters show 165.
     */
    private static final int LENGHT = 200;
    /**
     * These request codes are passed to the hosting activity's startActivityForResult, so results
     * arrive in that activity's onActivityResult, not in this fragment.
     */
    public static final int REQ_CODE = 110;
    public static final int REQ_ZX_CODE = 120;
    public static final int REQ_NAME_CODE = 130;
    public static final int ADD_SCREEN_NOW = 12346;

    @Inject
    NewsPresenter newsPresenter;
    private String from;
    private String teid;
    private String userId;

    @Bind(R.id.toolbar_done)
    TextView toolbar_done;
    @Bind(R.id.img_back)
    ImageView img_back;
    @Bind(R.id.news_et)
    EditText news_et;
    @Bind(R.id.news_text_count)
    TextView news_text_count;


    @Bind(R.id.tv_top_roll)
    TextView tv_top_roll;
    @Bind(R.id.tv_center_roll)
    TextView tv_center_roll;
    @Bind(R.id.tv_bottom_roll)
    TextView tv_bottom_roll;
    @Bind(R.id.tv_top_roll_layout)
    LinearLayout tv_top_roll_layout;
    @Bind(R.id.tv_center_roll_layout)
    LinearLayout tv_center_roll_layout;
    @Bind(R.id.tv_bottom_roll_layout)
    LinearLayout tv_bottom_roll_layout;


    @Bind(R.id.iv_top)
    ImageView iv_top;
    @Bind(R.id.iv_center)
    ImageView iv_center;
    @Bind(R.id.iv_bottom)
    ImageView iv_bottom;

    private View fragment;
    private ProgressDialog progressDialog;


    /**
     * Holds 0, 1 or 2, set only by topClick, centerClick and bottomClick, and sent with the text
     * to NewScreenSelectedActivity.
     */
    private int position;
    /**
     * Links the camera request in resultLoadScreenListCount to the PermissionGen success and fail
     * handlers annotated with the same code, so all three uses must agree.
     */
    private final int REQUEST_PERMISSION = 1000;

    /**
     * 使用该方法来创建Fragment对象。
     * <p/>
     * <p/>
     * args是Bundle对象，。
     *
     * @return 返回一个新的fragment。
     */
    public static NewsFragment newInstance(String flag, String teid) {
        // onCreate reads both arguments from this bundle, so a fragment created without this
        // method has no arguments and fails there.
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putString(FLAG, flag);
        args.putString(TEID, teid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        from = arguments.getString(FLAG);
        teid = arguments.getString(TEID);
        // Injection must come before setView, because newsPresenter stays null until the component
        // fills it.
        DaggerProgramCommitComponent.builder()
                .applicationComponent(((AndroidApplication) getActivity().getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .inject(this);
        newsPresenter.setView(this);
        // A missing user id becomes an empty string, which is still passed to loadScreenList when
        // done is tapped.
        userId = PreferencesUtils.getString2(getContext(), "userId", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept until onDestroyView clears it, so a fresh layout is inflated
        // after each view destruction; binding runs every time because unbind nulled the fields.
        if (fragment == null) {
            fragment = inflater.inflate(R.layout.fragment_news_layout, container, false);
        }
        ButterKnife.bind(this, fragment);

        // from is compared directly, so a null flag argument throws here; the back button is made
        // visible only for the AddNewsActivity flag and otherwise keeps its layout visibility.
        if (from.equals("AddNewsActivity")) {
            img_back.setVisibility(View.VISIBLE);
        }

        news_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable editable) {
                int textLength = editable.toString().length();
                // Shows the characters left, e.g. 200 - 35 = 165; appending "" turns the int into
                // text so setText does not treat it as a string resource id.
                news_text_count.setText(LENGHT - textLength + "");
                // Done is enabled only while the field holds at least one character.
                if (0 == textLength) {
                    toolbar_done.setEnabled(false);
                } else {
                    toolbar_done.setEnabled(true);
                }
            }
        });

        // The watcher fires only on edits, so the button starts disabled for the empty field;
        // topClick then selects the top row by default, with position 0.
        toolbar_done.setEnabled(false);
        topClick();
        return fragment;
    }

    @OnClick(R.id.toolbar_done)
    void done(View view) {
        hideInputMedthod();
        // The answer arrives later through showLoading, hideLoading and resultLoadScreenListCount.
        if (newsPresenter != null) {
            newsPresenter.loadScreenList(userId);
        }

    }


    @OnClick(R.id.img_back)
    void back(View view) {
        getActivity().finish();
    }

    //隐藏输入法
    private void hideInputMedthod() {
        // Uses the edit field's window token, so news_et must be bound when this runs.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(news_et.getWindowToken(), 0);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the presenter's pending work and dismisses any progress dialog so that neither
        // outlives the fragment.
        newsPresenter.unsubscribe();
        hideLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; the ProgressDialog is kept here and dismissed later in
        // onDestroy.
        ButterKnife.unbind(this);
        ToastUtils.cleanToast();
        fragment = null;
    }


    public String getNewsData() {
        String news_string = "";
        if (news_et != null) {
            try {
                // Falls back to the empty string when the view is unbound or encoding throws.
                news_string = EditTextUtils.urlEncode(news_et.getText().toString());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return news_string;
    }


    @Override
    public void resultLoadScreenListCount(int screenListCount, int screenCount) {

        // Three outcomes. With no screen list, SimpleDialog is shown, and its listener asks for
        // the camera permission. With a list but no screens, SimpleDialog2 is shown. Otherwise the
        // text and position are sent on: for example, (2, 0) shows SimpleDialog2 and (2, 3) starts
        // NewScreenSelectedActivity.
        if (0 == screenListCount) {
            new SimpleDialog(getActivity(), ADD_SCREEN_NOW)
                    .setGiveUpModifyListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (null != view) {
                                // PermissionGen later calls doSomething or doFailSomething,
                                // matched by REQUEST_PERMISSION.
                                PermissionGen.needPermission(NewsFragment.this, REQUEST_PERMISSION,
                                        new String[]{
                                                Manifest.permission.CAMERA
                                        });
                            }
                        }
                    })
                    .show();
        } else if (0 == screenCount) {
            SimpleDialog2 simpleDialog2 = new SimpleDialog2(getActivity());
            simpleDialog2.show();
        } else {
            Intent intent;
            String news = getNewsData();
            // The AddNewsActivity flag passes 12 and teid; any other flag passes 11 and an empty
            // teid.
            if (from.equals("AddNewsActivity")) {
                intent = NewScreenSelectedActivity.getCallingIntent(getActivity(),
                        NewsFragment.TAG,
                        12,
                        teid,
                        news,
                        position);
            } else {
                intent = NewScreenSelectedActivity.getCallingIntent(getActivity(),
                        NewsFragment.TAG,
                        11,
                        "",
                        news,
                        position);
            }
            getActivity().startActivityForResult(intent, REQ_CODE);
        }
    }

    @OnClick(R.id.tv_top_roll_layout)
    void topRoll() {
        topClick();
    }

    @OnClick(R.id.tv_center_roll_layout)
    void centerRoll() {
        centerClick();
    }

    @OnClick(R.id.tv_bottom_roll_layout)
    void bottomRoll() {
        bottomClick();
    }

    /**
     * Each of the three click methods selects exactly one row, on both its text view and its
     * layout, and shows only that row's indicator image; they touch bound views, so they may run
     * only while the view is bound.
     */
    private void topClick() {
        position = 0;
        tv_top_roll.setSelected(true);
        tv_center_roll.setSelected(false);
        tv_bottom_roll.setSelected(false);
        tv_top_roll_layout.setSelected(true);
        tv_center_roll_layout.setSelected(false);
        tv_bottom_roll_layout.setSelected(false);

        iv_top.setVisibility(View.VISIBLE);
        iv_center.setVisibility(View.GONE);
        iv_bottom.setVisibility(View.GONE);
    }


    private void centerClick() {
        position = 1;
        tv_top_roll.setSelected(false);
        tv_center_roll.setSelected(true);
        tv_bottom_roll.setSelected(false);
        tv_top_roll_layout.setSelected(false);
        tv_center_roll_layout.setSelected(true);
        tv_bottom_roll_layout.setSelected(false);

        iv_top.setVisibility(View.GONE);
        iv_center.setVisibility(View.VISIBLE);
        iv_bottom.setVisibility(View.GONE);
    }

    private void bottomClick() {
        position = 2;
        tv_top_roll.setSelected(false);
        tv_center_roll.setSelected(false);
        tv_bottom_roll.setSelected(true);
        tv_top_roll_layout.setSelected(false);
        tv_center_roll_layout.setSelected(false);
        tv_bottom_roll_layout.setSelected(true);

        iv_top.setVisibility(View.GONE);
        iv_center.setVisibility(View.GONE);
        iv_bottom.setVisibility(View.VISIBLE);
    }


    /**
     * Returns the last row chosen, which is reset to 0 on every onCreateView.
     */
    public int getPosition() {
        return position;
    }

    /**
     * 显示加载提示
     */
    @Override
    public void showLoading() {
        // The dialog is created once and reused, and the isShowing check avoids calling show again
        // when loading is reported twice.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
        }
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getString(R.string.test_user_screens));
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * 隐藏加载提示
     */
    @Override
    public void hideLoading() {
        // The null check matters because onDestroy calls this even when loading was never shown.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 显示网络异常提示
     */
    @Override
    public void showTastText() {
        ToastUtils.setToastToShow(getContext(), R.string.internet_error);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen dispatches the result to the method annotated with the matching request
        // code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = REQUEST_PERMISSION)
    public void doSomething() {
        toCaptureActivity();
    }

    @PermissionFail(requestCode = REQUEST_PERMISSION)
    public void doFailSomething() {
        // Runs when the camera permission is refused; the scanner is not opened.
        ToastUtils.setToastToShow(getActivity(), getString(R.string.permission_canera));
    }

    private void toCaptureActivity() {
        Intent intent = CaptureActivity.getCallingIntent(getActivity(), CaptureActivity.TAG);
        // The scan result goes to the hosting activity under REQ_ZX_CODE.
        getActivity().startActivityForResult(intent, REQ_ZX_CODE);
    }
}
