/*
 * Connects an AccountSettingActivity to its inflated layout. bind looks up each required view by
 * id through the finder and stores it in the matching field on the target. It then attaches click
 * listeners to the four editable rows, and each listener forwards to one handler method on the
 * activity. bind must run before the activity reads those fields, and unbind sets them back to
 * null.
 */
package com.renroria.classring.presentation.view.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renroria.classring.presentation.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountSettingActivity$$ViewBinder<T extends AccountSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup carries a description naming the field it fills, so a missing id is reported
    // against that member; castView gets the same id and description for a failed cast.
    target.industryCategoryText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_industry_category, "field 'industryCategoryText'"), R.id.text_industry_category, "field 'industryCategoryText'");
    target.shopName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_shop_name, "field 'shopName'"), R.id.text_shop_name, "field 'shopName'");
    target.shopNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_tel, "field 'shopNumber'"), R.id.text_tel, "field 'shopNumber'");
    target.shopAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_shop_addr, "field 'shopAddress'"), R.id.text_shop_addr, "field 'shopAddress'");
    target.userIcon = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_user_avatar, "field 'userIcon'"), R.id.img_user_avatar, "field 'userIcon'");
    // One local is reused for every clickable row because the rows themselves are never stored on
    // the target.
    View view;
    view = (View) finder.findRequiredView(source, R.id.item_modify_avatar, "method 'setUserIconClicked'");
    // DebouncingOnClickListener filters repeated clicks that arrive together, so a quick double
    // tap starts the avatar flow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setUserIconClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.item_modify_shop_name, "method 'shopNameClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.shopNameClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.item_modify_tel, "method 'telClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.telClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.item_modify_shop_addr, "method 'shopAddrClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.shopAddrClicked();
      }
    });
  }

  /**
   * Only the five view references are cleared here; the click listeners set in bind stay attached
   * to their views.
   */
  @Override
  public void unbind(T target) {
    target.industryCategoryText = null;
    target.shopName = null;
    target.shopNumber = null;
    target.shopAddress = null;
    target.userIcon = null;
  }
}
