/*
 * Binds ScreenNameModifyActivity's toolbar done view and name field by id and sends taps on the
 * done view to doModify; unbind clears both fields.
 */
package com.renroria.classring.presentation.view.activity.screens;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.view.widget.views.ClearEditText;

public class ScreenNameModifyActivity$$ViewBinder<T extends ScreenNameModifyActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the layout, and the message names the
        // field and the method.
        view = finder.findRequiredView(source, R.id.toolbar_done, "field 'mDoModify' and method 'doModify'");
        target.mDoModify = finder.castView(view, R.id.toolbar_done, "field 'mDoModify'");
        // ButterKnife's debouncing listener ignores taps that arrive before the previous one has
        // been handled, so one tap leads to one doModify.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.doModify();
            }
        });
        view = finder.findRequiredView(source, R.id.modify_screen_name, "field 'mScreenName'");
        target.mScreenName = finder.castView(view, R.id.modify_screen_name, "field 'mScreenName'");
    }

    @Override public void unbind(T target) {
        // Runs when the activity calls ButterKnife.unbind in onDestroy.
        target.mDoModify = null;
        target.mScreenName = null;
    }
}
