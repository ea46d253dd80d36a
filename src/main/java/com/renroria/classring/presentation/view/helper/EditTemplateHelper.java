/*
 * Starts downloads for template editing. Each method takes its destination file from
 * ProgramDirDataModel, passes the URL and file to the given use case, and executes it with the
 * subscriber. The caller must pass a DownLoadHtml to downloadHtml and a DownLoadImg to the image
 * methods, because each method casts the use case before setting its arguments.
 */
package com.renroria.classring.presentation.view.helper;

import android.content.Context;
import android.util.Log;

import com.renroria.classring.domain.interactor.DefaultSubscriber;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.programs.DownLoadHtml;
import com.renroria.classring.domain.interactor.programs.DownLoadImg;
import com.renroria.classring.presentation.model.programs.ProgramDirDataModel;

import java.io.File;

import javax.inject.Inject;

public class EditTemplateHelper {

    @Inject
    public EditTemplateHelper() {
    }

    public void downloadHtml(Context context, UseCase useCase, DefaultSubscriber subscriber, String htmlUrl) {
        Log.i("EditTemplateHelper", "downLoadHtml:" + htmlUrl);
        File file = ProgramDirDataModel.getHtmlFile(context);
        ((DownLoadHtml) useCase).setArguments(htmlUrl, file);
        // Arguments are set before execute, so the run uses this URL and file.
        useCase.execute(subscriber);
    }

    public void downloadCoverImage(Context context, UseCase useCase, DefaultSubscriber subscriber, String coverImgUrl, String programId) {
        Log.i("EditTemplateHelper", "downloadImgCover");
        File file = ProgramDirDataModel.getCoverImageFile(context, programId);
        ((DownLoadImg) useCase).setArguments(coverImgUrl, file);
        useCase.execute(subscriber);
    }

    /**
     * Only URLs starting with "http", which includes "https", are downloaded; for any other value
     * nothing runs and the subscriber is never called.
     */
    public void downloadImage(Context context, UseCase useCase, DefaultSubscriber subscriber, String imgUrl, String programId, String fileName) {
        Log.i("EditTemplateHelper", "downloadImg");
        //如果是Http网络图片，才需要下载
        if (imgUrl.startsWith("http")) {
            File file = ProgramDirDataModel.getImageFile(context, programId, fileName);
            ((DownLoadImg) useCase).setArguments(imgUrl, file);
            useCase.execute(subscriber);
        }
    }

}
