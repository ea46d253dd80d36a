/*
 * Crops the region the view selects and writes it as a JPEG into app-private storage on a
 * background thread. It then uploads that file for the stored user id and reports the server's
 * icon URL, or a failure, back to the view. Control runs from uploadCroppedIcon to startCropTask,
 * then to an AsyncTask that calls saveBitmap, then on the main thread to uploadSavedPortrait and
 * the use case, whose subscriber hides the loading indicator. The processing flag blocks a second
 * crop while one is running, and savedPath carries the written file from the background save to
 * the upload.
 */
package com.renroria.classring.presentation.presenter.me;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.renroria.classring.domain.beans.me.DataUploadUserIcon;
import com.renroria.classring.domain.interactor.DefaultSubscriber;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.me.GetUploadHeadPortrait;
import com.renroria.classring.presentation.interfaces.me.AccountIconView;
import com.renroria.classring.presentation.util.PreferencesUtils;
import com.renroria.classring.presentation.view.component.crop.util.CropUtil;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class AccountIconPresenter {
    private final UseCase useCase;
    /**
     * Set by attachView and cleared by detach; onPostExecute tests it for null because the
     * background save can finish after detach.
     */
    private AccountIconView view;
    /**
     * True from the start of a crop until the save finishes or fails; while it is true, further
     * upload requests are ignored.
     */
    private boolean processing;
    /**
     * Written by saveBitmap on the background thread and read by uploadSavedPortrait in
     * onPostExecute, which runs only after doInBackground returns.
     */
    private String savedPath;

    public AccountIconPresenter(UseCase useCase) {
        this.useCase = useCase;
    }

    private void saveBitmap(Bitmap bitmap) {
        // A fixed name, so each save overwrites the previous head portrait in the app's files
        // directory.
        File headPortrait = new File(getContext().getFilesDir(), "headPortrait.jpeg");
        savedPath = headPortrait.getPath();
        Uri uri = Uri.fromFile(headPortrait);
        if (uri != null) {
            OutputStream outputStream = null;

            try {
                outputStream = getContext().getContentResolver().openOutputStream(uri);
                if (outputStream != null) {
                    // Quality 60 on JPEG's 0 to 100 scale.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, outputStream);
                }
            } catch (IOException e) {
                // 写文件出错
                view.hideLoading();
                // Wrapping the IOException lets doInBackground catch it and return false, which
                // skips the upload.
                throw new IllegalArgumentException(e);
            } finally {
                // Runs on success and on failure, so the stream is closed and processing is
                // cleared before the background task returns.
                CropUtil.closeSilently(outputStream);
                Log.i("crop", "save ok");
                // 上传图标的代码在回调那里
                processing = false;
            }
        }
    }

    private Context getContext() {
        return view.context();
    }

    public void detach() {
        useCase.unsubscribe();
        view = null;
    }



    public void attachView(AccountIconView view) {
        this.view = view;
    }

    public void uploadCroppedIcon() {
        startCropTask();
    }

    private void startCropTask() {
        if (processing) {
            return;
        }
        view.showLoading();
        processing = true;
        Bitmap bitmap = null;
        try {
            // Decoding happens on the calling thread; if it throws, bitmap stays null, the
            // background task returns false and onPostExecute only hides the loading indicator.
            Rect scaledCropRect = view.getScaledCropRect();
            bitmap = view.decodeRegionCrop(scaledCropRect);
        } catch (Exception e) {
            e.printStackTrace();
            view.showLoading();
            processing = true;
        }

        // doInBackground runs off the main thread, and onPostExecute runs on it afterwards, so the
        // upload and the view calls happen there.
        new AsyncTask<Bitmap, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Bitmap... bitmapArr) {
                if (bitmapArr[0] == null) {
                    return false;
                }
                try {
                    saveBitmap(bitmapArr[0]);
                } catch (IllegalArgumentException e) {
                    processing = false;
                    view.hideLoading();
                    return false;
                }
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                if (view == null) {
                    processing = false;
                    return;
                }
                if (result) {
                    uploadSavedPortrait();
                } else {
                    view.hideLoading();
                }
                processing = false;
            }
        }.execute(bitmap);
    }

    private void uploadSavedPortrait() {
        uploadHeadPortrait(savedPath);
    }

    private void uploadHeadPortrait(String path) {
        // With the empty default, a user who has no stored id gets no upload, only a hidden
        // loading indicator.
        String userId = PreferencesUtils.getString(getContext(),
            "userId", "");
        if (path == null || userId.isEmpty()) {
            view.hideLoading();
            return;
        }
        File localHeadPortraitFile = new File(path);
        // The use case must be a GetUploadHeadPortrait, because it is cast before its arguments
        // are set; the request runs asynchronously and the subscriber below handles the reply.
        if (localHeadPortraitFile.exists()) {
            ((GetUploadHeadPortrait) useCase).setArguments(path, userId);
            useCase.execute(new UploadHeadPortraitSubscriber());
            return;
        } else {
            view.hideLoading();
        }
    }

    private void showHeadPortraitSuccess(String urlPath) {
        // 展示上传成功的界面
        view.headPortraitSuccess(urlPath);
    }

    private void notifyUploadFail() {
        view.uploadFail();
    }

    /**
     * Error code 0 in the reply counts as success and carries the new icon URL; any other code
     * reports failure, and onError both hides loading and reports failure.
     */
    private final class UploadHeadPortraitSubscriber extends DefaultSubscriber<DataUploadUserIcon> {

        @Override
        public void onCompleted() {
            view.hideLoading();
        }

        @Override
        public void onNext(DataUploadUserIcon dataUploadUserIcon) {
            Log.i("AccountIconPresenter", "" + dataUploadUserIcon.errorCode);
            if (dataUploadUserIcon.errorCode == 0) {
                showHeadPortraitSuccess(dataUploadUserIcon.iconUrl);
            } else {
                notifyUploadFail();
            }
        }

        @Override
        public void onError(Throwable e) {
            view.hideLoading();
            notifyUploadFail();
        }
    }
}
