/*
 * Connects a ScreenViewHolder, the plain row without a header, to its eight views and releases
 * them. bind finds each id under the source view with the ButterKnife Finder, casts it to the
 * field type and assigns it; unbind nulls the same eight fields. It mirrors the indicator holder's
 * binder minus the indicator header, so an id change in the row layouts must be made in both
 * binders.
 */
package com.renroria.classring.presentation.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renroria.classring.presentation.R;

@SuppressWarnings("unchecked")
public class ScreenSelectedAdapter$ScreenViewHolder$$ViewBinder<T extends ScreenSelectedAdapter.ScreenViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required: a missing id throws with the quoted field text in the message.
        // The plain row layout must hold all eight ids before the holder constructor reads
        // checkBox and rootLayout.
        target.title = finder.castView((View) finder.findRequiredView(
                source, R.id.activity_screen_selected_title, "field 'title'"),
                R.id.activity_screen_selected_title, "field 'title'");
        target.current = finder.castView((View) finder.findRequiredView(
                source, R.id.activity_screen_selected_current, "field 'current'"),
                R.id.activity_screen_selected_current, "field 'current'");
        target.lineing = finder.castView((View) finder.findRequiredView(
                source, R.id.is_lineing_tv, "field 'is_lineing_tv'"),
                R.id.is_lineing_tv, "field 'is_lineing_tv'");
        target.orientation = finder.castView((View) finder.findRequiredView(
                source, R.id.activity_screen_selected_orientation, "field 'orientation'"),
                R.id.activity_screen_selected_orientation, "field 'orientation'");
        target.horizontal = finder.castView((View) finder.findRequiredView(
                source, R.id.activity_screen_selected_horizontal, "field 'horizontal_iv'"),
                R.id.activity_screen_selected_horizontal, "field 'horizontal_iv'");
        target.checkBox = finder.castView((View) finder.findRequiredView(
                source, R.id.activity_screen_screen_check, "field 'checkBox'"),
                R.id.activity_screen_screen_check, "field 'checkBox'");
        target.rootLayout = finder.castView((View) finder.findRequiredView(
                source, R.id.root_layout, "field 'root_layout'"),
                R.id.root_layout, "field 'root_layout'");
        target.nolineText = finder.castView((View) finder.findRequiredView(
                source, R.id.is_noline_text, "field 'noline_text'"),
                R.id.is_noline_text, "field 'noline_text'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields leaves none of the row's views referenced through the holder.
        target.title = null;
        target.current = null;
        target.lineing = null;
        target.orientation = null;
        target.horizontal = null;
        target.checkBox = null;
        target.rootLayout = null;
        target.nolineText = null;
    }
}
