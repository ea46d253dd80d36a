/*
 * Lets the user change the account's phone number. The screen opens with the current number from
 * the launching intent, checks the edited number when done is tapped, and sends it through
 * AlterUserDataPresenter. The presenter answers through resultSetUserData or errerResult, and both
 * close the progress dialog that setTelPhoneNumber opened. On success the number is written to
 * preferences and handed back to the caller in the result intent. onCreate must inject the
 * presenter and give it this view before any tap, and onDestroy cancels its requests.
 */
package com.renroria.classring.presentation.view.activity.me;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.me.UserDataSettingView;
import com.renroria.classring.presentation.internal.di.components.DaggerUserComponent;
import com.renroria.classring.presentation.presenter.AlterUserDataPresenter;
import com.renroria.classring.presentation.util.InternetUtils;
import com.renroria.classring.presentation.util.PreferencesUtils;
import com.renroria.classring.presentation.util.ToastUtils;
import com.renroria.classring.presentation.view.activity.BaseActivity;
import com.renroria.classring.presentation.view.component.memory.IMMLeaks;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.inject.Inject;

public class AccountTelActivity extends BaseActivity implements UserDataSettingView {
    @Bind(R.id.edit_tel)
    EditText tel;

    @Bind(R.id.toolbar_done)
    TextView done;

    @Inject
    AlterUserDataPresenter alterUserDataPresenter;
    /**
     * Number the screen opened with; it is compared with the edited text so that an unchanged
     * number is not sent again.
     */
    private String number;
    private ProgressDialog progressDialog;
    /**
     * Launching intent, reused as the result intent so the caller reads the new number under the
     * same "number" key.
     */
    private Intent intent;
    private String userId;

    // Accepts 11-digit numbers starting with 1
    public static boolean checkMobileNumber(String mobileNumber) {
        boolean flag = false;
        // A null argument makes matcher throw, and the catch turns that into false. matches()
        // needs the whole string to fit, so "13812345678" passes while "138123456789" (12 digits)
        // and "23812345678" fail.
        try {
            Pattern regex = Pattern
                    .compile("([1]{1}[0-9]{10})");
            Matcher matcher = regex.matcher(mobileNumber);
            flag = matcher.matches();
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, AccountTelActivity.class);
    }

    @OnClick(R.id.toolbar_done)
    void okClick() {
        // With no network only a toast is shown and nothing is sent.
        if (!InternetUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils.setToastToShow(AccountTelActivity.this, R.string.get_data_error);
        } else {
            hideSoftInput();
            // This local shadows the field number, which keeps the original value for the
            // comparison in setTelPhoneNumber.
            String number = tel.getText().toString();
            if (!TextUtils.isEmpty(number)) {
                if (checkMobileNumber(number)) {
                    setTelPhoneNumber(number);
                } else {
                    ToastUtils.setToastToShow(AccountTelActivity.this, R.string.match_telp);
                }
            } else {
                // An empty field skips the format check and is sent as an empty number, which
                // clears the phone.
                setTelPhoneNumber("");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must finish before the presenter is used below, and ButterKnife.bind must
        // follow setContentView so the views exist.
        DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
        setContentView(R.layout.activity_tel);
        ButterKnife.bind(this);
        intent = getIntent();
        number = intent.getStringExtra("number");
        userId = intent.getStringExtra("userId");
        tel.setText(number);
        // Puts the cursor after the prefilled number.
        tel.setSelection(number.length());
        setupAppBar(getString(R.string.edit_tel));
        // Registers this activity with the presenter so that its answers reach resultSetUserData
        // and errerResult.
        alterUserDataPresenter.setView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling pending requests stops results from arriving after the views are unbound
        // below.
        alterUserDataPresenter.cancelRequests();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        ButterKnife.unbind(this);
        ToastUtils.cleanToast();
        IMMLeaks.fixInputMethodManagerLeak(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen without saving, and the item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            hideSoftInput();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setTelPhoneNumber(String telPhoneNumber) {
        hideSoftInput();
        // The dialog opens in both branches below and is closed by resultSetUserData, errerResult
        // or onDestroy.
        progressDialog = AccountSettingActivity.getProgressDialog(this, getString(R.string.progress_commit));
        // Example: if the screen opened with "13812345678" and done is tapped with the same text,
        // no save request is made and the presenter is asked to report a set-data error instead.
        if (telPhoneNumber.equals(number)) {
            alterUserDataPresenter.reportSetUserDataError();
        } else {
            alterUserDataPresenter.savePhone(userId, telPhoneNumber);
        }
    }

    @Override
    public void errerResult(String result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.setToastToShow(AccountTelActivity.this, R.string.get_data_error);
    }

    @Override
    public void resultSetUserData(int resultCode) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        // Result code 0 means success. Any other code becomes a message through
        // ToastUtils.reusltCode, and the screen stays open.
        if (resultCode == 0) {
            String tel = this.tel.getText().toString();
            PreferencesUtils.putString(AccountTelActivity.this, "phone", tel);
            // The launching intent is returned with its "number" extra overwritten by the saved
            // text.
            intent.putExtra("number", tel);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtils.reusltCode(AccountTelActivity.this, resultCode);
        }
    }

    private void hideSoftInput() {
        // The keyboard is hidden only when a focused view with a window token exists; otherwise
        // nothing happens.
        View v = this.getCurrentFocus();
        IBinder token = null;
        if (v != null) {
            token = v.getWindowToken();
        }
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, 0);
        }
    }

}
