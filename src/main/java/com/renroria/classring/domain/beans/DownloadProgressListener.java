/*
 * Callback interface taking current and total counts as longs plus a finished flag.
 */
package com.renroria.classring.domain.beans;

public interface DownloadProgressListener {
    void onProgress(long current, long total, boolean isFinished);
}
