/*
 * dpToPx multiplies dp by the display density and truncates toward zero, so 3dp at density 1.5
 * gives 4.
 */
package com.renroria.classring.presentation.view.component.crop.util;

import android.content.res.Resources;
import android.util.TypedValue;

public class SizeUtil {

	/**
	 * dp 转 px
	 */
	public static int dpToPx(int dp, Resources resources) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				resources.getDisplayMetrics());
	}
}
