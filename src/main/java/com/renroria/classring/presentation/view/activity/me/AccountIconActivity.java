/*
 * Lets the user frame a square region of a local image and pass the upload to
 * AccountIconPresenter. onCreate injects the presenter, sets a 1:1 ratio on CropImageView and
 * waits for the first layout with a real size before placing the frame and showing a sampled copy
 * of the image. The AccountIconView methods let the presenter map the frame back to
 * full-resolution pixels, decode that region, and report the upload result or progress. imagePath
 * is read once in onCreate and reused by showImage, getScaledCropRect and decodeRegionCrop.
 */
package com.renroria.classring.presentation.view.activity.me;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import javax.inject.Inject;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.me.AccountIconView;
import com.renroria.classring.presentation.internal.di.components.DaggerUserComponent;
import com.renroria.classring.presentation.presenter.me.AccountIconPresenter;
import com.renroria.classring.presentation.util.BitmapUtils;
import com.renroria.classring.presentation.util.ProgressDialogFactory;
import com.renroria.classring.presentation.util.ToastUtils;
import com.renroria.classring.presentation.view.activity.BaseActivity;
import com.renroria.classring.presentation.view.component.crop.CropImageView;
import com.renroria.classring.presentation.view.component.crop.ImageViewTouchBase;
import com.renroria.classring.presentation.view.component.crop.RotateBitmap;

import java.io.IOException;

/**
 * 裁剪并上传头像。图片路径由 getCallingIntent 传入，在正方形裁剪框里拖动、缩放后点"完成"，
 * AccountIconPresenter 把框内区域按原图分辨率解出、保存后上传。成功时以 RESULT_OK 返回，
 * "EXTRA_HEAD_PORTRAIT" 是服务器给的头像地址。
 */
public class AccountIconActivity extends BaseActivity implements AccountIconView {

    private static final String TAG = "AccountIconActivity";
    /**
     * Private key; only getCallingIntent writes it, so that is the only way to pass a path in.
     */
    private static final String EXTRA_IMAGE_PATH = "EXTRA_IMAGE_PATH";
    /**
     * Public so the caller can read the result with the same key.
     */
    public static final String EXTRA_HEAD_PORTRAIT = "EXTRA_HEAD_PORTRAIT";
    /**
     * 裁剪框四周留的边距（dp）
     */
    private static final int CROP_MARGIN_DP = 24;
    /**
     * 上传的头像边长上限（像素），更大的区域按 2 的倍数缩小解码
     */
    private static final int MAX_ICON_SIZE = 640;

    /**
     * Package-visible so AccountIconActivity_MembersInjector can assign it; it is null until
     * inject runs in onCreate.
     */
    @Inject
    AccountIconPresenter accountIconPresenter;

    private CropImageView cropImageView;
    private ProgressDialog progressDialog;
    /**
     * Null when the activity is started without EXTRA_IMAGE_PATH.
     */
    private String imagePath;

    public static Intent getCallingIntent(Context context, String imagePath) {
        Intent intent = new Intent(context, AccountIconActivity.class);
        intent.putExtra(EXTRA_IMAGE_PATH, imagePath);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must finish before attachView below, or accountIconPresenter would still be
        // null.
        DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
        setContentView(R.layout.activity_account_icon);
        setupAppBar(getString(R.string.account_icon_title));

        imagePath = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        cropImageView = (CropImageView) findViewById(R.id.account_icon_crop_view);
        cropImageView.context = this;
        // Bitmaps that the crop view hands back are recycled at once, which frees their pixels;
        // nothing may draw them afterwards.
        cropImageView.setRecycler(new ImageViewTouchBase.Recycler() {
            @Override
            public void recycle(Bitmap b) {
                b.recycle();
            }
        });
        // 头像是正方形
        cropImageView.setmRatio(1.0f);
        // getWidth and getHeight return 0 until the first layout pass, so sizing waits for this
        // callback.
        cropImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = cropImageView.getWidth();
                int height = cropImageView.getHeight();
                // A layout pass can report a zero size; the listener stays registered until both
                // sides are positive.
                if (width <= 0 || height <= 0) {
                    return;
                }
                // Removing the listener first makes showImage run only once; otherwise each later
                // relayout would reload the image and reset the user's framing.
                cropImageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                showImage(width, height);
            }
        });

        findViewById(R.id.toolbar_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountIconPresenter.uploadCroppedIcon();
            }
        });
        accountIconPresenter.attachView(this);
    }

    /**
     * 视图有了大小后：裁剪框放在视图中间，图片按视图大小采样解码后铺满裁剪框。
     */
    private void showImage(int width, int height) {
        // Example: with a display density of 3.0, the 24 dp margin becomes 72 px.
        int margin = (int) (CROP_MARGIN_DP * getResources().getDisplayMetrics().density);
        // Example: in a 1080 x 1500 view with a 72 px margin, side = 1080 - 144 = 936.
        int side = Math.min(width, height) - 2 * margin;
        cropImageView.setMaxSize(side, side);
        // Centers the frame: for the same example the left edge is (1080 - 936) / 2 = 72 and the
        // top edge is (1500 - 936) / 2 = 282.
        cropImageView.setPosition((width - side) / 2f, (height - side) / 2f);
        cropImageView.reFreshImageRect();

        // Decodes only as much as the view needs; the full-resolution file is read again in
        // decodeRegionCrop for the actual upload.
        Bitmap bitmap = BitmapUtils.decodeSampledBitmap(imagePath, width, height);
        cropImageView.setImageRotateBitmapResetBase(new RotateBitmap(bitmap, 0), true);
        cropImageView.adjust();
    }

    /**
     * 裁剪框（图片上的比例）换算到原图像素。例如框左边在 0.25 处、原图宽 4000，则 left 为 1000。
     */
    @Override
    public Rect getScaledCropRect() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the header, so outWidth and outHeight give the original size without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        RectF r = cropImageView.getCropRect();
        // The cast truncates: a right edge of 0.3333 on a 3000 px wide image gives 999, not 1000.
        return new Rect((int) (r.left * options.outWidth), (int) (r.top * options.outHeight),
                (int) (r.right * options.outWidth), (int) (r.bottom * options.outHeight));
    }

    /**
     * 从原图解出 rect 区域；区域边长超过 MAX_ICON_SIZE 时按 2 的倍数缩小。读不出时返回 null。
     */
    @Override
    public Bitmap decodeRegionCrop(Rect rect) {
        Bitmap croppedImage = null;
        try {
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(imagePath, false);
            BitmapFactory.Options options = new BitmapFactory.Options();
            int sampleSize = 1;
            // Doubles until the longer side fits. Example: for a 2000 px region, 2000 > 640 gives
            // 2, 2000 > 1280 gives 4, and 2000 > 2560 is false, so 4 is used and the result is
            // about 500 px. A 640 px region keeps 1.
            while (Math.max(rect.width(), rect.height()) > MAX_ICON_SIZE * sampleSize) {
                sampleSize *= 2;
            }
            options.inSampleSize = sampleSize;
            // rect is in full-image pixels, which is why getScaledCropRect scales the frame to the
            // original size.
            croppedImage = decoder.decodeRegion(rect, options);
            decoder.recycle();
        } catch (IOException e) {
            Log.e(TAG, "decodeRegionCrop: " + e.getMessage());
        }
        return croppedImage;
    }

    @Override
    public void headPortraitSuccess(String url) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_HEAD_PORTRAIT, url);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void uploadFail() {
        // The activity stays open, so the user can tap Done again.
        ToastUtils.setToastToShow(this, R.string.account_icon_upload_fail);
    }

    @Override
    public void showLoading() {
        // Creates the dialog once and reuses it for later uploads.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.showProgressDialog(this, getString(R.string.account_icon_uploading));
            // A touch outside the dialog does not close it while the upload runs.
            progressDialog.setCanceledOnTouchOutside(false);
        } else if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing if the dialog was never created, which lets onDestroy call it
        // unconditionally.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showRetry() {
    }

    @Override
    public void hideRetry() {
    }

    @Override
    public void showError(String msg) {
        ToastUtils.setToastToShow(this, msg);
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishing without setResult gives the caller RESULT_CANCELED.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any showing dialog before the window goes away, then detaches from the
        // presenter and clears the crop view.
        hideLoading();
        accountIconPresenter.detach();
        cropImageView.clear();
        ToastUtils.cleanToast();
    }
}
