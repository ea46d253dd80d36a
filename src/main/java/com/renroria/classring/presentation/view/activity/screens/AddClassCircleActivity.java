/*
 * Hosts a ProgramFragment for the device given by teid and supplies it with a TemplateComponent.
 * getCallingIntent puts teid into the intent. onCreate sets the status bar colour, builds the
 * component, reads teid back, and adds the fragment only if the container holds none, so a
 * recreated activity keeps the fragment the framework restored. Fragments reach the component
 * through getComponent, which returns null until onCreate has run initializeInjector.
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

public class AddClassCircleActivity extends BaseActivity implements HasComponent<TemplateComponent> {
    /**
     * This tag is passed to ProgramFragment.newInstance, so the fragment receives
     * "AddProgramActivity" rather than this class's name.
     */
    public static final String TAG = "AddProgramActivity";

    private final static String INTENT_EXTRA_TEID = "intent_extra_teid";

    private TemplateComponent templateComponent;

    private void addFragmentToActivity(FragmentManager fragmentManager, ProgramFragment addProgramFragment, int frameId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Uses add rather than replace because the caller has already checked that the container
        // is empty.
        transaction.add(frameId, addProgramFragment);
        transaction.commit();
    }

    public static Intent getCallingIntent(Context context, String teid) {
        Intent callingIntent = new Intent(context, AddClassCircleActivity.class);
        callingIntent.putExtra(INTENT_EXTRA_TEID, teid);
        return callingIntent;
    }

    private void initializeInjector() {
        this.templateComponent = DaggerTemplateComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
    }

    @Override
    public TemplateComponent getComponent() {
        return this.templateComponent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusUtils.setStatusBarColor(this, Color.parseColor("#479DDC"));
        } else {
            StatusUtils.setStatusBarColorRes(this, R.color.theme_color_half);
        }
        setContentView(R.layout.activity_add_program);
        ButterKnife.bind(this);
        // The component is built before the new fragment is committed, so it is available when
        // that fragment calls getComponent.
        initializeInjector();
        // teid is null when the intent lacks the extra and is passed on as is.
        String teid = getIntent().getStringExtra(INTENT_EXTRA_TEID);
        ProgramFragment addProgramFragment = (ProgramFragment) getSupportFragmentManager().findFragmentById(R.id.add_activity_fragment_container);
        // Null on first launch; after recreation the restored fragment is found and kept, which
        // avoids a second copy in the same container.
        if (addProgramFragment == null) {
            addProgramFragment = ProgramFragment.newInstance(TAG, teid);
            addFragmentToActivity(getSupportFragmentManager(), addProgramFragment, R.id.add_activity_fragment_container);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Home is handled like the back key, and the result of the superclass call is still
            // returned.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
