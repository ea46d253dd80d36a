/*
 * Connects SendStatusActivity2's twelve view fields to the views in its layout and routes clicks
 * on six of them to the activity's handler methods, while unbind clears the same twelve fields.
 * bind has to run after the activity's layout is set, because every lookup goes through
 * findRequiredView, which fails when an id is absent. The description string passed with each
 * lookup names the field in that failure message. ButterKnife.unbind in the activity's onDestroy
 * reaches unbind.
 */
package com.renroria.classring.presentation.view.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renroria.classring.presentation.R;

public class SendStatusActivity2$$ViewBinder<T extends SendStatusActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.root_linear = finder.castView(
        (View) finder.findRequiredView(source, R.id.root_linear, "field 'root_linear'"), R.id.root_linear, "field 'root_linear'");
    // view is reused for each clickable view. It keeps the plain View so the listener can be
    // attached after castView has assigned the typed field.
    View view;
    view = (View) finder.findRequiredView(source, R.id.status_back, "field 'status_back' and method 'backClick'");
    target.status_back = finder.castView(view, R.id.status_back, "field 'status_back'");
    // DebouncingOnClickListener forwards to doClick and filters out rapid repeat clicks, so one
    // tap reaches backClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.status_del_cancle, "field 'status_del_cancle' and method 'cancleClick'");
    target.status_del_cancle = finder.castView(view, R.id.status_del_cancle, "field 'status_del_cancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancleClick(v);
      }
    });
    target.program_toolbar_title = finder.castView(
        (View) finder.findRequiredView(source, R.id.program_toolbar_title, "field 'program_toolbar_title'"), R.id.program_toolbar_title, "field 'program_toolbar_title'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_edite, "field 'toolbar_edite' and method 'editeClick'");
    target.toolbar_edite = finder.castView(view, R.id.toolbar_edite, "field 'toolbar_edite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editeClick(v);
      }
    });
    // The handler name delSelectClickk is used as written and must match the activity's method
    // exactly.
    view = (View) finder.findRequiredView(source, R.id.status_del_select_tv, "field 'status_del_select_tv' and method 'delSelectClickk'");
    target.status_del_select_tv = finder.castView(view, R.id.status_del_select_tv, "field 'status_del_select_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delSelectClickk(v);
      }
    });
    target.rl_progress = finder.castView(
        (View) finder.findRequiredView(source, R.id.rl_progress, "field 'rl_progress'"), R.id.rl_progress, "field 'rl_progress'");
    view = (View) finder.findRequiredView(source, R.id.rl_retry, "field 'rl_retry' and method 'retry'");
    target.rl_retry = finder.castView(view, R.id.rl_retry, "field 'rl_retry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retry(v);
      }
    });
    // The field listView is bound to the pullToRefresh id, so the field name and the layout id
    // differ.
    target.listView = finder.castView(
        (View) finder.findRequiredView(source, R.id.pullToRefresh, "field 'listView'"), R.id.pullToRefresh, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.program_delete, "field 'program_delete' and method 'delLayoutClick'");
    target.program_delete = finder.castView(view, R.id.program_delete, "field 'program_delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delLayoutClick(v);
      }
    });
    target.delete_text = finder.castView(
        (View) finder.findRequiredView(source, R.id.delete_text, "field 'delete_text'"), R.id.delete_text, "field 'delete_text'");
    target.isempty_layout = finder.castView(
        (View) finder.findRequiredView(source, R.id.isempty_layout, "field 'isempty_layout'"), R.id.isempty_layout, "field 'isempty_layout'");
  }

  /**
   * Only the fields are nulled; the click listeners stay on the views. The activity must not use
   * these fields after this runs.
   */
  @Override
  public void unbind(T target) {
    target.root_linear = null;
    target.status_back = null;
    target.status_del_cancle = null;
    target.program_toolbar_title = null;
    target.toolbar_edite = null;
    target.status_del_select_tv = null;
    target.rl_progress = null;
    target.rl_retry = null;
    target.listView = null;
    target.program_delete = null;
    target.delete_text = null;
    target.isempty_layout = null;
  }
}
