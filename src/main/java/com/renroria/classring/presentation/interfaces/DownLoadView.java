package com.renroria.classring.presentation.interfaces;

/**
 * Interface representing a View that will use to load data.
 */
public interface DownLoadView {

    void onDownloadFinished();

    /**
     * Failure carries an error text; finishing carries no data.
     */
    void onDownloadFailed(String error);

}
