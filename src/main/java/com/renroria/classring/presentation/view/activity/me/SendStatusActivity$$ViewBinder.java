/*
 * Connects SendStatusActivity's view fields to the inflated layout and sends six clicks to its
 * handler methods. bind looks up each id in source through the Finder, casts the view to the
 * field's declared type and stores it on target. For ids that also drive a method, bind attaches a
 * click listener to that same view before the local variable is reused. unbind clears all twelve
 * fields again, so it pairs with an earlier bind on the same target.
 */
package com.renroria.classring.presentation.view.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.view.component.pulltorefresh.PullToRefreshListView;

public class SendStatusActivity$$ViewBinder<T extends com.renroria.classring.presentation.view.activity.me.SendStatusActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if source lacks an id, the Finder raises an error built from the
   * description string naming the field and any method, so a layout that drops an id fails here
   * rather than with a later null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup, so each listener must be attached before the next findRequiredView
    // overwrites this variable.
    View view;
    view = finder.findRequiredView(source, R.id.root_linear, "field 'root_linear'");
    target.root_linear = finder.castView(view, R.id.root_linear, "field 'root_linear'");
    view = finder.findRequiredView(source, R.id.status_back, "field 'status_back' and method 'backClick'");
    target.status_back = finder.castView(view, R.id.status_back, "field 'status_back'");
    // The debouncing listener drops clicks that come in quick succession, so a double tap on a
    // button calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.status_del_cancle, "field 'status_del_cancle' and method 'cancleClick'");
    target.status_del_cancle = finder.castView(view, R.id.status_del_cancle, "field 'status_del_cancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancleClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.program_toolbar_title, "field 'program_toolbar_title'");
    target.program_toolbar_title = finder.castView(view, R.id.program_toolbar_title, "field 'program_toolbar_title'");
    view = finder.findRequiredView(source, R.id.toolbar_edite, "field 'toolbar_edite' and method 'editeClick'");
    target.toolbar_edite = finder.castView(view, R.id.toolbar_edite, "field 'toolbar_edite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editeClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.status_del_select_tv, "field 'status_del_select_tv' and method 'delSelectClickk'");
    target.status_del_select_tv = finder.castView(view, R.id.status_del_select_tv, "field 'status_del_select_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delSelectClickk(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_progress, "field 'rl_progress'");
    target.rl_progress = finder.castView(view, R.id.rl_progress, "field 'rl_progress'");
    view = finder.findRequiredView(source, R.id.rl_retry, "field 'rl_retry' and method 'retry'");
    target.rl_retry = finder.castView(view, R.id.rl_retry, "field 'rl_retry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retry(v);
      }
    });
    // The field name differs from the id here: R.id.pullToRefresh fills pullToRefreshListView.
    view = finder.findRequiredView(source, R.id.pullToRefresh, "field 'pullToRefreshListView'");
    target.pullToRefreshListView = finder.castView(view, R.id.pullToRefresh, "field 'pullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.program_delete, "field 'program_delete' and method 'delLayoutClick'");
    target.program_delete = finder.castView(view, R.id.program_delete, "field 'program_delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delLayoutClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.delete_text, "field 'delete_text'");
    target.delete_text = finder.castView(view, R.id.delete_text, "field 'delete_text'");
    view = finder.findRequiredView(source, R.id.isempty_layout, "field 'isempty_layout'");
    target.isempty_layout = finder.castView(view, R.id.isempty_layout, "field 'isempty_layout'");
  }

  /**
   * Only nulls the fields. The click listeners stay on the views, and their anonymous classes
   * still hold target until those views are released.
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
    target.pullToRefreshListView = null;
    target.program_delete = null;
    target.delete_text = null;
    target.isempty_layout = null;
  }
}
