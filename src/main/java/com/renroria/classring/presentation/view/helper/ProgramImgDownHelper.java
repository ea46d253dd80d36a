/*
 * Downloads each program id's images and optional cover (mask) image through the listener's
 * EditTemplateHelper and use case, tracks progress per id in ProgramImgOKModel records, and
 * reports events to an ImgDownloadListener. load groups the image entries by id, and
 * startDownloads requests the first image and the cover of each id. When the first image succeeds,
 * its subscriber requests the rest of that id's images. For ids with a cover, image paths collect
 * in coverResults until every image and the cover have arrived; applyCoverMask then composites
 * them on an io thread, and BeginMaskSubscriber reports the masked files on the main thread.
 * Failed URLs stay in per-id lists for the retry methods, and the flags allDownloaded,
 * allCoversDownloaded and completionPending are shared by the subscribers and the status queries.
 */
package com.renroria.classring.presentation.view.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;

import com.renroria.classring.domain.interactor.DefaultSubscriber;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.presentation.model.programs.JsLocalImagesModel;
import com.renroria.classring.presentation.model.programs.ProgramDirDataModel;
import com.renroria.classring.presentation.model.programs.ProgramImgCoverOKModel;
import com.renroria.classring.presentation.model.programs.ProgramImgOKModel;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ProgramImgDownHelper {
    private final String logTag = "DownImgHelper";
    /**
     * Besides receiving callbacks, the listener supplies the helper, use case and context for
     * follow-up and retry downloads; release sets it to null, after which callbacks are skipped
     * and retries return early.
     */
    private ImgDownloadListener listener;
    /**
     * Starts true; startDownloads clears it for each id it finds, and checkAllDownloaded
     * recomputes it; getDownloadState reports 0 whenever it is true.
     */
    private boolean allDownloaded = true;
    /**
     * Cleared when any id has a cover URL, and recomputed by checkAllCoversDownloaded over the ids
     * that have a cover.
     */
    private boolean allCoversDownloaded = true;
    // Map: id-> 图片列表DataBean
    private Map<String, List<JsLocalImagesModel.DataBean>> imageBeans = new HashMap<>();
    /**
     * One record per program id, created in collectImages; most methods call get(id) without a
     * null check, so the id must come from the current load or a NullPointerException follows.
     */
    private Map<String, ProgramImgOKModel> downloadStates = new HashMap<>();
    /**
     * Per id, the downloaded image paths that are waiting to be masked; once the count equals the
     * id's image count and the cover is present, they go to applyCoverMask.
     */
    private Map<String, List<ProgramImgCoverOKModel>> coverResults = new HashMap<>();
    /**
     * When true, the next onAllDownloaded or onFailureHandled callback fires once, and then the
     * flag is reset to false.
     */
    private boolean completionPending = false;
    /**
     * Holds only the mask-compositing subscriptions created by applyCoverMask; the download
     * subscribers handed to the helper are not kept here.
     */
    private List<Subscription> subscriptions = new ArrayList<>();
    /**
     * Used only by retryFailedImages, so it must be set through setContext before any retry; load
     * takes its own context argument.
     */
    private Context context;
    /**
     * Guards retryAllFailed against re-entry while it is iterating.
     */
    private boolean retrying = true;

    /**
     * Event callbacks, plus getters that let the subscribers and retry methods start further
     * downloads without holding the helper, use case and context themselves.
     */
    public interface ImgDownloadListener {

        void onAllImagesReady();

        void onAllDownloaded();

        void onFailureHandled();

        void onImageReady(String imagePath, String index);

        void onImagePathReset(String path);

        void onImageFailed();

        void onCoverFailed();

        Context getContext();

        UseCase getUseCase();

        EditTemplateHelper getEditTemplateHelper();

    }


    /**
     * Dependencies arrive later through setListener, setContext and load.
     */
    public ProgramImgDownHelper() {
    }

    public void setContext(Context context) {
        this.context = context;
    }

    // Load images list
    public void load(JsLocalImagesModel imagesModel, EditTemplateHelper helper, UseCase iGetEditTemplateUseCase, Context context){
        // Discards the results of any earlier load so that success counts are compared against the
        // new image lists.
        imageBeans.clear();
        downloadStates.clear();
        coverResults.clear();
        collectImages(imagesModel);
        // With no images, no download is started, so both flags are forced true and
        // getDownloadState reports 0.
        if (imageBeans.isEmpty()) {
            allDownloaded = true;
            allCoversDownloaded = true;
        }
        startDownloads(helper,iGetEditTemplateUseCase,context);
    }

    public void setListener(ImgDownloadListener listener) {
        this.listener = listener;
    }

    //修改某个Id是否正在被用户编辑
    public void setEditing(String programId, boolean editing) {
        // The id must already be loaded; an unknown id gives a NullPointerException.
        downloadStates.get(programId).editing = editing;
    }


    //设置是否在全部下载完成或下载失败时通知监听器
    public void setCompletionPending(boolean completionPending) {
        this.completionPending = completionPending;
    }


    /**
     * Cancels pending mask jobs and drops the listener, so late download callbacks record state
     * but notify no one.
     */
    public void release() {
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed())
                subscription.unsubscribe();
        }
        subscriptions.clear();
        listener = null;
    }

    //关闭正在编辑那个所有图片是否可编辑状态
    public void stopEditing() {
        // Clears the editing flag of every id, which stops onImageReady and onAllImagesReady from
        // firing for them.
        if (downloadStates != null) {
            Iterator<String> itor = downloadStates.keySet().iterator();
            while (itor.hasNext()) {
                String id = itor.next();
                downloadStates.get(id).editing = false;
            }
        }
    }

    public void retryFailed(String id) {
        // The retry passes the live failure list; entries are removed only when a retried URL
        // succeeds, in onDownloadedImage.
        if (downloadStates != null&&!downloadStates.get(id).downloadImgFail.isEmpty()) {
            retryFailedImages(id, downloadStates.get(id).downloadImgFail);
        }
    }


    /**
     * Returns 0 when the id's images are all done, 1 when at least one image failed, and 2 while
     * downloads are still in progress; it also returns 0 when no states exist.
     */
    public int getDownloadStatus(String id) {
        if (downloadStates != null) {
            if (!downloadStates.isEmpty() ) {
                if (downloadStates.get(id).isDownloadOK)
                    return 0;
                if (! downloadStates.get(id).downloadImgFail.isEmpty())
                    return 1;
                return 2;
            }
        }
        return 0;
    }

    // 0:全部下载完成 1:有图片下载失败 2:有遮罩图下载失败 3:下载中
    public int getDownloadState() {
        // Image failures take priority over cover failures: one id with a failed image and another
        // with a failed cover gives 1, and 3 means incomplete with no recorded failure.
        int state = 0;
        if (!allDownloaded) {
            int noComplete = 0;
            int noCover = 0;
            Iterator<String> itor = downloadStates.keySet().iterator();
            while (itor.hasNext()) {
                String key = itor.next();
                if (!downloadStates.get(key).isDownloadOK&&!downloadStates.get(key).downloadImgFail.isEmpty())
                    noComplete++;
                if (!downloadStates.get(key).isCoverDownloadOK&&!downloadStates.get(key).coverImgFailList.isEmpty())
                    noCover++;
            }
            if (noComplete != 0)
                state = 1;
            else if (noCover != 0)
                state = 2;
            else
                state = 3;
        }
        return state;
    }


    // 重新下载所有下载失败的图片
    public void retryAllFailed() {
        // The retry decisions read copies made before any retry starts, while the lists that get
        // retried are the live ones in downloadStates.
        if (downloadStates != null&&retrying) {
            retrying = false;
            Iterator<Map.Entry<String, ProgramImgOKModel>> it = downloadStates
                    .entrySet().iterator();
            Map<String, ProgramImgOKModel> temp = new HashMap<>();
            while (it.hasNext()) {
                Map.Entry<String, ProgramImgOKModel> entry = it.next();
                temp.put(entry.getKey(), entry.getValue().copy());
            }
            Iterator<Map.Entry<String, ProgramImgOKModel>> it_temp = temp
                    .entrySet().iterator();
            while (it_temp.hasNext()) {
                Map.Entry<String, ProgramImgOKModel> entry = it_temp.next();
                //if fail to download all images
                if (!entry.getValue().isDownloadOK&&!entry.getValue().downloadImgFail.isEmpty())
                    retryFailedImages(entry.getKey(), downloadStates.get(entry
                            .getKey()).downloadImgFail);

                //if fail to download all cover images
                if (!entry.getValue().isCoverDownloadOK&&!entry.getValue().coverImgFailList.isEmpty())
                    retryFailedCovers(entry.getKey(), downloadStates.get(entry
                            .getKey()).coverImgFailList);
            }
            // Restored so that a later call can retry again.
            retrying = true;
        }
    }

    //重新下载所有下载失败的遮罩图
    public void retryFailedCoverImages() {
        if (downloadStates != null) {
            Iterator<String> itor = downloadStates.keySet().iterator();
            while (itor.hasNext()) {
                String id = itor.next();
                // Only ids whose cover is not yet OK and that have recorded cover failures are
                // retried.
                if (!downloadStates.get(id).isCoverDownloadOK&&!downloadStates.get(id).coverImgFailList.isEmpty())
                    retryFailedCovers(id, downloadStates.get(id).coverImgFailList);
            }
        }
    }

    /**
     * Receives the masked file list for one id on the main thread and completes that id.
     */
    private final class BeginMaskSubscriber extends
            DefaultSubscriber<List<ProgramImgCoverOKModel>> {
        private final String id;

        public BeginMaskSubscriber(String id) {
            this.id = id;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            Log.i(logTag, "BeginMaskSubscriber onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.e(logTag, "" + e.getMessage());
        }

        @Override
        public void onNext(List<ProgramImgCoverOKModel> models) {
            super.onNext(models);
            // applyCoverMask returns null when the id has no paths or the listener is gone; in
            // that case the id is not marked done.
            if (models == null ||models.isEmpty()|| listener == null)
                return;
            // Every masked path is reset on the listener; it is also reported as ready only while
            // the user is editing this id.
            for (ProgramImgCoverOKModel model : models) {
                listener.onImagePathReset(model.path);
            }
            if (downloadStates.get(id).editing) {
                for (ProgramImgCoverOKModel model : models) {
                    listener.onImageReady(model.path, model.index);
                }
            }
            // A covered id counts as downloaded only after masking, not when its raw images
            // arrive.
            markDownloadOk(id);
        }

    }


    /**
     * Used for ids with a cover, after masking; the uncovered path is markImageDownloaded, which
     * counts the images instead.
     */
    private void markDownloadOk(String id) {
        ProgramImgOKModel progress = downloadStates.get(id);
        progress.isDownloadOK = true;
        checkAllDownloaded();
        if (!progress.editing || listener == null)
            return;
        listener.onAllImagesReady();
    }


    /**
     * Handles one cover download; an error or an empty path records the URL as a cover failure.
     */
    private final class DownCoverImgSubscriber extends DefaultSubscriber<String> {
        private String id;
        private String url;

        public DownCoverImgSubscriber(String id, String url) {
            this.id = id;
            this.url = url;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            Log.i(logTag, " DownCoverImgSubscriber onCompleted()");
        }

        @Override
        public void onNext(String path) {
            super.onNext(path);
            Log.i(logTag, "DownCoverImgSubscriber onNext: " + path);
            // A null or empty path is recorded as a cover failure, as is an error in onError.
            if (path == null || path.isEmpty())
                addCoverFailure(id, url);
            else
                onCoverDownloaded(id, path, url);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            addCoverFailure(id, url);
            Log.i(logTag, "DownCoverImgSubscriber: " + e.getMessage());
        }
    }


    /**
     * The URL is kept for retryFailedCovers and retryFailedCoverImages, and the listener is told
     * at once.
     */
    private void addCoverFailure(String id, String url) {
        if (downloadStates != null) {
            downloadStates.get(id).coverImgFailList.add(url);
        }
        if (listener != null)
            listener.onCoverFailed();
    }

    /**
     * Marks the cover as present, removes its URL from the failures, and then asks addCoverImage
     * to mask in case every image already arrived before the cover.
     */
    private void onCoverDownloaded(final String id, final String path, final String url) {
        downloadStates.get(id).isCoverDownloadOK = true;
        if (downloadStates.get(id).coverImgFailList.contains(url))
            downloadStates.get(id).coverImgFailList.remove(url);
        addCoverImage(path, id, true, "");
        checkAllCoversDownloaded();
    }

    /**
     * Handles any image after the first; success and failure go through the same paths as the
     * first image but start no further downloads.
     */
    private final class DownOtherImgSubscriber extends
            DefaultSubscriber<String> {
        private String id;
        private String index;
        private String url;

        public DownOtherImgSubscriber(String id, String index, String url) {
            this.id = id;
            this.index = index;
            this.url = url;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            Log.i("DownImgSubscriber", " onCompleted()");
        }

        @Override
        public void onNext(String path) {
            super.onNext(path);
            Log.i("DownImgSubscriber", "onNext: " + path);
            if (path == null || path.isEmpty()) {
                recordImageFailure(id, url, index);
            } else {
                onDownloadedImage(id, index, path, url);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            recordImageFailure(id, url, index);
            Log.i("DownImgSubscriber", "" + e.getMessage());
        }
    }

    /**
     * Handles an id's first image; only its success requests the remaining images, so if it fails,
     * the others wait until a retry of the first image succeeds.
     */
    private final class DownFirstImgSubscriber extends
            DefaultSubscriber<String> {
        private String id;
        private String index;
        private String url;

        public DownFirstImgSubscriber(String id, String index, String url) {
            this.id = id;
            this.index = index;
            this.url = url;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            Log.i(logTag, " DownFirstImgSubscriber onCompleted()");
        }

        @Override
        public void onNext(String path) {
            super.onNext(path);
            Log.i(logTag, "DownFirstImgSubscriber onNext: " + path);
            if (path == null || path.isEmpty()) {
                recordImageFailure(id, url, index);
            } else {
                onDownloadedImage(id, index, path, url);
                // Without a listener there is no helper to download with, so the other images are
                // never requested.
                if (listener != null)
                    downloadOtherImages(id,
                            listener.getEditTemplateHelper(),
                            listener.getUseCase(), listener.getContext());
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            recordImageFailure(id, url, index);
            Log.i(logTag, "DownFirstImgSubscriber: " + e.getMessage());
        }


    }

    /**
     * Group the image entries by id and create a download state for each id.
     */
    private void collectImages(JsLocalImagesModel imageDownloadResult) {
        // Example: entries (A,0), (A,1), (B,0) give imageBeans A with two entries and B with one,
        // plus one state record each; haveCover is decided by the first entry seen for an id.
        if (imageDownloadResult != null)
            for (JsLocalImagesModel.DataBean item : imageDownloadResult.getData()) {
                String id = item.getId();
                if (imageBeans.containsKey(id))
                    imageBeans.get(id).add(item);
                else {
                    List<JsLocalImagesModel.DataBean> ls = new ArrayList<>();
                    ls.add(item);
                    imageBeans.put(id, ls);

                    ProgramImgOKModel data = new ProgramImgOKModel();
                    data.id = id;
                    if (!item.getCoverUrl().isEmpty())
                        data.haveCover = true;
                    data.downloadImgOk.clear();
                    data.downloadImgFail.clear();
                    data.coverImgFailList.clear();
                    downloadStates.put(id, data);
                }
                Log.i(logTag, item.getUrl()+":"+item.getId()+":"+item.getIndex());
            }
    }

    private void startDownloads(EditTemplateHelper helper,
                                UseCase iGetEditTemplateUseCase, Context context) {
        if (imageBeans != null) {
            Iterator<String> itor = imageBeans.keySet().iterator();
            while (itor.hasNext()) {
                String id = itor.next();
                Log.i(logTag, "downloadFirstIdImg id :" + id);

                // Any id at all means there is work pending, so the overall flag is cleared before
                // the requests go out.
                allDownloaded = false;
                // Only the first entry is requested here; its subscriber starts the rest after it
                // succeeds.
                JsLocalImagesModel.DataBean model = imageBeans.get(id).get(0);
                String index = model.getIndex();
                String url = model.getUrl();
                helper.downloadImage(context,
                        iGetEditTemplateUseCase, new DownFirstImgSubscriber(id, index,
                                url), url, id,index);

                // The cover URL is taken from the first entry alone.
                String coverUrl = model.getCoverUrl();
                if (coverUrl != null && !coverUrl.isEmpty()) {
                    allCoversDownloaded = false;
                    helper.downloadCoverImage(
                            context,
                            iGetEditTemplateUseCase,
                            new DownCoverImgSubscriber(id, coverUrl), coverUrl, id);

                }
            }
        }
    }

    /**
     * Starts at position 1 because position 0 is the first image, which startDownloads or a retry
     * has already requested.
     */
    private void downloadOtherImages(String id, EditTemplateHelper helper, UseCase iGetEditTemplateUseCase, Context context) {
        if (imageBeans != null && !imageBeans.isEmpty() && imageBeans.containsKey(id)) {
            List<JsLocalImagesModel.DataBean> temp = imageBeans.get(id);
            if (temp != null && !temp.isEmpty()) {
                List<JsLocalImagesModel.DataBean> ls = new ArrayList<>();
                int size = temp.size();
                for (int i = 1; i < size; i++) {
                    String index = temp.get(i).getIndex();
                    String url = temp.get(i).getUrl();
                    helper.downloadImage(context,
                            iGetEditTemplateUseCase, new DownOtherImgSubscriber(id,
                                    index,url), url,id,index);
                }
            }
        }
    }

    /**
     * First drops any failure records for this URL, so a successful retry clears it, and then
     * routes the path either into masking or straight to the listener.
     */
    private void onDownloadedImage(String id, String index, String path, String url) {
        Iterator<ProgramImgOKModel.ItemBean> failed = downloadStates.get(id).downloadImgFail.iterator();
        while (failed.hasNext()) {
            String failedUrl = failed.next().path;
            if (failedUrl != null && failedUrl.equals(url))
                failed.remove();
        }
        // For covered ids the raw path only joins coverResults; completion is marked later by
        // BeginMaskSubscriber through markDownloadOk.
        if (downloadStates.get(id).haveCover)
            addCoverImage(path, id, false, index);
        else if (listener != null) {
            listener.onImagePathReset(path);
            markImageDownloaded(path, id, index);
        }
    }

    /**
     * Example: an id with 3 entries becomes isDownloadOK on the third recorded success, which then
     * rechecks all ids and notifies the editor if this id is being edited.
     */
    private void markImageDownloaded(String path, String id, String index) {
        if (downloadStates.get(id).editing && listener != null)
            listener.onImageReady(path, index);
        downloadStates.get(id).downloadImgOk.add(index);
        if (downloadStates.get(id).downloadImgOk.size() == imageBeans.get(id).size()) {
            downloadStates.get(id).isDownloadOK = true;
            checkAllDownloaded();
            if (!downloadStates.get(id).editing || listener == null)
                return;
            listener.onAllImagesReady();
        }

    }

    /**
     * The failed URL is stored in the ItemBean path field with its index, which is what
     * retryFailedImages reads back.
     */
    private void recordImageFailure(String id, String url, String index) {
        ProgramImgOKModel.ItemBean bean = new ProgramImgOKModel.ItemBean();
        bean.path = url;
        bean.index = index;
        downloadStates.get(id).downloadImgFail.add(bean);
        // A failure ends editing for the id, so no further ready callbacks fire for it until
        // editing is set again.
        if (downloadStates.get(id).editing) {
            downloadStates.get(id).editing = false;
            if (listener != null)
                listener.onImageFailed();
        }
        if (completionPending && listener != null) {
            listener.onFailureHandled();
            setCompletionPending(false);
        }
    }


    /**
     * Stops at the first id that is not done, leaving allDownloaded false; onAllDownloaded fires
     * only when every id is done and a completion is pending.
     */
    private void checkAllDownloaded() {
        if (downloadStates != null) {
            Iterator<String> itor = downloadStates.keySet().iterator();
            while (itor.hasNext()) {
                String key = itor.next();
                allDownloaded = downloadStates.get(key).isDownloadOK;
                if (!allDownloaded)
                    break;
            }
            if (allDownloaded && completionPending && listener != null) {
                listener.onAllDownloaded();
                completionPending = false;
            }
        }
    }

    /**
     * Only ids with a cover are considered, and the scan returns at the first one whose cover is
     * missing; no listener is notified here.
     */
    private void checkAllCoversDownloaded() {
        if (downloadStates != null) {
            Iterator<String> itor = downloadStates.keySet().iterator();
            while (itor.hasNext()) {
                String key = itor.next();
                if (downloadStates.get(key).haveCover) {
                    allCoversDownloaded = downloadStates.get(key).isCoverDownloadOK;
                    if (!allCoversDownloaded)
                        return;
                }
            }
        }
    }

    /**
     * downloadComplete is true when the cover has just arrived and false when an image has
     * arrived. Example for an id with 2 images: image 1 makes the list size 1; the cover arrives,
     * but 1 is not 2, so nothing happens; image 2 makes the size 2 with the cover OK, so masking
     * runs.
     */
    private void addCoverImage(final String path, final String id, boolean downloadComplete, final String index) {
        if (downloadComplete) {
            // 遮罩图可能先于任何图片下载完成，此时还没有图片记录
            if (coverResults.containsKey(id) && coverResults.get(id).size() == imageBeans.get(id).size()) {
                applyCoverMask(id, coverResults);
            }
        } else {
            if (coverResults.containsKey(id)) {
                ProgramImgCoverOKModel b = new ProgramImgCoverOKModel();
                b.path = path;
                b.index = index;
                coverResults.get(id).add(b);
            } else {
                List<ProgramImgCoverOKModel> ls = new ArrayList<>();
                ProgramImgCoverOKModel b = new ProgramImgCoverOKModel();
                b.path = path;
                b.index = index;
                ls.add(b);
                coverResults.put(id, ls);
            }
            if (coverResults.get(id).size() == imageBeans.get(id).size() && downloadStates.get(id).isCoverDownloadOK) {
                applyCoverMask(id, coverResults);
            }
        }
    }

    /**
     * The subscriber type is chosen by comparing the URL with the id's first entry, so retrying
     * the first image again requests the other images when it succeeds.
     */
    private void retryFailedImages(String id, List<ProgramImgOKModel.ItemBean> paths) {
        if (paths == null || listener == null || paths.isEmpty())
            return;
        for (ProgramImgOKModel.ItemBean bean : paths) {
            String index = bean.index;
            String url = bean.path;
            // The first image's subscriber also requests the id's other images once it arrives.
            DefaultSubscriber<String> subscriber = url != null && url.equals(imageBeans.get(id).get(0).getUrl())
                    ? new DownFirstImgSubscriber(id, index, url) : new DownOtherImgSubscriber(id, index, url);
            listener.getEditTemplateHelper().downloadImage(context,
                    listener.getUseCase(), subscriber, url, id, index);
        }
    }

    /**
     * One cover request is made per recorded URL, using the listener's context.
     */
    private void retryFailedCovers(String id, List<String> paths) {
        if (paths == null || listener == null || paths.isEmpty())
            return;
        for (String url : paths) {
            listener.getEditTemplateHelper().downloadCoverImage(
                    listener.getContext(), listener.getUseCase(),
                    new DownCoverImgSubscriber(id, url), url, id);
        }
    }


    /**
     * On an io thread, decodes the id's mask and, for each image, scales it to the mask size,
     * draws it, then draws the mask with DST_IN so that only the parts under the mask's alpha
     * remain. Each result is saved as a PNG at getCoverSrcPath(id, index), and the list of written
     * files is delivered on the main thread to BeginMaskSubscriber.
     */
    private void applyCoverMask(final String id, Map<String, List<ProgramImgCoverOKModel>> coverMaps) {
        //依次给每张图片叠加遮罩图，并保存为png
        Observable<List<ProgramImgCoverOKModel>> observable = Observable.just(coverMaps).map(new Func1<Map<String, List<ProgramImgCoverOKModel>>, List<ProgramImgCoverOKModel>>() {
                    @Override
                    public List<ProgramImgCoverOKModel> call(Map<String, List<ProgramImgCoverOKModel>> coverMaps) {
                        List<ProgramImgCoverOKModel> coverOK = null;
                        final List<ProgramImgCoverOKModel> paths = coverMaps.get(id);
                        if (paths != null && listener != null) {
                            Bitmap resultBitmap = null;
                            Paint maskPaint = new Paint();
                            Paint resultPaint = new Paint();
                            resultPaint
                                    .setXfermode(new PorterDuffXfermode(
                                            PorterDuff.Mode.DST_IN));

                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // A null preferred config lets the decoder choose the bitmap
                            // configuration.
                            options.inPreferredConfig = null;
                            Bitmap mask = BitmapFactory
                                    .decodeFile(
                                            ProgramDirDataModel
                                                    .getCoverImgPath(
                                                            listener.getContext(),
                                                            id),
                                            options);
                            // The mask's decoded size fixes the canvas, so every masked output has
                            // the mask's dimensions.
                            int w = options.outWidth;
                            int h = options.outHeight;
                            Bitmap temp = Bitmap.createBitmap(w, h,
                                    Bitmap.Config.ARGB_4444);

                            Canvas canvas = new Canvas(temp);
                            coverOK = new ArrayList<>();
                            for (int i = 0; i < paths.size(); i++) {
                                ProgramImgCoverOKModel model = new ProgramImgCoverOKModel();
                                options = new BitmapFactory.Options();
                                options.inPreferredConfig = null;
                                Bitmap original = BitmapFactory
                                        .decodeFile(
                                                paths.get(i).path, options);

                                Matrix mtx = new Matrix();
                                // Example: a 200x100 image with a 100x100 mask is scaled by 0.5
                                // and 1.0 to fill the mask exactly.
                                mtx.setScale((float) w / options.outWidth,
                                        (float) h / options.outHeight);
                                resultBitmap = Bitmap
                                        .createBitmap(original, 0, 0,
                                                original.getWidth(),
                                                original.getHeight(), mtx,
                                                true);

                                canvas.drawBitmap(resultBitmap, 0, 0,
                                        maskPaint);
                                // DST_IN keeps the drawn image only where the mask has alpha,
                                // scaled by that alpha.
                                canvas.drawBitmap(mask, 0, 0, resultPaint);
                                try {

                                    String targetName = ProgramDirDataModel
                                            .getCoverSrcPath(
                                                    listener.getContext(),
                                                    id, paths.get(i).index);
                                    // If writing fails, the exception is printed and that image is
                                    // left out of coverOK, so only written files are reported.
                                    FileOutputStream fos = new FileOutputStream(targetName);
                                    temp.compress(
                                            Bitmap.CompressFormat.PNG,
                                            100, fos);
                                    model.index = paths.get(i).index;
                                    model.path = targetName;
                                    coverOK.add(model);
                                    fos.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Clearing the shared canvas stops the next image from being
                                // composited over this one.
                                Paint clearPaint = new Paint();
                                clearPaint.setXfermode(new PorterDuffXfermode(
                                        PorterDuff.Mode.CLEAR));
                                canvas.drawPaint(clearPaint);
                            }
                            // The bitmaps are recycled after the loop, once every image has been
                            // written.
                            mask.recycle();
                            temp.recycle();
                            if (resultBitmap != null)
                                resultBitmap.recycle();
                            System.gc();
                        }
                        return coverOK;
                    }


                });
        // subscribeOn moves the decoding and compositing work to io, and observeOn delivers the
        // result on the Android main thread.
        Subscription subscription = observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BeginMaskSubscriber(id));
        // Kept so that release can cancel the job.
        subscriptions.add(subscription);
    }


}
