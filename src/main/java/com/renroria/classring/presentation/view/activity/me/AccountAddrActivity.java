/*
 * Edits the unit address. onCreate injects the presenter, fills the field from the intent and
 * wires the toolbar's done button to okClick. okClick checks the network and the format, shows a
 * progress dialog and asks the presenter to save. The presenter answers through resultSetUserData
 * or errerResult, and both dismiss the dialog; a result of 0 stores the address locally and
 * returns it to the caller. onDestroy cancels the presenter's requests and releases the dialog and
 * the shared toast.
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

import javax.inject.Inject;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.me.UserDataSettingView;
import com.renroria.classring.presentation.internal.di.components.DaggerUserComponent;
import com.renroria.classring.presentation.presenter.AlterUserDataPresenter;
import com.renroria.classring.presentation.util.EditTextUtils;
import com.renroria.classring.presentation.util.InternetUtils;
import com.renroria.classring.presentation.util.PreferencesUtils;
import com.renroria.classring.presentation.util.ToastUtils;
import com.renroria.classring.presentation.view.activity.BaseActivity;
import com.renroria.classring.presentation.view.component.memory.IMMLeaks;

/**
 * 修改单位地址。启动时带 "shopAddress" 和 "userId"；保存成功后把新地址放在 "shopAddress" 里以
 * RESULT_OK 返回。空地址也可以提交，用来清除地址。
 */
public class AccountAddrActivity extends BaseActivity implements UserDataSettingView {

  /**
   * This field is set by DaggerUserComponent's inject in onCreate and is null until then.
   */
  @Inject
  AlterUserDataPresenter alterUserDataPresenter;

  private EditText editAddress;
  private ProgressDialog progressDialog;
  /**
   * The launching intent is kept so resultSetUserData can put the new address into it and return
   * it as the result.
   */
  private Intent intent;
  /**
   * This is the address the screen started with; okClick compares the edited text with it. If the
   * extra was missing it is null.
   */
  private String address;
  private String userId;

  public static Intent getCallingIntent(Context context) {
    return new Intent(context, AccountAddrActivity.class);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has to come first, because setView at the end of onCreate needs the presenter.
    DaggerUserComponent.builder()
            .applicationComponent(getApplicationComponent())
            .activityModule(getActivityModule())
            .build()
            .inject(this);
    setContentView(R.layout.activity_account_addr);
    setupAppBar(getString(R.string.account_addr_title));

    intent = getIntent();
    address = intent.getStringExtra(AccountSettingActivity.SHOP_ADDRESS);
    userId = intent.getStringExtra("userId");
    editAddress = (EditText) findViewById(R.id.edit_account_addr);
    editAddress.setText(address);
    // The cursor is put after the existing text; setText(null) leaves an empty field, so the
    // position is then 0.
    editAddress.setSelection(editAddress.getText().length());
    findViewById(R.id.toolbar_done).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        okClick();
      }
    });
    // The presenter reports back to this view, so this must run before the first okClick.
    alterUserDataPresenter.setView(this);
  }

  private void okClick() {
    // Without a network nothing is checked or sent, and the toast reuses the load-failure message.
    if (!InternetUtils.isNetworkAvailable(getApplicationContext())) {
      ToastUtils.setToastToShow(this, R.string.get_data_error);
      return;
    }
    // The pattern allows 1 to 40 characters from letters, digits, the CJK range U+4E00 to U+9FA5,
    // underscore and hyphen, so a space, for example, fails it.
    String strAddress = editAddress.getText().toString();
    // 非空时检查格式（与注册时的地址规则相同）；空地址直接提交
    if (!TextUtils.isEmpty(strAddress)
            && !EditTextUtils.matchesRegex(strAddress, "([a-zA-Z0-9\\u4e00-\\u9fa5_-]){1,40}")) {
      ToastUtils.setToastToShow(this, R.string.match_addr2);
      return;
    }
    hideSoftInput();
    // The dialog stays up until resultSetUserData or errerResult dismisses it, or until onDestroy
    // does.
    progressDialog = AccountSettingActivity.getProgressDialog(this, getString(R.string.progress_commit));
    // equals is called on the edited text, so a null start address never matches and any text,
    // including an empty one, is sent.
    if (strAddress.equals(address)) {
      // 没有改动，不发请求
      alterUserDataPresenter.reportSetUserDataError();
    } else {
      // 本页没有位置信息，经纬度传空
      alterUserDataPresenter.saveAddress(userId, "", "", strAddress);
    }
  }

  @Override
  public void resultSetUserData(int result) {
    // The null check covers a callback that arrives when no dialog was shown.
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    // 0 means success. Any other code becomes a toast through ToastUtils.reusltCode, and the page
    // stays open for another try.
    if (result == 0) {
      // The field is read again at callback time instead of reusing the value from okClick.
      String strAddress = editAddress.getText().toString();
      // The value is stored under "address" in the default preferences, where other screens read
      // that key.
      PreferencesUtils.putString(this, "address", strAddress);
      // The launching intent is reused as the result data, with the new address under SHOP_ADDRESS
      // for the caller.
      intent.putExtra(AccountSettingActivity.SHOP_ADDRESS, strAddress);
      setResult(RESULT_OK, intent);
      finish();
    } else {
      ToastUtils.reusltCode(this, result);
    }
  }

  @Override
  public void errerResult(String errMsg) {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    // On this failure path the page stays open, so the user can press done again.
    ToastUtils.setToastToShow(this, R.string.get_data_error);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pending requests are cancelled, and the dialog is dismissed so its window does not outlive
    // the activity.
    alterUserDataPresenter.cancelRequests();
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    progressDialog = null;
    // The shared toast and the input method manager's hold on this activity are released last.
    ToastUtils.cleanToast();
    IMMLeaks.fixInputMethodManagerLeak(this);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // The keyboard is hidden before finish so it does not stay over the previous screen.
      hideSoftInput();
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * 隐藏软键盘
   */
  private void hideSoftInput() {
    // Only a focused view gives a window token; with no focus or no token there is nothing to
    // hide.
    View currentFocus = getCurrentFocus();
    IBinder iBinder = null;
    if (currentFocus != null) {
      iBinder = currentFocus.getWindowToken();
    }
    if (iBinder != null) {
      ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(iBinder, 0);
    }
  }
}
