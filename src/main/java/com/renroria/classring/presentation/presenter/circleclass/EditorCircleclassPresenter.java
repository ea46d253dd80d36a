/*
 * Drives the screen for composing a class circle post and sending it to terminals. It builds a
 * model from the entered text and the picked image paths, and shrinks large images on a background
 * thread. It then runs a chain of use cases: the text is uploaded first to get a program id, then
 * the images go up one at a time, each success starting the next, and once every image is marked
 * uploaded the post is sent to the terminal ids in screenInfo. circleModel, publishName and
 * progressList are shared between these steps and their callbacks, and the upload flags on the
 * model let a repeated submit skip work already done. Running use cases and material subscribers
 * are tracked in two lists so they can be cancelled one by one or all together by release, and
 * every result goes back to a view that may be null and is checked before use.
 */
package com.renroria.classring.presentation.presenter.circleclass;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.renroria.classring.domain.beans.Common;
import com.renroria.classring.domain.beans.classcircle.DataSendClassCircleProgressList;
import com.renroria.classring.domain.beans.classcircle.DataUploadClassCircleMaterial;
import com.renroria.classring.domain.beans.classcircle.DataUploadClassCircleText;
import com.renroria.classring.domain.beans.screens.DataScreenList;
import com.renroria.classring.domain.interactor.DefaultSubscriber;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.classcircle.GetSendPublishClassCircleMobile;
import com.renroria.classring.domain.interactor.classcircle.GetUploadClassCircleMaterial;
import com.renroria.classring.domain.interactor.classcircle.GetUploadClassCircleText;
import com.renroria.classring.domain.interactor.screens.GetScreenList;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.circleclass.EditorCircleclassInterface;
import com.renroria.classring.presentation.mapper.mapper.ClassCircleDataMapper;
import com.renroria.classring.presentation.model.circleclass.ClassCircleProgressBean;
import com.renroria.classring.presentation.model.circleclass.ClassCircleProgressListModle;
import com.renroria.classring.presentation.model.circleclass.CompressBitmapModle;
import com.renroria.classring.presentation.model.circleclass.EditorClassCircleModle;
import com.renroria.classring.presentation.model.circleclass.PicturBean;
import com.renroria.classring.presentation.model.circleclass.SendClassCircleProgressListModle;
import com.renroria.classring.presentation.model.circleclass.SendingScreenInfo;
import com.renroria.classring.presentation.util.BitmapUtils;
import com.renroria.classring.presentation.util.LogUtils;
import com.renroria.classring.presentation.util.MD5Utils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditorCircleclassPresenter {

    /**
     * Used only to look up strings for the loading dialog; it stays null until attachContext, and
     * while null, showLoading, compressImages and clearCompressCache do nothing.
     */
    private Context context;
    private EditorCircleclassInterface view;
    /**
     * The four use cases are injected and later cast to their concrete types so their arguments
     * can be set before execute; release sets all of them to null.
     */
    private UseCase screenListUseCase;
    private UseCase uploadTextUseCase;
    private UseCase uploadMaterialUseCase;
    private UseCase sendUseCase;
    private ClassCircleDataMapper dataMapper;
    /**
     * Terminals chosen for this post; sendToScreens reports failure instead of sending when it is
     * null.
     */
    private SendingScreenInfo screenInfo;
    /**
     * The post being sent, created lazily by prepareCircleModel and reused after that; its upload
     * flag, program id and per-image flags record how far the upload chain has got.
     */
    private EditorClassCircleModle circleModel;
    /**
     * Last mapped send result, kept so openSendStatus can open its progress later.
     */
    private SendClassCircleProgressListModle progressList;
    private String userId;
    /**
     * The app's internal files directory, taken from the context in attachContext; the compression
     * cache lives in a subdirectory of it.
     */
    private File cacheDir;
    /**
     * Set to a new timestamped name on each send and used afterwards to pick the matching entry
     * out of the send response.
     */
    private String publishName = "";
    /**
     * The same use case instance can be added more than once, once per execute, and each
     * cancelUseCase removes only one entry.
     */
    private List<UseCase> runningUseCases = new ArrayList<>();
    /**
     * Holds only the material upload subscribers, so cancelUploads and release can unsubscribe
     * them.
     */
    private List<DefaultSubscriber> subscribers = new ArrayList<>();

    /**
     * The arguments must be a GetScreenList, GetUploadClassCircleText,
     * GetUploadClassCircleMaterial and GetSendPublishClassCircleMobile in that order, because the
     * later steps cast them to those types.
     */
    public EditorCircleclassPresenter(UseCase screenListUseCase, UseCase uploadTextUseCase, UseCase uploadMaterialUseCase, UseCase sendUseCase, ClassCircleDataMapper dataMapper) {
        this.screenListUseCase = screenListUseCase;
        this.uploadTextUseCase = uploadTextUseCase;
        this.uploadMaterialUseCase = uploadMaterialUseCase;
        this.sendUseCase = sendUseCase;
        this.dataMapper = dataMapper;
    }


    /**
     * 拼接终端名称
     */
    private String buildTerminalNames(SendClassCircleProgressListModle progressList) {
        // Gets its result by joining the terminal names of one publish entry with ";"; for example
        // terminals A, B and C give "A;B;C", and it returns an empty string when the list is null
        // or no entry matches.
        String screenNames = "";
        if (progressList != null) {
            List<ClassCircleProgressListModle> dealResult = progressList.getDealResult();
            if (dealResult != null) {
                for (ClassCircleProgressListModle bean : dealResult) {
                    final String publishClassCircleName = bean.getPublishClassCircleName();//发布名称
                    // Only the entry whose name equals the publishName set by the latest
                    // sendToScreens is used.
                    if (publishName.equals(publishClassCircleName)) {
                        List<ClassCircleProgressBean> progressBeanList = bean.getPublishClassCircleProgress();
                        if (progressBeanList != null) {
                            int size = progressBeanList.size();
                            for (int i = 0; i < size; i++) {
                                String name = progressBeanList.get(i).getTerminalName();//终端名称
                                screenNames += name;
                                if (i < size - 1) {
                                    //不是最后一条就拼一个";"
                                    screenNames += ";";
                                }
                            }
                        }
                        // Stops after the first matching entry, so any later duplicates of the
                        // same name are ignored.
                        break;
                    }
                }
            }
        }
        return screenNames;
    }

    /**
     * The subscriber is unsubscribed even when it is no longer in the list; it returns quietly
     * once release has nulled the list.
     */
    private void removeSubscriber(DefaultSubscriber subscriber) {
        if (subscribers != null && subscriber != null) {
            subscriber.unsubscribe();
            if (subscribers.contains(subscriber)) {
                subscribers.remove(subscriber);
            }
        }
    }


    /**
     * The use case is unsubscribed first, and then a single matching entry is removed from
     * runningUseCases.
     */
    private void cancelUseCase(UseCase useCase) {
        if (runningUseCases != null && useCase != null) {
            useCase.unsubscribe();
            if (runningUseCases.contains(useCase)) {
                runningUseCases.remove(useCase);
            }
        }
    }

    /**
     * Uploads images one at a time. Each call starts at most one upload, and the subscriber of
     * that upload calls back here to start the next, until no image is left and the post is sent.
     */
    private void uploadClassCircleImages(EditorClassCircleModle editorClassCircleModle) {
        if (editorClassCircleModle != null) {
            showLoading(R.string.uploading_image_str);
            List<EditorClassCircleModle.ImageItemBean> imageItemBeanList = editorClassCircleModle.getImags();
            // A post without images goes straight to sending, since there is nothing to upload.
            if (imageItemBeanList == null || imageItemBeanList.isEmpty()) {
                LogUtils.log("EditorCCPresenter", "uploadClassCircleMaterial: " + "发送班级圈到终端。。。");
                sendToScreens();
            } else {
                // Covers a repeated submit in which every image was already uploaded in an earlier
                // attempt.
                if (allImagesUploaded(editorClassCircleModle)) {
                    LogUtils.log("EditorCCPresenter", "uploadClassCircleMaterial: " + "图片已上传成功！");
                    sendToScreens();
                } else {
                    // Unsubscribes any material upload still running before a new one starts, so
                    // only one material subscriber is active.
                    cancelUploads();//取消正在上传

                    for (EditorClassCircleModle.ImageItemBean bean : imageItemBeanList) {
                        final String imagePath = bean.getImagePath();
                        File imageFile = new File(imagePath);
                        // The file check runs before the upload flag check, so an image whose file
                        // was deleted stops the chain even if it was uploaded before.
                        if (imageFile.exists()) {
                            String programId = editorClassCircleModle.getClassCircleProgramId();
                            if (bean.isUploadSuccess()) {
                                LogUtils.log("EditorCCPresenter", "uploadClassCircleMaterial: " + "图片已上传 ImagePath:" + imagePath);
                                continue;
                            } else {
                                LogUtils.log("EditorCCPresenter", "uploadClassCircleMaterial: sort:" + bean.sort + " imagePath:" + imagePath);
                                // Starts the upload of the first image in list order that is not
                                // yet marked as uploaded.
                                uploadMaterial(programId, bean);
                            }
                            // Leaves the loop after one upload has started; the next image is
                            // handled when that upload reports success.
                            break;
                        } else {
                            //图片不存在，上传失败
                            LogUtils.log("EditorCCPresenter", "uploadClassCircleMaterial: " + imagePath + " 图片不存在！");
                            // A missing image file stops the upload chain here. Loading is hidden
                            // but no further upload is started, and the view is told the send failed.
                            hideLoading();
                            if (view != null) {
                                view.sendClassCircleFailure();
                            }
                            break;
                        }
                    }
                }
            }
        }
    }


    /**
     * Cleanup for material subscribers: it removes this subscriber from the tracked list and logs
     * the response, and the caller still reads the response.
     */
    private void handleCommonNext(String tag, Common common, DefaultSubscriber subscriber) {
        removeSubscriber(subscriber);
        if (common != null) {
            LogUtils.log("EditorCCPresenter", tag + " onNext common:" + common.toString());
        }
    }

    /**
     * The same cleanup for the single-instance use cases, which are tracked as use cases rather
     * than as subscribers.
     */
    private void handleCommonNextUseCase(String tag, Common common, UseCase useCase) {
        cancelUseCase(useCase);
        if (common != null) {
            LogUtils.log("EditorCCPresenter", tag + " onNext common:" + common.toString());
        }
    }

    /**
     * Completion cleanup for material subscribers; it is paired with handleCompletedUseCase for
     * use cases.
     */
    private void handleCompleted(String tag, DefaultSubscriber subscriber) {
        removeSubscriber(subscriber);
        LogUtils.log("EditorCCPresenter", tag + " ======= onCompleted =======");
    }


    /**
     * Removes one entry of the use case from runningUseCases when its stream completes.
     */
    private void handleCompletedUseCase(String tag, UseCase useCase) {
        cancelUseCase(useCase);
        LogUtils.log("EditorCCPresenter", tag + " ======= onCompleted =======");
    }


    /**
     * 上传单个素材
     */
    private void uploadMaterial(String programId, EditorClassCircleModle.ImageItemBean itemBean) {
        ((GetUploadClassCircleMaterial) uploadMaterialUseCase).setArguments(itemBean.getImagePath(),
                userId, programId, itemBean.md5, itemBean.sort + "");

        // The shared material use case gets its arguments just above, and then one new subscriber
        // per image is made; for example an image with sort 2 is sent with the sort "2".
        UploadClassCircleMaterialSubscriber circleMaterialSubscriber = new UploadClassCircleMaterialSubscriber(itemBean);
        // Registered before execute so cancelUploads or release can stop it while the upload is in
        // flight.
        subscribers.add(circleMaterialSubscriber);

        uploadMaterialUseCase.execute(circleMaterialSubscriber);
    }

    /**
     * 上传班级圈
     */
    private class UploadClassCircleMaterialSubscriber extends DefaultSubscriber<DataUploadClassCircleMaterial> {

        /**
         * The exact item this upload is for, so a success marks that image and no other.
         */
        private EditorClassCircleModle.ImageItemBean imageItem;

        public UploadClassCircleMaterialSubscriber(EditorClassCircleModle.ImageItemBean imageItem) {
            this.imageItem = imageItem;
        }

        /**
         * Label used in the log lines of this subscriber.
         */
        private String tag = "UploadClassCircleMaterialSubscriber";

        @Override
        public void onCompleted() {
            // The log call and the list removal run in handleCompleted.
            super.onCompleted();
            handleCompleted(tag, UploadClassCircleMaterialSubscriber.this);
        }

        @Override
        public void onNext(DataUploadClassCircleMaterial dataUploadClassCircleMaterial) {
            super.onNext(dataUploadClassCircleMaterial);
            // When the view is gone, the whole response is ignored, including removal from
            // subscribers.
            if (view != null) {
                handleCommonNext(tag, dataUploadClassCircleMaterial, UploadClassCircleMaterialSubscriber.this);
                if (dataUploadClassCircleMaterial != null) {
                    String responseResult = dataUploadClassCircleMaterial.result;
                    // Only the literal result "succeed" counts as success; any other value,
                    // including null, takes the error branch.
                    if ("succeed".equals(responseResult)) {
                        if (imageItem != null) {
                            //图片上传完成
                            imageItem.setUploadSuccess(true);
                            LogUtils.log("EditorCCPresenter", "onNext: " + imageItem.getImagePath() + " 图片上传完成！");
                            // Without a model there is nothing left to check or send, so the chain
                            // is reported as failed.
                            if (circleModel == null) {
                                hideLoading();
                                view.sendClassCircleFailure();
                                return;
                            }
                            // Once the last image is marked, the chain moves on to sending;
                            // otherwise it goes back to start the next pending image.
                            if (allImagesUploaded(circleModel)) {
                                LogUtils.log("EditorCCPresenter", "onNext: " + "发送班级圈到终端。。。");
                                sendToScreens();
                            } else {
                                uploadClassCircleImages(circleModel);
                            }
                        }
                    } else {
                        // A server side failure ends the chain: loading is hidden, the error code
                        // is shown and the view is told the send failed.
                        hideLoading();
                        showErrorCode(dataUploadClassCircleMaterial.errorCode);
                        view.sendClassCircleFailure();
                    }
                } else {
                    hideLoading();
                    view.sendClassCircleFailure();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Transport errors end the chain in the same way as a failed result, but no error code
            // is shown.
            super.onError(e);
            handleError(tag, e, UploadClassCircleMaterialSubscriber.this);
            hideLoading();
            if (view != null) {
                view.sendClassCircleFailure();
            }
        }
    }

    /**
     * Removes the subscriber from the tracked list and logs the error message when one is present.
     */
    private void handleError(String tag, Throwable e, DefaultSubscriber subscriber) {
        removeSubscriber(subscriber);
        if (e != null) {
            LogUtils.log("EditorCCPresenter", tag + " onError e:" + e.getMessage());
        }
    }

    /**
     * Error cleanup for the single-instance use cases; it removes one entry from runningUseCases.
     */
    private void handleErrorUseCase(String tag, Throwable e, UseCase useCase) {
        cancelUseCase(useCase);
        if (e != null) {
            LogUtils.log("EditorCCPresenter", tag + " onError e:" + e.getMessage());
        }
    }


    /**
     * 添加图片
     */
    public void addPicture(int count) {
        // Forwards the count to the view, which opens the picker; nothing is tracked here.
        if (view != null) {
            view.addPictrue(count);
        }
    }

    /**
     * Gets its result by joining the terminal ids with commas; for example ids t1 and t2 give
     * "t1,t2", and a null info or list gives "".
     */
    private String joinTeids(SendingScreenInfo SendingScreenInfo) {
        String teids = "";
        if (SendingScreenInfo != null) {
            List<SendingScreenInfo.ScreenInfoBean> screenInfoBeanList = SendingScreenInfo.screenInfoBeanList;
            if (screenInfoBeanList != null) {
                int size = screenInfoBeanList.size();
                for (int i = 0; i < size; i++) {
                    String teid = screenInfoBeanList.get(i).getTeid();
                    teids += teid;
                    if (i < size - 1) {
                        teids += ",";
                    }
                }
            }
        }
        return teids;
    }

    /**
     * A null or empty image list counts as fully uploaded; otherwise it returns false at the first
     * image not yet marked.
     */
    private boolean allImagesUploaded(EditorClassCircleModle model) {
        List<EditorClassCircleModle.ImageItemBean> imageItemBeanList = model.getImags();
        if (imageItemBeanList == null || imageItemBeanList.isEmpty()) {
            return true;
        }

        for (EditorClassCircleModle.ImageItemBean imageItemBean : imageItemBeanList) {
            boolean uploadSuccess = imageItemBean.isUploadSuccess();
            if (!uploadSuccess) {//其中有一个没有上传成功
                return false;
            }
        }

        return true;
    }

    public void onStart() {
    }


    /**
     * This must come before any loading dialog, compression or cache clearing, since all of these
     * need the context or cacheDir.
     */
    public void attachContext(Context context) {
        this.context = context;
        this.cacheDir = context.getFilesDir();
    }


    public void setView(EditorCircleclassInterface view) {
        this.view = view;
    }

    public void setScreenInfo(SendingScreenInfo screenInfo) {
        this.screenInfo = screenInfo;
    }

    /**
     * Rebuilds the model for a new submit and keeps the same instance; the text, program id and
     * every image flag are reset, so the next submit uploads everything again.
     */
    public EditorClassCircleModle prepareCircleModel(String editString, List<String> paths) {
        if (circleModel == null) {
            circleModel = new EditorClassCircleModle();
        }
        circleModel.setContent(editString);
        // Clearing the program id and the flag makes uploadText send the text again instead of
        // skipping it.
        circleModel.setClassCircleProgramId(null);
        circleModel.setUploadSuccess(false);

        List<EditorClassCircleModle.ImageItemBean> imageItemBeanList = new ArrayList<>();
        int sort = 0;
        // With null paths the model gets an empty image list, and the chain later goes from the
        // text upload straight to sending.
        if (paths != null) {

            for (String path : paths) {
                EditorClassCircleModle.ImageItemBean imageItemBean = new EditorClassCircleModle.ImageItemBean();
                // The MD5 of each file is computed here, on the calling thread, and passed later
                // with its upload.
                String md5 = MD5Utils.getFileMd5(new File(path));
                imageItemBean.setMd5(md5);
                imageItemBean.setImagePath(path);
                // Sort follows list order; for example paths a and b get sort 0 and 1.
                imageItemBean.setSort(sort);
                imageItemBean.setUploadSuccess(false);
                imageItemBeanList.add(imageItemBean);
                sort++;
            }
        }
        circleModel.setImags(imageItemBeanList);
        return circleModel;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 添加选择的图片
     */
    public void addImages(List<String> paths) {
        // Builds one picture item per path with a thumbnail decoded to 140 by 140 bounds; decoding
        // runs on the calling thread.
        if (paths != null) {
            List<PicturBean> datas = new ArrayList<>();
            for (String path : paths) {
                PicturBean picturBean = new PicturBean();
                picturBean.setSrcPath(path);
                //获取缩略图
                Bitmap smallBitmap = BitmapUtils.decodeSampledBitmap(path, 140, 140);
                picturBean.setSmallBitmap(smallBitmap);
                datas.add(picturBean);
                LogUtils.log("EditorCCPresenter", "addImagePaths: path:" + path);
            }
            if (view != null) {
                // The view receives the whole batch in a single call, after every thumbnail has
                // been decoded.
                view.addImagePaths(datas);
            }
        }
    }

    public void onStop() {
    }

    /**
     * Only forwards the position; circleModel is not changed here, so prepareCircleModel has to
     * run again with the remaining paths.
     */
    public void deleteImage(int position) {
        if (view != null) {
            view.delItem(position);
        }
    }

    /**
     * 加载终端列表
     */
    public void loadScreens(String userId) {
        // Shows loading and fetches this user's terminals; the result decides whether the view
        // goes to terminal selection or to binding.
        showLoading(R.string.test_user_screens);
        // Added before execute so release can cancel it while the request is in flight.
        runningUseCases.add(screenListUseCase);
        ((GetScreenList) screenListUseCase).setUserId(userId);
        // Asks the use case to drop its previous subscription before it starts again.
        screenListUseCase.unsubscribe();
        screenListUseCase.execute(new DefaultSubscriber<DataScreenList>() {

            private String tag = "GetScreenList";

            @Override
            public void onCompleted() {
                super.onCompleted();
                handleCompletedUseCase(tag, screenListUseCase);
            }

            @Override
            public void onNext(DataScreenList dataScreenList) {
                super.onNext(dataScreenList);
                // Removes one entry of this use case from runningUseCases and logs the response
                // before the result is read.
                handleCommonNextUseCase(tag, dataScreenList, screenListUseCase);
                hideLoading();
                if (dataScreenList != null) {
                    int count = dataScreenList.getCount();
                    // For example a count of 3 opens terminal selection, and a count of 0 opens
                    // binding.
                    navigateAfterScreens(count);
                } else {
                    // A null response is shown as a network error, and no navigation follows.
                    showToast(R.string.internet_error);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                handleErrorUseCase(tag, e, screenListUseCase);
                hideLoading();
                // Loading is hidden and the same network error toast as for a null response is
                // shown.
                showToast(R.string.internet_error);
            }
        });
    }

    private void navigateAfterScreens(int count) {
        if (view != null) {
            // Any count above zero means at least one terminal exists; zero or a negative count
            // leads to binding.
            if (count > 0) {
                view.toSelectScreen();
            } else {
                view.toBindScreen();
            }
        }
    }

    /**
     * Nothing is shown unless both the view and the context are set, because the message has to be
     * resolved from a string resource.
     */
    private void showLoading(int strId) {
        LogUtils.log("EditorCCPresenter", "========== showLoading ==========");
        if (view != null) {
            if (context != null) {
                view.showLoading(context.getString(strId));
            }
        }
    }


    /**
     * 压缩图片
     */
    public void compressImages(final List<String> paths) {
        // Decodes images larger than 1080 by 1920 at a smaller size on an io thread, saves them to
        // the cache directory and hands the view the list with those paths replaced.
        if (paths != null) {
            showLoading(R.string.compressing_bitmap_str);
            // Empties the cache first so index-named files left by an earlier run cannot be
            // mistaken for this run's output.
            clearCompressCache();
            Observable.create(new Observable.OnSubscribe<CompressBitmapModle>() {
                @Override
                public void call(Subscriber<? super CompressBitmapModle> subscriber) {
                    boolean result = false;
                    if (context != null) {
                        // Created on first use; the same name is used by clearCompressCache.
                        File cache = new File(cacheDir, "compress_biamap_cach");
                        if (!cache.exists()) {
                            cache.mkdir();
                        }
                        if (paths != null) {
                            // Works on a copy, so the caller's list is never changed when paths
                            // are replaced.
                            List<String> pathList = new ArrayList<>();
                            pathList.addAll(paths);
                            for (int i = 0, size = pathList.size(); i < size; i++) {
                                String path = pathList.get(i);
                                // Images within the 1080 by 1920 bounds keep their original path.
                                boolean needsDownsample = BitmapUtils.needsDownsample(path, 1080, 1920);
                                if (needsDownsample) {
                                    LogUtils.log("EditorCCPresenter", "call: 需要进行压缩的图片 path:" + path);
                                    String extension = path.substring(path.lastIndexOf("."));
                                    // The cache file is named by list index plus the original
                                    // extension; for example the third image, a .jpg, is saved as
                                    // 2.jpg.
                                    File tempFile = new File(cache, i + extension);

                                    Bitmap bitmap = BitmapUtils.decodeSampledBitmap(path, 1080, 1920);
                                    // Saved at quality 90; a failed save is reported through
                                    // onError, and any further images are not processed.
                                    result = BitmapUtils.saveBitmap(bitmap, 90, tempFile.getAbsolutePath());

                                    if (!result) {
                                        //压缩图片保存失败
                                        LogUtils.log("EditorCCPresenter", "call: 压缩图片保存失败！");
                                        // A non-null error, so observeOn delivers onError (a null one ends as onCompleted).
                                        subscriber.onError(new IOException("compress failed: " + path));
                                        return;
                                    } else {
                                        // The compressed file's path replaces the original entry
                                        // in the copied list.
                                        String saveFilePath = tempFile.getAbsolutePath();
                                        LogUtils.log("EditorCCPresenter", "call: 压缩图片保存成功！" + saveFilePath);
                                        //更新列表
                                        pathList.set(pathList.indexOf(path), saveFilePath);
                                    }
                                } else {
                                    LogUtils.log("EditorCCPresenter", "call: 不需要进行压缩的图片 path: " + path);
                                    // An image that needs no compression counts as a success.
                                    result = true;
                                }
                            }
                            CompressBitmapModle compressBitmapModle = new CompressBitmapModle();
                            // Images that fail to save end the run early, so a list with images
                            // always gets true here; an empty list keeps false, and the view is
                            // then not told of any result.
                            compressBitmapModle.setCompressSuccess(result);
                            compressBitmapModle.setPathList(pathList);
                            subscriber.onNext(compressBitmapModle);
                            return;
                        } else {
                            LogUtils.log("EditorCCPresenter", "call: 图片保存失败！");
                            subscriber.onError(new IOException("no pictures"));
                            return;
                        }
                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CompressBitmapModle>() {
                @Override
                public void onCompleted() {
                    // Hides loading for the case where the stream completes without an item.
                    hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    hideLoading();
                    // Both a failed save and a missing context end here with the same toast.
                    showToast(R.string.compress_bitmap_fail_str);
                }

                @Override
                public void onNext(CompressBitmapModle bitmapModle) {
                    // Loading is hidden first, so the dialog closes even when the result is not
                    // passed to the view.
                    hideLoading();
                    if (bitmapModle != null && view != null) {
                        boolean compressSuccess = bitmapModle.isCompressSuccess();
                        if (compressSuccess) {
                            LogUtils.log("EditorCCPresenter", "onNext: 保存图片成功！");
                            view.compressBitmapSuccess(bitmapModle);
                        }
                    }
                }
            });
        }
    }

    /**
     * Safe to call when nothing is showing; it only needs the view.
     */
    private void hideLoading() {
        LogUtils.log("EditorCCPresenter", "========== hideLoading ==========");
        if (view != null) {
            view.hideLoading();
        }
    }


    /**
     * Passes the resource id through; the view resolves the text.
     */
    private void showToast(int strId) {
        if (view != null) {
            view.showToast(strId);
        }
    }

    /**
     * 释放Presenter
     */
    public void release() {
        // This must be the last call: both tracking lists are set to null, so starting a use case
        // or an upload afterwards would throw a NullPointerException.
        if (runningUseCases != null) {
            for (UseCase useCase : runningUseCases) {
                if (useCase != null) {
                    // Every tracked use case is unsubscribed before the list is dropped, so no
                    // running request keeps calling back into the view.
                    useCase.unsubscribe();
                }
            }
            runningUseCases.clear();
            runningUseCases = null;
        }

        if (subscribers != null) {
            for (DefaultSubscriber subscriber : subscribers) {
                if (subscriber != null) {
                    subscriber.unsubscribe();
                }
            }
            subscribers.clear();
            subscribers = null;
        }

        screenListUseCase = null;
        uploadMaterialUseCase = null;
        uploadTextUseCase = null;
        sendUseCase = null;
        dataMapper = null;
        context = null;
        // Dropping the view makes every later callback skip its view calls, since each checks view
        // for null.
        view = null;
    }

    /**
     * 提交由用户输入的班级圈文本信息
     */
    public void submitText() {
        // Entry point of the send chain; loading shows here, and each later step replaces the
        // message or hides it on failure.
        showLoading(R.string.uploading_text_str);
        uploadText();
    }


    /**
     * 上传班级圈文本信息
     */
    public void uploadText() {
        // Uploads the text unless an earlier attempt already stored both the upload flag and a
        // program id, and then goes on to the images.
        LogUtils.log("EditorCCPresenter", "uploadClassCircleText: " + "======上传班级圈文本======");
        if (circleModel != null) {
            boolean isUploadSuccess = circleModel.isUploadSuccess();
            String classCircleProgramId = circleModel.getClassCircleProgramId();
            // A repeated submit after a later step failed resumes at the images, because the text
            // already has a program id.
            if (isUploadSuccess && classCircleProgramId != null) {
                Log.i("EditorCCPresenter", "uploadClassCircleText: " + "班级圈文本已上传成功！");
                uploadClassCircleImages(circleModel);
            } else {
                String editString = circleModel.getContent();
                LogUtils.log("EditorCCPresenter", "uploadClassCircleText: " + "文本内容：>>>>>>>>>>>>>>" + editString + "<<<<<<<<<<<<<<");
                // Added before execute so release can cancel the text upload while it is in
                // flight.
                runningUseCases.add(uploadTextUseCase);
                ((GetUploadClassCircleText) uploadTextUseCase).setArguments(userId, editString);
                // Asks the use case to drop any previous subscription before starting again.
                uploadTextUseCase.unsubscribe();
                uploadTextUseCase.execute(new DefaultSubscriber<DataUploadClassCircleText>() {

                    private String tag = "UploadClassCircleText";

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        handleCompletedUseCase(tag, uploadTextUseCase);
                    }

                    @Override
                    public void onNext(DataUploadClassCircleText dataUploadClassCircleText) {
                        super.onNext(dataUploadClassCircleText);
                        if (view != null) {
                            // When the view is gone the response is ignored, including the cleanup
                            // of runningUseCases.
                            handleCommonNextUseCase(tag, dataUploadClassCircleText, uploadTextUseCase);
                            hideLoading();

                            if (dataUploadClassCircleText != null) {
                                String responseResult = dataUploadClassCircleText.result;
                                if ("succeed".equals(responseResult)) {
                                    //上传班级圈成功
                                    if (circleModel != null) {
                                        // The flag and the program id are stored before the images
                                        // start, since the image uploads and the later send both
                                        // read the program id from the model.
                                        circleModel.setUploadSuccess(true);
                                        String classCircleProgramId = dataUploadClassCircleText.classCircleProgramId;
                                        circleModel.setClassCircleProgramId(classCircleProgramId);
                                        //上传班级圈图片
                                        LogUtils.log("EditorCCPresenter", "onNext: " + "上传班级圈图片。。。");
                                        uploadClassCircleImages(circleModel);
                                    }
                                } else {
                                    // A server side failure stops the chain before any image is
                                    // uploaded.
                                    showErrorCode(dataUploadClassCircleText.errorCode);
                                    view.sendClassCircleFailure();
                                }
                            } else {
                                view.sendClassCircleFailure();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Cleans up and reports failure; no error code is shown for transport
                        // errors.
                        handleErrorUseCase(tag, e, uploadTextUseCase);
                        hideLoading();
                        if (view != null) {
                            view.sendClassCircleFailure();
                        }
                    }
                });
            }
        } else {
            // Without a prepared model there is nothing to upload, so only the loading started by
            // submitText is hidden.
            hideLoading();
        }
    }

    /**
     * Passes the server error code to the view, which turns it into text.
     */
    private void showErrorCode(int errorCode) {
        if (view != null) {
            view.showErrorCodeText(errorCode);
        }
    }

    /**
     * 取消所有上传任务
     */
    private void cancelUploads() {
        //取消正在上传
        if (subscribers != null) {
            // Unsubscribes and clears every tracked material subscriber, and then the material use
            // case itself.
            for (DefaultSubscriber subscriber : subscribers) {
                if (subscriber != null) {
                    subscriber.unsubscribe();
                }
            }
            subscribers.clear();
        }
        uploadMaterialUseCase.unsubscribe();
    }

    /**
     * 发送班级圈到终端。。。
     */
    private void sendToScreens() {
        // Last step of the chain: it sends the uploaded post, by program id, to the comma-joined
        // terminal ids.
        showLoading(R.string.send_classcircle_toscreen_str);
        // Without a model or chosen terminals the send is reported as failed at once, and no
        // request is made.
        if (circleModel != null && screenInfo != null) {
            String teids = joinTeids(screenInfo);
            Log.i("EditorCCPresenter", "sendClassCircleToScreen: teids: " + teids);
            // A new name per send, which buildTerminalNames later uses to find this send in the
            // response.
            publishName = generatePublishName();
            // Added before execute so release can cancel the send while it is in flight.
            runningUseCases.add(sendUseCase);
            ((GetSendPublishClassCircleMobile) sendUseCase).setArguments(userId,
                    teids, publishName, circleModel.getClassCircleProgramId());
            // Asks the use case to drop any previous subscription before starting again.
            sendUseCase.unsubscribe();
            sendUseCase.execute(new DefaultSubscriber<DataSendClassCircleProgressList>() {

                private String tag = "SendClassCircleToScreen";

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    handleCompletedUseCase(tag, sendUseCase);
                }

                @Override
                public void onNext(DataSendClassCircleProgressList dataSendClassCircleProgressList) {
                    super.onNext(dataSendClassCircleProgressList);
                    handleCommonNextUseCase(tag, dataSendClassCircleProgressList, sendUseCase);
                    hideLoading();
                    if (view != null) {
                        if (dataSendClassCircleProgressList != null) {
                            String responseResult = dataSendClassCircleProgressList.result;
                            if ("succeed".equals(responseResult)) {
                                // The mapped result is stored for openSendStatus, and its names
                                // are built for the success message.
                                progressList = dataMapper.mapSendProgressList(dataSendClassCircleProgressList);

                                String screenNames = buildTerminalNames(progressList);

                                Log.i("EditorCCPresenter", "onNext: 班级圈上传完成！screenNames：" + screenNames);

                                // The view is given the joined terminal names and an empty second
                                // argument.
                                view.sendClassCircleSuccess(screenNames, "");
                                // Compressed copies are deleted only after a successful send, so a
                                // failed send can be retried with the same files.
                                clearCompressCache();
                            } else {
                                showErrorCode(dataSendClassCircleProgressList.errorCode);
                                view.sendClassCircleFailure();
                            }
                        } else {
                            // A null response is reported as a failed send, with no error code.
                            view.sendClassCircleFailure();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Cleans up and reports failure; no error code is shown for transport errors.
                    handleErrorUseCase(tag, e, sendUseCase);
                    hideLoading();
                    if (view != null) {
                        view.sendClassCircleFailure();
                    }
                }
            });
        } else {
            hideLoading();
            if (view != null) {
                view.sendClassCircleFailure();
            }
        }
    }


    /**
     * Gets its result by formatting the current local time as yyyyMMddHHmmss, 14 digits, after the
     * prefix "BJQA", so two sends within the same second get the same name.
     */
    private String generatePublishName() {
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyyMMddHHmmss");
        long now = System.currentTimeMillis();
        Date currentDate = new Date(now);
        String dateStr = dateFormatter.format(currentDate);
        String publishName = "BJQA" + dateStr;
        if (publishName == null) {
            publishName = "";
        }
        return publishName;
    }


    /**
     * 清除压缩图片所产生的缓存
     */
    public void clearCompressCache() {
        // Deletes the files directly inside the cache directory and keeps the directory; it does
        // nothing before attachContext.
        if (context != null) {
            if (cacheDir != null) {
                File file = new File(cacheDir, "compress_biamap_cach");
                if (file.exists()) {
                    if (file.isDirectory()) {
                        File[] files = file.listFiles();
                        if (files != null) {
                            for (File tempFile : files) {
                                // Files that cannot be deleted are skipped without notice, since
                                // the result of delete is ignored.
                                tempFile.delete();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only forwards the event to the view; no use case is cancelled here.
     */
    public void handleBreak() {
        if (view != null) {
            view.onBreak();
        }
    }

    /***
     * 打开当前被处理的班级圈信息
     */
    public void openSendStatus() {
        // Opens the progress of the first entry of the last send result; nothing happens before a
        // send has succeeded or when the result is empty.
        if (view != null) {
            if (progressList != null) {
                List<ClassCircleProgressListModle> dealResult = progressList.getDealResult();
                if (dealResult != null) {
                    if (!dealResult.isEmpty()) {
                        // Always takes index 0, not the entry matched by publishName.
                        ClassCircleProgressListModle classCircleProgressListModle = dealResult.get(0);
                        LogUtils.log("EditorCCPresenter", "toSendStatusActivity: 查看当前发布进度的对象：" + classCircleProgressListModle);
                        view.toSendStatusActivity(classCircleProgressListModle);
                    }
                }
            }
        }
    }
}
