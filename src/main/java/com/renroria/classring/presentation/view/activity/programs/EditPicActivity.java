/*
 * Hosts EditPicView and sends the file work to an EditPicPresenter that is created directly rather
 * than injected. onCreate locks the screen to the caller's orientation, parses the frame size,
 * wires one shared click listener, and gives the presenter the source paths and target size before
 * switching to whole-image mode. The EditPicView1 methods expose the view's rotation, mirror flags
 * and mode. They also accept paths to display (setOriginal, setCrop, getBitmap), to adopt as the
 * new source (setPath), or to return to the caller (setPathResult).
 */
package com.renroria.classring.presentation.view.activity.programs;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.programs.EditPicView1;
import com.renroria.classring.presentation.presenter.programs.EditPicPresenter;
import com.renroria.classring.presentation.util.ProgressDialogFactory;
import com.renroria.classring.presentation.util.ToastUtils;
import com.renroria.classring.presentation.view.activity.BaseActivity;
import com.renroria.classring.presentation.view.component.crop.EditPicView;

/**
 * 节目图片编辑：整图（拉伸进模板的图片框）或裁剪，可旋转、镜像。完成后由 EditPicPresenter 写出新图，
 * 以 RESULT_OK 返回 "extra_result"（新图路径）、"extra_result_pos"（图片在列表中的位置）和
 * "extra_result_c_or_s"（true 为裁剪，false 为整图）。没有任何改动时直接关闭，不返回结果。
 */
public class EditPicActivity extends BaseActivity implements EditPicView1 {

    /**
     * Private keys; getCalling is the only place that writes them.
     */
    private static final String EXTRA_PATH = "extra_path";
    private static final String EXTRA_DESC = "extra_desc";
    private static final String EXTRA_RATIO = "extra_ratio";
    private static final String EXTRA_ORIENTATION = "extra_orientation";
    private static final String EXTRA_POS = "extra_pos";
    private static final String EXTRA_NAME = "extra_name";
    private static final String EXTRA_HAS_COVER = "extra_has_cover";
    private static final String EXTRA_WIDTH = "extra_width";
    private static final String EXTRA_HEIGHT = "extra_height";

    /**
     * Public result keys, so the caller can read the result with the same names.
     */
    public static final String EXTRA_RESULT = "extra_result";
    public static final String EXTRA_RESULT_POS = "extra_result_pos";
    public static final String EXTRA_RESULT_C_OR_S = "extra_result_c_or_s";

    private EditPicView editPicView;
    private TextView originalTv;
    private TextView cropTv;
    /**
     * Built with new in onCreate; this activity owns it.
     */
    private EditPicPresenter editPicPresenter;
    private ProgressDialog dialog;
    /**
     * Read once in onCreate and returned unchanged by setPathResult.
     */
    private int pos;

    /**
     * @param path        要编辑的图片
     * @param desc        当前输出图（裁剪模式显示它）；为空时与 path 相同
     * @param ratio       模板图片框的宽高比
     * @param orientation 打开时的屏幕方向（Configuration.ORIENTATION_*），编辑页保持同一方向
     * @param pos         图片在列表中的位置，原样返回
     * @param name        图片元素的 ed_id，输出文件和遮罩图按它命名
     * @param hasCover    元素有遮罩图时，整图结果要与遮罩合成
     * @param width       图片框宽（像素）
     * @param height      图片框高（像素）
     */
    public static Intent getCalling(Context context, String path, String desc, float ratio, int orientation, int pos,
                                    String name, boolean hasCover, String width, String height) {
        Intent intent = new Intent(context, EditPicActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        intent.putExtra(EXTRA_DESC, desc);
        intent.putExtra(EXTRA_RATIO, ratio);
        intent.putExtra(EXTRA_ORIENTATION, orientation);
        intent.putExtra(EXTRA_POS, pos);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_HAS_COVER, hasCover);
        intent.putExtra(EXTRA_WIDTH, width);
        intent.putExtra(EXTRA_HEIGHT, height);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Falls back to portrait when the extra is missing. Any value other than
        // ORIENTATION_LANDSCAPE, such as ORIENTATION_UNDEFINED, also locks the screen to portrait.
        int orientation = intent.getIntExtra(EXTRA_ORIENTATION, Configuration.ORIENTATION_PORTRAIT);
        setRequestedOrientation(orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_edit_pic);
        setupAppBar(getString(R.string.edit_pic_title));

        String path = intent.getStringExtra(EXTRA_PATH);
        String desc = intent.getStringExtra(EXTRA_DESC);
        // Catches both a null and an empty desc.
        if (TextUtils.isEmpty(desc)) {
            desc = path;
        }
        pos = intent.getIntExtra(EXTRA_POS, 0);
        // 模板给的宽高是数字字符串（可能带小数）
        int width = (int) Float.parseFloat(intent.getStringExtra(EXTRA_WIDTH));
        int height = (int) Float.parseFloat(intent.getStringExtra(EXTRA_HEIGHT));

        editPicView = (EditPicView) findViewById(R.id.edit_pic_view);
        // Without a ratio extra the frame is treated as square.
        editPicView.setRatio(intent.getFloatExtra(EXTRA_RATIO, 1.0f));
        // The same width and height are given to the presenter below, so the view and the
        // presenter use one target size.
        editPicView.setImageWithAndHeigth(width, height);
        originalTv = (TextView) findViewById(R.id.edit_pic_original);
        cropTv = (TextView) findViewById(R.id.edit_pic_crop);
        originalTv.setOnClickListener(clickListener);
        cropTv.setOnClickListener(clickListener);
        findViewById(R.id.edit_pic_rotate).setOnClickListener(clickListener);
        findViewById(R.id.edit_pic_mirror).setOnClickListener(clickListener);
        findViewById(R.id.toolbar_done).setOnClickListener(clickListener);

        editPicPresenter = new EditPicPresenter();
        // The view is attached before setupSource, so the presenter has this activity from its
        // first call on.
        editPicPresenter.setView(this);
        editPicPresenter.setupSource(path, desc, intent.getStringExtra(EXTRA_NAME), orientation,
                intent.getBooleanExtra(EXTRA_HAS_COVER, false));
        editPicPresenter.setTargetSize(width, height);
        // 先以整图显示；不做改动直接完成时什么也不写
        editPicPresenter.applyOriginal();
    }

    /**
     * A single listener handles every button and dispatches on the view id.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.edit_pic_original:
                    editPicPresenter.applyOriginal();
                    break;
                case R.id.edit_pic_crop:
                    editPicPresenter.applyCrop();
                    break;
                case R.id.edit_pic_rotate:
                    // The view is updated before loadBitmap, so getRotate, getMirrorH and
                    // getMirrorV already return the new values when the presenter runs.
                    editPicView.sumRotate();
                    editPicPresenter.loadBitmap();
                    break;
                case R.id.edit_pic_mirror:
                    editPicView.sumMirror();
                    editPicPresenter.loadBitmap();
                    break;
                case R.id.toolbar_done:
                    // The copy is immutable (the false argument) and keeps the config of the
                    // bitmap on screen.
                    Bitmap shown = editPicView.getrotateBitmap();
                    // 写文件后 presenter 会回收传入的图，给它一份拷贝，屏幕上这张不受影响
                    editPicPresenter.applyEdits(shown.copy(shown.getConfig(), false));
                    break;
                default:
                    break;
            }
        }
    };

    private void showMode() {
        // Exactly one of the two mode tabs is marked selected, based on the view's current mode.
        boolean original = editPicView.isOriginal();
        originalTv.setSelected(original);
        cropTv.setSelected(!original);
    }

    @Override
    public void setPathResult(String mCurrentPhotoPath, String result) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT, result);
        intent.putExtra(EXTRA_RESULT_POS, pos);
        // true means crop mode was active; false means whole-image mode.
        intent.putExtra(EXTRA_RESULT_C_OR_S, !editPicView.isOriginal());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void getBitmap(String mCurrentPhotoPath, String result) {
        editPicView.setCropPicture(mCurrentPhotoPath, result);
    }

    @Override
    public boolean getMirrorH() {
        return editPicView.isMirrorH();
    }

    @Override
    public boolean getMirrorV() {
        return editPicView.isMirrorV();
    }

    @Override
    public int getRotate() {
        return editPicView.getRotateCount();
    }

    @Override
    public void cancel() {
        finish();
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public boolean isOriginal() {
        return editPicView.isOriginal();
    }

    @Override
    public void setOriginal(String img, String thumb) {
        // The mode is switched before the picture is set, and the tabs are redrawn last to match
        // the new mode.
        editPicView.checkOriginalImage();
        editPicView.setCropPicture(img, thumb);
        showMode();
    }

    @Override
    public void setCrop(String img, String thumb) {
        editPicView.checkCropImage();
        editPicView.setCropPicture(img, thumb);
        showMode();
    }

    @Override
    public Bitmap getBitmap_ii(String img, String thumb) {
        // thumb is not used; only img is decoded by the view.
        return editPicView.getBitmap(img);
    }

    /**
     * 旋转/镜像已写进新文件：之后以它为原图，清掉旋转和镜像
     */
    @Override
    public void setPath(String mCurrentPhotoPath) {
        // Resetting the counters to 0 and false stops the rotation and mirroring from being
        // applied a second time on top of a file that already contains them.
        editPicView.setPath(mCurrentPhotoPath);
        editPicView.setRotateCount(0);
        editPicView.setMirrorH(false);
        editPicView.setMirrorV(false);
    }

    @Override
    public void showToast() {
        // Always the same message; the presenter gives no detail.
        ToastUtils.setToastToShow(this, R.string.edit_pic_fail);
    }

    @Override
    public Bitmap getScaledCropBitmap() {
        return editPicView.getScaledCropBitmap();
    }

    @Override
    public void showLoading() {
        if (dialog == null) {
            // The dialog is created on first use and re-shown afterwards.
            dialog = ProgressDialogFactory.showProgressDialog(this, getString(R.string.process_img));
        } else if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishing without setResult gives the caller RESULT_CANCELED, as in cancel.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any showing dialog before the window closes, then lets the view release what
        // it holds.
        hideLoading();
        editPicView.onDestroy();
        ToastUtils.cleanToast();
    }
}
