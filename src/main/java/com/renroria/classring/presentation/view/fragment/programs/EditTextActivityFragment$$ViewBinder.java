/*
 * Connects the text fragment's editor and seek bar fields to views found by id in the inflated
 * layout, and nulls them on unbind, so the fragment holds these views only between bind and
 * unbind.
 */
package com.renroria.classring.presentation.view.fragment.programs;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import butterknife.ButterKnife;

import com.renroria.classring.presentation.R;

public class EditTextActivityFragment$$ViewBinder<T extends EditTextActivityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view makes findRequiredView throw, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.et_text, "field 'textEditor'");
    target.textEditor = finder.castView(view, R.id.et_text, "field 'textEditor'");
    view = finder.findRequiredView(source, R.id.sb_text, "field 'seekBarChangeText'");
    target.seekBarChangeText = finder.castView(view, R.id.sb_text, "field 'seekBarChangeText'");
  }

  @Override public void unbind(T target) {
    target.textEditor = null;
    target.seekBarChangeText = null;
  }
}
