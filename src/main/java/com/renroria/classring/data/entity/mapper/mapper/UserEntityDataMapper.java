/*
 * Converts the data layer's account responses (login, registration, new-version check, icon upload
 * and fetch, and user profile) into domain beans. Each method returns null for a null entity and
 * otherwise copies the errorCode, result and msg status fields plus that response's own values.
 * toUser differs from the rest in that it merges two entities into one bean. The class keeps no
 * state, so any number of calls can share one instance.
 */
package com.renroria.classring.data.entity.mapper.mapper;

import com.renroria.classring.data.entity.entity.CommonEntity;
import com.renroria.classring.data.entity.entity.me.LoginEntity;
import com.renroria.classring.data.entity.entity.me.NewVersionEntity;
import com.renroria.classring.data.entity.entity.me.RegisterEntity;
import com.renroria.classring.data.entity.entity.me.UploadUserIconEntity;
import com.renroria.classring.data.entity.entity.me.UserBean;
import com.renroria.classring.data.entity.entity.me.UserEntity;
import com.renroria.classring.data.entity.entity.me.UserIconEntity;
import com.renroria.classring.domain.beans.Common;
import com.renroria.classring.domain.beans.DataLogin;
import com.renroria.classring.domain.beans.DataNewVersion;
import com.renroria.classring.domain.beans.DataRegister;
import com.renroria.classring.domain.beans.me.DataUploadUserIcon;
import com.renroria.classring.domain.beans.me.DataUser;
import com.renroria.classring.domain.beans.me.DataUserBean;
import com.renroria.classring.domain.beans.me.DataUserIcon;

public class UserEntityDataMapper {

    /**
     * Builds the same result as the screen mapper's toCommon, copying just the three status
     * fields.
     */
    public Common toCommon(CommonEntity commonEntity ) {

        Common common=null;

        if (commonEntity != null) {
            common = new Common();
            common.errorCode = commonEntity.errorCode;
            common.result = commonEntity.result;
            common.msg = commonEntity.msg;
        }

        return common;
    }

    public DataLogin toLogin(LoginEntity loginEntity ) {

        DataLogin login=null;

        if (loginEntity != null) {
            login = new DataLogin();
            // The user id is carried over with the status fields so the domain layer can identify
            // the logged-in account.
            login.userId = loginEntity.userId;
            login.errorCode = loginEntity.errorCode;
            login.msg = loginEntity.msg;
            login.result = loginEntity.result;
        }

        return login;
    }

    public DataNewVersion toNewVersion(NewVersionEntity newVersionEntity ) {

        DataNewVersion newVersion = null;

        if (newVersionEntity != null) {
            newVersion = new DataNewVersion();
            // The version and url are read through getters and copied unchanged alongside the
            // status.
            newVersion.setVersion(newVersionEntity.getVersion());
            newVersion.setUrl(newVersionEntity.getUrl());
            newVersion.errorCode = newVersionEntity.errorCode;
            newVersion.result = newVersionEntity.result;
            newVersion.msg = newVersionEntity.msg;
        }

        return newVersion;
    }

    public DataRegister toRegister(RegisterEntity registerEntity ) {

        DataRegister register = null;

        if (registerEntity != null) {
            register = new DataRegister();
            register.errorCode = registerEntity.errorCode;
            register.result = registerEntity.result;
            register.msg = registerEntity.msg;
            // Registration returns the new user id the same way login does, as a direct field
            // copy.
            register.userId = registerEntity.userId;
        }

        return register;
    }

    public DataUploadUserIcon toUploadUserIcon(UploadUserIconEntity uploadUserIconEntity ) {

        DataUploadUserIcon uploadUserIcon=null;

        if (uploadUserIconEntity != null) {
            uploadUserIcon = new DataUploadUserIcon();
            uploadUserIcon.errorCode = uploadUserIconEntity.errorCode;
            uploadUserIcon.result = uploadUserIconEntity.result;
            uploadUserIcon.msg = uploadUserIconEntity.msg;
            // The uploaded icon's url is copied next to the status so the caller can show the new
            // picture.
            uploadUserIcon.iconUrl = uploadUserIconEntity.iconUrl;
        }

        return uploadUserIcon;
    }

    public DataUser toUser(UserEntity userEntity, UserIconEntity userIconEntity ) {

        DataUser user = null;

        // Both entities are required: if either is null the result is null, even when the other
        // one arrived. For example, a loaded profile with a failed icon fetch yields no DataUser
        // at all.
        if (userEntity != null && userIconEntity != null)
        {
           DataUserBean dataUserBean = new DataUserBean();

            // The icon url comes from the separate icon entity, while every other profile value
            // comes from the user entity's nested user.
            dataUserBean.setIconUrl(userIconEntity.iconUrl);
            UserBean userBean = userEntity.getUser();
            dataUserBean.setName(userBean.getName());
            dataUserBean.setAddress(userBean.getAddress());
            dataUserBean.setOfficeName(userBean.getOffice_name());
            dataUserBean.setPhone(userBean.getPhone());
            dataUserBean.setVocation(userBean.getVocation());
            dataUserBean.setVocationId(userBean.getVocation_id());

            user = new DataUser();
            user.setUser(dataUserBean);
            // The status fields come only from the user entity; the icon entity's errorCode,
            // result and msg are not carried into the result.
            user.errorCode = userEntity.errorCode;
            user.result = userEntity.result;
            user.msg = userEntity.msg;
        }

        return user;
    }

    public DataUserIcon toUserIcon(UserIconEntity userIconEntity ) {

        DataUserIcon userIcon=null;

        if (userIconEntity != null) {
            userIcon = new DataUserIcon();
            userIcon.errorCode = userIconEntity.errorCode;
            userIcon.result = userIconEntity.result;
            userIcon.msg = userIconEntity.msg;
            // Same copy as toUploadUserIcon, but into the fetch-result bean type.
            userIcon.iconUrl = userIconEntity.iconUrl;
        }

        return userIcon;
    }
}
