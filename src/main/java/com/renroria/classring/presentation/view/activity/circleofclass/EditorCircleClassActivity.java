/*
 * Screen for composing a class-circle post from text and pictures and sending it to selected
 * display screens; the presenter holds the logic and calls back through the
 * EditorCircleclassInterface methods here. Pictures are added after a storage-permission check
 * through a multi-image picker, shown in a four-column drag-sortable grid, and previewed or
 * removed from that grid. Pressing release captures the text and paths and asks the presenter to
 * load screens; the view offers screen selection or binding by QR scan and naming. A chosen screen
 * set leads to image compression and text submission, ending in a success or failure dialog. A
 * successful send is reported as RESULT_OK when the activity finishes.
 */
package com.renroria.classring.presentation.view.activity.circleofclass;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renroria.classring.presentation.AndroidApplication;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.circleclass.EditorCircleclassInterface;
import com.renroria.classring.presentation.internal.di.components.DaggerCircleClassComponent;
import com.renroria.classring.presentation.internal.di.modules.ActivityModule;
import com.renroria.classring.presentation.internal.di.modules.CircleClassModule;
import com.renroria.classring.presentation.model.circleclass.ClassCircleProgressListModle;
import com.renroria.classring.presentation.model.circleclass.CompressBitmapModle;
import com.renroria.classring.presentation.model.circleclass.PicturBean;
import com.renroria.classring.presentation.model.circleclass.SendingScreenInfo;
import com.renroria.classring.presentation.presenter.circleclass.EditorCircleclassPresenter;
import com.renroria.classring.presentation.util.LogUtils;
import com.renroria.classring.presentation.util.PreferencesUtils;
import com.renroria.classring.presentation.util.ToastUtils;
import com.renroria.classring.presentation.view.activity.BaseActivity;
import com.renroria.classring.presentation.view.activity.ImageFullPreviewActivity;
import com.renroria.classring.presentation.view.activity.me.SendStatusActivity2;
import com.renroria.classring.presentation.view.activity.screens.ActivityScreenName;
import com.renroria.classring.presentation.view.activity.programs.NewScreenSelectedActivity;
import com.renroria.classring.presentation.view.component.picturesview.GirdItemTouchHelperCallback;
import com.renroria.classring.presentation.view.component.picturesview.GirdLayoutRvAdapter;
import com.renroria.classring.presentation.view.component.picturesview.GirdOnItemTouchListener;
import com.renroria.classring.presentation.view.component.selector.MultiImageSelectorActivity;
import com.renroria.classring.presentation.view.component.zxing.CaptureActivity;
import com.renroria.classring.presentation.view.dialog.ReleaseFaildDialog;
import com.renroria.classring.presentation.view.dialog.ReleaseResultDialog;
import com.renroria.classring.presentation.view.dialog.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class EditorCircleClassActivity extends BaseActivity implements EditorCircleclassInterface {
    private static final String TAG = "EditorCCActivity";

    // 添加图片
    private final static int RESULT_ADD_CODE = 11;
    // 扫描屏端
    private final static int RESULT_CODE_TO_SCAN = 12;
    // 选择屏端
    private final static int RESULT_CODE_SCREEN_SELECT = 13;
    // 查看发送状态
    private final static int RESULT_TO_SEND_CODE = 14;
    // 给扫描到的屏端命名（绑定）
    private final static int RESULT_CODE_TO_NAME = 15;

    private final static int PERMISSION_PIC_CODE = 1;
    private final static int PERMISSION_CAMERA = 2;

    /**
     * Set by DaggerCircleClassComponent in onCreate; later calls assume it is present, even where
     * some callers still check for null.
     */
    @Inject
    EditorCircleclassPresenter editorCircleclassPresenter;

    private ProgressDialog progressDialog;
    private ReleaseFaildDialog releaseFaildDialog;
    private ReleaseResultDialog releaseResultDialog;

    private GirdLayoutRvAdapter girdLayoutRvAdapter;

    private GridLayoutManager gridLayoutManager;

    /**
     * Picture count reported through addPictrue; doSomething uses it to cap how many more pictures
     * the picker allows.
     */
    private int count;
    /**
     * Text captured in send and used after compression in compressBitmapSuccess, so text edited
     * after pressing release is not what gets sent.
     */
    private String content;
    private String userId;
    /**
     * Whatever getPathList returned when release was pressed; it is passed to compressImages once
     * screens are chosen.
     */
    private List<String> pathList;
    private ItemTouchHelper touchHelper;

    /**
     * Set on a successful send and never cleared; setClassCircleResult reads it to decide whether
     * to report RESULT_OK.
     */
    private boolean sendClassCircleSuccess = false;

    @Bind(R.id.status_back)
    ImageView status_back;

    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.toolbar_btn)
    TextView toolbar_btn;

    @Bind(R.id.rv_pic_list)
    RecyclerView rv_pic_list;
    @Bind(R.id.et_circleclass)
    EditText et_circleclass;

    /**
     * Builds an explicit intent with no extras, because the editor needs nothing from its caller.
     */
    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, EditorCircleClassActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editorcircleclass);
        // Binding must come before any view is touched, and injection before the presenter calls
        // below.
        ButterKnife.bind(this);
        setStatusBarColor(ContextCompat.getColor(this, R.color.theme_color_half));
        DaggerCircleClassComponent.builder()
                .applicationComponent(((AndroidApplication) getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .circleClassModule(new CircleClassModule())
                .build()
                .inject(this);

        // An empty string stands for no stored user id and is passed on to the presenter as it is.
        userId = PreferencesUtils.getString2(this, "userId", "");

        // The presenter gets its context, view and user id before initRecyclerView, because the
        // grid callbacks call into it.
        editorCircleclassPresenter.attachContext(this);
        editorCircleclassPresenter.setView(this);
        editorCircleclassPresenter.setUserId(userId);
        initRecyclerView();

        toolbar_title.setText(R.string.circleofclass_str);
        toolbar_btn.setText(R.string.release);
        LogUtils.log(TAG, " height: " + getWindowManager().getDefaultDisplay().getHeight());
        // Release stays disabled until addImagePaths sees the adapter holding more than one item.
        toolbar_btn.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released first, then any progress dialog is dismissed so no window is
        // left attached while the activity is destroyed.
        this.editorCircleclassPresenter.release();
        hideLoading();
        ButterKnife.unbind(this);
        ToastUtils.cleanToast();
        super.onDestroy();
    }

    @OnClick(R.id.status_back)
    void breakClick(View view) {
        // The keyboard is hidden first, then the decision to leave is delegated to the presenter's
        // handleBreak; onBreak is the view callback that offers the confirm-or-finish step.
        hideSoftInput();
        if (editorCircleclassPresenter != null) {
            editorCircleclassPresenter.handleBreak();
        }
    }

    /**
     * 隐藏软件盘
     */
    private void hideSoftInput() {
        // Without a focused view there is no window token, so the keyboard is left alone.
        View v = getCurrentFocus();
        IBinder token = null;
        if (v != null) {
            token = v.getWindowToken();
        }
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.RESULT_UNCHANGED_SHOWN);
        }
    }

    @OnClick(R.id.toolbar_btn)
    void send(View view) {
        hideSoftInput();
        // Text and paths are captured now, before loadScreens, because later steps use these
        // captured values instead of reading the widgets again.
        content = et_circleclass.getText().toString();
        pathList = girdLayoutRvAdapter.getPathList();
        editorCircleclassPresenter.loadScreens(userId);
    }


    private void initRecyclerView() {

        // Four columns, laid out vertically, not reversed.
        gridLayoutManager = new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false);
        rv_pic_list.setLayoutManager(gridLayoutManager);
        girdLayoutRvAdapter = new GirdLayoutRvAdapter(this, null);
        girdLayoutRvAdapter.setOnClickListener(new GirdLayoutRvAdapter.OnItemClickListener() {
            @Override
            public void addItem(int pos) {
                LogUtils.log(TAG, " addItem: count=" + pos);
                if (editorCircleclassPresenter != null) {
                    editorCircleclassPresenter.addPicture(pos);
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public void clickItem(int pos, String pathS, String pathC) {
                LogUtils.log(TAG, " clickItem: pos=" + pos + " pathS=" + pathS + " pathC=" + pathC);
                if (girdLayoutRvAdapter != null) {
                    //预览图片
                    List<String> pathList = girdLayoutRvAdapter.getPathList();
                    Intent intent = ImageFullPreviewActivity.getIntentCalling(EditorCircleClassActivity.this, (ArrayList<String>) pathList, pos);
                    startActivity(intent);

                }
            }

            @Override
            public void delItem(int pos) {
                LogUtils.log(TAG, " delItem: pos=" + pos);
                //删除图片;
                if (editorCircleclassPresenter != null) {
                    editorCircleclassPresenter.deleteImage(pos);
                }

            }

            @Override
            public void itemMove() {
                LogUtils.log(TAG, " itemMove: ==========");
            }
        });
        rv_pic_list.setAdapter(girdLayoutRvAdapter);

        //实现拖拽效果;
        GirdItemTouchHelperCallback callback = new GirdItemTouchHelperCallback(girdLayoutRvAdapter);
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(rv_pic_list);
        rv_pic_list.addOnItemTouchListener(new GirdOnItemTouchListener(rv_pic_list) {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                if (!girdLayoutRvAdapter.isItemTypeAdd(vh.getAdapterPosition())) {
                    //不是添加按钮才可以拖动;
                    touchHelper.startDrag(vh);
                }
            }
        });
    }

    /**
     * 设置发布朋友圈结果
     */
    private void setClassCircleResult() {
        // Only a successful send sets RESULT_OK; otherwise finish leaves the platform default
        // result, RESULT_CANCELED.
        if (sendClassCircleSuccess) {
            Intent data = new Intent();
            setResult(RESULT_OK, data);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result, such as a cancelled picker or scan, is ignored, and the flow stops
        // where it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //选择图片
                case RESULT_ADD_CODE:
                    // Relies on the picker returning an intent with a select_result string list
                    // whenever it reports RESULT_OK.
                    ArrayList<String> sourceList = data.getStringArrayListExtra("select_result");
                    if (editorCircleclassPresenter != null) {
                        editorCircleclassPresenter.addImages(sourceList);
                    }
                    break;
                case RESULT_CODE_TO_SCAN:
                    // A finished QR scan binds the screen first (naming it adds it), then screens are chosen.
                    if (data != null) {
                        startActivityForResult(ActivityScreenName.getCallingIntent(this, "ActivityScreenName", data), RESULT_CODE_TO_NAME);
                    }
                    break;
                case RESULT_CODE_TO_NAME:
                    // Once the scanned screen has been named, the flow goes straight on to screen
                    // selection.
                    toSelectScreen();
                    break;
                case RESULT_CODE_SCREEN_SELECT:
                    LogUtils.log(TAG, "==== RESULT_CODE_SCREEN_SELECT ====");
                    if (data != null) {
                        // The flow moves on only with a non-empty screen list: the presenter
                        // stores it, then compresses the paths captured in send, and
                        // compressBitmapSuccess continues from there.
                        SendingScreenInfo sendingScreenInfo = (SendingScreenInfo) data.getSerializableExtra("SendingScreenInfo");
                        if (sendingScreenInfo != null && sendingScreenInfo.screenInfoBeanList != null && !sendingScreenInfo.screenInfoBeanList.isEmpty()) {
                            if (editorCircleclassPresenter != null) {
                                editorCircleclassPresenter.setScreenInfo(sendingScreenInfo);
                                editorCircleclassPresenter.compressImages(pathList);
                            }
                        }
                    }
                    break;
                case RESULT_TO_SEND_CODE:
                    // Coming back OK from the send-status screen closes this editor as well,
                    // reporting RESULT_OK only if a send succeeded.
                    setClassCircleResult();
                    finish();
                    break;
            }
        }
    }

    /**
     * 有编辑内容时先确认是否放弃
     */
    @Override
    public void onBreak() {
        String text = et_circleclass.getText().toString();
        List<String> pathList = girdLayoutRvAdapter.getPathList();
        // Because && binds tighter than ||, the dialog shows when the text is non-empty or any
        // picture path exists; for example, empty text with two pictures still asks for
        // confirmation.
        if (text != null && !text.isEmpty() || !pathList.isEmpty()) {
            new SimpleDialog(this, 12345).setGiveUpModifyListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The editor is left only when the give-up listener runs with a view.
                    if (view != null) {
                        setClassCircleResult();
                        finish();
                    }
                }
            }).show();
        } else {
            setClassCircleResult();
            finish();
        }
    }

    /**
     * 返回键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed on key-down and handed to the presenter, so the system's default finish
        // never runs for it; other keys fall through to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (editorCircleclassPresenter != null) {
                        editorCircleclassPresenter.handleBreak();
                    }
                    return true;
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示提示文字
     *
     * @param messageResId
     */
    @Override
    public void showToast(int messageResId) {
        ToastUtils.setToastToShow(this, messageResId);
    }

    /**
     * 显示错误代码翻译内容
     *
     * @param errorCode
     */
    @Override
    public void showErrorCodeText(int errorCode) {
        ToastUtils.reusltCode(this, errorCode);
    }

    /**
     * 加载发布班级圈的视图
     */
    @Override
    public void showLoading(String message) {
        // One dialog is created lazily and reused; each call replaces its message, and show is
        // skipped while it is already visible.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    /**
     * 隐藏加载发布班级圈的视图
     */
    @Override
    public void hideLoading() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * 添加图片
     *
     * @param pictureBeanList
     */
    @Override
    public void addImagePaths(List<PicturBean> pictureBeanList) {
        // Each bean adds its source path and small bitmap; release is enabled once the adapter
        // holds more than one item, and it is never disabled here.
        if (girdLayoutRvAdapter != null && pictureBeanList != null) {
            LogUtils.log(TAG, "addImagePaths picturBeanList size:" + pictureBeanList.size());
            for (PicturBean bean :
                    pictureBeanList) {
                girdLayoutRvAdapter.addItem(bean.getSrcPath(), bean.getSmallBitmap());
            }

            if (girdLayoutRvAdapter.getItemCount() > 1) {
                toolbar_btn.setEnabled(true);
            }
        }
    }

    //压缩成功
    @Override
    public void compressBitmapSuccess(CompressBitmapModle modle) {
        // The compressed paths from the result are sent, not the original pathList, together with
        // the text captured in send; prepareCircleModel is called before submitText.
        if (modle != null && editorCircleclassPresenter != null) {
            editorCircleclassPresenter.prepareCircleModel(content, modle.getPathList());
            editorCircleclassPresenter.submitText();
        }
    }

    //发布班级圈成功
    @Override
    public void sendClassCircleSuccess(String jobId, String info) {
        // The flag is set first so that both close paths below report RESULT_OK; a new result
        // dialog is built for each success.
        sendClassCircleSuccess = true;
        releaseResultDialog = new ReleaseResultDialog(this, jobId, info);
        releaseResultDialog.setOnBtnClickListener(new ReleaseResultDialog.OnBtnClickListener() {
            @Override
            public void onClose(View view) {
                setClassCircleResult();
                finish();
            }

            @Override
            public void onSendStatus(View view) {
                if (editorCircleclassPresenter != null) {
                    // The presenter is asked to open send status; toSendStatusActivity is the view
                    // callback that starts it.
                    editorCircleclassPresenter.openSendStatus();
                }
            }
        });
        if (!releaseResultDialog.isShowing()) {
            releaseResultDialog.show();
        }
    }

    //发布班级圈失败
    @Override
    public void sendClassCircleFailure() {
        // The failure dialog and its listener are created once and reused; resend calls submitText
        // again without compressing again, and onClose adds nothing of its own.
        if (releaseFaildDialog == null) {
            releaseFaildDialog = new ReleaseFaildDialog(this);
            releaseFaildDialog.setOnBtnClickListener(new ReleaseFaildDialog.OnBtnClickListener() {
                @Override
                public void onResend(View view) {
                    if (editorCircleclassPresenter != null) {
                        editorCircleclassPresenter.submitText();
                    }
                }

                @Override
                public void onClose(View view) {

                }
            });
        }
        if (!releaseFaildDialog.isShowing()) {
            releaseFaildDialog.show();
        }
    }

    //删除图片;
    @Override
    public void delItem(int index) {
        // Mirrors addImagePaths: when the adapter is down to one item or none, release is
        // disabled.
        if (girdLayoutRvAdapter != null) {
            girdLayoutRvAdapter.delItem(index);
            if (girdLayoutRvAdapter.getItemCount() <= 1) {
                toolbar_btn.setEnabled(false);
            }
        }
    }

    /**
     * 跳转到发送状态列表
     *
     * @param modle
     */
    @Override
    public void toSendStatusActivity(ClassCircleProgressListModle modle) {
        // Started for a result, so that coming back with RESULT_OK closes this editor too.
        Intent intent = SendStatusActivity2.getCallingIntent(this, "ONE_PROGRESS_RECORD", modle);
        startActivityForResult(intent, RESULT_TO_SEND_CODE);
    }

    public void compressBitmapFaile() {

    }

    //跳转筛选屏幕界面
    @Override
    public void toSelectScreen() {
        // Clears any earlier screen choice before selection starts, so a previous selection is not
        // reused.
        if (editorCircleclassPresenter != null) {
            editorCircleclassPresenter.setScreenInfo((SendingScreenInfo) null);
        }

        Intent intent = NewScreenSelectedActivity.getCallingIntent(this, 11, "");
        startActivityForResult(intent, RESULT_CODE_SCREEN_SELECT);
    }

    //跳转绑定屏幕界面
    @Override
    public void toBindScreen() {
        // The dialog's confirm listener asks for the camera permission; PermissionGen then runs
        // doBindScreen or doFailCanera depending on the answer.
        SimpleDialog simpleDialog = new SimpleDialog(this, 12346);
        simpleDialog.setGiveUpModifyListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view != null) {
                    PermissionGen.needPermission(EditorCircleClassActivity.this, PERMISSION_CAMERA, new String[]{Manifest.permission.CAMERA});
                }
            }
        }).show();
    }

    @PermissionSuccess(requestCode = PERMISSION_CAMERA)
    public void doBindScreen() {
        //跳转到二维码扫描界面
        Intent mIntent = CaptureActivity.getCallingIntent(this, CaptureActivity.TAG);
        // The scan result comes back through onActivityResult, which leads to naming and then to
        // screen selection.
        startActivityForResult(mIntent, RESULT_CODE_TO_SCAN);
    }

    @PermissionFail(requestCode = PERMISSION_CAMERA)
    public void doFailCanera() {
        ToastUtils.setToastToShow(this, getString(R.string.permission_canera));
    }

    /**
     * 添加图片运行时权限判断
     *
     * @param count 图片数量
     */
    @Override
    public void addPictrue(int count) {
        // count is stored before the request because the grant can arrive later, after the user
        // answers the prompt, and doSomething reads it then.
        this.count = count;
        PermissionGen.needPermission(this, PERMISSION_PIC_CODE, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @PermissionSuccess(requestCode = PERMISSION_PIC_CODE)
    public void doSomething() {
        LogUtils.log(TAG, "storage permission is granted");
        Intent intent = new Intent(EditorCircleClassActivity.this, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("select_count_mode", 1);
        //每次选择9-count 张图片
        if (count >= 0 && count < 9) {
            intent.putExtra("max_select_count", 9 - count);
        } else {
            intent.putExtra("max_select_count", 1);
        }
        startActivityForResult(intent, RESULT_ADD_CODE);
    }

    @PermissionFail(requestCode = PERMISSION_PIC_CODE)
    public void doFailSomething() {
        ToastUtils.setToastToShow(this, getString(R.string.permission_storage_fail));
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding the results lets PermissionGen call the annotated success or failure method
        // that matches the request code.
        PermissionGen.onRequestPermissionsResult(EditorCircleClassActivity.this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Presenter start and stop follow the activity's resume and pause, not its start and stop.
        editorCircleclassPresenter.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        editorCircleclassPresenter.onStart();
    }

}
