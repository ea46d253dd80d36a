/*
 * Static factories that build a new Paint on every call for the crop overlay. One is a stroked
 * border whose width is 3dp converted by screen density; the other is a dimming fill.
 */
package com.renroria.classring.presentation.view.component.crop.util;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;

/**
 * Paints of the crop frame (same colours as com.edmodo.cropper's PaintUtil, which takes a Context).
 */
public class PaintUtil {

	/**
	 * 裁剪框边线：3dp 半透明白色描边
	 */
	public static Paint newBorderPaint(Resources resources) {
		// The width follows screen density; at density 2.0, 3dp gives a 6px stroke.
		float borderThickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
				resources.getDisplayMetrics());
		Paint paint = new Paint();
		paint.setColor(Color.parseColor("#AAFFFFFF"));
		paint.setStrokeWidth(borderThickness);
		paint.setStyle(Paint.Style.STROKE);
		return paint;
	}

	/**
	 * 裁剪框外的变暗区域：半透明黑色填充
	 */
	public static Paint newSurroundingAreaOverlayPaint(Resources resources) {
		Paint paint = new Paint();
		paint.setColor(Color.parseColor("#B0000000"));
		paint.setStyle(Paint.Style.FILL);
		return paint;
	}
}
