package com.renroria.classring.domain.beans;

/**
 * Version check reply: the newest version name and the download URL of its APK, with the status
 * fields of Common.
 */
public class DataNewVersion extends Common {
    private String version;
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
