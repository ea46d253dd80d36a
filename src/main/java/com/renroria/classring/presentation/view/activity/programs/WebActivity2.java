/*
 * Hosts a full-screen WebView that edits, previews and releases programs, acting as the view for
 * WebPresenter2. onCreate binds the views, configures the WebView, injects the presenter and then
 * picks a load path from the FLAG extra. The page calls back through the methods exposed under the
 * JavaScript name JsToAndroid, and those calls are forwarded to the presenter. Presenter requests
 * become javascript: URLs run in the page, visibility changes, progress dialogs, or launches of
 * sub-activities. Results from those sub-activities return through onActivityResult and are routed
 * back to the presenter by request code. onDestroy tears down the presenter, the dialogs and the
 * WebView in that order.
 */
package com.renroria.classring.presentation.view.activity.programs;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.programs.WebEditView2;
import com.renroria.classring.presentation.internal.di.components.DaggerProgramCommitComponent;
import com.renroria.classring.presentation.internal.di.components.ProgramCommitComponent;
import com.renroria.classring.presentation.model.StoreTemplateModel;
import com.renroria.classring.presentation.model.programs.JsImageFromJsModel2;
import com.renroria.classring.presentation.model.programs.JsImgToJsModel;
import com.renroria.classring.presentation.model.programs.JsTextModel;
import com.renroria.classring.presentation.model.programs.ProgramListBeanModel;
import com.renroria.classring.presentation.model.screens.ScreenListBeanModel;
import com.renroria.classring.presentation.model.screens.ScreenListSelectModel;
import com.renroria.classring.presentation.presenter.programs.WebPresenter2;
import com.renroria.classring.presentation.util.qclCopy.BlurBehind;
import com.renroria.classring.presentation.util.qclCopy.OnBlurCompleteListener;
import com.renroria.classring.presentation.view.activity.BaseActivity;
import com.renroria.classring.presentation.view.activity.screens.ActivityScreenName;
import com.renroria.classring.presentation.view.component.zxing.CaptureActivity;
import com.renroria.classring.presentation.view.dialog.ReleaseFaildDialog;
import com.renroria.classring.presentation.view.dialog.ReleaseResultDialog;
import com.renroria.classring.presentation.view.dialog.SimpleDialog;
import com.renroria.classring.presentation.view.dialog.SimpleDialog2;
import com.renroria.classring.presentation.view.fragment.programs.PicListDialogFragment;
import com.renroria.classring.presentation.view.widget.layouts.WebFrameLayout;
import com.renroria.classring.presentation.view.widget.views.MyWebView;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import java.util.Locale;

import javax.inject.Inject;

public class WebActivity2 extends BaseActivity implements WebEditView2, PicListDialogFragment.PicListener {

    public static final String TAG = "WebActivity";
    /**
     * Codes handed to SimpleDialog: GIVE_UP_MODIFY by back() and ADD_SCREEN_NOW by addScreenNow().
     */
    public static final int GIVE_UP_MODIFY = 12345;
    public static final int ADD_SCREEN_NOW = 12346;
    /**
     * Intent extra keys. The value stored under FLAG decides which branch onCreate takes.
     */
    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_TEID = "teid";
    private static final String FLAG = "WebActivity";
    /**
     * Request codes for startActivityForResult, matched one by one in onActivityResult.
     */
    private static final int TEXT_REQUEST = 1;
    private static final int PICTURE_REQUEST = 2;
    private static final int VIDEO_REQUEST = 3;
    private static final int NAV_TO_SCAN = 4;
    private static final int NAV_TO_SCREEN_NAME = 5;
    private static final int NAV_TO_PROGRAM_NAME = 6;
    private static final int NAV_TO_SCREEN_SELECT = 7;
    private final int REQUEST_PERMISSION = 1000;
    @Bind(R.id.rl_progress)
    RelativeLayout rl_progress;
    @Bind(R.id.rl_retry)
    RelativeLayout rl_retry;
    @Bind(R.id.webView)
    MyWebView mWebView;
    @Bind(R.id.web_frame)
    WebFrameLayout webFrameLayout;
    @Bind(R.id.web_bar_layout)
    RelativeLayout rl_web_bar;
    @Bind(R.id.rl_web_click)
    RelativeLayout rl_web_click;

    @Bind(R.id.tv_edit)
    TextView tv_edit;
    @Bind(R.id.tv_preview)
    TextView tv_preview;
    @Bind(R.id.tv_release)
    TextView tv_release;
    @Bind(R.id.tv_pay)
    TextView tv_pay;
    @Bind(R.id.ib_back)
    ImageButton ib_back;


    /**
     * Null until onCreate has run the injector, which is why several handlers check it before use.
     */
    @Inject
    WebPresenter2 webPresenter;
    private ProgramCommitComponent programCommitComponent;

    /**
     * Shared by showSendLoading and showSaveProgramLoading. Unlike pd and pdRelease, it is kept
     * after dismissal and reused.
     */
    private ProgressDialog dialog;
    /**
     * Filled only in the ProgramItemFragment branch of onCreate, from the "program" serializable
     * extra, and only when the extras bundle exists.
     */
    private ProgramListBeanModel program = null;

    ProgressDialog pdRelease;
    ProgressDialog pd;
    private ProgressDialog screenListPd;
    /**
     * Time in milliseconds of the last accepted edit or preview click, shared by both buttons.
     * Starting at 0 lets the first click always pass.
     */
    private long editAndPreviewTime = 0;
    /**
     * Last accepted release click. It is kept apart from editAndPreviewTime so edit and preview
     * taps never block a release.
     */
    private long releaseClickTime = 0;
    ReleaseResultDialog rrD;
    private ReleaseFaildDialog releaseFaildDialog;

    /**
     * Hides the retry panel first, which also makes the WebView visible again, and then asks the
     * presenter to recover the page.
     */
    @OnClick(R.id.rl_retry)
    void retryClicked() {
        hideRetry();
        webPresenter.recoverPage();
    }


    @OnClick(R.id.rl_web_click)
    void webClick() {
        // The presenter decides whether a tap on this strip shows or hides the toolbar.
        webPresenter.onToolbarTap();
    }

    @OnClick(R.id.web_frame)
    void webFrameClick() {
        // Forwards taps on the web frame to the presenter's preview-mode toolbar handling.
        webPresenter.onToolbarTapInPreview();
    }


    /**
     * Builds the launch intent for template flows. The flag goes under FLAG and selects the branch
     * in onCreate. The template is read back there with getSerializableExtra under EXTRA_URL, and
     * teid under EXTRA_TEID.
     */
    public static Intent getCallingIntent(Context context, StoreTemplateModel url, String flag, String teid) {
        Intent intent = new Intent(context, WebActivity2.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(FLAG, flag);
        intent.putExtra(EXTRA_TEID, teid);
        return intent;
    }

    /**
     * Carries only the flag, so the EXTRA_URL and EXTRA_TEID reads in onCreate return null for
     * this intent.
     */
    public static Intent getCallingIntent(Context context, String flag) {
        Intent intent = new Intent(context, WebActivity2.class);
        intent.putExtra(FLAG, flag);
        return intent;
    }


    @Override
    public void setWebFrameLayoutState(boolean isPreview) {
        // Passes the preview state to WebFrameLayout.
        webFrameLayout.setPreview(isPreview);
    }


    /**
     * Handles page-loading events. Finished loads and most errors are reported to the presenter;
     * the remaining callbacks only log.
     */
    private class WebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("webViewretry", "==shouldOverrideUrlLoading=" + url);
            // Returning false lets the WebView load the URL itself instead of handing it to
            // another app.
            return false;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            Log.e("webViewretry", "=====url==" + url);
            super.onLoadResource(view, url);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            Log.e("webViewretry", "==onReceivedHttpError==");
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // A hardware layer is set while a page loads and removed again in onPageFinished, so
            // it only exists during loading.
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.setLayerType(View.LAYER_TYPE_NONE, null);
            super.onPageFinished(view, url);
            Log.e("webViewretry", "==onPageFinished==" + url);
            // Tells the presenter that the URL has finished loading, after the layer reset and the
            // superclass call.
            webPresenter.onUrlFinished();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            Log.e("webViewretry", "====onReceivedSslError==" + error.getUrl());
        }

        /**
         * Every error reaching this overload makes the presenter show the retry view. That
         * includes errors forwarded from the newer overload below.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String
                failingUrl) {
            Log.i(TAG, "onReceivedError");
            Log.e("webViewretry", "==========showRetry=21==" + errorCode + "====" + description
                    + "  /" + failingUrl);
            webPresenter.showRetryForWeb();
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError
                error) {
            super.onReceivedError(view, request, error);
            Log.e("webViewretry", "==========showRetry=20==" + error.getErrorCode());
            if (request.getUrl().toString() == null) {
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(),
                        request.getUrl().toString());
            } else if (!request.getUrl().toString().startsWith("file:///apm-web/static/img")) {
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(),
                        request.getUrl().toString());
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Log.e("webViewretry", "==request==" + request.toString());
            // Loads the requested URL into this same WebView and returns true, so navigation stays
            // inside the activity.
            view.loadUrl(request.getUrl().toString());
            return true;
        }
    }

    /**
     * Reports loading progress. Reaching 100 tells the presenter the page is ready; any lower
     * value is only logged.
     */
    private class ChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Log.e("webViewretry", "==newProgress==" + newProgress);
            if (newProgress == 100) {
                webPresenter.onPageEnabled();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    /**
     * Enables JavaScript and registers this activity as the JsToAndroid object the page calls. DOM
     * storage, database and app cache are switched on. Wide viewport together with overview mode
     * fits pages to the screen width.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings() {
        WebSettings web_setting = mWebView.getSettings();
        web_setting.setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(this, "JsToAndroid");
        web_setting.setPluginState(WebSettings.PluginState.ON);
        web_setting.setUseWideViewPort(true);
        web_setting.setLoadWithOverviewMode(true);
        web_setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // supportMultipleWindows() only reads the flag; the setter on the next line is what turns
        // it on.
        web_setting.supportMultipleWindows();
        web_setting.setSupportMultipleWindows(true);
        web_setting.setDefaultTextEncodingName("UTF-8");
        web_setting.setAllowUniversalAccessFromFileURLs(true);
        web_setting.setDomStorageEnabled(true);
        web_setting.setDatabaseEnabled(true);
        web_setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        web_setting.setAppCacheEnabled(true);
    }

    /**
     * Posts the load to the WebView's message queue, so it runs on the UI thread whatever thread
     * the caller is on.
     */
    private void loadUrlInUI(final String url) {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(url);
            }
        });
    }


    /**
     * Back event
     */
    @OnClick(R.id.ib_back)
    void backClick() {
        // The presenter is injected in onCreate; a back tap before that does nothing.
        if (webPresenter == null) {
            return;
        }

        webPresenter.handleBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView, so the first layout already ignores
        // the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_web);
        // Binding must come before initWebSettings and the client setup, both of which use
        // mWebView.
        ButterKnife.bind(this);
        initWebSettings();
        mWebView.setScrollbarFadingEnabled(true);
        mWebView.setWebChromeClient(new ChromeClient());
        mWebView.setWebViewClient(new WebClient());

        //create dagger component
        this.initializeInjector();
        // Injection has to happen before setView and before every presenter call that follows in
        // this method.
        this.programCommitComponent.inject(this);
        webPresenter.setView(this);
        webPresenter.initImgDownloader();

        Intent intent = this.getIntent();
        String s = intent.getStringExtra(FLAG);
        String teid = intent.getStringExtra(EXTRA_TEID);
        String programName;
        Bundle bundle;
        // ProgramItemFragment edits an existing program using programName, teid and the optional
        // "program" model. Every other flag, AddProgramActivity included, loads a new template
        // from EXTRA_URL.
        switch (s) {
            case "ProgramItemFragment":
                // 模板修改
                programName = intent.getStringExtra("programName");
                bundle = intent.getExtras();
                if (bundle != null) {
                    program = (ProgramListBeanModel) bundle.getSerializable("program");
                }
                webPresenter.loadModifyProgram(programName, teid, program);
                break;
            case "AddProgramActivity":
                // 新建
                StoreTemplateModel url1 = (StoreTemplateModel) intent.getSerializableExtra
                        (EXTRA_URL);
                webPresenter.loadNewTemplate(url1, s, teid);
                break;
            default:
                StoreTemplateModel url2 = (StoreTemplateModel) intent.getSerializableExtra
                        (EXTRA_URL);
                webPresenter.loadNewTemplate(url2, s, teid);
                break;
        }
    }

    private void initializeInjector() {
        // Builds the component from the application component and activity module that
        // BaseActivity provides; the result is injected into this activity in onCreate.
        programCommitComponent = DaggerProgramCommitComponent.builder()
                .applicationComponent(this.getApplicationComponent())
                .activityModule(this.getActivityModule())
                .build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed before the dialogs are hidden. Hiding pd and pdRelease fires
        // their dismiss listeners, and those listeners still call into the presenter.
        webPresenter.destroy();
        hideSendLoading();
        hideLoadingImg();
        hideLoadingRelease();
        // The WebView is stopped, detached from its parent and stripped of its clients before
        // destroy(). The field is then nulled, so the null checks in onPause, onResume and
        // clearWebView skip it.
        if (mWebView != null) {
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebView.stopLoading();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.removeAllViews();
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            unregisterForContextMenu(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        BlurBehind.release();
        ButterKnife.unbind(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, gained or lost. The presenter's autoHideToolbarOnce decides
        // whether anything happens.
        webPresenter.autoHideToolbarOnce();
    }

    @Override
    public void showError(String errorMessage) {
    }

    @Override
    public Context context() {
        // Returns the application context rather than the activity, so callers don't hold on to
        // this activity.
        return this.getApplicationContext();
    }

    @Override
    protected void onPause() {
        // The presenter and the WebView are paused before super.onPause; onResume undoes this in
        // the reverse order.
        webPresenter.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webPresenter.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to PermissionGen, which calls doSomething or doFailSomething according
        // to the request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void showLoadingImg() {
        // Builds pd lazily. Its dismiss listener resets the image download, and because the
        // listener fires on any dismissal, hideLoadingImg triggers the reset too. The message is
        // set on every call, but show is skipped while the dialog is already visible.
        if (pd == null) {
            pd = new ProgressDialog(this);
            pd.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    webPresenter.resetImgDownload();
                }
            });
        }
        pd.setMessage(getString(R.string.edit_loading_img));
        if (!pd.isShowing()) {
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }
    }

    @Override
    public void hideLoadingImg() {
        // Nulls pd after dismissing it, so the next show builds a fresh dialog. If pd exists but
        // is not showing, it is kept as it is.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
            pd = null;
        }
    }

    @Override
    public void showLoadingRelease() {
        // Follows the same lazy pattern as showLoadingImg. Here any dismissal, including
        // hideLoadingRelease, cancels the image download.
        if (pdRelease == null) {
            pdRelease = new ProgressDialog(this);
            pdRelease.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    webPresenter.cancelImgDownload();
                }
            });
        }
        pdRelease.setMessage(getString(R.string.edit_loading_img));
        if (!pdRelease.isShowing()) {
            pdRelease.setCanceledOnTouchOutside(false);
            pdRelease.show();
        }
    }

    @Override
    public void hideLoadingRelease() {
        // Nulls the release dialog after dismissal so the next call creates a new one.
        if (pdRelease != null && pdRelease.isShowing()) {
            pdRelease.dismiss();
            pdRelease = null;
        }
    }

    @Override
    public void showReleaseFaild() {
        Log.e("showReleaseFaild", "=======showReleaseFaild==");

        // The dialog is created once and reused, but its listener is set again on each call.
        // Resend restarts the release, and close triggers reFreshGroupId.
        if (releaseFaildDialog == null)
            releaseFaildDialog = new ReleaseFaildDialog(this);
        releaseFaildDialog.setOnBtnClickListener(new ReleaseFaildDialog.OnBtnClickListener() {
            @Override
            public void onResend(View view) {
                reSendProgram();
            }

            @Override
            public void onClose(View view) {
                reFreshGroupId();
            }
        });
        if (!releaseFaildDialog.isShowing()) {
            releaseFaildDialog.show();
        }
    }

    public void reSendProgram() {
        if (webPresenter != null) {
            webPresenter.onStartRelease();
        }
    }

    public void reFreshGroupId() {
        if (webPresenter != null) {
            // Previews the page and then asks for a new group id. Both release dialogs call this
            // when they close.
            webPresenter.preview();
            webPresenter.requestGroupId();
        }
    }

    public void refreshAfterRelease() {
        // Asks the presenter to reload the page.
        webPresenter.reloadPage();
    }

    @Override
    public void showWebView() {
        mWebView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWebView() {
        mWebView.setVisibility(View.GONE);
    }

    @Override
    public void showWebClickRL() {
        rl_web_click.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWebClickRL() {
        rl_web_click.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        // Besides hiding the progress panel, this also makes the WebView visible.
        rl_progress.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        rl_progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEditStyle() {
        Log.i(TAG, "hideEditStyle = " + Thread.currentThread().getName());
        Log.e(TAG, "=========hideEditStyle===");
        // Runs the page's stopBeforeSend function through a javascript: URL.
        mWebView.loadUrl("javascript:EDIT_PROGRAM.stopBeforeSend()");
    }

    @Override
    public void setEPREnable() {
        // Enables all four toolbar buttons at once.
        tv_release.setEnabled(true);
        tv_preview.setEnabled(true);
        tv_edit.setEnabled(true);
        tv_pay.setEnabled(true);
    }

    @Override
    public void showButtonText(String text) {
        // Only the release button's label changes.
        tv_release.setText(text);
    }


    @Override
    public void preview() {
        // Runs the page's preview function; stopPreview below ends it.
        mWebView.loadUrl("javascript:EDIT_PROGRAM.preview()");
    }

    @Override
    public void toPayModel(StoreTemplateModel url) {
    }

    @Override
    public void stopPreview() {
        Log.e(TAG, "======stopPreview===");
        mWebView.loadUrl("javascript:EDIT_PROGRAM.stopPreview()");
    }

    @Override
    public void setOrientation(final int orientation) {
        // Passes an ActivityInfo orientation constant straight to the framework.
        setRequestedOrientation(orientation);
    }

    @Override
    public void loadUrl(final String url) {
        Log.i(TAG, url);
        Log.e("webViewretry", "=======loadUrl====" + url);
        // Loads directly on the WebView, so the caller must already be on the UI thread.
        mWebView.loadUrl(url);
    }


    /**
     * Blurs the current screen first and starts the text editor only once the blur completes.
     * programIsHorV true picks EditTextActivityH and false picks EditTextActivityV. The result
     * returns under TEXT_REQUEST.
     */
    @Override
    public void toEditText(JsTextModel jsTextModel, boolean programIsHorV) {
        Log.e("jstoeditText", "====toEditText===");
        BlurBehind.getInstance().prepare().execute(WebActivity2.this,
                new OnBlurCompleteListener() {
                    @Override
                    public void onBlurComplete() {
                        Intent intent = programIsHorV ? EditTextActivityH.getCallingIntent
                                (WebActivity2.this, jsTextModel) : EditTextActivityV
                                .getCallingIntent(WebActivity2.this, jsTextModel);
                        startActivityForResult(intent, TEXT_REQUEST);
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                });
    }

    @Override
    public void toEditPicture(JsImageFromJsModel2 jsModel) {
        // Keeps one PicListDialogFragment for the whole activity. New arguments are set and the
        // dialog shown only while it is not added, so a request that arrives while it is attached
        // is ignored.
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        if (editNameDialog == null) {
            editNameDialog = PicListDialogFragment.getCalling();
        }
        if (!editNameDialog.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("extra_picture", jsModel);
            editNameDialog.setArguments(bundle);
            editNameDialog.show(fragmentManager, "fragment_bottom_dialog");
        }
    }

    public void toEditVideo() {
        // Opens the video list for a result under VIDEO_REQUEST.
        startActivityForResult(EditVideoListActivity.getCallingIntent(this), VIDEO_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the request code. For the scan, screen-name, program-name and
        // screen-select codes, any result other than RESULT_OK, including backing out, goes to the
        // presenter's onNavCancel.
        if (requestCode == TEXT_REQUEST) {
            if (resultCode == RESULT_OK) {
                // The text editor returns the edited model under extra_text_set, and the presenter
                // sends it back into the page.
                JsTextModel jsTextModel = (JsTextModel) data.getSerializableExtra
                        ("extra_text_set");
                webPresenter.sendTextToEditor(jsTextModel);
            }
        } else if (requestCode == PICTURE_REQUEST) {
            if (resultCode == RESULT_OK) {
                Log.i(TAG, "PICTURE_REQUEST RESULT_OK");
                JsImgToJsModel jsImgToJsModel = null;
                webPresenter.setImage(jsImgToJsModel);
            }
        } else if (requestCode == NAV_TO_SCAN) {
            if (resultCode == RESULT_OK) {
                // A successful scan hands its intent to the presenter, which moves on to naming
                // the screen.
                webPresenter.navToScreenName(data);
            } else {
                Log.i(TAG, "cancel=======");
                webPresenter.onNavCancel();
            }
        } else if (requestCode == NAV_TO_SCREEN_NAME) {
            if (resultCode == RESULT_OK) {
                // Once a screen has been named, the presenter continues the save.
                webPresenter.onSaveClick();
            } else {
                Log.i(TAG, "cancel=======");
                webPresenter.onNavCancel();
            }
        } else if (requestCode == NAV_TO_PROGRAM_NAME) {
            if (resultCode == RESULT_OK) {
                // Both program naming and screen selection end in confirmSendProgram with the
                // returned intent.
                confirmSendProgram(data);
            } else {
                Log.i(TAG, "cancel=======");
                webPresenter.onNavCancel();
            }
        } else if (requestCode == NAV_TO_SCREEN_SELECT) {
            if (resultCode == RESULT_OK) {
                // Choose screen -> Send
                confirmSendProgram(data);
            } else {
                Log.i(TAG, "cancel=======");
                webPresenter.onNavCancel();
            }
        }
    }

    /**
     * Reads the screen list from extra_screen_list and the new name from extra_new_program_name,
     * then starts the release through the presenter. The SDK-level branch and the loop over the
     * screens only log.
     */
    private void confirmSendProgram(Intent data) {
        if (Build.VERSION.SDK_INT >= 23) {
            Log.e(TAG, "======android 6.0>===");
        } else {
            Log.e(TAG, "======android 5.0<===");
        }
        ScreenListSelectModel sc = (ScreenListSelectModel) data.getSerializableExtra
                ("extra_screen_list");
        String newName = data.getStringExtra("extra_new_program_name");
        for (ScreenListBeanModel s : sc.screenListBeanModels) {
            Log.i(TAG, s.toString());
        }
        webPresenter.startRelease(sc, newName);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back-key presses are consumed and handed to the presenter, so the default finish never
        // runs. Every other key falls through to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    webPresenter.handleBack();
                    return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean canBack() {
        // Always returns true.
        return true;
    }

    /**
     * Page callback for a text element. The raw string from the page is handed to the presenter to
     * open the text editor.
     */
    @JavascriptInterface
    public void editText(String text) {
        // 页面在 JavaBridge 线程调用，界面操作回到主线程
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webPresenter.openTextEditor(text);
            }
        });
    }

    /**
     * Page callback for an image element. The string from the page is handed to the presenter as
     * an edit-image request.
     */
    @JavascriptInterface
    public void editImg(String pt) {
        // 页面在 JavaBridge 线程调用，界面操作回到主线程
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webPresenter.onEditImageRequest(pt);
            }
        });
    }

    @JavascriptInterface
    public void editVideo(String data) {
        // 页面在 JavaBridge 线程调用，界面操作回到主线程
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toEditVideo();
            }
        });
    }

    @JavascriptInterface
    public void toLocalImg(String url) {
        // 页面在 JavaBridge 线程调用，界面操作回到主线程
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webPresenter.downloadLocalImages(url);
            }
        });
    }

    /**
     * Unlike the callbacks above, this method and the bridge methods after it call the presenter
     * directly on the calling thread, without posting to the UI thread.
     */
    @JavascriptInterface
    public void uploadImg(String data) {
        Log.i(TAG, "uploadImg:" + data);
        webPresenter.parseUploadImages(data);
    }

    @JavascriptInterface
    public void getCutPic(String url) {
        Log.i(TAG, "getCutPic:" + url);
        Log.e(TAG, "=====getCutPic===" + url);
    }

    @JavascriptInterface
    public void getHTML(String html) {
        Log.e(TAG, "=====getHTML===" + html);
        webPresenter.parseAdarea(html);
    }

    @JavascriptInterface
    public void shotEnd(String data) {
        Log.e(TAG, "=====shotEnd===" + data);
        webPresenter.captureAfterEdit();
    }

    @JavascriptInterface
    public void setGroupId(String groupId) {
        Log.e("setGroupId", "====groupId==" + groupId);
        // The presenter may not exist yet when the page calls in, so the group id is dropped in
        // that case.
        if (webPresenter != null)
            webPresenter.setGroupId(groupId);
    }

    @Override
    public void showPublicBtn() {
        // Makes the release button visible.
        tv_release.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_edit)
    void editClick() {
        // Clicks less than 800 ms after the last accepted edit or preview click are dropped. For
        // example, if a click is accepted at t=10000, a tap at 10500 is ignored, while one at
        // 10900 passes and becomes the new reference. Edit and preview share the timestamp, so a
        // preview 500 ms after an edit is dropped too.
        long ctime = System.currentTimeMillis();
        if ((ctime - editAndPreviewTime) < 800) {
            Log.i("temptime", "edit");
        } else {
            editAndPreviewTime = ctime;
            webPresenter.onEditButtonClick();
        }
    }

    @Override
    public void showEditBtn() {
        tv_edit.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPreviewBtn() {
        tv_preview.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPayBtn() {
        tv_pay.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_preview)
    void previewClicked() {
        long ctime = System.currentTimeMillis();
        // Uses the same 800 ms window and shared timestamp as editClick.
        if ((ctime - editAndPreviewTime) < 800) {
            Log.i("temptime", "preview");
        } else {
            editAndPreviewTime = ctime;
            webPresenter.preview();
        }
    }

    @OnClick(R.id.tv_release)
    void releaseClicked() {
        // Uses its own timestamp, so only release taps inside 800 ms of the last accepted release
        // are ignored.
        long ctime = System.currentTimeMillis();
        if ((ctime - releaseClickTime) < 800) {
            Log.i("temptime", "release");
        } else {
            releaseClickTime = ctime;
            webPresenter.onReleaseClick();
        }
    }

    @OnClick(R.id.tv_pay)
    void payClicked() {
        // Has no time window of its own; only the binder's debouncing listener limits repeat taps.
        if (webPresenter != null)
            webPresenter.openPayPage();
    }

    @Override
    public void refresh() {
        Log.e("retry", "=========refresh====");
        // Reloads whatever URL the WebView currently shows.
        mWebView.reload();
    }

    @Override
    public void showRetry() {
        Log.e("retry", "==========showRetry===");
        // Hides the progress panel and the WebView, so only the retry panel stays visible;
        // retryClicked reverses this.
        rl_progress.setVisibility(View.GONE);
        mWebView.setVisibility(View.GONE);
        rl_retry.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRetry() {
        Log.e("retry", "==========hideRetry===");
        mWebView.setVisibility(View.VISIBLE);
        rl_retry.setVisibility(View.GONE);
    }

    @Override
    public void hidePublicBtn() {
        tv_release.setVisibility(View.GONE);
    }

    @Override
    public void hideEditBtn() {
        tv_edit.setVisibility(View.GONE);
    }

    @Override
    public void hidePreviewBtn() {
        tv_preview.setVisibility(View.GONE);
    }

    @Override
    public void hidePayBtn() {
        tv_pay.setVisibility(View.GONE);
    }

    @Override
    public void releaseNewProgram() {
        // New and modified programs are both released through the same page call.
        releaseProgram();
    }

    @Override
    public void releaseModifyProgram(String oldName, String mTeid) {
        releaseProgram();
    }

    public void hideOrShowToolbar(final boolean show) {
        Log.i(TAG, "" + rl_web_bar.getHeight());
        // Slides the bar to translationY 0 to show it, or up by its own height to hide it. For
        // example, with a height of 120 px it moves to -120. The height is read at call time, so
        // before layout it is 0 and hiding moves nothing.
        rl_web_bar.animate()
                .translationY(show ? 0 : -rl_web_bar.getHeight())
                .setInterpolator(new DecelerateInterpolator(2))
                .start();
    }

    @Override
    public void hideOrShowToolbar(final boolean show, long delay) {
        // A negative delay makes this do nothing. Otherwise the same slide is set up with a start
        // delay in milliseconds.
        if (delay >= 0) {
            Log.i(TAG, rl_web_bar.getHeight() + ": delay");
            rl_web_bar.animate()
                    .translationY(show ? 0 : -rl_web_bar.getHeight())
                    .setInterpolator(new DecelerateInterpolator(2))
                    .setStartDelay(delay);
        }
    }

    private void releaseProgram() {
        // Runs the page's androidSend function, which begins sending the program from the page.
        mWebView.loadUrl("javascript:EDIT_PROGRAM.androidSend()");
    }

    public void showSendLoading() {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        // The message and the non-cancelable setting are applied only when the dialog is not
        // already showing.
        if (!dialog.isShowing()) {
            dialog.setMessage(getString(R.string.updata_program));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public void showSaveProgramLoading(String saveMsg) {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        // Unlike showSendLoading, this replaces the message even while the dialog is visible, and
        // calls show on every invocation.
        dialog.setMessage(saveMsg);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void hideSendLoading() {
        // Dismisses the dialog but keeps the instance, so both show methods reuse it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void setEditText(String text) {
        // The text is escaped into the body of a single-quoted JS literal before the page's
        // ed_callbackfun receives it.
        mWebView.loadUrl("javascript:EDIT_PROGRAM.ed_callbackfun('" + escapeForJsString(text) + "')");
    }

    @Override
    public void getNewGroupId(String groupId) {
        mWebView.loadUrl("javascript:EDIT_PROGRAM.androidNewGroupId('" + escapeForJsString(groupId) + "')");
    }

    private static String escapeForJsString(String value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == ' ') {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    @Override
    public void showMsg(String msgStr) {
        Toast.makeText(this.getApplicationContext(), msgStr, Toast
                .LENGTH_SHORT).show();
    }

    @Override
    public void hideGetScreenListLoading() {
        if (screenListPd != null) {
            // Dismisses the dialog but keeps the instance for the next showGetScreenListLoading.
            screenListPd.dismiss();
        }
    }

    @Override
    public void showGetScreenListLoading() {
        // Reuses one dialog instance. show is skipped while it is already visible, but the message
        // and touch setting are applied on every call.
        if (screenListPd == null) {
            screenListPd = new ProgressDialog(this);
        }
        screenListPd.setCanceledOnTouchOutside(false);
        screenListPd.setMessage(getString(R.string.test_user_screens));
        if (!screenListPd.isShowing()) {
            screenListPd.show();
        }
    }


    @Override
    public void navToSelectScreen(String programName, String teid, String encodedName) {
        // The screen selection result comes back under NAV_TO_SCREEN_SELECT and, when it is OK,
        // goes to confirmSendProgram.
        Intent intent = ScreenSelectedActivity.getCallingIntent(this, 13, program.name, teid,
                encodedName, programName);
        startActivityForResult(intent, NAV_TO_SCREEN_SELECT);
    }

    @Override
    public void navToScan() {
        // An OK scan result goes to the presenter's navToScreenName along with the scan data.
        Intent intent = CaptureActivity.getCallingIntent(this, CaptureActivity.TAG);
        startActivityForResult(intent, NAV_TO_SCAN);
    }

    @Override
    public void navToScreenName(Intent data) {
        // Passes the scan result intent on to the screen-name screen; an OK result from there
        // triggers onSaveClick.
        Intent intent = ActivityScreenName.getCallingIntent(this, "ActivityScreenName",
                data);
        startActivityForResult(intent, NAV_TO_SCREEN_NAME);
    }

    @Override
    public void navToName(String programName, String teid) {
        // Both naming entries differ only in the number passed to ProgramNameActivity. Both report
        // back under NAV_TO_PROGRAM_NAME, whose OK result goes to confirmSendProgram.
        Intent intent = ProgramNameActivity.getCallingIntent(this, 0, programName,
                teid);
        startActivityForResult(intent, NAV_TO_PROGRAM_NAME);
    }

    @Override
    public void navToNameFromAddProgramList(String programName, String teid) {
        Intent intent = ProgramNameActivity.getCallingIntent(this, 2, programName,
                teid);
        startActivityForResult(intent, NAV_TO_PROGRAM_NAME);
    }

    @Override
    public Bitmap getWebShot() {
        Log.e(TAG, "=========getWebShot==");
        // Draws the whole captured page content, not just the visible part, into an RGB_565 bitmap
        // with no alpha at 2 bytes per pixel. For example, a 1080x3000 page needs 6,480,000 bytes.
        Picture picture = mWebView.capturePicture();
        Bitmap bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap
                .Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        picture.draw(canvas);
        return bitmap;
    }

    public void toSendStatusActivity() {

        if (webPresenter != null) {
            webPresenter.openSendStatus(this, TAG);
        }
    }

    public void clearSendResultList() {
        if (webPresenter != null) {
            webPresenter.clearSendResults();
        }
    }

    public void noOnLineScreen() {
        // Builds a new dialog on every call.
        SimpleDialog2 dialog2 = new SimpleDialog2(this);
        dialog2.show();
    }

    @Override
    public void showReleaseResult(String s, String f) {
        // Builds a new dialog on each call. Both buttons clear the stored send results and refresh
        // the group id, and onSendStatus also opens the send-status screen.
        rrD = new ReleaseResultDialog(this, s, f);
        rrD.setOnBtnClickListener(new ReleaseResultDialog.OnBtnClickListener() {
            @Override
            public void onSendStatus(View view) {
                clearSendResultList();
                reFreshGroupId();
                toSendStatusActivity();
            }

            @Override
            public void onClose(View view) {
                clearSendResultList();
                reFreshGroupId();
            }
        });
        Log.e(TAG, "==s=" + s + "==f==" + f);
        if (!rrD.isShowing()) {
            rrD.show();
            Log.e(TAG, "==s=====");
        }
    }

    /**
     * Called by PermissionGen once the camera permission requested in addScreenNow is granted; the
     * presenter then starts the scan flow.
     */
    @PermissionSuccess(requestCode = REQUEST_PERMISSION)
    public void doSomething() {
        Log.i(TAG, "grant");
        webPresenter.onScanClick();
    }

    @Override
    public void addScreenNow() {
        // Confirming this dialog requests CAMERA under REQUEST_PERMISSION. The outcome arrives in
        // doSomething or doFailSomething.
        new SimpleDialog(this, ADD_SCREEN_NOW).setGiveUpModifyListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v != null) {
                    PermissionGen.needPermission(WebActivity2.this, REQUEST_PERMISSION, new
                            String[]{Manifest.permission.CAMERA});
                }
            }
        }).show();
    }


    /**
     * Called by PermissionGen when the camera permission is refused; it only shows a long toast.
     */
    @PermissionFail(requestCode = REQUEST_PERMISSION)
    public void doFailSomething() {
        Toast.makeText(context(), getString(R.string.permission_canera), Toast
                .LENGTH_LONG).show();
    }

    @Override
    public void back() {
        // Asks for confirmation before the presenter leaves editing; back2 exits without asking.
        new SimpleDialog(this, GIVE_UP_MODIFY).setGiveUpModifyListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v != null) {
                    Log.i(TAG, "finish");
                    webPresenter.exitEdit();
                }
            }
        }).show();
    }

    @Override
    public void back2() {
        webPresenter.exitEdit();
    }

    @Override
    public void clearWebView() {
        // Only the cache is cleared; the page and its history stay.
        if (mWebView != null)
            mWebView.clearCache(true);
    }

    @Override
    public void finishEdit() {
        this.finish();
    }

    /**
     * Created lazily in toEditPicture and dismissed in setImage.
     */
    private PicListDialogFragment editNameDialog;

    @Override
    public void setImage(JsImgToJsModel img) {
        // The picture picker is dismissed before the chosen image goes to the presenter.
        if (editNameDialog != null) {
            editNameDialog.dismiss();
        }
        webPresenter.setImage(img);
    }

    public void BuyModel() {
    }

    @Override
    public void setLocalImg(String path) {
        Log.i(TAG, "setLocalImg:=====");
        // Calls the page-level toLocalImg function rather than one under EDIT_PROGRAM, with the
        // path escaped for a single-quoted literal.
        mWebView.loadUrl("javascript:toLocalImg('" + escapeForJsString(path) + "')");
    }

    @Override
    public void setEditPicture(String path) {
        Log.i(TAG, "setEditPicture");
        // Hands the escaped path to the page's img_callbackfun.
        mWebView.loadUrl("javascript:EDIT_PROGRAM.img_callbackfun('" + escapeForJsString(path) + "')");
    }
}
