/*
 * Turns a source image into a saved edit inside a program directory: it writes a rotated or
 * mirrored bitmap, a scaled crop, or a composite masked by the program's cover image. applyEdits
 * asks the view whether it is in original or crop mode and whether any rotation or mirror is set,
 * then picks a path. Each save runs in an Rx chain whose map step executes on the io scheduler and
 * whose subscriber runs on the Android main thread. sourcePath, outputPath and the processing flag
 * are shared between those steps and the subscribers. setupSource and setView must be called
 * before any apply method.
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
import android.net.Uri;
import android.util.Log;

import com.renroria.classring.domain.interactor.DefaultSubscriber;
import com.renroria.classring.presentation.interfaces.programs.EditPicView1;
import com.renroria.classring.presentation.model.programs.ProgramDirDataModel;
import com.renroria.classring.presentation.util.BitmapUtils;
import com.renroria.classring.presentation.view.component.crop.util.CropUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class EditPicPresenter {
    /**
     * A static counter, so it is shared by every presenter instance. Each save increments it
     * before naming the file, so successive saves from 500 produce names 501, 502 and so on.
     */
    public static int cropIndex = 500;
    private EditPicView1 view;
    private final String tag = "EditPicPresenter";
    private boolean ready;
    private String sourcePath;
    private String outputPath;
    private String programDir;
    private int targetWidth;
    private int targetHeight;
    /**
     * When true, edits end in composeAndSave's cover-masked composite; when false, the plain
     * edited or cropped image is saved.
     */
    private boolean resultMode;
    // 是否正在处理图片
    private boolean processing = false;

    public EditPicPresenter() {
    }

    public void setupSource(String sourcePath, String outputPath, String programDir, int style, boolean resultMode) {
        this.sourcePath = sourcePath;
        this.outputPath = outputPath;
        this.programDir = programDir;
        this.resultMode = resultMode;

        ready = true;
    }

    public void setView(EditPicView1 view1) {
        this.view = view1;
    }

    /**
     * showErrorToast and hideLoading check view for null. showLoading needs a view.
     */
    private void showErrorToast() {
        if (view != null) {
            view.showToast();
        }
    }

    private void showLoading() {
        view.showLoading();
    }

    private void hideLoading() {
        if (view != null) {
            view.hideLoading();
        }
    }


    public void applyOriginal() {
        view.setOriginal(sourcePath, outputPath);
    }

    public void loadBitmap() {
        view.getBitmap(sourcePath, outputPath);
    }

    public Bitmap fetchBitmap() {
        return view.getBitmap_ii(sourcePath, outputPath);
    }

    public void setTargetSize(int w, int h) {
        targetWidth = w;
        targetHeight = h;
    }


    public void applyCrop() {
        view.setCrop(sourcePath, outputPath);
    }

    /**
     * The processing flag drops a second call while one is still active. The failure paths and the
     * ends of saveCropBitmap and composeAndSave clear it again.
     */
    public void applyEdits(final Bitmap sourceBitmap) {
        if (processing) {
            return;
        }

        processing = true;
        if (view.isOriginal()) {
            File file = new File(sourcePath);

            final int degree = view.getRotate();
            final boolean isMirrorH = view.getMirrorH();
            final boolean isMirrorV = view.getMirrorV();

            // With no rotation and no mirroring, an image whose file already sits in the program
            // directory is cancelled. Any other such image is composed with the cover in result
            // mode, or cancelled otherwise.
            if (degree == 0 && !isMirrorH && !isMirrorV) {
                if (ProgramDirDataModel.getDir(getContext()).equals(file.getParent())) {
                    cancelEdit();
                } else {
                    if (resultMode) {
                        loadAndScale(sourceBitmap);
                    } else {
                        cancelEdit();
                    }
                }
            } else {
                rotateAndSave(sourceBitmap, degree, isMirrorH, isMirrorV);
            }

            return;
        } else {
            final int degree = view.getRotate();
            final boolean isMirrorH = view.getMirrorH();
            final boolean isMirrorV = view.getMirrorV();

            // In crop mode with no transform, the view's scaled crop is saved directly. Any
            // transform is written first, and SaveRotateSubscriber then continues to the crop
            // save.
            if (degree == 0 && !isMirrorH && !isMirrorV) {
                saveScaledCrop();
            } else {
                rotateAndSave(sourceBitmap, degree, isMirrorH, isMirrorV);
            }
        }

    }


    private Context getContext() {
        return view.context();
    }

    private void cancelEdit() {
        view.cancel();
    }


    /**
     * The bitmap is written to a new numbered crop file, and outputPath is set to that file. The
     * input bitmap is recycled after writing, so callers must not reuse it.
     */
    private void rotateAndSave(final Bitmap inSourceBitmap, final int degree, final boolean isMirrorH
            , final boolean isMirrorV) {
        showLoading();
        Observable.just(inSourceBitmap).map(new Func1<Bitmap, Boolean>() {
            @Override
            public Boolean call(Bitmap bitmap) {
                cropIndex++;
                File outputFile = ProgramDirDataModel.getCropImageFile(getContext(), programDir, String.valueOf(cropIndex));
                OutputStream os = null;
                try {
                    os = new BufferedOutputStream(new FileOutputStream(outputFile));
                    boolean re = BitmapUtils.writeBitmap(os, bitmap);
                    outputPath = outputFile.getPath();
                    bitmap.recycle();
                    return re;
                } catch (FileNotFoundException e) {
                    processing = false;
                    e.printStackTrace();
                    Log.i(tag, "====e=" + e.getMessage());
                    return false;
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.i(tag, "====e=" + e.getMessage());
                    processing = false;
                    return false;
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new SaveRotateSubscriber());
    }

    private class SaveRotateSubscriber extends DefaultSubscriber<Boolean> {
        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(Boolean success) {
            super.onNext(success);
            // On success, the written file becomes the new source so the next step reads the
            // edited image. In original result mode, the bitmap is fetched again from the view and
            // composed with the cover. Without result mode the view is given the path and the
            // operation ends here.
            if (success) {
                sourcePath = outputPath;
                if (view != null) {
                    view.setPath(sourcePath);
                    if (view.isOriginal()) {
                        if (resultMode) {
                            loadAndScale(fetchBitmap());
                        } else {
                            view.setPathResult(sourcePath, outputPath);
                            processing = false;
                            hideLoading();
                        }
                    } else {
                        saveScaledCrop();
                    }
                } else {
                    hideLoading();
                }
            } else {
                // A failed write clears processing and reports the error here on the main thread.
                processing = false;
                hideLoading();
                showErrorToast();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            processing = false;
            hideLoading();
            showErrorToast();
            Log.i(tag, "SaveRotateSubscriber onError:" + e.getMessage());
        }
    }


    /**
     * A null bitmap is decoded from sourcePath in two passes. The first reads only the dimensions;
     * the second decodes with the sample size BitmapUtils computes for three times the target
     * size. For example, a 300 by 200 target requests 900 by 600. Before setTargetSize is called
     * both values are 0.
     */
    private void loadAndScale(Bitmap bitmap) {
        if (bitmap == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeFile(sourcePath, options);
            int scale = BitmapUtils.calculateInSampleSize(options, targetWidth * 3, targetHeight * 3);
            options.inSampleSize = scale;
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(sourcePath, options);
        }

        composeAndSave(bitmap);
    }

    private void saveScaledCrop() {
        // 保存裁剪后的图片
        Bitmap scaledBitmap = null;
        // If the view throws IllegalArgumentException, the save stops, processing is cleared,
        // loading is hidden and the error is shown.
        try {
            // An IllegalArgumentException from the view stops the save, clears processing, hides
            // loading and shows the error message.
            scaledBitmap = view.getScaledCropBitmap();
        } catch (IllegalArgumentException e) {
            processing = false;
            hideLoading();
            showErrorToast();
            Log.e(tag, "======11==" + e.getMessage());
            return;
        }
        // In result mode the crop is masked by the cover; otherwise it is written as it is.
        if (resultMode) {
            composeAndSave(scaledBitmap);
        } else {
            saveCropBitmap(scaledBitmap);
        }
    }

    private void saveCropBitmap(final Bitmap cropedBitmap) {
        showLoading();
        Observable.just(cropedBitmap).map(new Func1<Bitmap, Void>() {
            @Override
            public Void call(Bitmap bitmap) {
                OutputStream os = null;
                cropIndex++;
                File file = ProgramDirDataModel.getCropImageFile(getContext(), programDir, String.valueOf(cropIndex));
                // The file is opened through the ContentResolver using a file Uri. PNG is
                // lossless, so the quality value 100 has no effect.
                Uri uri = Uri.fromFile(file);

                if (uri != null) {
                    try {
                        os = getContext().getContentResolver().openOutputStream(uri);
                        if (os != null) {
                            if (!cropedBitmap.compress(Bitmap.CompressFormat.PNG, 100, os)) {
                                throw new IOException("PNG compress failed");
                            }
                        }
                        outputPath = file.getPath();
                    } catch (IOException e) {
                        // Wrapping the IOException makes the Rx chain deliver it to
                        // ResultSubscriber.onError.
                        throw new RuntimeException(e);
                    } finally {
                        CropUtil.closeSilently(os);
                        // Cleared in finally, so it also resets after an IOException. That
                        // exception is passed on to ResultSubscriber.onError.
                        processing = false;
                    }
                }

                return null;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResultSubscriber());
    }

    /**
     * The output takes its size from the cover image. The scaled bitmap is stretched to that size,
     * and the cover is drawn over it with DST_IN, which keeps the photo's pixels only where the
     * cover is opaque, scaled by the cover's alpha. The result is saved as a new numbered crop
     * file.
     */
    private void composeAndSave(final Bitmap scaledBitmap) {
        showLoading();

        Observable.just(scaledBitmap).map(new Func1<Bitmap, Void>() {
            @Override
            public Void call(final Bitmap scaledBitmap) {
                FileOutputStream outStream = null;

                Paint pWhite = new Paint();
                Paint pTransparent = new Paint();
                pTransparent.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

                BitmapFactory.Options tmpOptions = new BitmapFactory.Options();

                String cachePath = ProgramDirDataModel.getCoverImgPath(getContext(), programDir);
                // The cover is decoded at full size, and its outWidth and outHeight fix the size
                // of the composite.
                Bitmap cove = BitmapFactory.decodeFile(cachePath, tmpOptions);

                int bitmapWidth = tmpOptions.outWidth;
                int bitmapHeight = tmpOptions.outHeight;

                // ARGB_4444 keeps an alpha channel, which the DST_IN mask needs, using half the
                // memory of ARGB_8888.
                Bitmap outMap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_4444);
                Canvas tmpCanvas = new Canvas(outMap);

                // 绘制背景
                Matrix matrix = new Matrix();
                // The two axes scale independently, so aspect ratio is not preserved. For example,
                // a 600 by 400 crop drawn onto a 1200 by 900 cover scales by 2.0 horizontally and
                // 2.25 vertically.
                matrix.setScale((float) bitmapWidth / (float) scaledBitmap.getWidth(), (float) bitmapHeight / (float) scaledBitmap.getHeight());
                Bitmap bmpBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
                tmpCanvas.drawBitmap(bmpBitmap, 0, 0, pWhite);

                tmpCanvas.drawBitmap(cove, 0, 0, pTransparent);

                // 保存
                Exception saveError = null;
                // A save error is held rather than thrown at once, so the three bitmaps below are
                // recycled on both success and failure.
                try {
                    cropIndex++;
                    File coverFile = ProgramDirDataModel.getCropImageFile(getContext(), programDir, String.valueOf(cropIndex));
                    outStream = new FileOutputStream(coverFile);
                    if (!outMap.compress(Bitmap.CompressFormat.PNG, 100, outStream)) {
                        throw new IOException("PNG compress failed");
                    }

                    outStream.close();
                    outputPath = coverFile.getPath();
                } catch (Exception e) {
                    e.printStackTrace();
                    saveError = e;
                } finally {
                    CropUtil.closeSilently(outStream);
                    processing = false;
                }

                cove.recycle();
                bmpBitmap.recycle();
                outMap.recycle();
                System.gc();
                // The held error is rethrown after cleanup, so ResultSubscriber.onError receives
                // it.
                if (saveError != null) {
                    throw new RuntimeException(saveError);
                }
                return null;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResultSubscriber());

    }

    /**
     * Ends both the plain crop save and the cover composite. onNext and onCompleted run after a
     * successful save; onError runs after a failed one.
     */
    private final class ResultSubscriber extends DefaultSubscriber<Void> {

        @Override
        public void onCompleted() {
            super.onCompleted();
            hideLoading();
            Log.i(tag, "ResultSubscriber onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();
            // A failed save hides the loading indicator here but shows no error toast.
            Log.i(tag, "ResultSubscriber onError:" + e.getMessage());
        }

        @Override
        public void onNext(Void aVoid) {
            super.onNext(aVoid);

            // The saved file becomes the new source. That makes both arguments of setPathResult
            // the same path, and a later edit starts from the saved result.
            sourcePath = outputPath;
            view.setPathResult(sourcePath, outputPath);
            Log.i(tag, "ResultSubscriber onNext:" + sourcePath);
        }
    }

}
