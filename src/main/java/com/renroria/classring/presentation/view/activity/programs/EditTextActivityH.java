/*
 * A full-screen editor for one text item carried in a JsTextModel: it shows the decoded text and
 * lets the user change it along with its color, opacity, bold and shadow, then returns a new
 * JsTextModel on confirm. onCreate binds the views and fills them from the model in initView
 * before attaching listeners, so the initial values set on the seek bar and switches raise no
 * change flags. A global-layout listener compares the visible window frame with the screen height
 * to tell whether the soft keyboard is up, and switches between the keyboard panel and the style
 * panel; the two tab labels switch them by hand. The done tab builds a fresh model, passes
 * unchanged fields through and sets it as the result under EXTRA_TEXT_SET, while cancel and back
 * finish without setting a result.
 */
package com.renroria.classring.presentation.view.activity.programs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.model.programs.JsTextModel;
import com.renroria.classring.presentation.util.EditTextUtils;
import com.renroria.classring.presentation.util.StatusUtils;
import com.renroria.classring.presentation.util.qclCopy.BlurBehind;
import com.renroria.classring.presentation.view.widget.layouts.ColorFrameLayout;
import com.renroria.classring.presentation.view.widget.views.EditEditView;
import com.sevenheaven.iosswitch.ShSwitchView;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class EditTextActivityH extends AppCompatActivity implements View.OnClickListener {

    /**
     * Result key the caller reads; it holds the edited JsTextModel when the user confirms with the
     * done tab.
     */
    public static final String EXTRA_TEXT_SET = "extra_text_set";
    /**
     * Input key filled by getCallingIntent; onCreate reads it back and dereferences the model at
     * once, so it must be present.
     */
    private static final String EXTRA_TEXT = "extra_text";
    private static final String TAG = "EditTextActivityH";

    @Bind(R.id.cancel_tv)
    TextView cancel_tv;
    @Bind(R.id.done_tv)
    TextView done_tv;
    @Bind(R.id.editv)
    EditEditView editv;
    @Bind(R.id.last_layout)
    LinearLayout last_layout;
    @Bind(R.id.bottom_layout)
    LinearLayout bottom_layout;
    @Bind(R.id.jianpan_tv)
    TextView jianpan_tv;
    @Bind(R.id.style_tv)
    TextView style_tv;
    @Bind(R.id.style_layout)
    LinearLayout style_layout;
    @Bind(R.id.switch_cu)
    ShSwitchView switch_cu;
    @Bind(R.id.switch_yin)
    ShSwitchView switch_yin;
    @Bind(R.id.line1)
    TextView line1;
    @Bind(R.id.line2)
    TextView line2;
    @Bind(R.id.alp_seekbar)
    SeekBar alp_seekbar;
    @Bind(R.id.alp_textv)
    TextView alp_textv;
    @Bind(R.id.select_color_tv)
    TextView select_color_tv;
    @Bind(R.id.select_color_v)
    ImageView select_color_v;
    @Bind(R.id.select_iv)
    ImageView select_iv;
    @Bind(R.id.touch_framelayout)
    ColorFrameLayout touch_framelayout;
    @Bind(R.id.line_layout)
    LinearLayout line_layout;
    /**
     * True while the layout listener last judged the soft keyboard open; the tab handlers read it
     * to decide whether to hide or show the keyboard. It starts true, so tapping the style tab
     * before any layout pass still hides the keyboard.
     */
    private boolean isShow = true;
    /**
     * Display height and width and the status bar height, in pixels. onCreate sets them before it
     * registers the layout listener, which reads them on every pass.
     */
    int screenHeight;
    int screenWith;
    int stateHeight;
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutChangeListener;// 布局变化观察器
    /**
     * Components parsed from the model's ed_color; indices 0, 1 and 2 are passed as red, green and
     * blue to the hex helpers.
     */
    private List<Integer> num;
    /**
     * Decoded text as first shown; the done-tab color test compares the current text with it.
     */
    private String oldeText;
    private boolean opacityChange;
    private boolean switchChange;
    private JsTextModel mJsTextModel;

    /**
     * Removal was renamed at API 16, so older platforms use the deprecated
     * removeGlobalOnLayoutListener.
     */
    private void clearLayoutChangeListener() {
        if (Build.VERSION.SDK_INT >= 16) {
            editv.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutChangeListener);
        } else {
            editv.getViewTreeObserver().removeGlobalOnLayoutListener(mLayoutChangeListener);
        }
    }

    public static Intent getCallingIntent(Context context, JsTextModel mJsTextModel) {
        Intent callingIntent = new Intent(context, EditTextActivityH.class);
        callingIntent.putExtra(EXTRA_TEXT, mJsTextModel);
        return callingIntent;
    }

    /**
     * Uses editv's window token, so it must run while the views are still bound; finish therefore
     * calls it before unbinding.
     */
    private void hideInputMedthod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editv.getWindowToken(), 0);
    }

    private void initLayoutChangeListener() {
        mLayoutChangeListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = EditTextActivityH.this.screenHeight;
                // The keyboard height is the screen height minus the visible frame height and the
                // status bar. Example: screen 1920, status bar 60, frame top 60 and bottom 1000
                // give 1920 - (940 + 60) = 920.
                int h = screenHeight - (r.bottom - r.top + stateHeight);
                Log.e("MainActivity", "screenHeight:" + screenHeight + "  r.bottom: " + r.bottom + "  r.top:" + r.top + "  stateHeight:" + stateHeight + "=heightDifference=" + h);
                // Anything taller than a third of the screen counts as an open keyboard (920 > 640
                // in the example); smaller differences, such as navigation bars, fall to the else
                // branch.
                if (h > screenHeight / 3) {
                    last_layout.setVisibility(View.VISIBLE);
                    bottom_layout.setVisibility(View.VISIBLE);
                    line_layout.setVisibility(View.VISIBLE);
                    // 调整布局大小
                    ViewGroup.LayoutParams lp = last_layout.getLayoutParams();
                    // The status bar is added back, so in the example the panel becomes 980 pixels
                    // high and as wide as the screen.
                    lp.height = h + stateHeight;
                    lp.width = screenWith;
                    last_layout.setLayoutParams(lp);
                    setKeyboardSelected();
                    isShow = true;
                } else {
                    style_layout.setVisibility(View.VISIBLE);
                    setStyleSelected();
                    isShow = false;
                }
            }
        };
    }

    /**
     * Called only after initView has set the initial values, so those setters do not trigger the
     * handlers below.
     */
    private void initListener() {
        cancel_tv.setOnClickListener(this);
        done_tv.setOnClickListener(this);
        jianpan_tv.setOnClickListener(this);
        style_tv.setOnClickListener(this);
        alp_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                opacityChange = true;
                // Progress runs 0 to 255; for example, 128 shows (int)(128 / 255.0 * 100) = 50, so
                // "50%".
                alp_textv.setText((int) (progress * 1.0 / 255 * 100) + "%");
                String s = EditTextUtils.toHex(progress);
                // The alpha hex goes to the color frame, and the text color is then read back from
                // the frame's getColor, so the preview follows both the opacity and the picked
                // color.
                touch_framelayout.setAple(s);
                editv.setTextColor(touch_framelayout.getColor());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        switch_cu.setOnSwitchStateChangeListener(
                new ShSwitchView.OnSwitchStateChangeListener() {
                    @Override
                    public void onSwitchStateChange(boolean isOn) {
                        // Either switch sets switchChange, which only the done-tab color test
                        // reads; the saved bold and shadow values come from editv itself.
                        switchChange = true;
                        editv.setBoldText(isOn);
                    }
                }
        );
        switch_yin.setOnSwitchStateChangeListener(
                new ShSwitchView.OnSwitchStateChangeListener() {
                    @Override
                    public void onSwitchStateChange(boolean isOn) {
                        switchChange = true;
                        if (isOn) {
                            editv.setShadowText();
                        } else {
                            editv.hideShadowText();
                        }
                    }
                }
        );
    }

    /**
     * A missing or empty ed_opacity means fully opaque (num1 = 1, alpha 255, label "100%"). With
     * "0.5", the alpha and seek bar become (int)127.5 = 127 and the label shows "50%".
     */
    private void initView() {
        float num1 = 1;
        String ed_opacity = mJsTextModel.getEd_opacity();
        if (ed_opacity != null && !ed_opacity.isEmpty()) {
            num1 = Float.parseFloat(ed_opacity);
        }
        try {
            // The stored text is URL-decoded before display; the catch only handles an unsupported
            // encoding from that call.
            oldeText = EditTextUtils.urlDecode(mJsTextModel.getEd_text());
            editv.setText(oldeText);
            num = EditTextUtils.parseIntList(mJsTextModel.getEd_color());
            // The caret goes to the end of the loaded text.
            editv.setTextColor(EditTextUtils.argbToHex((int) (255 * num1), num.get(0), num.get(1), num.get(2)));
            editv.setSelection(editv.getText().length());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Both flags are reset after population, so the done tab treats only later user actions as
        // changes.
        opacityChange = false;
        switchChange = false;

        touch_framelayout.setEditEditView(editv);
        touch_framelayout.setScrollColorImageView(select_color_v, select_iv);
        // The frame gets the edit view, the two color indicator images and the model's starting
        // color as an RGB hex string without alpha.
        touch_framelayout.hasColorAndSet(EditTextUtils.rgbToHex(num.get(0), num.get(1), num.get(2)));
        String ed_strong = mJsTextModel.getEd_strong();
        if (ed_strong != null && !ed_strong.isEmpty()) {
            // Only the value 1 turns bold on; any other integer turns it off, and a non-numeric
            // string makes parseInt throw NumberFormatException.
            boolean is0 = Integer.parseInt(ed_strong) == 1;
            switch_cu.setOn(is0);
            editv.setBoldText(is0);
        } else {
            switch_cu.setOn(false);
            editv.setBoldText(false);
        }

        String ed_shadow = mJsTextModel.getEd_shadow();
        if (ed_shadow != null && !ed_shadow.isEmpty()) {
            boolean is0 = Integer.parseInt(ed_shadow) == 1;
            switch_yin.setOn(is0);
            if (is0) {
                editv.setShadowText();
            } else {
                editv.hideShadowText();
            }
        } else {
            switch_yin.setOn(false);
            editv.hideShadowText();
        }
        // A range of 0 to 255 matches one alpha byte, so the progress maps directly onto the alpha
        // written in the listener.
        alp_seekbar.setMax(255);
        alp_textv.setText((int) (100 * num1) + "%");
        alp_seekbar.setProgress((int) (255 * num1));
        // The editor opens on the keyboard tab, matching isShow's initial value.
        setKeyboardSelected();
    }

    /**
     * Marks the keyboard label and its underline as selected and clears the style pair;
     * setStyleSelected below is the exact mirror.
     */
    private void setKeyboardSelected() {
        jianpan_tv.setSelected(true);
        style_tv.setSelected(false);
        line1.setSelected(true);
        line2.setSelected(false);
    }

    private void setStyleSelected() {
        jianpan_tv.setSelected(false);
        style_tv.setSelected(true);
        line1.setSelected(false);
        line2.setSelected(true);
    }

    private void showInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editv, InputMethodManager.SHOW_FORCED);
    }

    /**
     * The order matters: the keyboard is hidden and the layout listener removed while editv is
     * still bound, because unbinding nulls it. The fade transition has to follow super.finish to
     * apply to this exit.
     */
    @Override
    public void finish() {
        hideInputMedthod();
        clearLayoutChangeListener();
        ButterKnife.unbind(this);
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out); // 淡进淡出
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                finish();
                break;
            // Without an incoming model no result is set, and the tab only closes the screen.
            case R.id.done_tv:
                if (mJsTextModel != null) {
                    JsTextModel mJsTextModelNow = new JsTextModel();
                    // Because isColorChange appears in both parts, this reduces to: keep the
                    // original ed_color whenever the frame reports no color change.
                    if (!touch_framelayout.isColorChange() || !(switchChange || touch_framelayout.isColorChange() || opacityChange || !editv.getText().toString().equals(oldeText))) {
                        mJsTextModelNow.setEd_color(mJsTextModel.getEd_color());
                    } else {
                        // The frame's current color is written back in the model's "rgb(...)"
                        // form; for example, components {255, 0, 128} become "rgb(255,0,128)". Any
                        // other shape keeps the original string.
                        int[] rgbComponents = EditTextUtils.parseRgbComponents(touch_framelayout.getColor());
                        if (rgbComponents != null && rgbComponents.length == 3) {
                            String s = "rgb(";
                            for (int i = 0; i < rgbComponents.length; i++) {
                                if (i == rgbComponents.length - 1) {
                                    s += rgbComponents[i] + ")";
                                } else {
                                    s += rgbComponents[i] + ",";
                                }
                            }
                            mJsTextModelNow.setEd_color(s);
                        } else {
                            mJsTextModelNow.setEd_color(mJsTextModel.getEd_color());
                        }
                    }

                    // Bold and shadow come from editv's current state, so they are always written
                    // as "1" or "0", even if the incoming fields were empty.
                    if (editv.isBold()) {
                        mJsTextModelNow.setEd_strong("1");
                    } else {
                        mJsTextModelNow.setEd_strong("0");
                    }

                    if (editv.isHasShadow()) {
                        mJsTextModelNow.setEd_shadow("1");
                    } else {
                        mJsTextModelNow.setEd_shadow("0");
                    }

                    if (opacityChange) {
                        // The progress is turned back into a 0-to-1 fraction; for example, 128
                        // gives about 0.502. Untouched opacity keeps the incoming string, even if
                        // it was null.
                        float opacity = alp_seekbar.getProgress() / 255f;
                        mJsTextModelNow.setEd_opacity("" + opacity);
                    } else {
                        mJsTextModelNow.setEd_opacity(mJsTextModel.getEd_opacity());
                    }
                    // Id and size are copied unchanged; this screen never edits them.
                    mJsTextModelNow.setEd_id(mJsTextModel.getEd_id());
                    mJsTextModelNow.setEd_size(mJsTextModel.getEd_size());

                    // The saved text has HTML removed by stripHtml and, unlike the loaded text, is
                    // not URL-encoded here.
                    String s1 = EditTextUtils.stripHtml(editv.getText().toString());
                    mJsTextModelNow.setEd_text(s1);

                    Log.e(TAG, "=========size==" + mJsTextModelNow.getEd_size());

                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_TEXT_SET, mJsTextModelNow);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
            // The keyboard is only requested when the listener last saw it closed; the style panel
            // becomes INVISIBLE, so it keeps its space in the layout.
            case R.id.jianpan_tv:
                if (!isShow) {
                    style_layout.setVisibility(View.INVISIBLE);
                    showInputMethod();
                }
                setKeyboardSelected();
                break;
            // Shows the style panel and hides the keyboard only if it was judged open; the next
            // layout pass then updates isShow.
            case R.id.style_tv:
                if (isShow) {
                    style_layout.setVisibility(View.VISIBLE);
                    hideInputMedthod();
                }
                setStyleSelected();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_text_h_activity);
        // Sets a blurred background behind the activity with alpha 200 and a filter color;
        // onDestroy releases it.
        BlurBehind.getInstance().withAlpha(200).withFilterColor(Color.parseColor("#73040404")).setBackground(this);
        // Binding must follow setContentView, because the generated binder looks the ids up in the
        // inflated layout.
        ButterKnife.bind(this);
        mJsTextModel = (JsTextModel) getIntent().getSerializableExtra(EXTRA_TEXT);
        Log.e(TAG, "=======size==" + mJsTextModel.getEd_size());
        initView();
        initListener();
        initLayoutChangeListener();

        // The screen and status bar values are filled in before the listener is added, because its
        // first pass reads them.
        stateHeight = StatusUtils.getStatusBarHeight(this);
        Display d = getWindowManager().getDefaultDisplay();
        screenHeight = d.getHeight();
        screenWith = d.getWidth();
        editv.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutChangeListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BlurBehind.onDestroy();
    }

    /**
     * Back is routed through finish, so it hides the keyboard, removes the listener and unbinds
     * the views without setting a result. Other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("MainActivity", "=" + keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e(TAG, "===========onStart==");
    }
}
