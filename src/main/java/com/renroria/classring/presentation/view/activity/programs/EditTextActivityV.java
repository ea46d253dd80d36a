/*
 * Full-screen editor for one text item passed in as a JsTextModel. It shows the decoded text with
 * its colour, opacity, bold and shadow, lets the user change them, and on Done returns a new
 * JsTextModel under EXTRA_TEXT_SET. onCreate binds the views, fills them from the model in
 * initView and only then attaches listeners, so setting the initial values does not raise the
 * change flags. A global-layout listener on the edit view judges from the visible window height
 * whether the soft keyboard is open, switches between the keyboard tab and the style panel, and
 * records the result in isShow. finish hides the keyboard, removes that listener and unbinds the
 * views before closing with a fade.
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
import java.net.URLDecoder;
import java.util.List;

public class EditTextActivityV extends AppCompatActivity implements View.OnClickListener {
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
     * Key for the incoming model; onCreate reads it back with getSerializableExtra, so the passed
     * JsTextModel travels as a Serializable.
     */
    private static final String EXTRA_TEXT = "extra_text";

    private static final String TAG = EditTextActivityV.class.getSimpleName();
    private JsTextModel mJsTextModel;
    /**
     * Decoded original text; Done compares the current text against it to tell whether the text
     * was edited.
     */
    private String oldeText;
    /**
     * Set by either switch listener. Together with opacityChange and the frame layout's colour
     * flag, it decides whether Done returns a result at all.
     */
    private boolean switchChange;
    private boolean opacityChange;
    /**
     * Red, green and blue parsed from the model's colour, read by index 0 to 2 in initView.
     */
    private List<Integer> num;

    /**
     * Result key under which Done hands the edited model back to the caller.
     */
    public static final String EXTRA_TEXT_SET = "extra_text_set";
    /**
     * True while the soft keyboard is judged open. It starts true, the layout listener updates it,
     * and the two tab clicks read it to decide whether to open or close the keyboard.
     */
    private boolean isShow = true;

    public static Intent getCallingIntent(Context context, JsTextModel x) {
        Intent callingIntent = new Intent(context, EditTextActivityV.class);
        callingIntent.putExtra(EXTRA_TEXT, x);
        return callingIntent;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                finish();
                break;
            case R.id.done_tv:
                if (null != mJsTextModel) {
                    // When nothing has changed no result is set, so the caller gets the activity's
                    // default result and no model.
                    if (switchChange || touch_framelayout.isColorChange() || opacityChange || !editv.getText().toString().equals(oldeText)) {
                        JsTextModel x = new JsTextModel();
                        if (touch_framelayout.isColorChange()) {
                            int[] ints = EditTextUtils.parseRgbComponents(touch_framelayout.getColor());
                            if (null != ints && ints.length == 3) {
                                // Builds the colour string from the three components, e.g. [255,
                                // 0, 16] becomes "rgb(255,0,16)"; any other component count keeps
                                // the model's original colour.
                                String rgbStr = "rgb(";
                                for (int i = 0; i < ints.length; i++) {
                                    if (i == ints.length - 1) {
                                        rgbStr += ints[i] + ")";
                                    } else
                                        rgbStr += ints[i] + ",";
                                }
                                x.setEd_color(rgbStr);
                            } else {
                                x.setEd_color(mJsTextModel.getEd_color());
                            }
                        } else {
                            x.setEd_color(mJsTextModel.getEd_color());
                        }
                        if (editv.isBold())
                            x.setEd_strong("1");
                        else
                            x.setEd_strong("0");

                        if (editv.isHasShadow())
                            x.setEd_shadow("1");
                        else
                            x.setEd_shadow("0");
                        if (opacityChange) {
                            // Opacity is stored as a fraction of 255, e.g. progress 128 gives 128
                            // / 255f, written as "0.5019608".
                            x.setEd_opacity((alp_seekbar.getProgress() / 255f) + "");
                        } else {
                            x.setEd_opacity(mJsTextModel.getEd_opacity());
                        }
                        // Id and size are copied unchanged, because this screen offers no control
                        // for them.
                        x.setEd_id(mJsTextModel.getEd_id());
                        x.setEd_size(mJsTextModel.getEd_size());
                        // The current text is passed through EditTextUtils.stripHtml before it is
                        // stored.
                        x.setEd_text(EditTextUtils.stripHtml(editv.getText().toString()));
                        Intent i = new Intent();
                        i.putExtra(EXTRA_TEXT_SET, x);
                        setResult(RESULT_OK, i);
                    }
                }
                // finish runs whether or not a result was set, and goes through the overridden
                // finish below.
                finish();
                break;
            case R.id.jianpan_tv:
                // The keyboard is opened only when the listener last saw it closed; the tab
                // highlight is updated either way.
                if (!isShow) {
                    style_layout.setVisibility(View.INVISIBLE);
                    showInputMethod();
                }
                setKeyboardSelected();
                break;
            case R.id.style_tv:
                // Opening the style panel hides the keyboard; the layout listener then sees it
                // closed and sets isShow to false.
                if (isShow) {
                    style_layout.setVisibility(View.VISIBLE);
                    hideInputMedthod();
                }
                setStyleSelected();
                break;
            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_text_v_activity);
        // BlurBehind.release in onDestroy pairs with this attach.
        BlurBehind.getInstance().setRadius(200).setTintColor(Color.parseColor("#73040404")).attachTo(this);
        // Views must be bound before initView, which reads and writes them.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // initView reads this model without a null check, so callers must launch through
        // getCallingIntent with a non-null model.
        mJsTextModel = (JsTextModel) intent.getSerializableExtra(EXTRA_TEXT);
        // initView runs before initListener, so the setProgress and setOn calls made while filling
        // the views do not mark anything as changed.
        initView();
        initListener();
        // The listener object must exist before the end of onCreate registers it on the edit view.
        initLayoutChangListener();
        // The status bar and screen sizes are read before the listener is registered, because its
        // height calculation depends on them.
        stateHeight = StatusUtils.getStatusBarHeight(this);
        Display display = getWindowManager().getDefaultDisplay();
        screenHeight = display.getHeight();
        screenWith = display.getWidth();
        editv.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutChangeListener);
    }

    int stateHeight;
    int screenHeight;
    int screenWith;

    private void initView() {
        float ap = 1.0f;
        // Opacity defaults to fully opaque when the model has none; e.g. "0.5" gives ap 0.5, alpha
        // (int) 127.5 = 127 and a label of 50%.
        String ed_opacity = mJsTextModel.getEd_opacity();
        if (null != ed_opacity && !ed_opacity.isEmpty()) {
            ap = Float.parseFloat(ed_opacity);
        }
        try {
            // The model's text is URL-encoded; its decoded form becomes the baseline that Done
            // compares against.
            oldeText = URLDecoder.decode(mJsTextModel.getEd_text(), "UTF-8");
            editv.setText(oldeText);
            num = EditTextUtils.parseIntList(mJsTextModel.getEd_color());
            // The text colour puts the model's opacity in the alpha channel ahead of the parsed
            // RGB, so num must hold at least three entries.
            editv.setTextColor(EditTextUtils.argbToHex((int) (ap * 255), num.get(0), num.get(1), num.get(2)));
            int lenght = editv.getText().length();
            editv.setSelection(lenght);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        //获取到各项初识值
        opacityChange = false;
        switchChange = false;
        // The frame layout gets the edit view and the two colour indicator views so that picking a
        // colour can recolour the text directly; hasColorAndSet seeds it with the model's RGB.
        touch_framelayout.setEditEditView(editv);
        touch_framelayout.setScrollColorImageView(select_color_v, select_iv);
        touch_framelayout.hasColorAndSet(EditTextUtils.rgbToHex(num.get(0), num.get(1), num.get(2)));
        String ed_strong = mJsTextModel.getEd_strong();
        if (null != ed_strong && !ed_strong.isEmpty()) {
            boolean is = false;
            // Only an integer value of 1 turns bold on, and null or empty also means off; the
            // shadow value below follows the same rule.
            if (Integer.parseInt(ed_strong) == 1) {
                is = true;
            }
            switch_cu.setOn(is);
            editv.setBoldText(is);
        } else {
            switch_cu.setOn(false);
            editv.setBoldText(false);
        }
        String ed_shadow = mJsTextModel.getEd_shadow();
        if (null != ed_shadow && !ed_shadow.isEmpty()) {
            boolean iss = false;
            if (Integer.parseInt(ed_shadow) == 1) {
                iss = true;
            }
            switch_yin.setOn(iss);
            if (iss) {
                editv.setShadowText();
            } else {
                editv.hideShadowText();
            }
        } else {
            switch_yin.setOn(false);
            editv.hideShadowText();
        }

        // A range of 0 to 255 lets the progress be used directly as an alpha byte.
        alp_seekbar.setMax(255);
        alp_textv.setText((int) (ap * 100) + "%");
        alp_seekbar.setProgress((int) (ap * 255));
        // The keyboard tab starts highlighted, matching the initial isShow of true.
        setKeyboardSelected();
    }

    /**
     * Highlights the keyboard tab and its underline and clears the style tab; setStyleSelected
     * does the reverse.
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

    private void hideInputMedthod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // This uses the edit view's window token, so editv must still be bound when it runs.
        imm.hideSoftInputFromWindow(editv.getWindowToken(), 0);
    }

    private ViewTreeObserver.OnGlobalLayoutListener mLayoutChangeListener;

    private void initLayoutChangListener() {
        mLayoutChangeListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // Keyboard height is estimated as screen height minus the visible frame and the
                // status bar; e.g. a screen of 1920, a status bar of 60, frame top 60 and bottom
                // 1000 give 1920 - (940 + 60) = 920, which is above 640, so the keyboard counts as
                // open.
                int heightDifference = screenHeight - (r.bottom - r.top + stateHeight);
                Log.e("MainActivity", "screenHeight:" + screenHeight + "  r.bottom: " + r.bottom + "  r.top:" + r.top + "  stateHeight:" + stateHeight + "=heightDifference=" + heightDifference);
                // keyboard is considered open when it covers more than a third of the screen
                boolean isopen = heightDifference > screenHeight / 3;
                if (isopen) {
                    last_layout.setVisibility(View.VISIBLE);
                    bottom_layout.setVisibility(View.VISIBLE);
                    line_layout.setVisibility(View.VISIBLE);
                    // last_layout is sized to the status bar plus the keyboard height across the
                    // full screen width, 980 in that example.
                    ViewGroup.LayoutParams pa = last_layout.getLayoutParams();
                    pa.height = stateHeight + heightDifference;
                    pa.width = screenWith;
                    last_layout.setLayoutParams(pa);
                    setKeyboardSelected();
                    isShow = true;
                } else {
                    // With the keyboard closed, the style panel is shown in its place.
                    style_layout.setVisibility(View.VISIBLE);
                    setStyleSelected();
                    isShow = false;
                }
            }
        };
    }

    private void initListener() {
        cancel_tv.setOnClickListener(this);
        done_tv.setOnClickListener(this);
        jianpan_tv.setOnClickListener(this);
        style_tv.setOnClickListener(this);
        alp_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Any progress change, including one not made by the user, marks the opacity as
                // changed.
                opacityChange = true;
                // The percentage label rounds down, e.g. 128 gives 50%.
                alp_textv.setText((int) ((progress * 1.0 / 255) * 100) + "%");
                String s = EditTextUtils.toHex(progress);

                // The hex alpha goes to the frame layout, and its combined colour is then applied
                // to the text, so colour and opacity stay in one value.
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
        switch_cu.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                switchChange = true;
                editv.setBoldText(isOn);
            }
        });
        switch_yin.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                switchChange = true;
                if (isOn) {
                    editv.setShadowText();
                } else {
                    editv.hideShadowText();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("MainActivity", "=" + keyCode);
        // Back goes through finish, so the keyboard is hidden and the listener removed; no result
        // is set.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BlurBehind.release();
        ButterKnife.unbind(this);
        Log.e(TAG, "===========onDestroy==");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e(TAG, "===========onStart==");
    }

    private void clearLayoutChangeListener() {
        // removeOnGlobalLayoutListener exists from API 16; older versions have only the
        // removeGlobalOnLayoutListener name.
        if (Build.VERSION.SDK_INT >= 16) {
            editv.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutChangeListener);
        } else {
            editv.getViewTreeObserver().removeGlobalOnLayoutListener(mLayoutChangeListener);
        }
    }

    @Override
    public void finish() {
        // The keyboard and the listener are cleared before unbinding, since both use editv, which
        // unbinding sets to null.
        hideInputMedthod();
        clearLayoutChangeListener();
        ButterKnife.unbind(this);
        super.finish();
        // Replaces the default close animation with a fade; it has to follow super.finish.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

}
