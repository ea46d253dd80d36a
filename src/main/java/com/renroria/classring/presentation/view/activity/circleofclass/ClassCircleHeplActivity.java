/*
 * Help screen whose whole text comes from its layout; the only code sets up the app bar and closes
 * the screen on the back icon.
 */
package com.renroria.classring.presentation.view.activity.circleofclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.view.activity.BaseActivity;

/**
 * 班级圈帮助页：说明如何发布班级圈、发布到哪些屏幕、如何查看发送进度。内容是静态文字。
 */
public class ClassCircleHeplActivity extends BaseActivity {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ClassCircleHeplActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_circle_help);
        setupAppBar(getString(R.string.class_circle_help_title));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's back icon, so finishing returns to the screen that
        // opened this one. Other items still go to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
