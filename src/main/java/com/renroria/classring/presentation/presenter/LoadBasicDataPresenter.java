/*
 * Presenter that loads startup data in two chained steps, first user info and then app version
 * info, and tells an ActivityScanView when both are done. loadBasicData stores the user id and
 * starts the user request. On a good reply, UserMsgSubscriber writes the user fields to
 * preferences, sets userLoaded and starts loadVersion; NewVersionSubscriber then saves version
 * info, sets versionLoaded and calls notifyIfLoadComplete. A null reply or a non-zero errorCode
 * ends loading with loadEnd(false, code), and exceptions go to resultError. setView must come
 * first, since the save helpers take their context from the view.
 */
package com.renroria.classring.presentation.presenter;

import android.content.Context;
import android.util.Log;

import com.renroria.classring.domain.beans.DataNewVersion;
import com.renroria.classring.domain.beans.me.DataUser;
import com.renroria.classring.domain.beans.me.DataUserBean;
import com.renroria.classring.domain.interactor.DefaultSubscriber;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.me.GetUserMsg;
import com.renroria.classring.domain.interactor.me.GetVersion;
import com.renroria.classring.presentation.interfaces.screens.ActivityScanView;
import com.renroria.classring.presentation.util.PreferencesUtils;
import com.renroria.classring.presentation.util.VersionUtils;

/**
 * Package: com.renroria.classring.presentation.presenter
 * ClassName: LoadBasicDataPresenter
 */

public class LoadBasicDataPresenter {
    /**
     * These are cast to GetUserMsg and GetVersion when arguments are set, so the constructor must
     * receive them in that order.
     */
    private final UseCase userMsgUseCase;
    private final UseCase versionUseCase;

    //用户数据加载是否完成
    private boolean userLoaded;
    //应用版本是否加载完成
    private boolean versionLoaded;
    private ActivityScanView view;
    /**
     * Set by loadBasicData and reused by loadVersion; if loadUserMsg is called before any
     * loadBasicData, it passes null.
     */
    private String userId;


    public LoadBasicDataPresenter(UseCase userMsgUseCase, UseCase versionUseCase) {
        // Both flags start false, and this class only ever sets them to true.
        userLoaded = false;
        versionLoaded = false;
        this.userMsgUseCase = userMsgUseCase;
        this.versionUseCase = versionUseCase;
    }

    private void saveNewVersionInfo(DataNewVersion dataVersion){
        // If the local version name cannot be read, nothing is written and any earlier stored
        // values remain.
        String localVersion = VersionUtils.getVersionName(view.context());
        if(localVersion != null){
            // A newer version is recorded only when VersionUtils reports it newer than the
            // installed one and it has a download url; otherwise the flag is cleared and the code
            // and path are set to empty strings, so values from an earlier check do not linger.
            if(VersionUtils.isNewerVersion(localVersion,dataVersion.getVersion()) && dataVersion.getUrl() != null){
                PreferencesUtils.putBoolean(view.context(),"has_new_version",true);
                PreferencesUtils.putString(view.context(),"new_version_code",dataVersion.getVersion());
                PreferencesUtils.putString(view.context(),"new_version_download_path",dataVersion.getUrl());
            }else{
                PreferencesUtils.putBoolean(view.context(),"has_new_version",false);
                PreferencesUtils.putString(view.context(),"new_version_code","");
                PreferencesUtils.putString(view.context(),"new_version_download_path","");
            }
        }
    }

    private void saveUserInfo(DataUser dataUser) {
        // Reached only from onNext after a non-null reply with errorCode 0; writes six user fields
        // to preferences under fixed keys.
        if(dataUser != null) {
            DataUserBean user = dataUser.getUser();
            Context context = view.context();
            PreferencesUtils.putString(context,"phone",user.getPhone());
            PreferencesUtils.putString(context,"address",user.getAddress());
            PreferencesUtils.putString(context,"office_name",user.getOfficeName());
            PreferencesUtils.putString(context,"vocation",user.getVocation());
            PreferencesUtils.putString(context,"vocation_id",user.getVocationId());
            PreferencesUtils.putString(context,"icon_url",user.getIconUrl());
        }
    }

    private void notifyIfLoadComplete() {
        // Needs both flags; since the version request starts only after the user request succeeds,
        // this is reached from the version subscriber and reports success with code 0.
        if (userLoaded && versionLoaded){
            view.loadEnd(true, 0);
        }
    }


    public void loadUserMsg(){
        ((GetUserMsg)userMsgUseCase).setUserId(userId);
        //确保上次请求已关闭
        userMsgUseCase.unsubscribe();
        // A new subscriber for each request ties its callbacks to that request alone.
        userMsgUseCase.execute(new UserMsgSubscriber());
    }

    public void setView(ActivityScanView view) {
        this.view = view;
    }

    public void loadBasicData(String userId){
        // The id must be stored before loadUserMsg runs, since loadUserMsg reads it.
        this.userId = userId;
        loadUserMsg();
    }

    public void loadVersion(){
        ((GetVersion)versionUseCase).setArgument(userId);
        // Ends any earlier version subscription before the new request starts.
        versionUseCase.unsubscribe();
        versionUseCase.execute(new NewVersionSubscriber());
    }

    /**
     * 取消网络请求
     */
    public void cancelRequests(){
        userMsgUseCase.unsubscribe();
        versionUseCase.unsubscribe();
    }
    private final class UserMsgSubscriber extends DefaultSubscriber<DataUser> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(DataUser dataUser) {
            super.onNext(dataUser);
            // Success needs a reply with errorCode 0; for example, errorCode 3 yields
            // loadEnd(false, 3), and a null reply yields loadEnd(false, 1).
            if(dataUser != null && dataUser.errorCode == 0) {
                saveUserInfo(dataUser);
                userLoaded = true;
                // The version request is chained here, so it never starts unless the user request
                // succeeded.
                loadVersion();
            } else {
                view.loadEnd(false, dataUser != null ? dataUser.errorCode : 1);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Exceptions reach the view through resultError rather than loadEnd, so the view has
            // to handle both callbacks to know that loading stopped.
            view.resultError(e.getMessage());
        }
    }

    /**
     * 重写Subsciber
     */
    private class NewVersionSubscriber extends DefaultSubscriber<DataNewVersion>{
        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(DataNewVersion dataNewVersion) {
            super.onNext(dataNewVersion);
            // Same rule as the user reply: a null reply gives code 1, and a non-zero errorCode is
            // passed through unchanged.
            if(dataNewVersion != null && dataNewVersion.errorCode == 0){
                saveNewVersionInfo(dataNewVersion);
                versionLoaded = true;
                notifyIfLoadComplete();
            } else {
                view.loadEnd(false,dataNewVersion != null ? dataNewVersion.errorCode : 1);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.e("LoadBasicDataPresenter","==NewVersionSubscriber onErroe="+e.getMessage());
            // Because of the null check, a version error that arrives when no view is set is only
            // logged.
            if(view != null)
                view.resultError(e.getMessage());
        }
    }

}
