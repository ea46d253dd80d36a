/*
 * Pairs a bitmap with a display rotation and reports the size of the rotated image.
 * ImageViewTouchBase uses it to fit the rotated box and to build the rotation part of its base
 * matrix.
 */
package com.renroria.classring.presentation.view.component.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * A bitmap with the rotation (in degrees) it is to be shown with.
 */
public class RotateBitmap {
	private Bitmap bitmap;
	private int rotation;

	public RotateBitmap(Bitmap bitmap, int rotation) {
		this.bitmap = bitmap;
		// The constructor reduces the rotation with %, so 450 becomes 90 and -90 stays -90;
		// setRotation stores its value as given.
		this.rotation = rotation % 360;
	}

	public void setRotation(int rotation) {
		this.rotation = rotation;
	}

	public int getRotation() {
		return rotation;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/**
	 * 绕图片中心旋转，再移到旋转后外框的左上角
	 */
	public Matrix getRotateMatrix() {
		Matrix matrix = new Matrix();
		if (bitmap != null && rotation != 0) {
			int cx = bitmap.getWidth() / 2;
			int cy = bitmap.getHeight() / 2;
			// For example, a 400x300 bitmap at 90 is shifted by (-200,-150), rotated, then shifted
			// by (150,200), half the swapped size, so it spans 0..300 by 0..400.
			matrix.preTranslate(-cx, -cy);
			matrix.postRotate(rotation);
			matrix.postTranslate(getWidth() / 2, getHeight() / 2);
		}
		return matrix;
	}

	private boolean isOrientationChanged() {
		// Odd quarter turns swap the sides: 90, 270 and -90 do, while 0 and 180 do not. Integer
		// division counts 100 as 90.
		return (rotation / 90) % 2 != 0;
	}

	public int getWidth() {
		if (bitmap == null) {
			return 0;
		}
		return isOrientationChanged() ? bitmap.getHeight() : bitmap.getWidth();
	}

	public int getHeight() {
		if (bitmap == null) {
			return 0;
		}
		return isOrientationChanged() ? bitmap.getWidth() : bitmap.getHeight();
	}

	public void recycle() {
		if (bitmap != null) {
			bitmap.recycle();
			// Set to null so later size calls return 0 instead of reading a recycled bitmap.
			bitmap = null;
		}
	}
}
