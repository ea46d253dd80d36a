/*
 * Builds a TemplateComponent, exposes it through HasComponent and hosts a ProgramFragment created
 * from the teid extra. onCreate colors the status bar, inflates the layout, binds views and builds
 * the component, and only then adds the fragment. A newly added fragment can therefore already
 * reach the component.
 */
package com.renroria.classring.presentation.view.activity.screens;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.internal.di.HasComponent;
import com.renroria.classring.presentation.internal.di.components.DaggerTemplateComponent;
import com.renroria.classring.presentation.internal.di.components.TemplateComponent;
import com.renroria.classring.presentation.util.StatusUtils;
import com.renroria.classring.presentation.view.activity.BaseActivity;
import com.renroria.classring.presentation.view.fragment.programs.ProgramFragment;

public class AddProgramActivity extends BaseActivity implements HasComponent<TemplateComponent> {
    /**
     * Passed to ProgramFragment.newInstance as its first argument.
     */
    public static final String TAG = "AddProgramActivity";

    /**
     * Key under which getCallingIntent stores the teid that onCreate reads back.
     */
    private static final String INTENT_EXTRA_TEID = "intent_extra_teid";

    /**
     * Null until initializeInjector runs in onCreate.
     */
    private TemplateComponent templateComponent;

    /**
     * 往页面添加fragment
     */
    private void addFragmentToActivity(FragmentManager fragmentManager,
                                       ProgramFragment programFragment, int frameId) {
        // Each call adds another fragment to the frame, so onCreate first checks whether one is
        // already there.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, programFragment);
        transaction.commit();
    }

    /**
     * 启动页面的用户传进相关的数据使用。
     */
    public static Intent getCallingIntent(Context context, String teid) {
        Intent callingIntent = new Intent(context, AddProgramActivity.class);
        callingIntent.putExtra(INTENT_EXTRA_TEID, teid);
        return callingIntent;
    }

    private void initializeInjector() {
        // Combines the application component with this activity's module, both taken from
        // BaseActivity.
        this.templateComponent = DaggerTemplateComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
    }

    @Override
    public TemplateComponent getComponent() {
        // Returns null when asked before onCreate has built the component.
        return templateComponent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 23 and above a fixed color value is used; older versions use the theme_color_half
        // resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusUtils.setStatusBarColorValue(this, Color.parseColor("#479DDC"));
        } else {
            StatusUtils.setStatusBarColor(this, R.color.theme_color_half);
        }
        this.setContentView(R.layout.activity_add_program);
        ButterKnife.bind(this);
        initializeInjector();

        // Null if the caller supplied no extra; it is passed to the fragment unchanged.
        String teid = this.getIntent().getStringExtra(INTENT_EXTRA_TEID);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        ProgramFragment programFragment = (ProgramFragment) fragmentManager.findFragmentById(R.id.add_activity_fragment_container);
        // A fragment restored after recreation is reused rather than added a second time.
        if (programFragment == null) {
            programFragment = ProgramFragment.newInstance(TAG, teid);
            this.addFragmentToActivity(fragmentManager, programFragment, R.id.add_activity_fragment_container);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar home acts as back, yet the super call still runs and its result is returned.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
