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
    public Observable<DataNewVersion> checkNewVersion(String bizId, String versionCode) {
        return AdverFactory.getApi().getVersion(bizId, versionCode).map(x -> toNewVersion(x));
    }

    /**
     * 下载文件
     */
    @Override
    public Observable<String> downloadFile(String url, DownloadProgressListener listener) {
        return AdverFactory.getProgressApi(listener).downloadFileBody(url).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .map(UserDataRepository::saveApk);
    }

    /**
     * 用户登录
     */
    @Override
    public Observable<DataLogin> login(String login, String passWord) {
        return AdverFactory.getApi().login(login, passWord).map(x -> toLogin(x));
    }

    /**
     * 修改登录密码
     */
    @Override
    public Observable<Common> changePassword(String bizId, String oldPassword, String newPassword) {
        return AdverFactory.getApi().resetPassword(bizId, oldPassword, newPassword).map(x -> toCommonInfo(x));
    }

    /**
     * 修改昵称
     */
    @Override
    public Observable<Common> modifyNickname(String bizId, String bizToken) {
        return AdverFactory.getApi().sendRegisterVerificationCode(bizId, bizToken).map(x -> toCommonMessage(x));
    }

    @Override
    public Observable<Common> unbindPhone(String mobileCode, String bizId) {
        return AdverFactory.getApi().setPhone(bizId, mobileCode).map(x -> toCommonValue(x));
    }

    /**
     * 用户注册
     */
    @Override
    public Observable<DataRegister> register(String identify, String mobile, String type, String password, String rePassword, String verifyCode) {
        return AdverFactory.getApi().register(identify, mobile, type, password, rePassword, verifyCode).map(x -> toRegister(x));
    }

    @Override
    public Observable<Common> logout(String token) {
        return AdverFactory.getApi().logout(token).map(x -> toCommonResult(x));
    }

    /**
     * 请求短信验证码
     */
    @Override
    public Observable<Common> requestVerifyCode(String account) {
        return AdverFactory.getApi().getResetVcode(account).map(x -> toCommonStatus(x));
    }

    @Override
    public Observable<Common> resetPassword(String bizId, String mobile) {
        MultipartBody.Part body = createImagePart("file", bizId);
        RequestBody body1 = createTextBody("upload img");
        return AdverFactory.getApi().uploadUserIcon(body1, body, mobile).map(x -> toUploadIconResult(x));
    }

    /**
     * 绑定手机号
     */
    @Override
    public Observable<Common> bindPhone(String verifyCode, String mobile, String bizId) {
        return AdverFactory.getApi().setComment(mobile, bizId, verifyCode).map(x -> toCommonCode(x));
    }

    /**
     * 获取用户信息及头像
     */
    @Override
    public Observable<DataUser> getUserInfo(String token) {
        return Observable.zip(AdverFactory.getApi().getUserMessage(token), AdverFactory.getApi().getUserIcon(token), this::toUser);
    }

    @Override
    public Observable<DataUserIcon> getUserIcon(String bizToken) {
        return AdverFactory.getApi().getUserIcon(bizToken).map(x -> toUserIcon(x));
    }

    @Override
    public Observable<Common> updateUserProfile(String mobile, String realName, String studentId, String token) {
        return AdverFactory.getApi().setAddress(realName, studentId, token, mobile).map(x -> toCommon(x));
    }

    @Override
    public Observable<Common> submitFeedback(String content, String bizId) {
        return AdverFactory.getApi().setOffice(bizId, content).map(x -> toCommonItem(x));
    }

    @Override
    public Observable<Common> uploadUserIcon(String bizToken, String avatorPath) {
        return AdverFactory.getApi().checkVerificationCode(bizToken, avatorPath).map(x -> toCommonData(x));
    }

    /**
     * 创建Form-Data类型的请求体
     */
    private RequestBody createTextBody(String descriptionString) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), descriptionString);
    }

    /**
     * 创建Form-Data类型的请求体内容
     */
    private MultipartBody.Part createImagePart(String name, String path) {
        //创建一个文件请求体
        File imgFile = new File(path);
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
        return MultipartBody.Part.createFormData(name, imgFile.getName(), imageBody);
    }

    /**
     * 保存下载好的App文件
     */
    private static String saveApk(ResponseBody responseBody) {
        String filePath = "";
        if (responseBody == null) return filePath;
        BufferedInputStream is = new BufferedInputStream(responseBody.byteStream());
        final long totalSize = responseBody.contentLength();
        String targetAppDir = Environment.getExternalStorageDirectory() + "/" + "HHT";
        File targetAppDirFile = new File(targetAppDir);
        if (!targetAppDirFile.exists()) targetAppDirFile.mkdir();
        String targetAppPath = targetAppDir + "/" + "HHT_DSS_Helper.apk";
        File targetApp = new File(targetAppPath);
        filePath = targetApp.getPath();
        byte[] buf = new byte[6144];//区域位数组传输
        int len = 0;
        long sum = 0;

        BufferedOutputStream bos = null;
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

        if (totalSize >= 0 && totalSize != sum) {
            filePath = "";
        }

        return filePath;
    }
}
