package com.renroria.classring.presentation.view.activity;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.renroria.classring.presentation.AndroidApplication;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.internal.di.components.ApplicationComponent;
import com.renroria.classring.presentation.internal.di.modules.ActivityModule;
import com.renroria.classring.presentation.util.StatusUtils;

/**
 * Base {@link android.app.Activity} class for every Activity in this application.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Adds a {@link Fragment} to this activity's layout.
     *
     * @param containerViewId The container view to where add the fragment.
     * @param fragment        The fragment to be added.
     */
    protected void addFragment(int containerViewId, Fragment fragment) {
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(containerViewId, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Get the Main Application component for dependency injection.
     */
    protected ApplicationComponent getApplicationComponent() {
        return ((AndroidApplication) getApplication()).getApplicationComponent();
    }

    /**
     * Get an Activity module for dependency injection. Public, because fragments hosted by
     * MainActivity build their components with it.
     */
    public ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    /**
     * 设置状态栏颜色 (a colour value, not a resource id). Only API 21 and later can colour the
     * status bar; older systems keep their own.
     */
    protected void setStatusBarColor(int color) {
        StatusUtils.setStatusBarColorValue(this, color);
    }

    /**
     * 设置标题栏: the layout must contain a Toolbar {@code toolbar} holding a TextView
     * {@code toolbar_title}. The toolbar becomes the support action bar with a back icon, so its
     * navigation click arrives in onOptionsItemSelected as android.R.id.home; the action bar's own
     * title is hidden because toolbar_title shows it.
     */
    protected void setupAppBar(String title) {
        setStatusBarColor(ContextCompat.getColor(this, R.color.theme_color_half));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView textView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        textView.setText(title);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_back);
        toolbar.setNavigationIcon(drawable.mutate());
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }
}
