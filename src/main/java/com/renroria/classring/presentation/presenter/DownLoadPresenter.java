/*
 * Presenter that downloads an APK through the GetApk use case and reports the outcome to a
 * DownLoadView. downloadApk passes the url and progress listener to the use case, ends any earlier
 * subscription, then executes with a new DownLoadSubscriber. Its onNext hands the resulting path
 * to the view, and onError reports failure.
 */
package com.renroria.classring.presentation.presenter;

import android.util.Log;

import com.renroria.classring.domain.beans.DownloadProgressListener;
import com.renroria.classring.domain.interactor.GetApk;
import com.renroria.classring.presentation.interfaces.DownLoadView;

import rx.Subscriber;

/**
 * Package: com.renroria.classring.presentation.presenter
 * ClassName: DownLoadPresenter
 */

public class DownLoadPresenter {
    private final GetApk apkUseCase;
    private DownLoadView view;

    public DownLoadPresenter(GetApk apkUseCase) {
        this.apkUseCase = apkUseCase;
    }

    public void cancelDownload(){
        apkUseCase.unsubscribe();
    }

    public void setView(DownLoadView view) {
        this.view = view;
    }

    public void downloadApk(String url, DownloadProgressListener listener){
        // Parameters are set before unsubscribe and execute, so the new run uses this url and
        // listener.
        apkUseCase.setDownloadParams(url,listener);
        apkUseCase.unsubscribe();
        apkUseCase.execute(new DownLoadSubscriber());
    }

    class DownLoadSubscriber extends Subscriber<String>{

        /**
         * Needs no action, because onNext has already passed the path to the view.
         */
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            Log.e("DownLoadPresenter","=DownLoadSubscriber==onError=="+e.getMessage());
            // Both callbacks check the view for null, so if setView was given null, results are
            // only logged.
            if(view != null)
                view.onDownloadFailed();
        }

        @Override
        public void onNext(String path) {
            Log.e("DownLoadPresenter","==DownLoadSubscriber=path=="+path);
           if(view != null)
                view.onDownloadFinished(path);
        }
    }
}
