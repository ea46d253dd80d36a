/*
 * Wires the two clickable views of the scan screen to ActivityScan. bind looks up each view by id
 * in the given source, failing if the id is missing, and attaches a debouncing click listener that
 * forwards to scanClicked or laterSayClicked. unbind has nothing to release because no view fields
 * are set.
 */
package com.renroria.classring.presentation.view.activity.screens;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renroria.classring.presentation.R;

public class ActivityScan$$ViewBinder<T extends ActivityScan> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_scan, "method 'scanClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.scanClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_later_say, "method 'laterSayClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.laterSayClicked();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
