/*
 * Wires the picture-list dialog's views to its fragment: it looks up the horizontal image list and
 * stores it in the fragment, and routes taps on the cancel and collapse controls to the fragment's
 * handlers. Unbinding clears only the stored list reference.
 */
package com.renroria.classring.presentation.view.fragment.programs;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renroria.classring.presentation.R;

public class PicListDialogFragment$$ViewBinder<T extends PicListDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent from the source, so the dialog layout must
    // contain the list, cancel and collapse views.
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_pic_list, "field 'recyclerView'"), R.id.rv_pic_list, "field 'recyclerView'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_cancel, "method 'dlgCancel'");
    // The debouncing listener drops rapid repeat clicks, so a double tap cannot dismiss or process
    // images twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dlgCancel(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_collapse, "method 'dlgCollapse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dlgCollapse();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
