/*
 * Connects each widget field of a ProgramListAdapter.ItemViewHolder to its view inside one
 * inflated row, and later clears those fields. bind looks up every id under source through the
 * Finder, requiring that the view exists, then casts it to the field's widget type. unbind nulls
 * the same eight fields so the holder stops referencing the row's views.
 */
package com.renroria.classring.presentation.view.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renroria.classring.presentation.R;

public class ProgramListAdapter$ItemViewHolder$$ViewBinder<T extends ProgramListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is missing from source; the
    // quoted text only names the field in that failure message.
    view = finder.findRequiredView(source, R.id.activity_screen_list_item_root, "field 'root'");
    // castView checks the found view against the field's widget type, so a layout that uses
    // another class at this id fails here during bind.
    target.root = (RelativeLayout) finder.castView(view, R.id.activity_screen_list_item_root, "field 'root'");
    view = finder.findRequiredView(source, R.id.activity_screen_list_item_img, "field 'img'");
    target.img = (ImageView) finder.castView(view, R.id.activity_screen_list_item_img, "field 'img'");
    view = finder.findRequiredView(source, R.id.activity_screen_list_item_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.activity_screen_list_item_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.activity_screen_list_item_percentage, "field 'percentage'");
    target.percentage = (TextView) finder.castView(view, R.id.activity_screen_list_item_percentage, "field 'percentage'");
    // duration is the one binding this row has beyond the news row binder, so the program row
    // layout must contain this id.
    view = finder.findRequiredView(source, R.id.activity_screen_list_item_duration, "field 'duration'");
    target.duration = (TextView) finder.castView(view, R.id.activity_screen_list_item_duration, "field 'duration'");
    view = finder.findRequiredView(source, R.id.activity_screen_list_item_check, "field 'checkBox'");
    target.checkBox = (CheckBox) finder.castView(view, R.id.activity_screen_list_item_check, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.screen_linearlayout, "field 'screen_linearlayout'");
    target.screenLinearLayout = (LinearLayout) finder.castView(view, R.id.screen_linearlayout, "field 'screen_linearlayout'");
    view = finder.findRequiredView(source, R.id.activity_screen_list_item_img_playing, "field 'item_imag_playing'");
    target.imgPlaying = (ImageView) finder.castView(view, R.id.activity_screen_list_item_img_playing, "field 'item_imag_playing'");
  }

  @Override public void unbind(T target) {
    // Mirrors bind field for field; a field added there needs its matching null assignment here.
    target.root = null;
    target.img = null;
    target.title = null;
    target.percentage = null;
    target.duration = null;
    target.checkBox = null;
    target.screenLinearLayout = null;
    target.imgPlaying = null;
  }
}
