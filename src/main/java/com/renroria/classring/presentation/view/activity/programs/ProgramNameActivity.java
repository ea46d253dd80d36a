/*
 * Screen that asks for a program name before moving on to screen selection. Callers build the
 * launch intent with one of the getCallingIntent overloads, and onCreate reads the type, ids and
 * names back, builds a timestamped default name and, for an existing program, prefills the field.
 * okClick checks the input, then starts ScreenSelectedActivity for a result with a code chosen by
 * type, using the default name when the field is empty. When that screen returns RESULT_OK,
 * onActivityResult passes its data on to this screen's caller and finishes.
 */
package com.renroria.classring.presentation.view.activity.programs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.model.programs.JsAdareaFromJsModel;
import com.renroria.classring.presentation.model.programs.JsUploadImgFromJsModel;
import com.renroria.classring.presentation.util.EditTextUtils;
import com.renroria.classring.presentation.util.StatusUtils;
import com.renroria.classring.presentation.view.activity.BaseActivity;
import com.renroria.classring.presentation.view.component.memory.IMMLeaks;
import com.renroria.classring.presentation.view.widget.views.ClearEditText;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ProgramNameActivity extends BaseActivity {
    /**
     * The type constants are read from INTENT_EXTRA_TYPE, and okClick maps them to
     * ScreenSelectedActivity codes 11, 13 and 12 respectively.
     */
    public static final int TYPE_NEW_PROGRAM_MODEL = 0;
    public static final int TYPE_OLD_PROGRAM = 1;
    public static final int TYPE_NEW_PROGRAM_PROGRAM = 2;
    private final String TAG = "ProgramNameActivity";
    @Bind(R.id.edit_program_name)
    ClearEditText editProgramName;
    @Bind(R.id.toolbar_done)
    TextView done;

    private static final String INTENT_EXTRA_JS_AD = "INTENT_EXTRA_JS_AD";
    private static final String INTENT_EXTRA_JS_UPLOAD_IMG = "INTENT_EXTRA_JS_UPLOAD_IMG";
    private static final String INTENT_EXTRA_TYPE = "INTENT_EXTRA_TYPE";
    private static final String INTENT_EXTRA_PROGRAMNAME = "INTENT_EXTRA_PROGRAMNAME";
    private static final String INTENT_EXTRA_OLD_PROGRAMNAME = "INTENT_EXTRA_OLD_PROGRAMNAME";
    private static final String INTENT_EXTRA_MID = "INTENT_EXTRA_MID";
    /**
     * Used as the request code for ScreenSelectedActivity, so onActivityResult can recognise that
     * screen's reply.
     */
    private static final int RESULT_SURE_RELEASE = 1;
    private static final String INTENT_EXTRA_TEID = "INTENT_EXTRA_TEID";

    private JsAdareaFromJsModel jsAdareaFromJsMode;
    private JsUploadImgFromJsModel jsUploadImgFromJsMode;
    private String mId;
    private int mType;
    /**
     * Starts as the timestamped default and is replaced by the INTENT_EXTRA_PROGRAMNAME extra for
     * TYPE_OLD_PROGRAM, where okClick sends it alongside the entered name.
     */
    private String programName;

    /**
     * Keeps the timestamped name even after programName is overwritten, so an empty field still
     * yields a generated name.
     */
    private String defaultName;

    private String teId;

    public static Intent getCallingIntent(Context activity, int type, JsAdareaFromJsModel jsAdareaFromJsMode, JsUploadImgFromJsModel jsUploadImgFromJsMode, String mId, String teId) {
        Intent intent = new Intent(activity, ProgramNameActivity.class);
        intent.putExtra(INTENT_EXTRA_JS_AD, jsAdareaFromJsMode);
        intent.putExtra(INTENT_EXTRA_JS_UPLOAD_IMG, jsUploadImgFromJsMode);
        intent.putExtra(INTENT_EXTRA_TYPE, type);
        intent.putExtra(INTENT_EXTRA_MID, mId);
        intent.putExtra(INTENT_EXTRA_TEID, teId);
        return intent;
    }

    /**
     * Same as the first overload plus a program name, though onCreate reads that extra only when
     * type is TYPE_OLD_PROGRAM.
     */
    public static Intent getCallingIntent(Context activity, int type, JsAdareaFromJsModel jsAdareaFromJsMode, JsUploadImgFromJsModel jsUploadImgFromJsMode, String mId, String programName, String teId) {
        Intent intent = new Intent(activity, ProgramNameActivity.class);
        intent.putExtra(INTENT_EXTRA_JS_AD, jsAdareaFromJsMode);
        intent.putExtra(INTENT_EXTRA_JS_UPLOAD_IMG, jsUploadImgFromJsMode);
        intent.putExtra(INTENT_EXTRA_TYPE, type);
        intent.putExtra(INTENT_EXTRA_MID, mId);
        intent.putExtra(INTENT_EXTRA_PROGRAMNAME, programName);
        intent.putExtra(INTENT_EXTRA_TEID, teId);
        return intent;
    }

    public static Intent getCallingIntent(Context activity, int type, String mId, String teId) {
        Intent intent = new Intent(activity, ProgramNameActivity.class);
        intent.putExtra(INTENT_EXTRA_TYPE, type);
        intent.putExtra(INTENT_EXTRA_MID, mId);
        intent.putExtra(INTENT_EXTRA_TEID, teId);
        return intent;
    }

    /**
     * Intended for TYPE_OLD_PROGRAM: oldProgramName prefills the field and programName is
     * forwarded by okClick.
     */
    public static Intent getCallingIntent(Context activity, int type, String mId, String programName, String oldProgramName, String teId) {
        Intent intent = new Intent(activity, ProgramNameActivity.class);
        intent.putExtra(INTENT_EXTRA_TYPE, type);
        intent.putExtra(INTENT_EXTRA_MID, mId);
        intent.putExtra(INTENT_EXTRA_PROGRAMNAME, programName);
        intent.putExtra(INTENT_EXTRA_OLD_PROGRAMNAME, oldProgramName);
        intent.putExtra(INTENT_EXTRA_TEID, teId);
        return intent;
    }

    /**
     * Uses the focused view's window token, and does nothing when no view has focus, because there
     * is then no token to hide the keyboard from.
     */
    private void hideSoftInput() {
        View v = getCurrentFocus();
        IBinder token = null;
        if (v != null)
            token = v.getWindowToken();
        if (token != null)
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).
                    hideSoftInputFromWindow(token, 0);
    }

    @OnClick(R.id.toolbar_done)
    void okClick() {
        String inputName = editProgramName.getText().toString();
        // An empty field counts as valid and is replaced by defaultName below, while other input
        // must match 1 to 20 characters from letters, digits, a Unicode range, underscore and
        // hyphen.
        boolean isLegal = inputName.isEmpty() || EditTextUtils.matchesRegex(inputName, "([a-zA-Z0-9\\u4e00-\\u9fa5_-]){1,20}");
        if (!isLegal) {
            Toast.makeText(getApplicationContext(), getString(R.string.program_name_format), Toast.LENGTH_SHORT).show();
        } else {
            hideSoftInput();
            // Each type picks its own code for ScreenSelectedActivity, and only TYPE_OLD_PROGRAM
            // also passes programName; any other type value starts nothing.
            if (mType == TYPE_NEW_PROGRAM_MODEL) {
                if (!inputName.isEmpty())
                    startActivityForResult(
                            ScreenSelectedActivity.getCallingIntent(this, 11, inputName, teId, mId), RESULT_SURE_RELEASE);
                else startActivityForResult(
                        ScreenSelectedActivity.getCallingIntent(this, 11, defaultName, teId, mId), RESULT_SURE_RELEASE);
            } else if (mType == TYPE_OLD_PROGRAM) {
                if (!inputName.isEmpty())
                    startActivityForResult(
                            ScreenSelectedActivity.getCallingIntent(this, 13, inputName, programName, teId, mId), RESULT_SURE_RELEASE);
                else startActivityForResult(
                        ScreenSelectedActivity.getCallingIntent(this, 13, defaultName, programName, teId, mId), RESULT_SURE_RELEASE);
            } else if (mType == TYPE_NEW_PROGRAM_PROGRAM) {
                if (!inputName.isEmpty())
                    startActivityForResult(
                            ScreenSelectedActivity.getCallingIntent(this, 12, inputName, teId, mId), RESULT_SURE_RELEASE);
                else startActivityForResult(
                        ScreenSelectedActivity.getCallingIntent(this, 12, defaultName, teId, mId), RESULT_SURE_RELEASE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply to the screen-selection request is passed through with its data;
        // a cancelled one leaves this screen open so the name can be edited again.
        if (resultCode == RESULT_OK && requestCode == RESULT_SURE_RELEASE) {
            setResult(RESULT_OK, data);
            hideSoftInput();
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program_name);
        ButterKnife.bind(this);
        setupAppBar(getString(R.string.program_name));
        done.setText(getString(R.string.next));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            /*设置状态栏颜色*/
            StatusUtils.setStatusColor((Context) this, Color.parseColor("#479DDC"));
        } else {
            StatusUtils.setStatusColor(this, R.color.theme_color_half);
        }
        // The pattern yields a 14-digit timestamp that is appended to the hint text, so each
        // opening of the screen offers a different default name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        programName = getString(R.string.hint_text_input_rule_3) + sdf.format(new Date());
        defaultName = programName;
        editProgramName.setHint(programName);
        Intent intent = getIntent();
        // A missing type extra falls back to TYPE_NEW_PROGRAM_MODEL.
        mType = intent.getIntExtra(INTENT_EXTRA_TYPE, TYPE_NEW_PROGRAM_MODEL);
        // For an existing program the field shows the old name as editable text, and the hint
        // keeps the generated default.
        if (mType == TYPE_OLD_PROGRAM) {
            String oldName = intent.getStringExtra(INTENT_EXTRA_OLD_PROGRAMNAME);
            programName = intent.getStringExtra(INTENT_EXTRA_PROGRAMNAME);
            editProgramName.setText(oldName);
        }
        mId = intent.getStringExtra(INTENT_EXTRA_MID);
        teId = intent.getStringExtra(INTENT_EXTRA_TEID);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked for null because unbind below and the binder's unbind clear this field.
        if (editProgramName != null)
            editProgramName.onDestory();
        ButterKnife.unbind(this);
        // Run after unbinding so the input method manager drops its reference to this activity's
        // views.
        IMMLeaks.fixInputMethodManagerLeak(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes the screen without setting a result, so the caller receives
        // RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            hideSoftInput();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
