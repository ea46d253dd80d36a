/*
 * Lets a user rename their shop. The launching intent supplies the current name and userId, the
 * name is pre-filled, and the done button is enabled only while the field has text. okClick checks
 * the network and the name pattern and creates a progress dialog. It then either saves the new
 * name through AlterUserDataPresenter or, if the name is unchanged, calls reportSetUserDataError.
 * The presenter answers through resultSetUserData or errerResult; on success the name goes to
 * preferences and back to the caller.
 */
package com.renroria.classring.presentation.view.activity.me;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.me.UserDataSettingView;
import com.renroria.classring.presentation.internal.di.components.DaggerUserComponent;
import com.renroria.classring.presentation.internal.di.components.UserComponent;
import com.renroria.classring.presentation.presenter.AlterUserDataPresenter;
import com.renroria.classring.presentation.util.EditTextUtils;
import com.renroria.classring.presentation.util.InternetUtils;
import com.renroria.classring.presentation.util.PreferencesUtils;
import com.renroria.classring.presentation.util.ToastUtils;
import com.renroria.classring.presentation.view.activity.BaseActivity;
import com.renroria.classring.presentation.view.component.memory.IMMLeaks;
import com.renroria.classring.presentation.view.widget.views.ClearEditText;

public class AccountShopNameActivity extends BaseActivity implements UserDataSettingView{
  @Inject
  AlterUserDataPresenter alterUserDataPresenter;
  @Bind(R.id.edit_shop_name)
  ClearEditText editTextShopName;
  @Bind(R.id.toolbar_done)
  TextView done;
  private ProgressDialog progressDialog;
  private UserComponent userComponent;
  /**
   * The launching intent, which resultSetUserData reuses as the result intent.
   */
  private Intent intent;
  private String name;
  private String userId;

  public static Intent getCallingIntent(Context context) {
    Intent callingIntent = new Intent(context, AccountShopNameActivity.class);
    return callingIntent;
  }

  /**
   * An empty name does nothing here; the TextWatcher also disables done while the field is empty.
   * A non-empty name must pass the same one-to-25-character pattern of letters, digits, CJK
   * ideographs, underscores and hyphens.
   */
  @OnClick(R.id.toolbar_done)
  void okClick() {
    if(!InternetUtils.isNetworkAvailable(getApplicationContext())) {
      ToastUtils.setToastToShow(this, R.string.get_data_error);
      return;
    }

    String strName = editTextShopName.getText().toString();
    if(!TextUtils.isEmpty(strName)){
      if(!EditTextUtils.matchesRegex(strName, "([a-zA-Z0-9\\u4e00-\\u9fa5_-]){1,25}")){
        ToastUtils.setToastToShow(this, R.string.mstch_shop_name);
      } else {
        hideSoftInput();
        progressDialog = AccountSettingActivity.getProgressDialog(this, getString(R.string.progress_commit));
        // An unchanged name is not sent; the presenter's error path is called instead.
        if(strName.equals(name)){
          alterUserDataPresenter.reportSetUserDataError();
        }else{
          alterUserDataPresenter.saveOffice(userId, strName);
        }

      }
    }

  }

  @Override
  public void resultSetUserData(int result) {
    if(progressDialog != null){
      progressDialog.dismiss();
    }
    // Only result 0 stores office_name and returns the name as the name extra with RESULT_OK. Any
    // other code goes to ToastUtils.reusltCode and the screen stays open.
    if(result == 0){
      String strName = editTextShopName.getText().toString();
      intent.putExtra("name", strName);
      PreferencesUtils.putString(this, "office_name", strName);
      setResult(RESULT_OK, intent);
      finish();
    }else{
      ToastUtils.reusltCode(this, result);
    }
  }

  @Override
  public void errerResult(String errMsg) {
    if(progressDialog != null){
      progressDialog.dismiss();
    }
    // errMsg is ignored in favour of a fixed toast.
    ToastUtils.setToastToShow(this, R.string.get_data_error);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_shop_name);
    ButterKnife.bind(this);
    intent = getIntent();
    // The intent must carry a non-null name extra, because its length is used to place the cursor
    // at the end.
    name = intent.getStringExtra("name");
    userId = intent.getStringExtra("userId");
    editTextShopName.setText(name);
    editTextShopName.setSelection(name.length());
    setupAppBar(getString(R.string.xiugai_shop_name));
    // The watcher is added after setText, so the initial text does not trigger it; only later
    // edits toggle done.
    editTextShopName.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
                                    int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before,
                                int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if(editTextShopName.getText().toString().equals("")) {
          done.setEnabled(false);
        }else {
          done.setEnabled(true);
        }
      }

    });
    // initializeInjector only builds the component. inject then fills alterUserDataPresenter,
    // which setView needs.
    initializeInjector();
    userComponent.inject(this);
    alterUserDataPresenter.setView(this);
  }

  @Override protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancels pending presenter requests and dismisses a dialog that is still showing before
    // ButterKnife.unbind sets the bound fields to null.
    alterUserDataPresenter.cancelRequests();
    if(progressDialog != null && progressDialog.isShowing()){
      progressDialog.dismiss();
    }
    if(editTextShopName != null){
      editTextShopName.onDestory();
    }
    ButterKnife.unbind(this);
    ToastUtils.cleanToast();
    IMMLeaks.fixInputMethodManagerLeak(AccountShopNameActivity.this);
  }

  /**
   * 隐藏软键盘
   */
  private void hideSoftInput() {
    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    View currentFocus = getCurrentFocus();
    IBinder iBinder = null;
    if (currentFocus != null) {
      iBinder = currentFocus.getWindowToken();
    }
    if (iBinder != null) {
      inputMethodManager.hideSoftInputFromWindow(iBinder, 0);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // Up hides the keyboard and finishes the activity; super still receives the event.
    if (id == android.R.id.home) {
      hideSoftInput();
      finish();
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * 添加 UserComponent 依赖
   */
  private void initializeInjector() {
    userComponent = DaggerUserComponent.builder()
            .applicationComponent(getApplicationComponent())
            .activityModule(getActivityModule())
            .build();
  }
}
