/*
 * Implements the user repository by calling the remote API returned by AdverFactory and turning
 * each response entity into a domain bean through the injected UserEntityDataMapper. Each network
 * method returns an RxJava Observable whose map step runs the matching mapper call, so nothing is
 * requested until something subscribes. getUserInfo joins two requests with zip, and downloadFile
 * streams the response body to a fixed file on external storage through saveApk. The mapper, set
 * once in the constructor, is the only state held.
 */
package com.renroria.classring.data.repository.repository;

import android.os.Environment;

import com.renroria.classring.data.entity.entity.CommonEntity;
import com.renroria.classring.data.entity.entity.me.LoginEntity;
import com.renroria.classring.data.entity.entity.me.NewVersionEntity;
import com.renroria.classring.data.entity.entity.me.RegisterEntity;
import com.renroria.classring.data.entity.entity.me.UploadUserIconEntity;
import com.renroria.classring.data.entity.entity.me.UserEntity;
import com.renroria.classring.data.entity.entity.me.UserIconEntity;
import com.renroria.classring.data.entity.mapper.mapper.UserEntityDataMapper;
import com.renroria.classring.data.net.AdverFactory;
import com.renroria.classring.domain.beans.Common;
import com.renroria.classring.domain.beans.DataLogin;
import com.renroria.classring.domain.beans.DataNewVersion;
import com.renroria.classring.domain.beans.DataRegister;
import com.renroria.classring.domain.beans.DownloadProgressListener;
import com.renroria.classring.domain.beans.me.DataUser;
import com.renroria.classring.domain.beans.me.DataUserIcon;
import com.renroria.classring.domain.repository.repository.UserRepository;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.schedulers.Schedulers;

public class UserDataRepository implements UserRepository {

    /**
     * Used by every conversion helper below and never reassigned after construction.
     */
    private final UserEntityDataMapper mapper;

    public UserDataRepository(UserEntityDataMapper userEntityDataMapper) {
        mapper = userEntityDataMapper;
    }

    private DataUser toUser(UserEntity user, UserIconEntity userIcon) {
        return mapper.toUser(user, userIcon);
    }

    private DataUserIcon toUserIcon(UserIconEntity userIcon) {
        return mapper.toUserIcon(userIcon);
    }

    private Common toUploadIconResult(UploadUserIconEntity uploadResult) {
        return mapper.toUploadUserIcon(uploadResult);
    }

    private Common toCommon(CommonEntity result) {
        return mapper.toCommon(result);
    }

    private DataLogin toLogin(LoginEntity loginEntity) {
        return mapper.toLogin(loginEntity);
    }

    private DataRegister toRegister(RegisterEntity registerEntity) {
        return mapper.toRegister(registerEntity);
    }

    /**
     * All the toCommon* helpers forward to the same mapper.toCommon call and differ only in name,
     * so every endpoint returning a CommonEntity is converted in the same way.
     */
    final Common toCommonStatus(CommonEntity statusResult) {
        return mapper.toCommon(statusResult);
    }

    private DataNewVersion toNewVersion(NewVersionEntity versionEntity) {
        return mapper.toNewVersion(versionEntity);
    }

    final Common toCommonMessage(CommonEntity commonEntity) {
        return mapper.toCommon(commonEntity);
    }

    private Common toCommonData(CommonEntity commonEntity) {
        return mapper.toCommon(commonEntity);
    }

    private Common toCommonCode(CommonEntity commonEntity) {
        return mapper.toCommon(commonEntity);
    }

    private Common toCommonItem(CommonEntity commonEntity) {
        return mapper.toCommon(commonEntity);
    }

    private Common toCommonValue(CommonEntity commonEntity) {
        return mapper.toCommon(commonEntity);
    }

    final Common toCommonInfo(CommonEntity commonEntity) {
        return mapper.toCommon(commonEntity);
    }

    final Common toCommonResult(CommonEntity commonEntity) {
        return mapper.toCommon(commonEntity);
    }

    /**
     * 检测更新
     */
    @Override
    public Observable<DataNewVersion> checkNewVersion(String userId, String type) {
        // Errors from the API call pass through map unchanged to the subscriber; only successful
        // entities reach toNewVersion.
        return AdverFactory.getApi().getVersion(userId, type).map(x -> toNewVersion(x));
    }

    /**
     * 下载文件
     */
    @Override
    public Observable<String> downloadFile(String url, DownloadProgressListener listener) {
        // subscribeOn(io) puts both the request and saveApk's disk write on the IO scheduler,
        // since map runs on whatever thread emits the body; unsubscribeOn keeps teardown there
        // too. The listener goes only to getProgressApi, and saveApk itself reports no progress.
        return AdverFactory.getProgressApi(listener).downloadFileBody(url).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .map(UserDataRepository::saveApk);
    }

    /**
     * 用户登录
     */
    @Override
    public Observable<DataLogin> login(String username, String password) {
        return AdverFactory.getApi().login(username, password).map(x -> toLogin(x));
    }

    /**
     * 修改登录密码
     */
    @Override
    public Observable<Common> resetPassword(String username, String vcode, String password) {
        return AdverFactory.getApi().resetPassword(username, vcode, password).map(x -> toCommonInfo(x));
    }

    /**
     * 获取注册验证码
     */
    @Override
    public Observable<Common> sendRegisterVerificationCode(String mobilePhone, String emailAddress) {
        return AdverFactory.getApi().sendRegisterVerificationCode(mobilePhone, emailAddress).map(x -> toCommonMessage(x));
    }

    @Override
    public Observable<Common> setPhone(String userId, String phone) {
        // The API receives phone first and userId second, the reverse of this method's parameter
        // order; setComment and setAddress likewise pass userId last.
        return AdverFactory.getApi().setPhone(phone, userId).map(x -> toCommonValue(x));
    }

    /**
     * 用户注册
     */
    @Override
    public Observable<DataRegister> register(String username, String password, String office, String hangyeId, String phone, String address) {
        return AdverFactory.getApi().register(username, password, office, hangyeId, phone, address).map(x -> toRegister(x));
    }

    @Override
    public Observable<Common> logout(String userId) {
        return AdverFactory.getApi().logout(userId).map(x -> toCommonResult(x));
    }

    /**
     * 请求短信验证码
     */
    @Override
    public Observable<Common> getResetVcode(String username) {
        return AdverFactory.getApi().getResetVcode(username).map(x -> toCommonStatus(x));
    }

    @Override
    public Observable<Common> uploadUserIcon(String filePath, String userId) {
        // The image becomes a form part named "file" that carries the file's own name, and a fixed
        // description text part is sent beside it.
        MultipartBody.Part body = createImagePart("file", filePath);
        RequestBody body1 = createTextBody("upload img");
        return AdverFactory.getApi().uploadUserIcon(body1, body, userId).map(x -> toUploadIconResult(x));
    }

    /**
     * 提交意见反馈
     */
    @Override
    public Observable<Common> setComment(String userId, String content, String phone) {
        return AdverFactory.getApi().setComment(content, phone, userId).map(x -> toCommonCode(x));
    }

    /**
     * 获取用户信息及头像
     */
    @Override
    public Observable<DataUser> getUserInfo(String userId) {
        // zip waits for one user-message response and one icon response, then hands the pair to
        // toUser; if either request fails, the combined Observable fails, and no DataUser is
        // emitted unless both sides emit.
        return Observable.zip(AdverFactory.getApi().getUserMessage(userId), AdverFactory.getApi().getUserIcon(userId), this::toUser);
    }

    @Override
    public Observable<DataUserIcon> getUserIcon(String userId) {
        return AdverFactory.getApi().getUserIcon(userId).map(x -> toUserIcon(x));
    }

    @Override
    public Observable<Common> setAddress(String userId, String address, String longitude, String latitude) {
        return AdverFactory.getApi().setAddress(address, longitude, latitude, userId).map(x -> toCommon(x));
    }

    @Override
    public Observable<Common> setOffice(String userId, String officeName) {
        return AdverFactory.getApi().setOffice(officeName, userId).map(x -> toCommonItem(x));
    }

    @Override
    public Observable<Common> checkVerificationCode(String username, String vcode) {
        return AdverFactory.getApi().checkVerificationCode(username, vcode).map(x -> toCommonData(x));
    }

    /**
     * 创建Form-Data类型的请求体
     */
    private RequestBody createTextBody(String descriptionString) {
        // The text is sent as a plain body tagged with the multipart/form-data media type.
        return RequestBody.create(MediaType.parse("multipart/form-data"), descriptionString);
    }

    /**
     * 创建Form-Data类型的请求体内容
     */
    private MultipartBody.Part createImagePart(String name, String path) {
        //创建一个文件请求体
        File imgFile = new File(path);
        // OkHttp reads the file when the request body is written, not here, so a missing or
        // unreadable path surfaces only when the upload runs.
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
        // The part's Content-Disposition carries the field name and the file's base name.
        return MultipartBody.Part.createFormData(name, imgFile.getName(), imageBody);
    }

    /**
     * 保存下载好的App文件
     */
    private static String saveApk(ResponseBody responseBody) {
        // An empty string is the failure result: it is returned for a null body and when a known
        // content length does not match the bytes written.
        String filePath = "";
        if (responseBody == null) return filePath;
        BufferedInputStream is = new BufferedInputStream(responseBody.byteStream());
        // contentLength is -1 when the server sent no length, and that case skips the size check
        // at the end.
        final long totalSize = responseBody.contentLength();
        String targetAppDir = Environment.getExternalStorageDirectory() + "/" + "HHT";
        File targetAppDirFile = new File(targetAppDir);
        // Only the last directory level is created; if that fails, opening the FileOutputStream
        // throws and the catch below handles it.
        if (!targetAppDirFile.exists()) targetAppDirFile.mkdir();
        // Every download writes to this same path, so a new download replaces the previous file.
        String targetAppPath = targetAppDir + "/" + "HHT_DSS_Helper.apk";
        File targetApp = new File(targetAppPath);
        filePath = targetApp.getPath();
        // Data is copied in 6144-byte chunks, and sum counts the bytes actually written for the
        // final size check.
        byte[] buf = new byte[6144];//区域位数组传输
        int len = 0;
        long sum = 0;

        BufferedOutputStream bos = null;
        // Any exception while opening or copying is printed and swallowed; the byte count reached
        // so far in sum then decides the result.
        try {
            bos = new BufferedOutputStream(new FileOutputStream(targetApp));
            while ((len = is.read(buf)) != -1) {
                sum += len;
                bos.write(buf, 0, len);
            }
            bos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Each stream is closed in its own try, so a failure closing the output still lets the
            // input close.
            try {
                if (bos != null) bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (is != null) is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Example: with contentLength 18432, three full 6144-byte reads give sum 18432 and the
        // path is returned; if the stream stops after 12288 bytes, sum differs and "" is returned.
        // With an unknown length of -1, the path is returned whatever was written.
        if (totalSize >= 0 && totalSize != sum) {
            filePath = "";
        }

        return filePath;
    }
}
