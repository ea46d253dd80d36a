/*
 * Fills the about screen from the installed package itself, taking the launcher icon from the
 * application info and the version name through VersionUtils. Both are read once in onCreate.
 */
package com.renroria.classring.presentation.view.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.util.VersionUtils;
import com.renroria.classring.presentation.view.activity.BaseActivity;

/**
 * 关于我们：应用图标、名称、当前版本和简介。不访问服务器。
 */
public class AboutUsActivity extends BaseActivity {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, AboutUsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setupAppBar(getString(R.string.about_us_title));

        // The layout must hold an ImageView with this id; loadIcon gives the app's own icon or the
        // system default.
        ImageView logo = (ImageView) findViewById(R.id.about_us_logo);
        // 用应用自己的图标
        logo.setImageDrawable(getApplicationInfo().loadIcon(getPackageManager()));
        TextView version = (TextView) findViewById(R.id.about_us_version);
        // The version name is put into the about_us_version format. getVersionName returns null
        // when the package info cannot be read, and that null is passed into the format as it is.
        version.setText(getString(R.string.about_us_version, VersionUtils.getVersionName(this)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back icon finishes the screen; every item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
