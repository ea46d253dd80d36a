/*
 * Connects FeedbackActivity's six view fields to views in its layout by id, and sends taps on the
 * toolbar done button to submit. Each view is looked up with findRequiredView, so a layout that
 * lacks any of these ids makes bind fail rather than leave a field null. unbind sets all six
 * fields back to null, so once unbinding runs the activity no longer references the view tree.
 */
package com.renroria.classring.presentation.view.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renroria.classring.presentation.R;

public class FeedbackActivity$$ViewBinder<T extends com.renroria.classring.presentation.view.activity.me.FeedbackActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feedback_root, "field 'root'");
    target.root = finder.castView(view, R.id.feedback_root, "field 'root'");
    // The done button is looked up once and used both for the field and for its click listener.
    view = finder.findRequiredView(source, R.id.toolbar_done, "field 'done' and method 'submit'");
    target.done = finder.castView(view, R.id.toolbar_done, "field 'done'");
    // Taps reach submit through ButterKnife's debouncing listener, which filters out rapid repeat
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v
      ) {
        target.submit();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'title'");
    target.title = finder.castView(view, R.id.toolbar_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.feedback_content, "field 'feedbackContent'");
    target.feedbackContent = finder.castView(view, R.id.feedback_content, "field 'feedbackContent'");
    view = finder.findRequiredView(source, R.id.feedback_contact, "field 'feedbackContact'");
    target.feedbackContact = finder.castView(view, R.id.feedback_contact, "field 'feedbackContact'");
    view = finder.findRequiredView(source, R.id.char_indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.char_indicator, "field 'indicator'");
  }

  @Override
  public void unbind(T target) {
    target.root = null;
    target.done = null;
    target.title = null;
    target.feedbackContent = null;
    target.feedbackContact = null;
    target.indicator = null;
  }
}
