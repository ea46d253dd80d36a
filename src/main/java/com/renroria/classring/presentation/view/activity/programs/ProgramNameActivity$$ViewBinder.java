/*
 * Connects ProgramNameActivity to its layout: bind looks up the name field and the toolbar done
 * view by id, casts them into the activity's fields and sends debounced clicks on done to okClick,
 * while unbind nulls both fields so the activity no longer holds the views.
 */
package com.renroria.classring.presentation.view.activity.programs;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.view.widget.views.ClearEditText;

public class ProgramNameActivity$$ViewBinder<T extends ProgramNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout has no view with this id, and the quoted text names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.edit_program_name, "field 'editProgramName'");
    target.editProgramName = finder.castView(view, R.id.edit_program_name, "field 'editProgramName'");
    view = finder.findRequiredView(source, R.id.toolbar_done, "field 'done' and method 'okClick'");
    target.done = finder.castView(view, R.id.toolbar_done, "field 'done'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.okClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.editProgramName = null;
    target.done = null;
  }
}
