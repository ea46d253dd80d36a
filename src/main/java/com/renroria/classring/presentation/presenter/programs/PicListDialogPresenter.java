/*
 * Backs an image-list dialog in which items are added, selected or removed in the view as 67x67
 * thumbnails, and most of these actions set the changed flag. When the dialog is confirmed,
 * processImages reads the view's path list and, only if changed is set, runs a background pass.
 * That pass renames files already in the program directory into slot order, brings in files from
 * other directories by copying or masking them, and collects one JsImgToJsModelBean per resulting
 * path into jsImgModel. The subscriber then hands jsImgModel to the view on the main thread.
 * setView must be called first, since almost every method goes through view.
 */
package com.renroria.classring.presentation.presenter.programs;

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
import com.renroria.classring.presentation.interfaces.programs.PicListDialogView;
import com.renroria.classring.presentation.model.programs.JsImageFromJsModel2;
import com.renroria.classring.presentation.model.programs.JsImgToJsModel;
import com.renroria.classring.presentation.model.programs.JsImgToJsModelBean;
import com.renroria.classring.presentation.model.programs.ProgramDirDataModel;
import com.renroria.classring.presentation.util.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PicListDialogPresenter {
    private final String tag = "PicListDialogPresenter";
    private PicListDialogView view;
    /**
     * Set by the path-based add and select, and by remove; cleared when processing completes or
     * the dialog closes. While it is false, processImages only dismisses.
     */
    private boolean changed = false;
    /**
     * Reused across runs: the map on the io thread fills its bean list, and onNext reads it
     * afterwards on the main thread.
     */
    JsImgToJsModel jsImgModel = new JsImgToJsModel();

    public void markChanged() {
        this.changed = true;
    }

    public void addItem(int position) {
        // Unlike the path overload, this only forwards to the view and leaves changed as it is.
        view.addItem(position);
    }

    public void selectItem(int position, String imgIndex, String cover, String back, float scale) {
        // Forwards to the view without setting changed.
        view.selItem(position, imgIndex, cover, back, scale);
    }

    private Context getContext() {
        return view.context();
    }

    public PicListDialogPresenter() {

    }

    public void setView(PicListDialogView view) {
        this.view = view;
    }

    /**
     * Scales src to the size of the cover image for id, then draws the cover over it with DST_IN,
     * so the result keeps the source's colours only where the cover is opaque, taking the cover's
     * alpha. The result is written as PNG to the cover source path for id and index. Returns that
     * path, or an empty string if writing fails.
     */
    private String applyMask(File src, String id, String index) {
        Paint paint = new Paint();
        Paint paint2 = new Paint();
        paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // Decoding fills outWidth and outHeight, which fix the output size.
        Bitmap bitmapMask = BitmapFactory.decodeFile(ProgramDirDataModel.getCoverImgPath(getContext(), id), bitmapOptions);

        int w = bitmapOptions.outWidth;
        int h = bitmapOptions.outHeight;
        // ARGB_4444 keeps the alpha channel that the mask relies on, at two bytes per pixel.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);

        // A fresh Options object, so that outWidth and outHeight now describe the source rather
        // than the mask.
        bitmapOptions = new BitmapFactory.Options();
        Bitmap bitmapSrc = BitmapFactory.decodeFile(src.getPath(), bitmapOptions);

        Matrix matrix = new Matrix();
        // Separate factors per axis stretch the source to exactly w by h. For a 200x100 cover and
        // a 400x400 source they are 0.5 and 0.25, which gives 200x100.
        matrix.setScale((float) w / bitmapOptions.outWidth, (float) h / bitmapOptions.outHeight);
        bitmapSrc = Bitmap.createBitmap(bitmapSrc, 0, 0, bitmapSrc.getWidth(),
                bitmapSrc.getHeight(), matrix, true);
        canvas.drawBitmap(bitmapSrc, 0, 0, paint);
        // Draw the masking Bitmap
        canvas.drawBitmap(bitmapMask, 0, 0, paint2);
        String pathSrc = "";
        // Bitmap has the masked image
        try {
            pathSrc = ProgramDirDataModel.getCoverSrcPath(getContext(), id, index);
            FileOutputStream out = new FileOutputStream(pathSrc);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            // An empty path tells the caller to leave this image out of the model.
            pathSrc = "";
        }
        // All three bitmaps are released here, whether or not the write succeeded.
        bitmapMask.recycle();
        bitmap.recycle();
        bitmapSrc.recycle();
        System.gc();
        return pathSrc;

    }

    public void processImages(final JsImageFromJsModel2 model) {
        // Resets EditPicPresenter's static cropIndex on every call, whichever branch follows.
        EditPicPresenter.cropIndex = 500;

        // 是否做过修改
        if (changed) {
            List<String> list = view.getImageList();
            // An empty list closes the dialog through the no-content callback instead of the plain
            // dismiss.
            if (!list.isEmpty()) {
                view.showLoading();
                // rx 处理 图片 重命名
                final String finalId = model.getEd_id();
                if (jsImgModel.jsImgToJsModelBeanList == null) {
                    jsImgModel.jsImgToJsModelBeanList = new ArrayList<>();
                }
                // Cleared before the pass, so a second run does not append to the beans of the
                // first.
                jsImgModel.jsImgToJsModelBeanList.clear();
                final String finalUrl = model.getClickCount();
                // clickCount is parsed as an int, and the next value goes on every bean; for "4"
                // each bean gets "5". A non-numeric value throws here, on the calling thread,
                // before any work starts.
                final String finalCId = (Integer.parseInt(finalUrl) + 1) + "";
                Observable.just(list)
                        .map(new Func1<List<String>, Void>() {
                            @Override
                            public Void call(List<String> list) {
                                // Counts only the paths that reach the model, so img_index stays
                                // dense even when slots are skipped.
                                int imgIndex = 0;
                                List<String> templist = new ArrayList<String>();
                                templist.addAll(list);
                                String destPath;
                                // First pass: a file in the program directory whose name lacks
                                // _<id>_<i>. for its slot i gets its _<digits>_<digits> part
                                // replaced by _<id>_<i>_copy. For id 7 at slot 2, pic_7_0.png
                                // becomes pic_7_2_copy.png. A file that already matches keeps its
                                // path.
                                for (int i = 0; i < list.size(); i++) {
                                    destPath = "";
                                    String path = list.get(i);
                                    if (path == null || path.isEmpty()) {
                                        continue;
                                    }
                                    File file = new File(path);
                                    if (file.exists()) {
                                        if (ProgramDirDataModel.getDir(getContext()).equals(file.getParent())) {
                                            String replace = "_" + finalId + "_" + i + ".";
                                            String replace2 = "_" + finalId + "_" + i + "_copy";
                                            String name = file.getName();
                                            Log.i(tag, "同一目录  ");
                                            if (!name.contains(replace)) {
                                                // cut to _copy
                                                String copy = name.replaceAll("_\\d+_\\d+", replace2);
                                                Log.i(tag, copy);
                                                destPath = ProgramDirDataModel.rename(getContext(), name, copy);
                                            } else {
                                                destPath = list.get(i);
                                            }
                                            templist.set(i, destPath);
                                        }
                                    }
                                }
                                List<String> templist2 = new ArrayList<String>();
                                templist2.addAll(templist);
                                // Second pass: strips _copy, so pic_7_2_copy.png becomes
                                // pic_7_2.png. Because this runs as a separate pass, two files can
                                // swap slots: both first move to _copy names, so neither final
                                // name is still held by the other file.
                                for (int i = 0; i < templist.size(); i++) {
                                    String path = templist.get(i);
                                    if (path == null || path.isEmpty()) {
                                        continue;
                                    }

                                    File file = new File(path);
                                    if (file.exists()) {
                                        if (ProgramDirDataModel.getDir(getContext()).equals(file.getParent())) {
                                            // 存在_copy 后缀 去除
                                            String name = file.getName();
                                            Log.i(tag, "同一目录  " + name);
                                            if (name.contains("_copy")) {
                                                String copy = name.replaceAll("_copy", "");
                                                String rename = ProgramDirDataModel.rename(getContext(), name, copy);
                                                path = rename;

                                            }
                                            templist2.set(i, path);
                                        }
                                    }
                                }

                                // Third pass: a file outside the program directory is copied in
                                // plainly when the model has no cover image, and masked with the
                                // cover otherwise. Every non-empty path that results becomes a
                                // bean.
                                for (int i = 0; i < templist2.size(); i++) {
                                    String path = templist2.get(i);
                                    if (path == null || path.isEmpty()) {
                                        continue;
                                    }

                                    File file = new File(path);

                                    // 其他目录的图片 copy
                                    if (!ProgramDirDataModel.getDir(getContext()).equals(file.getParent())) {
                                        Log.i(tag, "不同目录");
                                        if (model.getImg_cover().isEmpty()) {
                                            path = ProgramDirDataModel.copyTo(file, finalId, i + "", getContext());

                                        } else {
                                            Log.i(tag, "mask chuli");
                                            path = applyMask(file, finalId, String.valueOf(i));
                                        }
                                        Log.i(tag, "mask chuli111");

                                    }// 添加到model
                                    if (path != null && !path.isEmpty()) {
                                        JsImgToJsModelBean img = new JsImgToJsModelBean();
                                        img.ed_id = model.getEd_id();
                                        img.clickCount = finalCId;
                                        img.img_index = imgIndex;
                                        img.url = "file://" + path;
                                        jsImgModel.jsImgToJsModelBeanList.add(img);
                                        imgIndex++;
                                    }
                                }
                                // The Void result only triggers onNext; the beans travel through
                                // the shared jsImgModel.
                                return null;
                            }
                        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new editProcessSubscriber());
            } else {
                changed = false;
                view.dismissFragmentNoContent();
                Log.i(tag, "no pic");
            }
        } else {
            changed = false;
            view.dismissFragment();
            Log.i(tag, "no Edit");
        }

    }

    /**
     * changed is cleared only in onCompleted. After an error it stays set, so the next
     * processImages call runs the whole pass again.
     */
    private final class editProcessSubscriber extends DefaultSubscriber<Void> {
        @Override
        public void onCompleted() {
            changed = false;
            Log.i(tag, "onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            Log.e(tag, "onError:" + e.getMessage());
            view.hideLoading();
        }

        @Override
        public void onNext(Void aVoid) {
            // jsImgModel was already filled by the map on the io thread before this runs.
            view.setImage(jsImgModel);
            view.hideLoading();

        }
    }

    /**
     * Replaces the item at index with a 67x67 thumbnail of path. A missing file or a failed decode
     * leaves both the view and changed untouched.
     */
    public void selectItem(String path, int index) {
        if (path != null && new File(path).exists()) {
            Bitmap bitmap = BitmapUtils.decodeSampledBitmap(path, 67, 67);
            if (bitmap == null) {
                return;
            }
            view.selItem(path, bitmap, index);
            changed = true;
        }
    }

    /**
     * Adds one thumbnail per existing file and skips null or missing paths. A failed decode
     * returns at once: that path and all later ones are not added, while earlier ones stay added
     * and changed stays set.
     */
    public void addItems(List<String> _imglist) {
        for (String path : _imglist) {
            Log.i("PriListDialogPre", String.valueOf(path));
            if (path == null || !new File(path).exists()) {
                continue;
            }
            Bitmap bitmap = BitmapUtils.decodeSampledBitmap(path, 67, 67);
            if (bitmap == null) {

                return;
            }
            view.addItem(path, bitmap);
            changed = true;
        }
    }

    public void setChanged(boolean b) {
        this.changed = b;
    }

    public void removeItem(int position) {
        view.delItem(position);
        // Removal always marks the list as changed.
        changed = true;
    }

    public boolean isChanged() {
        return changed;
    }
}
