/*
 * Shows a full-width bottom dialog in which the user reorders, adds, deletes and edits the
 * pictures of one image model passed in the fragment arguments. User actions on the horizontal
 * list go to a presenter, and the presenter calls back through the view interface to change the
 * adapter, launch the image picker or editor, show progress and hand the final result to the host
 * activity. The picker is only started once the storage permission is granted, and picker and
 * editor results come back through onActivityResult to the presenter. The fragment owns the
 * presenter, adapter, drag helper and progress dialog for its view's lifetime.
 */
package com.renroria.classring.presentation.view.fragment.programs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.programs.PicListDialogView;
import com.renroria.classring.presentation.model.programs.JsImageFromJsModel2;
import com.renroria.classring.presentation.model.programs.JsImgToJsModel;
import com.renroria.classring.presentation.presenter.programs.PicListDialogPresenter;
import com.renroria.classring.presentation.view.activity.programs.EditPicActivity;
import com.renroria.classring.presentation.view.activity.programs.WebActivity2;
import com.renroria.classring.presentation.view.component.picturesview.BaseAdapter;
import com.renroria.classring.presentation.view.component.picturesview.OnRecyclerItemClickListener;
import com.renroria.classring.presentation.view.component.picturesview.SimpleItemTouchHelperCallback;
import com.renroria.classring.presentation.view.component.selector.MultiImageSelectorActivity;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class PicListDialogFragment extends DialogFragment implements PicListDialogView {

    private static final String TAG = PicListDialogFragment.class.getSimpleName();

    public static final String EXTRA_PICTURE = "extra_picture";

    /**
     * Shared by the permission request and the PermissionGen success and failure annotations, so
     * all three must keep the same value.
     */
    private static final int REQUEST_PERMISSION = 1000;

    @Bind(R.id.rv_pic_list)
    RecyclerView recyclerView;

    private BaseAdapter baseAdapter;

    private ProgressDialog dialog;

    private PicListener picListener;

    private JsImageFromJsModel2 jsImageFromJsModel;

    private ItemTouchHelper touchHelper;

    private PicListDialogPresenter picListDialogPresenter;

    private final int IMAGE_PICKER = 1;
    private final int IMAGE_EDIT = 2;

    /**
     * Holds the count passed to addItem(int) until the permission callback uses it to compute how
     * many more images may be picked.
     */
    private int count = 0;

    public interface PicListener {
        void setImage(JsImgToJsModel jsImgToJsModel);
    }

    /**
     * If the presenter reports unsaved changes, this reloads the adapter from the original model
     * and clears the flag, so the dialog stays open. It dismisses only when nothing has changed.
     */
    private void breakDialog() {
        if (baseAdapter != null && picListDialogPresenter != null && picListDialogPresenter.isChanged()) {
            baseAdapter.initData(jsImageFromJsModel);
            baseAdapter.notifyDataSetChanged();
            picListDialogPresenter.setChanged(false);
        } else {
            dismiss();
        }
    }

    /**
     * No arguments are set here, so the caller must supply a bundle with EXTRA_PICTURE before
     * showing, or onCreateDialog fails when it reads the model.
     */
    public static PicListDialogFragment getCalling() {
        return new PicListDialogFragment();
    }

    /**
     * Creates the dialog before any view is bound: bottom-anchored, full screen in both
     * directions, animated, and dismissed on an outside touch.
     */
    private Dialog initLayout() {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.setContentView(R.layout.fragment_bottom_pic_list);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        lp.gravity = Gravity.BOTTOM; // 底部
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.BottomDialogStyle); // 添加动画
        return dialog;
    }

    private void initPresenter() {
        if (picListDialogPresenter == null) {
            picListDialogPresenter = new PicListDialogPresenter();
            picListDialogPresenter.setView(this);
        }
    }

    /**
     * Needs recyclerView already bound and jsImageFromJsModel already read, because the adapter is
     * built from that model.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        baseAdapter = new BaseAdapter(getContext(), jsImageFromJsModel);
        baseAdapter.setOnClickListener(onItemClickListener);
        recyclerView.setAdapter(baseAdapter);
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(baseAdapter);
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);
        // A long press starts a drag only on picture items. The add slot is excluded so it cannot
        // be moved out of its place.
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                if (!baseAdapter.isItemTypeAdd(vh.getAdapterPosition())) {
                    touchHelper.startDrag(vh);
                }
            }
        });
    }

    /**
     * Forwards list events to the presenter, so the presenter must exist before the adapter is
     * created. A move only marks the data changed.
     */
    private BaseAdapter.OnItemClickListener onItemClickListener = new BaseAdapter.OnItemClickListener() {
        @Override
        public void addItem(int pos) {
            picListDialogPresenter.addItem(pos);
        }

        @Override
        public void delItem(int pos) {
            picListDialogPresenter.removeItem(pos);
        }

        @Override
        public void selItem(int pos, String path, String desc, float ratio) {
            // Passes the model's ed_id along with the tapped item's data, so the presenter can
            // address the right entry.
            picListDialogPresenter.selectItem(pos, jsImageFromJsModel.getEd_id(), path, desc, ratio);
        }

        @Override
        public void itemMove() {
            picListDialogPresenter.markChanged();
        }
    };

    @Override
    public void addItem(int maxSelectCount) {
        count = maxSelectCount;
        // The picker is not launched here; it starts in doSomething only after the permission
        // callback reports success.
        PermissionGen.needPermission(PicListDialogFragment.this, REQUEST_PERMISSION, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @PermissionSuccess(requestCode = REQUEST_PERMISSION)
    public void doSomething() {
        // Permission Granted
        Log.i(TAG, "storage permission is granted");

        Intent picker = new Intent(getActivity(), MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        picker.putExtra("show_camera", true);
        picker.putExtra("select_count_mode", 1);
        // 最大可选择图片数量
        if (count >= 0 && count < 4) {
            picker.putExtra("max_select_count", 4 - count);
        } else {
            picker.putExtra("max_select_count", 1);
        }
        startActivityForResult(picker, IMAGE_PICKER);
    }

    @PermissionFail(requestCode = REQUEST_PERMISSION)
    public void doFailSomething() {
        Toast.makeText(context(), getString(R.string.permission_storage_fail), Toast.LENGTH_LONG).show();
    }

    @Override
    public void addItem(String path, Bitmap bitmap) {
        baseAdapter.addItem(path, bitmap);
    }

    @Override
    public Context context() {
        // Returns the application context, so toasts shown through it do not hold on to the
        // activity.
        return getActivity().getApplicationContext();
    }

    @Override
    public void delItem(int pos) {
        baseAdapter.delItem(pos);
    }

    @Override
    public void dismissFragment() {
        this.dismiss();
    }

    @Override
    public void dismissFragmentNoContent() {
        Toast.makeText(context(), R.string.one_more, Toast.LENGTH_SHORT).show();
        this.dismiss();
    }

    @OnClick(R.id.tv_cancel)
    void dlgCancel(View view) {
        dismiss();
    }

    @OnClick(R.id.tv_collapse)
    void dlgCollapse() {
        // Hands the whole model to the presenter, which decides between finishing with a result,
        // dismissing with the one-more toast, or showing progress.
        picListDialogPresenter.processImages(jsImageFromJsModel);
    }

    @Override
    public List<String> getImageList() {
        return baseAdapter.getPathList();
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Results are handled only when the request succeeded. A cancelled picker or editor leaves the
     * list as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            Log.i(TAG, "result_ok");
            if (requestCode == IMAGE_PICKER) {
                // 获取返回的图片列表
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                picListDialogPresenter.addItems(images);
            } else if (requestCode == IMAGE_EDIT) {
                String path = data.getStringExtra("extra_result");
                // When the position extra is missing, it defaults to 0, so the edited image
                // replaces the first item.
                int pos = data.getIntExtra("extra_result_pos", 0);
                boolean cOrS = data.getBooleanExtra("extra_result_c_or_s", false);
                picListDialogPresenter.selectItem(path, pos);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host activity implements PicListener; otherwise it
        // stays null.
        if (getActivity() instanceof PicListener) {
            picListener = (PicListener) getActivity();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The order matters: views are bound to the dialog, the model is read, then the presenter
        // is created before the list, because the list's listeners call the presenter.
        Dialog dialog = initLayout();
        ButterKnife.bind(this,dialog);
        jsImageFromJsModel = (JsImageFromJsModel2) getArguments().getSerializable(EXTRA_PICTURE);
        initPresenter();
        initRecyclerView();
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is available here because onCreateDialog has already run. Back is consumed
        // on both key down and key up, but the dialog is dismissed only on up, so one press
        // dismisses it once.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean flag = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {//抬起时执行下面语句
                        Log.i(TAG,"ACTION_UP");
                        dismiss();
                    }
                    flag = true;
                }
                return flag;
            }
        });
        // The dialog has already set its own content view, so the view returned here is the
        // default one from the superclass.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        picListener = null;
        // Closes any progress dialog still showing before the views go away, then unbinding clears
        // recyclerView.
        hideLoading();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // delegate the permission handling to PermissionGen
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void selItem(int pos, String name, String path, String desc, float ratio) {
        // Passes the current screen orientation, whether the model already has a cover image, and
        // the model's width and height to the editor. The editor's answer comes back as
        // IMAGE_EDIT.
        startActivityForResult(EditPicActivity.getCalling(getContext(), path, desc, ratio,
                this.getResources().getConfiguration().orientation, pos, name, !jsImageFromJsModel.getImg_cover().isEmpty(),
                jsImageFromJsModel.getWidth(), jsImageFromJsModel.getHeight()), IMAGE_EDIT);
    }

    @Override
    public void selItem(String name, Bitmap bitmap, int pos) {
        baseAdapter.selItem(name, bitmap, pos);
    }

    @Override
    public void setImage(JsImgToJsModel jsImgToJsModel) {
        // Relies on picListener having been set from the host activity in onAttach.
        picListener.setImage(jsImgToJsModel);
    }

    @Override
    public void showLoading() {
        // A single progress dialog is created on first use and reused, and the isShowing check
        // keeps repeated calls from showing it twice.
        if (dialog == null) {
            dialog = new ProgressDialog(getActivity());
        }
        if (!dialog.isShowing()) {
            dialog.setMessage(getString(R.string.process_img));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }
}
