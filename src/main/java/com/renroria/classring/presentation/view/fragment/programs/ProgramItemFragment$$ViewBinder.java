/*
 * Binds the program list screen's views into a ProgramItemFragment. bind looks up each required
 * view by resource id from the given source, stores it in the matching field and wires a debounced
 * click on the retry panel to retry(). unbind nulls the same fields so the fragment stops holding
 * its views.
 */
package com.renroria.classring.presentation.view.fragment.programs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renroria.classring.presentation.R;

public class ProgramItemFragment$$ViewBinder<T extends com.renroria.classring.presentation.view.fragment.programs.ProgramItemFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so the retry listener must be attached before the
        // next lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.rl_progress, "field 'rl_progress'");
        target.rl_progress = finder.castView(view, R.id.rl_progress, "field 'rl_progress'");
        view = finder.findRequiredView(source, R.id.rl_retry, "field 'rl_retry' and method 'retry'");
        target.rl_retry = finder.castView(view, R.id.rl_retry, "field 'rl_retry'");
        // DebouncingOnClickListener ignores taps that follow too quickly on an accepted one, so a
        // burst of taps on the retry panel starts one reload rather than several.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.retry();
            }
        });
        view = finder.findRequiredView(source, R.id.pullToRefresh, "field 'refreshableView'");
        target.refreshableView = finder.castView(view, R.id.pullToRefresh, "field 'refreshableView'");
        view = finder.findRequiredView(source, R.id.program_list_empty, "field 'program_list_empty'");
        target.program_list_empty = finder.castView(view, R.id.program_list_empty, "field 'program_list_empty'");
        view = finder.findRequiredView(source, R.id.screen_state_layout, "field 'screen_state_layout'");
        target.screen_state_layout = finder.castView(view, R.id.screen_state_layout, "field 'screen_state_layout'");
        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'");
        target.swipe_refresh_layout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the six fields that bind set; the retry click listener stays on its view.
        target.rl_progress = null;
        target.rl_retry = null;
        target.refreshableView = null;
        target.program_list_empty = null;
        target.screen_state_layout = null;
        target.swipe_refresh_layout = null;
    }
}
