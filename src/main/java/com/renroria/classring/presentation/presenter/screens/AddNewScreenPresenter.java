/*
 * Adds a screen for a user through a chain of three requests. addScreen loads the user profile,
 * success there loads the version info, and success there sends the add request. Each step's
 * subscriber stores its result in shared preferences, sets its flag and starts the next step.
 * checkAllLoaded reports success to the view only once all three flags are set. A failure ends the
 * chain: a bad error code is reported through newLoadEnd(false, code), and a thrown error through
 * newResultError. userId is set by addScreen and read by the later steps.
 */
package com.renroria.classring.presentation.presenter.screens;

import android.content.Context;
import android.util.Log;

import com.renroria.classring.domain.beans.Common;
import com.renroria.classring.domain.beans.DataNewVersion;
import com.renroria.classring.domain.beans.me.DataUser;
import com.renroria.classring.domain.beans.me.DataUserBean;
import com.renroria.classring.domain.interactor.DefaultSubscriber;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.me.GetUserMsg;
import com.renroria.classring.domain.interactor.me.GetVersion;
import com.renroria.classring.domain.interactor.screens.GetAddScreen;
import com.renroria.classring.presentation.interfaces.screens.NewScreenView;
import com.renroria.classring.presentation.util.PreferencesUtils;
import com.renroria.classring.presentation.util.VersionUtils;

public class AddNewScreenPresenter {

    private NewScreenView view;
    /**
     * Set by the user info step. Together with screenAdded and versionChecked, it gates the final
     * success callback in checkAllLoaded.
     */
    private boolean userInfoLoaded = false;
    private boolean screenAdded = false;
    private boolean versionChecked = false;

    // use case
    private final UseCase screenListUseCase;
    private final UseCase screenDetailUseCase;
    private final UseCase addScreenUseCase;
    private final UseCase userMsgUseCase;
    private final UseCase newVersionUseCase;
    /**
     * Kept from addScreen so that loadUserMsg and loadVersion send the same user as the add
     * request.
     */
    private String userId;

    public AddNewScreenPresenter(UseCase getScreenList, UseCase getScreenDetail, UseCase getAddScreen, UseCase getUserMsg, UseCase getVersion) {
        this.screenListUseCase = getScreenList;
        this.screenDetailUseCase = getScreenDetail;
        this.addScreenUseCase = getAddScreen;
        this.userMsgUseCase = getUserMsg;
        this.newVersionUseCase = getVersion;
    }

    /**
     * Records in preferences whether a newer version exists. If the installed version name is
     * unknown, nothing is written and the earlier values stay. When hasNewVersion reports the
     * server version as newer and a download URL is present, the flag becomes true and both
     * strings are stored; otherwise the flag is false and both strings are empty.
     */
    private void saveNewVersionInfo(DataNewVersion version) {
        String oldVersion = VersionUtils.getVersionName(view.context());
        if (oldVersion != null) {
            // A newer version without a download URL is treated the same as no newer version.
            if (!VersionUtils.hasNewVersion(oldVersion, version.getVersion()) || version.getUrl() == null) {
                PreferencesUtils.putBoolean(view.context(), "has_new_version", false);
                PreferencesUtils.putString(view.context(), "new_version_code", "");
                PreferencesUtils.putString(view.context(), "new_version_download_path", "");
            } else {
                PreferencesUtils.putBoolean(view.context(), "has_new_version", true);
                PreferencesUtils.putString(view.context(), "new_version_code", version.getVersion());
                PreferencesUtils.putString(view.context(), "new_version_download_path", version.getUrl());
            }
        }
    }

    /**
     * Copies six profile fields into preferences. A null response writes nothing, and a non-null
     * response must carry a non-null user.
     */
    private void saveUserInfo(DataUser data) {
        if (data != null) {
            DataUserBean user = data.getUser();

            Context context = view.context();
            PreferencesUtils.putString(context, "phone", user.getPhone());
            PreferencesUtils.putString(context, "address", user.getAddress());
            PreferencesUtils.putString(context, "office_name", user.getOfficeName());
            PreferencesUtils.putString(context, "vocation", user.getVocation());
            PreferencesUtils.putString(context, "vocation_id",
                    user.getVocationId());
            PreferencesUtils.putString(context, "icon_url", user.getIconUrl());
        }
    }

    /**
     * Cancels all five use cases, so it is the one call that stops every request this presenter
     * holds.
     */
    public void unsubscribeAll() {
        this.screenListUseCase.unsubscribe();
        this.addScreenUseCase.unsubscribe();
        this.screenDetailUseCase.unsubscribe();
        this.userMsgUseCase.unsubscribe();
        this.newVersionUseCase.unsubscribe();
    }

    public void setView(NewScreenView view) {
        this.view = view;
    }

    /**
     * userId is also used for the user-info and version requests.
     * GetAddScreen gets its arguments after the chain has started. This works because the add
     * request is executed only later, from NewVersionSubscriber.
     */
    public void addScreen(String teid, String des, String type, String name, String userId) {
        setUserIdAndLoad(userId);
        ((GetAddScreen) addScreenUseCase).setArguments(teid, des, type, name, userId);
    }

    /**
     * The field is set before loading because loadUserMsg reads userId rather than taking it as an
     * argument.
     */
    private void setUserIdAndLoad(String id) {
        this.userId = id;
        loadUserMsg();
    }

    /**
     * The steps run in sequence, so screenAdded is always the last flag set. For example, once
     * user info and version are done, nothing is reported until the add succeeds; then
     * newLoadEnd(true, 0) follows.
     */
    private void checkAllLoaded() {
        if (userInfoLoaded && screenAdded && versionChecked) {
            view.newLoadEnd(true, 0);
        }
    }

    private void requestAddScreen() {
        addScreenUseCase.execute(new AddScreenSubscriber());
    }

    private void loadUserMsg() {
        ((GetUserMsg) userMsgUseCase).setUserId(userId);
        userMsgUseCase.execute(new UserMsgSubscriber());
    }

    private final class AddScreenSubscriber extends DefaultSubscriber<Common> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.e("AddNewScreenPresenter", "===onError=3===" + e.getMessage());
            if(view!=null)
            view.newResultError(e.getMessage());
        }

        @Override
        public void onNext(Common data) {
            super.onNext(data);
            if(view!=null) {
                if (data != null && data.errorCode == 0) {
                    screenAdded = true;
                    checkAllLoaded();
                } else {
                    // A null response is reported as error code 1, and any non-zero server code is
                    // passed on as is.
                    view.newLoadEnd(false, data != null ? data.errorCode : 1);
                }
            }
        }
    }

    private class NewVersionSubscriber extends DefaultSubscriber<DataNewVersion> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.e("AddNewScreenPresenter", "==NewVersionSubscriber=onError==" + e.getMessage());
            if(view!=null)
            view.newResultError(e.getMessage());
        }

        @Override
        public void onNext(DataNewVersion data) {
            super.onNext(data);
            if(view!=null) {
                if (data != null && data.errorCode == 0) {
                    saveNewVersionInfo(data);
                    // versionChecked is set before the add request starts, so checkAllLoaded
                    // already sees it when the add succeeds.
                    versionChecked = true;
                    requestAddScreen();
                } else {
                    view.newLoadEnd(false, data != null ? data.errorCode : 1);
                }
            }
        }
    }

    private final class UserMsgSubscriber extends DefaultSubscriber<DataUser> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.e("AddNewScreenPresenter", "=UserMsgSubscriber==onError==" + e.getMessage());
            if(view!=null)
            view.newResultError(e.getMessage());
        }

        @Override
        public void onNext(DataUser data) {
            super.onNext(data);
            if(view!=null){
                if(data!=null&& data.errorCode==0){
                    saveUserInfo(data);
                    userInfoLoaded = true;
                    // The chain advances only from here. If the view is gone, no version request
                    // is sent and the chain stops silently.
                    loadVersion();
                }else{
                    view.newLoadEnd(false, data!=null?data.errorCode:1);
                }
            }
        }
    }

    private void loadVersion() {
        ((GetVersion) newVersionUseCase).setArgument(userId);
        // Unsubscribing before execute drops any earlier version request, so only this new
        // subscriber receives the result.
        newVersionUseCase.unsubscribe();
        newVersionUseCase.execute(new NewVersionSubscriber());
    }
}
