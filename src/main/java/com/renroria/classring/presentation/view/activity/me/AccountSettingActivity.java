/*
 * Shows and edits the account's shop name, phone, address and avatar. onCreate injects the
 * presenter, binds the views and fills them from the launching intent and stored preferences. Each
 * row click starts an editor activity for a result under its own request code, and
 * onActivityResult writes the returned value into the view and into preferences. Changing the
 * avatar first asks for storage permission, then runs the image selector, then
 * AccountIconActivity, chained through two request codes. On back or home, the current texts and
 * avatar URL are put on the launching intent and returned as this screen's result.
 */
package com.renroria.classring.presentation.view.activity.me;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.me.UserDataSettingView;
import com.renroria.classring.presentation.internal.di.components.DaggerUserComponent;
import com.renroria.classring.presentation.presenter.AlterUserDataPresenter;
import com.renroria.classring.presentation.util.PreferencesUtils;
import com.renroria.classring.presentation.util.ToastUtils;
import com.renroria.classring.presentation.view.activity.BaseActivity;
import com.renroria.classring.presentation.view.component.memory.IMMLeaks;
import com.renroria.classring.presentation.view.component.selector.MultiImageSelectorActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class AccountSettingActivity extends BaseActivity implements UserDataSettingView{

	@Bind(R.id.text_industry_category)
	TextView industryCategoryText;
	@Bind(R.id.text_shop_name)
	TextView shopName;
	@Bind(R.id.text_tel)
	TextView shopNumber;
	@Bind(R.id.text_shop_addr)
	TextView shopAddress;
	@Bind(R.id.img_user_avatar)
	CircleImageView userIcon;

	@Inject
	AlterUserDataPresenter alterUserDataPresenter;

	/**
	 * Holds the launching intent, which is later reused as the result intent, so the caller gets
	 * the edited values back under the same keys it sent.
	 */
	private Intent intent;
	private String userId;
	private String icon_url;
	private static final String TAG = "AccountSettingActivity";
	public static final String ATD="AccountSettingActivity";
	public static final String SHOP_ADDRESS = "shopAddress";
	public static final String NAME = "name";
	public static final String NUMBER = "number";

	/**
	 * Request codes that onActivityResult switches on, so each must stay distinct; IMAGE_PICKER
	 * leads into HEAD_PORTRAIT for the avatar.
	 */
	public static final int SHOP_NAME = 100;
	public static final int TEL_NUMBER = 101;
	public static final int ADDRESS = 102;
	public static final int HEAD_PORTRAIT = 103;
	public static final int IMAGE_PICKER = 104;

	private static final int REQUEST_PERMISSION = 1000;

	public static Intent getCallingIntent(Context context) {
		return new Intent(context, AccountSettingActivity.class);
	}

	/**
	 * The dialog is shown before it is returned, and touching outside it does not dismiss it, so
	 * the caller must dismiss it.
	 */
	public static ProgressDialog getProgressDialog(Context context, String strMsg) {
		ProgressDialog progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(strMsg);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		return progressDialog;
	}


	/**
	 * On a failed load the small default user drawable is shown; disk caching keeps both the
	 * source image and the resized result.
	 */
	private void setHeadPortrait(String url) {
		Log.e("meFragment","=======setHeadPortrait==="+url);
		Glide.with(this)
				.load(url)
				.error(R.drawable.ic_me_user_small)
				.dontAnimate()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(userIcon);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		// PermissionGen routes the outcome for REQUEST_PERMISSION to doSomething on grant or
		// doFailSomething on denial.
		PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
	}

	@PermissionSuccess(requestCode = REQUEST_PERMISSION)
	public void doSomething() {
		Log.i(TAG, "storage permission is granted");
		// Opens the selector with the camera option shown; the chosen paths come back under
		// IMAGE_PICKER.
		Intent intent = new Intent(this, MultiImageSelectorActivity.class);
		intent.putExtra("show_camera", true);
		intent.putExtra("select_count_mode", 0);
		startActivityForResult(intent, IMAGE_PICKER);
	}

	@PermissionFail(requestCode = REQUEST_PERMISSION)
	public void doFailSomething() {
		Toast.makeText(this, getString(R.string.permission_storage_fail), Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Results that are not RESULT_OK are ignored, leaving the views and preferences unchanged.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case SHOP_NAME:
					String name = data.getStringExtra(NAME);
					shopName.setText(name);
					PreferencesUtils.putString(this, "office_name", name);
					ToastUtils.setToastToShow(this,R.string.xiugai_succeed);
					break;
				case TEL_NUMBER:
					String number = data.getStringExtra(NUMBER);
					// An empty number shows the placeholder in red while preferences still store
					// it; for example, if the editor returns "", the view shows text_user_data in
					// red and "phone" is saved as "".
					if (!"".equals(number)){
						shopNumber.setTextColor(getResources().getColor(R.color.text_bright_light_2));
						shopNumber.setText(number);
					}else {
						shopNumber.setTextColor(getResources().getColor(R.color.red));
						shopNumber.setText(getString(R.string.text_user_data));
					}
					PreferencesUtils.putString(this, "phone", number);
					ToastUtils.setToastToShow(this,R.string.xiugai_succeed);
					break;
				case ADDRESS:
					String addr = data.getStringExtra(SHOP_ADDRESS);
					if (!"".equals(addr)) {
						shopAddress.setTextColor(getResources().getColor(R.color.text_bright_light_2));
						shopAddress.setText(addr);
					}else {
						shopAddress.setTextColor(getResources().getColor(R.color.red));
						shopAddress.setText(getString(R.string.text_user_data));
					}
					PreferencesUtils.putString(this, "address", addr);
					ToastUtils.setToastToShow(this,R.string.xiugai_succeed);
					break;
				// Only a non-empty URL replaces icon_url, so a later back press returns the new
				// avatar as HeadPortrait.
				case HEAD_PORTRAIT:
					String url = data.getStringExtra("EXTRA_HEAD_PORTRAIT");
					if (!url.isEmpty()) {
						icon_url = url;
						PreferencesUtils.putString(this, "icon_url", url);
						setHeadPortrait(url);
						ToastUtils.setToastToShow(this,R.string.xiugai_succeed);
					}
					break;
				case IMAGE_PICKER:
					ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
					// Only the first selected path is used; if that file exists, it goes to
					// AccountIconActivity, whose result returns as HEAD_PORTRAIT.
					if (null != pathList && pathList.size() > 0) {
						File file = new File(pathList.get(0));
						if (file.exists()) {
							this.startActivityForResult(AccountIconActivity.getCallingIntent(this, pathList.get(0)), HEAD_PORTRAIT);
						}
						else {
							// The chain stops here when the picked path does not exist on disk.
							Log.i(TAG, "不存在该文件");
						}
					}
					break;
				default:
					break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must come before setView at the end of onCreate, because
		// alterUserDataPresenter is null until this runs.
		DaggerUserComponent.builder().applicationComponent(getApplicationComponent()).activityModule(getActivityModule()).build().inject(this);
		setContentView(R.layout.activity_account_setting);
		// Binding has to follow setContentView so the ids resolve to inflated views.
		ButterKnife.bind(this);

		userId = PreferencesUtils.getString(this, "userId", "");
		intent = getIntent();
		String strShopName = intent.getStringExtra("Name");
		String strTel = intent.getStringExtra("Number");
		String strShopAddr = intent.getStringExtra("Address");
		shopName.setText(strShopName);
		industryCategoryText.setText(PreferencesUtils.getString(this, "vocation", ""));
		// The caller sends the placeholder string for a missing value; when it matches, the text
		// is drawn in red.
		if (getString(R.string.text_user_data).equals(strTel)){
			shopNumber.setTextColor(getResources().getColor(R.color.red));
		}
		shopNumber.setText(strTel);
		if (getString(R.string.text_user_data).equals(strShopAddr)){
			shopAddress.setTextColor(getResources().getColor(R.color.red));
		}
		shopAddress.setText(strShopAddr);
		// The avatar comes from preferences rather than the intent; an empty value keeps the
		// view's default image.
		icon_url = PreferencesUtils.getString(this, "icon_url", "");
		if (!"".equals(icon_url)) {
			setHeadPortrait(icon_url);
		}
		setupAppBar(getString(R.string.my_data));
		alterUserDataPresenter.setView(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pending presenter requests are cancelled as the screen is destroyed.
		alterUserDataPresenter.cancelRequests();
		ToastUtils.cleanToast();
		IMMLeaks.fixInputMethodManagerLeak(this);
	}


	@OnClick(R.id.item_modify_avatar)
	void setUserIconClicked(){
		// The grant or denial comes back through onRequestPermissionsResult to the annotated
		// methods.
		PermissionGen.needPermission(this, REQUEST_PERMISSION, new String[] {
				android.Manifest.permission.WRITE_EXTERNAL_STORAGE
		});
	}

	@OnClick(R.id.item_modify_shop_name)
	void shopNameClicked(){
		Intent intent = AccountShopNameActivity.getCallingIntent(AccountSettingActivity.this);
		intent.putExtra(NAME,shopName.getText().toString());
		intent.putExtra("userId",userId);
		startActivityForResult(intent,SHOP_NAME);
	}

	@OnClick(R.id.item_modify_tel)
	void telClicked(){
		// The placeholder is turned into "" so the editor opens empty instead of showing the
		// placeholder as a number.
		String tel = shopNumber.getText().toString();
		if (getString(R.string.text_user_data).equals(tel)){
			tel = "";
		}
		Intent intent = AccountTelActivity.getCallingIntent(AccountSettingActivity.this);
		intent.putExtra(NUMBER,tel);
		intent.putExtra("userId",userId);
		startActivityForResult(intent,TEL_NUMBER);
	}

	@OnClick(R.id.item_modify_shop_addr)
	void shopAddrClicked(){
		String addr = shopAddress.getText().toString();
		if (getString(R.string.text_user_data).equals(addr)){
			addr = "";
		}
		Intent intent = AccountAddrActivity.getCallingIntent(AccountSettingActivity.this);
		intent.putExtra(SHOP_ADDRESS,addr);
		intent.putExtra("userId",userId);
		startActivityForResult(intent,ADDRESS);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home and back build the same result, with all four values, whether or not any were
		// edited.
		if (item.getItemId() == android.R.id.home) {
			intent.putExtra("Name",shopName.getText().toString());
			intent.putExtra("Number",shopNumber.getText().toString());
			intent.putExtra("Address",shopAddress.getText().toString());
			intent.putExtra("HeadPortrait",icon_url);
			setResult(RESULT_OK,intent);
			finish();
		}
		return super.onOptionsItemSelected(item);
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK){
			intent.putExtra("Name",shopName.getText().toString());
			intent.putExtra("Number",shopNumber.getText().toString());
			intent.putExtra("Address",shopAddress.getText().toString());
			intent.putExtra("HeadPortrait",icon_url);
			setResult(RESULT_OK,intent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void resultSetUserData(int code) {
		// Code 0 and code 3003 each show their own success message; any other code goes to
		// ToastUtils.reusltCode.
		if (code == 0){
			ToastUtils.setToastToShow(this, R.string.xiugai_succeed);
		} else if (code == 3003) {
			ToastUtils.setToastToShow(this, R.string.xiugai_succeedly);
		} else {
			ToastUtils.reusltCode(this,code);
		}
	}

	@Override
	public void errerResult(String msg) {
		ToastUtils.setToastToShow(this , R.string.get_data_error);
	}
}
