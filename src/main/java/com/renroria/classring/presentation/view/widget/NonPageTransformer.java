/*
 * A page transformer, shared as a single instance, that leaves every page at 0.999 horizontal
 * scale whatever its position.
 */
package com.renroria.classring.presentation.view.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

public class NonPageTransformer implements ViewPager.PageTransformer {
    public static final ViewPager.PageTransformer INSTANCE = new NonPageTransformer();

    @Override
    public void transformPage(View view, float position) {
        view.setScaleX(0.999f);  // 近乎不缩放
    }
}
