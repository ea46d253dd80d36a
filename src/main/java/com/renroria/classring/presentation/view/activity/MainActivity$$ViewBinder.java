/*
 * Connects MainActivity's view fields to the inflated layout and sends taps on its four tab
 * buttons to the matching handlers. bind looks up each required view by id and casts it into the
 * target's field. For the four tabs it also attaches a DebouncingOnClickListener that calls
 * navMeClicked, navProgramClicked, navScreenClicked or newsClicked. The red dot text and the
 * navigation bar are bound as fields only, and unbind nulls all six fields afterwards.
 */
package com.renroria.classring.presentation.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renroria.classring.presentation.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent from the layout, and the description string
   * names the field and method in that error. Each tab's view is looked up once and reused, so the
   * same instance gets both the field and the listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_me, "field 'tab_me' and method 'navMeClicked'");
    target.tab_me = finder.castView(view, R.id.tab_me, "field 'tab_me'");
    // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables
    // clicks after the previous one, so a fast double tap does not run a tab handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navMeClicked(v);
      }
    });
    target.red_tv = finder.castView(finder.findRequiredView(source, R.id.red_tv, "field 'red_tv'"), R.id.red_tv, "field 'red_tv'");
    view = finder.findRequiredView(source, R.id.tab_circeclass, "field 'tab_circeclass' and method 'navProgramClicked'");
    target.tab_circeclass = finder.castView(view, R.id.tab_circeclass, "field 'tab_circeclass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navProgramClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_screen, "field 'tab_screen' and method 'navScreenClicked'");
    target.tab_screen = finder.castView(view, R.id.tab_screen, "field 'tab_screen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navScreenClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_news, "field 'tab_news' and method 'newsClicked'");
    target.tab_news = finder.castView(view, R.id.tab_news, "field 'tab_news'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.newsClicked(v);
      }
    });
    target.layout_nav_bar = finder.castView(finder.findRequiredView(source, R.id.navigation_bar, "field 'layout_nav_bar'"), R.id.navigation_bar, "field 'layout_nav_bar'");
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tab_me = null;
    target.red_tv = null;
    target.tab_circeclass = null;
    target.tab_screen = null;
    target.tab_news = null;
    target.layout_nav_bar = null;
  }
}
