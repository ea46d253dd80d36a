/*
 * Logs a user in, then fetches the user's profile and checks for a newer app version before
 * reporting success. login starts the login request; on a "succeed" result, LoginSubscriber stores
 * the id and credentials in preferences and loadUserAndVersion starts the profile and version
 * requests side by side. Three flags record which steps have succeeded, and checkLoginComplete
 * reports success only once all three are set, in whatever order the replies arrive. Any failing
 * step hides the loading indicator and reports to the view instead.
 */
package com.renroria.classring.presentation.presenter.me;

import android.util.Log;

import com.renroria.classring.domain.beans.DataLogin;
import com.renroria.classring.domain.beans.DataNewVersion;
import com.renroria.classring.domain.beans.me.DataUser;
import com.renroria.classring.domain.beans.me.DataUserBean;
import com.renroria.classring.domain.exception.DefaultErrorBundle;
import com.renroria.classring.domain.exception.ErrorBundle;
import com.renroria.classring.domain.interactor.DefaultSubscriber;
import com.renroria.classring.domain.interactor.GetLogin;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.me.GetUserMsg;
import com.renroria.classring.domain.interactor.me.GetVersion;
import com.renroria.classring.presentation.exception.ErrorMessageFactory;
import com.renroria.classring.presentation.interfaces.me.LoginView;
import com.renroria.classring.presentation.util.PreferencesUtils;
import com.renroria.classring.presentation.util.VersionUtils;

public class LoginPresenter {

    private final UseCase loginUseCase;
    private final UseCase userMsgUseCase;
    private final UseCase versionUseCase;
    private LoginView view;
    /**
     * Set by the login reply and read by loadUserAndVersion, which runs right after it in the same
     * callback.
     */
    private String userId;

    /**
     * Reset together in login, so a retry never counts steps from an earlier attempt.
     */
    private boolean loginSucceeded = false;
    private boolean userMsgLoaded = false;
    private boolean versionLoaded = false;
    /**
     * A reply's result field must equal this text exactly to count as success.
     */
    private final String succeedValue = "succeed";

    public LoginPresenter(UseCase loginUseCase, UseCase userMsgUseCase, UseCase versionUseCase) {
        this.loginUseCase = loginUseCase;
        this.userMsgUseCase = userMsgUseCase;
        this.versionUseCase = versionUseCase;
    }

    private void saveVersionInfo(DataNewVersion newVersion) {
        if (view == null) {
            return;
        }
        // Without a readable installed version name nothing is stored, so the earlier preference
        // values stay.
        String currentCode = VersionUtils.getVersionName(view.context());
        if (currentCode == null) {
            return;
        }
        // A newer server version is recorded only when it also has a download URL; otherwise the
        // three keys are reset to false and empty strings, so an old notice does not linger.
        if (VersionUtils.hasNewVersion(currentCode, newVersion.getVersion()) && newVersion.getUrl() != null) {
            //有新版本
            PreferencesUtils.putBoolean(view.context(), "has_new_version", true);
            PreferencesUtils.putString(view.context(), "new_version_code", newVersion.getVersion());
            PreferencesUtils.putString(view.context(), "new_version_download_path", newVersion.getUrl());
        } else {
            //没有新版本，需要将旧数据清空
            PreferencesUtils.putBoolean(view.context(), "has_new_version", false);
            PreferencesUtils.putString(view.context(), "new_version_code", "");
            PreferencesUtils.putString(view.context(), "new_version_download_path", "");
        }
    }

    private void saveUserInfo(DataUserBean user) {
        Log.e("userName", "====33==" + user.getName());
        if(view != null) {
            // Writes six profile fields to preferences; nothing is written when no view is
            // attached.
            PreferencesUtils.putString(view.context(), "address", user.getAddress());
            PreferencesUtils.putString(view.context(), "icon_url", user.getIconUrl());
            PreferencesUtils.putString(view.context(), "office_name", user.getOfficeName());
            PreferencesUtils.putString(view.context(), "phone", user.getPhone());
            Log.e("meFragment", "=======getUserMsgData==vocation=");
            PreferencesUtils.putString(view.context(), "vocation", user.getVocation());
            PreferencesUtils.putString(view.context(), "vocation_id", user.getVocationId());
        }
    }

    private void showError(ErrorBundle error) {
        if (view==null) return;
        // ErrorMessageFactory turns the error into user-facing text using the view's context.
        String errorMessage = ErrorMessageFactory.getErrorMessage(view.context(), error.getError());
        view.showError(errorMessage);
    }

    private void showLoading() {
        if (view != null) {
            view.showLoading();
        }
    }

    private void hideLoading() {
        if (view != null) {
            view.hideLoading();
        }
    }

    /**
     * Both requests start at once, and each unsubscribes its previous run first, so a second login
     * drops replies left over from the first.
     */
    private void loadUserAndVersion() {
        // 登录成功后获取用户信息
        ((GetUserMsg)userMsgUseCase).setUserId(userId);
        userMsgUseCase.unsubscribe();
        userMsgUseCase.execute(new UserMsgSubscriber());
        //检查新版本
        ((GetVersion)versionUseCase).setArgument(userId);
        versionUseCase.unsubscribe();
        versionUseCase.execute(new NewVersionUseCase());
    }

    private void checkLoginComplete() {
        // Requires all three steps. For example, if the version reply arrives first it sets
        // versionLoaded, but nothing happens until the profile reply sets userMsgLoaded and calls
        // this again.
        if (view != null && loginSucceeded && userMsgLoaded && versionLoaded) {
            hideLoading();
            view.logInEnd(true, 0);
        }
    }

    public void initView() {
        view.initData();
    }

    public void attachView(LoginView view) {
        this.view = view;
    }

    public void login(String userName, String password) {
        showLoading();
        loginSucceeded = userMsgLoaded = versionLoaded = false;

        ((GetLogin)loginUseCase).setCredentials(userName, password);
        // Unsubscribing first drops any earlier login still in flight.
        loginUseCase.unsubscribe();
        loginUseCase.execute(new LoginSubscriber(userName, password));
    }

    public void detach() {
        loginUseCase.unsubscribe();
        userMsgUseCase.unsubscribe();
        versionUseCase.unsubscribe();
        view = null;
    }

    private final class UserMsgSubscriber extends DefaultSubscriber<DataUser> {
        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(DataUser dataUser) {
            super.onNext(dataUser);
            String result = dataUser.result;
            // Replies that arrive after detach are dropped.
            if (view != null) {
                Log.e("LoginPresenter", "==dataUser=" + dataUser.toString());
                if (!result.isEmpty() && succeedValue.equals(result)) {// 请求成功
                    userMsgLoaded = true;
                    saveUserInfo(dataUser.getUser());
                    Log.e("meFragment", "=======getUserMsgData===");
                    checkLoginComplete();
                } else {// 请求失败
                    hideLoading();
                    // Reported through logInGetDataEnd with the server's error code, not logInEnd,
                    // since loginSucceeded is already true at this point.
                    view.logInGetDataEnd(false, dataUser.errorCode);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();
            // Each error path hides the loading indicator and shows a message mapped from the
            // exception; the throwable is cast to Exception to build the bundle.
            showError(new DefaultErrorBundle((Exception) e));
        }
    }

    private class NewVersionUseCase extends DefaultSubscriber<DataNewVersion> {
        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(DataNewVersion newVersion) {
            super.onNext(newVersion);
            // Default reported when the reply is null; for example, a null reply ends in
            // logInGetDataEnd(false, 1).
            int errorCode = 1;
            if (view != null) {
                // 错误码为0或1时视为成功
                if (null != newVersion && (newVersion.errorCode == 0 || newVersion.errorCode == 1)) {
                    saveVersionInfo(newVersion);
                    // Set even if saveVersionInfo returned early without writing anything.
                    versionLoaded = true;
                    checkLoginComplete();
                } else {
                    if (null != newVersion) {
                        errorCode = newVersion.errorCode;
                    }
                    hideLoading();
                    view.logInGetDataEnd(false, errorCode);// 获取用户数据失败回调
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();
            showError(new DefaultErrorBundle((Exception) e));
        }
    }

    private final class LoginSubscriber extends DefaultSubscriber<DataLogin> {

        private final String userName;
        private final String password;

        public LoginSubscriber(String userName, String password) {
            this.userName = userName;
            Log.e("userName", "====1==" + userName);
            this.password = password;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onNext(DataLogin login) {
            Log.e("LoginPresenter", "===onNext=" + login.errorCode);
            String result = login.result;
            if (view != null) {
                if (!result.isEmpty() && succeedValue.equals(result)) {// 请求成功
                    // Stored before loadUserAndVersion reads the field.
                    userId = login.userId;
                    loginSucceeded = true;
                    // Writes the userId, userName and password keys; AccountIconPresenter reads
                    // the userId key when uploading an icon.
                    PreferencesUtils.putString(view.context(), "userId", userId);
                    Log.e("LoginPresenter", "====2==" + userName);
                    PreferencesUtils.putString(view.context(), "userName", userName);
                    PreferencesUtils.putString(view.context(), "password", password);
                    //登录成功后，去请求其它信息
                    loadUserAndVersion();
                } else {// 请求失败
                    hideLoading();
                    // A rejected login reports through logInEnd with the server's error code and
                    // never starts the follow-up requests.
                    view.logInEnd(false, login.errorCode);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.e("LoginPresenter", "===error=" + e.getMessage());
            hideLoading();
            showError(new DefaultErrorBundle((Exception) e));
        }
    }
}
