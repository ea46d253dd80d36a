/*
 * Connects a CircleClassFragment to its inflated layout. bind looks up each required view by id
 * through the ButterKnife Finder and casts it into the matching field of the target. It also
 * attaches click listeners that forward to helpClick, addCircleOfClass and onClickTitle. unbind
 * clears the same seven view fields, but the listeners stay on the views. bind must run before any
 * of those fields are read, because a missing id makes findRequiredView throw rather than leave a
 * null field.
 */
package com.renroria.classring.presentation.view.fragment.circleclass;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.view.widget.recyclview.circleclassrv.CircleClassRecyclerView;

public class CircleClassFragment$$ViewBinder<T extends com.renroria.classring.presentation.view.fragment.circleclass.CircleClassFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is found once into the shared local, so the same instance is both stored in
    // img_right and given the click listener; the description string is what an error message
    // shows when the id is absent.
    view = finder.findRequiredView(source, R.id.img_right, "field 'img_right' and method 'helpClick'");
    target.img_right = finder.castView(view, R.id.img_right, "field 'img_right'");
    // DebouncingOnClickListener drops rapid repeat clicks, so helpClick runs once per burst of
    // taps instead of once per tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.helpClick(clickedView);
        }
      });
    // Views that only need a field and no listener are found and cast in one expression, without
    // going through the shared local.
    target.rl_progress = finder.castView(finder.findRequiredView(source, R.id.rl_progress, "field 'rl_progress'"), R.id.rl_progress, "field 'rl_progress'");
    target.rl_retry = finder.castView(finder.findRequiredView(source, R.id.rl_retry, "field 'rl_retry'"), R.id.rl_retry, "field 'rl_retry'");
    view = finder.findRequiredView(source, R.id.add_circleofclass_btn, "field 'add_circleofclass_btn' and method 'addCircleOfClass'");
    target.add_circleofclass_btn = finder.castView(view, R.id.add_circleofclass_btn, "field 'add_circleofclass_btn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.addCircleOfClass(clickedView);
        }
      });
    target.circleofclass_layout = finder.castView(finder.findRequiredView(source, R.id.circleofclass_layout, "field 'circleofclass_layout'"), R.id.circleofclass_layout, "field 'circleofclass_layout'");
    target.circleclass_rv = finder.castView(finder.findRequiredView(source, R.id.circleclass_rv, "field 'circleclass_rv'"), R.id.circleclass_rv, "field 'circleclass_rv'");
    target.swipe_refresh_layout = finder.castView(finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'"), R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'");
    // The toolbar is looked up only to attach onClickTitle and has no field, which is why unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.incloud_circleofclass_toolbar, "method 'onClickTitle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClickTitle(clickedView);
        }
      });
  }

  /**
   * Clears exactly the fields set in bind; the click listeners are not removed here.
   */
  @Override public void unbind(T target) {
    target.img_right = null;
    target.rl_progress = null;
    target.rl_retry = null;
    target.add_circleofclass_btn = null;
    target.circleofclass_layout = null;
    target.circleclass_rv = null;
    target.swipe_refresh_layout = null;
  }
}
