/*
 * Shows the agreement page packed with the app in a WebView under the shared app bar, and closes
 * when the toolbar's back icon is pressed.
 */
package com.renroria.classring.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renroria.classring.presentation.R;

/**
 * 用户协议页面：WebView 打开随应用打包的协议页 assets/xieyi.html。
 * 由登录页（tv_hht_agreement）和注册页（tv_xbh_agreement）打开，不访问服务器。
 */
public class XieYiWebViewActivity extends BaseActivity {

    private static final String AGREEMENT_URL = "file:///android_asset/xieyi.html";

    private WebView webView;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, XieYiWebViewActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xieyi_web_view);
        setupAppBar(getString(R.string.xieyi_title));

        // The cast assumes the layout holds a WebView with this id; if the id is missing the
        // result is null and the next line throws.
        webView = (WebView) findViewById(R.id.xieyi_web_view);
        // 协议页里的链接也在本页打开
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(AGREEMENT_URL);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back icon arrives here because setupAppBar made the toolbar the support action bar.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // destroy frees the WebView's resources before the activity goes; the null check and the
        // reset to null make a second pass do nothing.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
