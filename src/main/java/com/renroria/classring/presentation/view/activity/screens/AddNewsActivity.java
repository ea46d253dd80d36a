/*
 * Hosts a NewsFragment and runs the steps for publishing news to classes. OK results for request
 * codes 120, 130 and 110 chain three screens together, and the last step hands the content and
 * chosen recipients to SendMessagePresenter. The activity also acts as the presenter's
 * SendMessageView, so progress, errors and the send result are shown here. Injection in onCreate
 * has to finish before setView, and onDestroy stops the presenter and dismisses any progress
 * dialog.
 */
package com.renroria.classring.presentation.view.activity.screens;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.renroria.classring.presentation.AndroidApplication;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.news.SendMessageView;
import com.renroria.classring.presentation.internal.di.components.DaggerScreenComponent;
import com.renroria.classring.presentation.internal.di.modules.ActivityModule;
import com.renroria.classring.presentation.presenter.programs.SendMessagePresenter;
import com.renroria.classring.presentation.util.ProgressDialogFactory;
import com.renroria.classring.presentation.util.StatusUtils;
import com.renroria.classring.presentation.util.ToastUtils;
import com.renroria.classring.presentation.view.activity.programs.NewScreenSelectedActivity;
import com.renroria.classring.presentation.view.dialog.ReleaseNewsResultDialog;
import com.renroria.classring.presentation.view.fragment.news.NewsFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddNewsActivity extends AppCompatActivity
        implements SendMessageView {

    /**
     * Also passed to NewsFragment.newInstance and used as the log tag.
     */
    public static final String TAG = "AddNewsActivity";
    /**
     * Intent extra key; onCreate reads its value back as the user id for the fragment.
     */
    private static final String TEID = "teid";
    /**
     * Set by the DaggerScreenComponent inject call in onCreate and null before it.
     */
    @Inject
    SendMessagePresenter sendMessagePresenter;
    /**
     * Created on the first showProgress call and reused after that; hideProgress only dismisses
     * it.
     */
    private ProgressDialog progressDialog;
    /**
     * Found in or added to the fragment container in onCreate. After a 130 result its news data
     * and position feed the edit screen, and onDestroy clears it.
     */
    private NewsFragment newsFragment;

    /**
     * 启动页面的用户传进相关的数据使用。
     */
    public static Intent getCallingIntent(Context context, String teid) {
        Intent callingIntent = new Intent(context, AddNewsActivity.class);
        // In onCreate this teid becomes the userId argument of NewsFragment.newInstance.
        callingIntent.putExtra(TEID, teid);
        return callingIntent;
    }

    /**
     * Joins the items with ';' and ends the last one with '.', e.g. ["A", "B", "C"] gives "A;B;C."
     * and ["A"] gives "A."; null or empty input returns the initial empty value unchanged.
     */
    private String listToStr(List<String> teIds) {
        String resultStr = "";
        if (teIds != null && !teIds.isEmpty()) {
            int size = teIds.size();
            for (int i = 0; i < size; i++) {
                resultStr += teIds.get(i);
                resultStr += (i == size - 1 ? "." : ";");
            }
        }
        return resultStr;
    }

    /**
     * Hands out the application context, not this activity.
     */
    public Context context() {
        return getApplicationContext();
    }

    @Override
    public void hideProgress() {
        // Dismissing keeps the instance, so a later showProgress can show the same dialog again.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results move the flow on; a cancelled step ends the chain and nothing is sent.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 110) {
                if (data != null) {
                    Log.e(TAG, "=====data==" + data.getStringExtra("data"));
                    // Defaults to 0 when the position extra is absent.
                    int interfaceIndex = data.getIntExtra("position", 0);
                    //发布的新闻内容
                    String editContent = data.getStringExtra("content");
                    //接收消息的班级的名字列表
                    ArrayList<String> classNameList = data.getStringArrayListExtra("screenNames");
                    //接收消息的班级的id列表
                    ArrayList<String> teIdList = data.getStringArrayListExtra("teids");
                    String userId = data.getStringExtra("userId");

                    // getStringArrayListExtra gives null for a missing extra, so either list may
                    // reach the presenter as null.
                    sendMessagePresenter.send(teIdList, classNameList, userId, editContent, interfaceIndex, 0);
                }
            } else if (requestCode == 120) {
                // A 120 result forwards its whole data intent to ActivityScreenName, and that
                // screen's OK result comes back as 130.
                if (data != null) {
                    //跳到班级列表界面。
                    startActivityForResult(ActivityScreenName.getCallingIntent(AddNewsActivity.this, "ActivityScreenName", data),
                            130);
                }
            } else if (requestCode == 130) {
                // The draft news data and position come from the hosted fragment; without it the
                // flow stops here.
                if (newsFragment != null) {
                    /**
                     * 跳到发布编辑最新界面。
                     */
                    Intent intent1 = NewScreenSelectedActivity.getCallingIntent(AddNewsActivity.this,
                            "NewsFragment", 12, "",
                            newsFragment.getNewsData(), newsFragment.getPosition());
                    // The OK result of this edit screen returns as 110, which triggers the send
                    // above.
                    startActivityForResult(intent1, 110);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusUtils.setStatusBarColor(this, R.color.theme_color_half);
        setContentView(R.layout.add_news_activity);

        // Injection must come before setView at the end of onCreate, because setView uses the
        // injected presenter.
        DaggerScreenComponent.builder().
                applicationComponent(((AndroidApplication) getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build().inject(this);

        String userId = getIntent().getStringExtra(TEID);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the FragmentManager restores the fragment into the container, so a new
        // one is added only when none is found.
        newsFragment = (NewsFragment) fragmentManager.findFragmentById(R.id.linear_add_news_fragment);

        if (newsFragment == null) {
            newsFragment = NewsFragment.newInstance(TAG, userId);
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            transaction.add(R.id.linear_add_news_fragment, newsFragment);
            transaction.commit();
        }
        sendMessagePresenter.setView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        newsFragment = null;
        // Dismisses a still-open progress dialog so it does not outlast the activity, and then
        // stops the presenter for this view.
        hideProgress();
        sendMessagePresenter.stop();
        ToastUtils.cleanToast();
    }

    @Override
    public void showErrors() {
        // Every error is reported with the same network-error string.
        ToastUtils.setToastToShow(AddNewsActivity.this, getString(R.string.internet_error));
    }

    @Override
    public void showProgress() {
        Log.e(TAG, "=====showProgress==");
        // The first call builds the dialog through ProgressDialogFactory. Later calls show it
        // again only if it is hidden, so repeated calls never stack dialogs.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.showProgressDialog(AddNewsActivity.this,
                    getString(R.string.progress_commit));
        } else if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void showSendResult(List<String> classNameList, List<String> teIdList) {
        // Both lists are dereferenced here, so neither may be null.
        Log.e(TAG, "=====data===" + classNameList.toString() + teIdList.toString());

        // SendMessagePresenter passes (failed names, sent names) into these parameters; the dialog
        // takes the sent names first, then the failed ones, each joined by listToStr.
        ReleaseNewsResultDialog dialog = new ReleaseNewsResultDialog(this,
                listToStr(teIdList), listToStr(classNameList));
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
