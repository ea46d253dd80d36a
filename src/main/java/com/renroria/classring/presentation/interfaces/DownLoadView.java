package com.renroria.classring.presentation.interfaces;

/**
 * Interface representing a View that will use to load data.
 */
public interface DownLoadView {

    void onDownloadFailed();

    /**
     * Finishing carries the downloaded file's path; failure carries no data.
     */
    void onDownloadFinished(String path);

}
