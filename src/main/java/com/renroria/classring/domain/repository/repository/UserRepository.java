/*
 * Declares the account operations as rx Observables: login, registration with verification codes,
 * password reset, profile edits, icon upload, feedback, version check and file download. Callers
 * subscribe to the returned Observable; most edit calls yield only the shared Common bean.
 */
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
     * Login is keyed by username, while logout, icon, version, feedback and phone calls are keyed
     * by userId.
     */
    Observable<DataLogin>  login(String username, String password);
    Observable<Common>  logout(String userId);
    /**
     * Reset pairs a vcode with the new password and is keyed by username rather than userId.
     */
    Observable<Common>  resetPassword(String username, String vcode, String password);
    /**
     * Longitude and latitude are passed as Strings, not numbers.
     */
    Observable<Common>  setAddress(String userId, String address, String longitude, String latitude);
    /**
     * Registration yields DataRegister rather than Common, and takes hangyeId and office alongside
     * the contact details.
     */
    Observable<DataRegister>  register(String username, String password, String office, String hangyeId, String phone, String address);
    Observable<Common>  getResetVcode(String username);
    Observable<Common>  uploadUserIcon(String filePath, String userId);
    Observable<Common>  setComment(String userId, String content, String phone);
    Observable<DataUser>  getUserInfo(String userId);
    /**
     * Keyed by mobile phone and email address instead of username or userId.
     */
    Observable<Common>  sendRegisterVerificationCode(String mobilePhone, String emailAddress);
    Observable<DataUserIcon>  getUserIcon(String userId);
    Observable<Common>  checkVerificationCode(String username, String vcode);
    Observable<DataNewVersion>  checkNewVersion(String userId, String type);
    Observable<Common>  setOffice(String userId, String officeName);
    Observable<Common>  setPhone(String userId, String phone);
    /**
     * The only call taking a DownloadProgressListener instead of ids; it takes the url with the
     * listener and emits a String.
     */
    Observable<String> downloadFile(String url, DownloadProgressListener listener);
}
