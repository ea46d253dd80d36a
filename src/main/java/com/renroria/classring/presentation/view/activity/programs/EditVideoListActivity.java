/*
 * Hosts the video list editing screen. onCreate sets the layout, titles the app bar and the
 * toolbar's done label, builds a ProgramComponent from the application component and the activity
 * module, and adds EditVideoListActivityFragment on a fresh start. getComponent hands that
 * component out through HasComponent.
 */
package com.renroria.classring.presentation.view.activity.programs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.internal.di.HasComponent;
import com.renroria.classring.presentation.internal.di.components.DaggerProgramComponent;
import com.renroria.classring.presentation.internal.di.components.ProgramComponent;
import com.renroria.classring.presentation.view.activity.BaseActivity;
import com.renroria.classring.presentation.view.fragment.programs.EditVideoListActivityFragment;

public class EditVideoListActivity extends BaseActivity implements HasComponent<ProgramComponent>{

    private ProgramComponent programComponent;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, EditVideoListActivity.class);
    }

    private void initializeInjector() {
        this.programComponent = DaggerProgramComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
    }

    @Override
    public ProgramComponent getComponent() {
        // Returns null if it is called before onCreate has run initializeInjector.
        return programComponent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_edit_video_list);
        this.setupAppBar(getString(R.string.edit_video_list_title));
        ((TextView) findViewById(R.id.toolbar_done)).setText(getString(R.string.edit_video_list_done));
        this.initializeInjector();
        // This is skipped on recreation because the fragment manager restores the fragment added
        // the first time, and adding it again would duplicate it.
        if (savedInstanceState == null) {
            this.addFragment(R.id.fragmentContainer, new EditVideoListActivityFragment());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The app bar's up button closes the screen, and the event still passes on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
