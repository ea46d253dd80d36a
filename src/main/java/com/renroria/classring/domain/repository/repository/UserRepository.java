package com.renroria.classring.domain.repository.repository;

import com.renroria.classring.domain.beans.Common;
import com.renroria.classring.domain.beans.DataLogin;
import com.renroria.classring.domain.beans.DataNewVersion;
import com.renroria.classring.domain.beans.DataRegister;
import com.renroria.classring.domain.beans.DownloadProgressListener;
import com.renroria.classring.domain.beans.me.DataUser;
import com.renroria.classring.domain.beans.me.DataUserIcon;

import rx.Observable;

/**
 * 用户資料操作的接口, 定义获取订阅的用户, 编辑用户資料, 和其他数据操作的方法
 * 满足 clean architecture和SOLID原则.
 */
public interface UserRepository {
    /**
     * Login is keyed by phone, while logout, icon, version, feedback and unbind calls are keyed by
     * uid.
     */
    Observable<DataLogin>  login(String phone, String password);
    Observable<Common>  logout(String uid);
    /**
     * Changing the password needs the SMS code together with the phone number and the new
     * password.
     */
    Observable<Common>  changePassword( String phone,String sms, String password);
    Observable<Common>  updateUserProfile(String key,String content, String role,String extra1);
    Observable<DataRegister>  register(String phone,String password, String key,String content,String role, String extra1);
    Observable<Common>  requestVerifyCode(String uid);
    Observable<Common>  resetPassword(String phone,String name);
    Observable<Common>  bindPhone(String phone,String name, String extra);
    Observable<DataUser>  getUserInfo(String phone);
    Observable<Common>  modifyNickname(String phone,String name);
    Observable<DataUserIcon>  getUserIcon(String uid);
    Observable<Common>  uploadUserIcon(String uid,String extra);
    Observable<DataNewVersion>  checkNewVersion(String uid,String extra1);
    Observable<Common>  submitFeedback( String uid,String content);
    Observable<Common>  unbindPhone(String uid,String extra);
    /**
     * The only call taking a listener; progress goes to it, while the Observable emits a String
     * result.
     */
    Observable<String> downloadFile(String url, DownloadProgressListener downloadProgressListener);
}
