package com.renroria.classring.data.entity.entity.me;

import com.renroria.classring.data.entity.entity.CommonEntity;

/**
 * Reply of the version check: the newest version name and the download URL of its APK.
 */
public class NewVersionEntity extends CommonEntity {
    private String version;
    private String url;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
