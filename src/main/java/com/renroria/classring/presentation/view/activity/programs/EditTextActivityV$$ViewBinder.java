/*
 * Connects each view field of EditTextActivityV to the view with the matching resource id, and
 * later clears those fields. bind looks up every id in the source through the finder and casts the
 * result to the field's declared type, so the layout must contain all nineteen ids with compatible
 * view classes. unbind sets the same nineteen fields to null so the activity stops holding the
 * views.
 */
package com.renroria.classring.presentation.view.activity.programs;

import android.view.View;

import butterknife.ButterKnife;

import com.renroria.classring.presentation.R;

/**
 * The type parameter lets the same binder serve EditTextActivityV or a subclass, since only the
 * inherited fields are touched.
 */
public class EditTextActivityV$$ViewBinder<T extends EditTextActivityV> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches, such as an activity or a view; the string passed on
   * each call names the field so that a missing or wrongly typed view is reported by its field
   * name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not return null: a missing id stops binding with an error, and the
    // fields after it are left unset.
    view = finder.findRequiredView(source, R.id.cancel_tv, "field 'cancel_tv'");
    // castView converts the view to the declared type of the field, here TextView, so a view of
    // another class fails here and not later when the field is used.
    target.cancel_tv = finder.castView(view, R.id.cancel_tv, "field 'cancel_tv'");
    view = finder.findRequiredView(source, R.id.done_tv, "field 'done_tv'");
    target.done_tv = finder.castView(view, R.id.done_tv, "field 'done_tv'");
    view = finder.findRequiredView(source, R.id.editv, "field 'editv'");
    target.editv = finder.castView(view, R.id.editv, "field 'editv'");
    view = finder.findRequiredView(source, R.id.last_layout, "field 'last_layout'");
    target.last_layout = finder.castView(view, R.id.last_layout, "field 'last_layout'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottom_layout'");
    target.bottom_layout = finder.castView(view, R.id.bottom_layout, "field 'bottom_layout'");
    view = finder.findRequiredView(source, R.id.jianpan_tv, "field 'jianpan_tv'");
    target.jianpan_tv = finder.castView(view, R.id.jianpan_tv, "field 'jianpan_tv'");
    view = finder.findRequiredView(source, R.id.style_tv, "field 'style_tv'");
    target.style_tv = finder.castView(view, R.id.style_tv, "field 'style_tv'");
    view = finder.findRequiredView(source, R.id.style_layout, "field 'style_layout'");
    target.style_layout = finder.castView(view, R.id.style_layout, "field 'style_layout'");
    // switch_cu and switch_yin must be ShSwitchView instances in the layout, matching their
    // declarations in the activity.
    view = finder.findRequiredView(source, R.id.switch_cu, "field 'switch_cu'");
    target.switch_cu = finder.castView(view, R.id.switch_cu, "field 'switch_cu'");
    view = finder.findRequiredView(source, R.id.switch_yin, "field 'switch_yin'");
    target.switch_yin = finder.castView(view, R.id.switch_yin, "field 'switch_yin'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = finder.castView(view, R.id.line1, "field 'line1'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = finder.castView(view, R.id.line2, "field 'line2'");
    view = finder.findRequiredView(source, R.id.alp_seekbar, "field 'alp_seekbar'");
    target.alp_seekbar = finder.castView(view, R.id.alp_seekbar, "field 'alp_seekbar'");
    view = finder.findRequiredView(source, R.id.alp_textv, "field 'alp_textv'");
    target.alp_textv = finder.castView(view, R.id.alp_textv, "field 'alp_textv'");
    view = finder.findRequiredView(source, R.id.select_color_tv, "field 'select_color_tv'");
    target.select_color_tv = finder.castView(view, R.id.select_color_tv, "field 'select_color_tv'");
    view = finder.findRequiredView(source, R.id.select_color_v, "field 'select_color_v'");
    target.select_color_v = finder.castView(view, R.id.select_color_v, "field 'select_color_v'");
    view = finder.findRequiredView(source, R.id.select_iv, "field 'select_iv'");
    target.select_iv = finder.castView(view, R.id.select_iv, "field 'select_iv'");
    // touch_framelayout must be the custom ColorFrameLayout, because the activity calls its colour
    // methods directly.
    view = finder.findRequiredView(source, R.id.touch_framelayout, "field 'touch_framelayout'");
    target.touch_framelayout = finder.castView(view, R.id.touch_framelayout, "field 'touch_framelayout'");
    view = finder.findRequiredView(source, R.id.line_layout, "field 'line_layout'");
    target.line_layout = finder.castView(view, R.id.line_layout, "field 'line_layout'");
  }

  /**
   * This drops only the references; listeners already set on the views are not detached.
   */
  @Override public void unbind(T target) {
    target.cancel_tv = null;
    target.done_tv = null;
    target.editv = null;
    target.last_layout = null;
    target.bottom_layout = null;
    target.jianpan_tv = null;
    target.style_tv = null;
    target.style_layout = null;
    target.switch_cu = null;
    target.switch_yin = null;
    target.line1 = null;
    target.line2 = null;
    target.alp_seekbar = null;
    target.alp_textv = null;
    target.select_color_tv = null;
    target.select_color_v = null;
    target.select_iv = null;
    target.touch_framelayout = null;
    target.line_layout = null;
  }
}
