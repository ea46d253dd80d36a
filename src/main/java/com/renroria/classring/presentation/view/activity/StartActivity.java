/*
 * Shows the launch screen and moves on once two independent events have both happened: the logo
 * animation ending and StartPresenter reporting a login result. onCreate injects and binds, loads
 * a rotating background image, starts the animation and then asks the presenter to initialize.
 * Each event sets its flags and calls startAnotherActivity, which proceeds only when both flags
 * are set, whichever event came first. A successful login opens MainActivity, a failed one opens
 * LoginActivity, and in both cases this activity finishes.
 */
package com.renroria.classring.presentation.view.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.StartView;
import com.renroria.classring.presentation.internal.di.components.DaggerUserComponent;
import com.renroria.classring.presentation.presenter.StartPresenter;
import com.renroria.classring.presentation.util.LogUtils;
import com.renroria.classring.presentation.util.PreferencesUtils;
import com.renroria.classring.presentation.view.component.memory.IMMLeaks;

import javax.inject.Inject;

public class StartActivity extends BaseActivity implements StartView {
    private static final String TAG = "StartActivity";
    private static final String ASSET_PREFIX = "file:///android_asset/";
    private static final String FILE_PREFIX = "file://";
    /**
     * Number of numbered start images; the index stored in preferences cycles from 1 through this
     * value.
     */
    private static final int START_PAGE_COUNT = 10;

    @Bind(R.id.tv_none)
    View startAnimationview;

    @Bind(R.id.iv_bg)
    ImageView bg;
    /**
     * 动画效果是否播放结束
     */
    private boolean animationOK = false;
    /**
     * 网络数据初始化是否已完成
     */
    private boolean dataInitEnd = false;
    /**
     * 网络数据初始化完成的结果
     */
    private boolean dataInitResult = false;

    @Inject StartPresenter startPresenter;

    private void initializeInjector() {
        DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    /**
     * 指定启动页的加载和变化
     */
    private void loadStartPage(ImageView imageView) {

        // Shows the image for the stored index and saves the next one. Index 3 shows 3.jpg and
        // saves 4, while index 10 shows 10.jpg and saves 1. A first run starts at 1.
        int index = PreferencesUtils.getInt2(this, "StartPageIndex", 1);
        String assetPath = ASSET_PREFIX + index + ".jpg";
        Uri assetUri = Uri.parse(assetPath);
        LogUtils.debug(TAG, "loadStartPage: path:" + assetPath);
        // Loading is skipped while the activity is finishing, but the index still advances.
        // start_bg is shown while loading and if loading fails, and the transformed 1080x1920
        // result is cached on disk.
        if(!isFinishing()) {
            Glide.with(this)
                    .load(assetUri)
                    .placeholder(R.mipmap.start_bg)
                    .error(R.mipmap.start_bg)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .override(1080,1920)
                    .into(imageView);
        }

        index++;
        index = index > START_PAGE_COUNT ? 1 : index;
        PreferencesUtils.putInt(this, "StartPageIndex", index);
    }

    protected void init() {

        loadStartPage(bg);

        // The end of this animation is one of the two triggers for leaving the screen.
        Animation logoAnimation = AnimationUtils.loadAnimation(this, R.anim.logo_show);
        logoAnimation.setAnimationListener(mAnimationListener);
        startAnimationview.startAnimation(logoAnimation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_account_home);
        // Injection must come before setView, and ButterKnife.bind before init, which uses bg and
        // startAnimationview. The presenter is initialized last, after the animation has started.
        initializeInjector();
        ButterKnife.bind(this);
        startPresenter.setView(this);
        init();
        startPresenter.init(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    Animation.AnimationListener mAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The flag is set before the check, so if the login result is already in, this call
            // navigates.
            animationOK = true;
            startAnotherActivity();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    private void startAnotherActivity() {
        // Does nothing until both the animation and the login result are in; whichever of the two
        // arrives second triggers the navigation.
        if(dataInitEnd && animationOK) {
            if(dataInitResult) {//登陆成功
                startActivity(MainActivity.getCallingIntent(this));
                this.overridePendingTransition(R.anim.swipeback_stack_to_front, android.R.anim.fade_out);
                finish();
            } else {
                startActivity(LoginActivity.getCallingIntent(this));
                this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is started in onResume and stopped in onPause, so it runs only while the
        // screen is in the foreground.
        startPresenter.onStart();


    }

    @Override
    public void onPause() {
        super.onPause();
        startPresenter.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        startPresenter.destroy();
        ButterKnife.unbind(this);
        IMMLeaks.fixInputMethodManagerLeak(this.getApplicationContext());
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public Context context() {
        return getApplicationContext();
    }

    @Override
    public void loginSuccess() {
        // Both login callbacks mark the data as finished; only dataInitResult decides which screen
        // opens.
        dataInitEnd = true;
        dataInitResult = true;
        startAnotherActivity();
    }

    @Override
    public void loginFaile() {
        dataInitEnd = true;
        dataInitResult = false;
        startAnotherActivity();
    }

    @Override
    public void finish() {
        super.finish();
    }

}
