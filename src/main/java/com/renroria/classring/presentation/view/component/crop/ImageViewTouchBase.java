/*
 * Keeps three matrices in step. getProperBaseMatrix rebuilds baseMatrix from the view size and the
 * rotated bitmap, the zoom and pan methods change only suppMatrix, and getImageViewMatrix
 * multiplies the two into displayMatrix for each redraw. A bitmap set before the view has a width
 * is parked in onLayoutRunnable and applied on the next layout. A replaced bitmap goes to the
 * Recycler if one is set. zoomTo and zoomOut finish with center, which keeps the picture centred
 * or filling the view.
 */
package com.renroria.classring.presentation.view.component.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView shown through a matrix: baseMatrix fits the bitmap into the view, suppMatrix holds
 * the user's zoom and pan, and the image matrix is their product.
 */
public abstract class ImageViewTouchBase extends ImageView {
	/**
	 * Each zoomIn multiplies the supplementary scale by this and each zoomOut divides by it; two
	 * zoomIns from 1 give 1.5625.
	 */
	private static final float SCALE_RATE = 1.25F;

	// 把图片完整放进视图的基础变换
	protected Matrix baseMatrix = new Matrix();
	// 用户缩放、平移的附加变换
	protected Matrix suppMatrix = new Matrix();
	/**
	 * Reused by getImageViewMatrix, which returns this same object, so callers must not keep or
	 * modify the result across calls.
	 */
	private final Matrix displayMatrix = new Matrix();
	/**
	 * Scratch array for getScale, so no array is allocated per call.
	 */
	private final float[] matrixValues = new float[9];

	// 当前显示的图片
	protected final RotateBitmap bitmapDisplayed = new RotateBitmap(null, 0);

	/**
	 * Last laid-out size, -1 until the first onLayout; calculateMaxZoom divides by these values.
	 */
	private int thisWidth = -1;
	private int thisHeight = -1;
	private float maxZoom;
	/**
	 * Deferred setImageRotateBitmapResetBase call; a second early call replaces the first, so only
	 * the latest is applied.
	 */
	private Runnable onLayoutRunnable;
	private Recycler recycler;

	/**
	 * 不再显示的图片交给 Recycler 回收
	 */
	public interface Recycler {
		void recycle(Bitmap b);
	}

	public ImageViewTouchBase(Context context) {
		super(context);
		init();
	}

	public ImageViewTouchBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ImageViewTouchBase(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// With the MATRIX scale type, ImageView draws through setImageMatrix instead of its own
		// fitting rules.
		setScaleType(ScaleType.MATRIX);
	}

	public void setRecycler(Recycler recycler) {
		this.recycler = recycler;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		thisWidth = right - left;
		thisHeight = bottom - top;
		// Cleared before running, so a replay that has to defer again can install a fresh runnable
		// that is not wiped out.
		Runnable r = onLayoutRunnable;
		if (r != null) {
			onLayoutRunnable = null;
			r.run();
		}
		// Refits the image to the new size; suppMatrix is untouched, so the user's zoom survives a
		// relayout.
		if (bitmapDisplayed.getBitmap() != null) {
			getProperBaseMatrix(bitmapDisplayed, baseMatrix);
			setImageMatrix(getImageViewMatrix());
		}
	}

	private void setImageBitmap(Bitmap bitmap, int rotation) {
		super.setImageBitmap(bitmap);
		Drawable d = getDrawable();
		if (d != null) {
			d.setDither(true);
		}
		Bitmap old = bitmapDisplayed.getBitmap();
		bitmapDisplayed.setBitmap(bitmap);
		bitmapDisplayed.setRotation(rotation);
		// Only a bitmap that is really being replaced goes to the recycler; setting the same
		// bitmap again does not recycle it.
		if (old != null && old != bitmap && recycler != null) {
			recycler.recycle(old);
		}
	}

	public void clear() {
		setImageRotateBitmapResetBase(new RotateBitmap(null, 0), true);
	}

	/**
	 * 视图还没有宽度时，等到 onLayout 再设置
	 */
	public void setImageRotateBitmapResetBase(final RotateBitmap bitmap, final boolean resetSupp) {
		// For example, during onCreate getWidth() is 0, so the call is queued and replayed by
		// onLayout with the same arguments.
		if (getWidth() <= 0) {
			onLayoutRunnable = new Runnable() {
				public void run() {
					setImageRotateBitmapResetBase(bitmap, resetSupp);
				}
			};
			return;
		}
		if (bitmap.getBitmap() != null) {
			getProperBaseMatrix(bitmap, baseMatrix);
			setImageBitmap(bitmap.getBitmap(), bitmap.getRotation());
		} else {
			baseMatrix.reset();
			setImageBitmap(null, 0);
		}
		if (resetSupp) {
			suppMatrix.reset();
		}
		setImageMatrix(getImageViewMatrix());
		// maxZoom depends on the new bitmap and the laid-out size, so it is computed last.
		maxZoom = calculateMaxZoom();
	}

	/**
	 * 图片比视图小时居中，比视图大时不留空边
	 */
	private void center() {
		Bitmap bitmap = bitmapDisplayed.getBitmap();
		if (bitmap == null) {
			return;
		}
		// Maps the bitmap's bounds through the full matrix to find where it is drawn. For example,
		// a 300-wide image at left 100 in a 1000-wide view gets deltaX = (1000-300)/2 - 100 = 250.
		Matrix m = getImageViewMatrix();
		RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		m.mapRect(rect);
		float height = rect.height();
		float width = rect.width();
		float deltaX = 0, deltaY = 0;

		int viewHeight = getHeight();
		if (height < viewHeight) {
			deltaY = (viewHeight - height) / 2 - rect.top;
		} else if (rect.top > 0) {
			deltaY = -rect.top;
		} else if (rect.bottom < viewHeight) {
			deltaY = getHeight() - rect.bottom;
		}

		int viewWidth = getWidth();
		if (width < viewWidth) {
			deltaX = (viewWidth - width) / 2 - rect.left;
		} else if (rect.left > 0) {
			deltaX = -rect.left;
		} else if (rect.right < viewWidth) {
			deltaX = viewWidth - rect.right;
		}

		postTranslate(deltaX, deltaY);
		setImageMatrix(getImageViewMatrix());
	}

	private float getScale(Matrix matrix) {
		matrix.getValues(matrixValues);
		// Called on suppMatrix, which is only scaled uniformly and translated, so the x scale
		// entry is the zoom factor.
		return matrixValues[Matrix.MSCALE_X];
	}

	private float getScale() {
		return getScale(suppMatrix);
	}

	/**
	 * 居中并按视图大小缩放（最多放大 3 倍）
	 */
	private void getProperBaseMatrix(RotateBitmap bitmap, Matrix matrix) {
		float viewWidth = getWidth();
		float viewHeight = getHeight();
		float w = bitmap.getWidth();
		float h = bitmap.getHeight();
		matrix.reset();
		// For example, a 1080x1920 view and a 400x300 bitmap give widthScale min(2.7,3)=2.7 and
		// heightScale min(6.4,3)=3. The scale is 2.7 and the translation is (0, (1920-810)/2) =
		// (0,555).
		float widthScale = Math.min(viewWidth / w, 3.0f);
		float heightScale = Math.min(viewHeight / h, 3.0f);
		float scale = Math.min(widthScale, heightScale);
		// Rotation comes first, so scaling and centring act on the rotated box; w and h above are
		// already the rotated sizes.
		matrix.postConcat(bitmap.getRotateMatrix());
		matrix.postScale(scale, scale);
		matrix.postTranslate((viewWidth - w * scale) / 2F, (viewHeight - h * scale) / 2F);
	}

	private Matrix getImageViewMatrix() {
		displayMatrix.set(baseMatrix);
		displayMatrix.postConcat(suppMatrix);
		return displayMatrix;
	}

	/**
	 * 最大缩放：按视图大小显示为 400%
	 */
	private float calculateMaxZoom() {
		if (bitmapDisplayed.getBitmap() == null) {
			return 1F;
		}
		// For example, a 2000x1000 bitmap in a 1000x1000 view gives fw 2 and fh 1, so maxZoom is
		// 8.
		float fw = (float) bitmapDisplayed.getWidth() / (float) thisWidth;
		float fh = (float) bitmapDisplayed.getHeight() / (float) thisHeight;
		return Math.max(fw, fh) * 4;
	}

	protected void zoomTo(float scale, float centerX, float centerY) {
		// Only the upper bound is clamped here.
		if (scale > maxZoom) {
			scale = maxZoom;
		}
		// suppMatrix is post-multiplied, so the ratio to the current scale is applied; going from
		// scale 2 to 3 posts 1.5 about the given point.
		float deltaScale = scale / getScale();
		suppMatrix.postScale(deltaScale, deltaScale, centerX, centerY);
		setImageMatrix(getImageViewMatrix());
		center();
	}

	protected void zoomIn() {
		// Scales by SCALE_RATE about the view centre and stops once the current scale reaches
		// maxZoom. Unlike zoomOut, it does not re-center afterwards.
		if (getScale() >= maxZoom || bitmapDisplayed.getBitmap() == null) {
			return;
		}
		suppMatrix.postScale(SCALE_RATE, SCALE_RATE, getWidth() / 2F, getHeight() / 2F);
		setImageMatrix(getImageViewMatrix());
	}

	protected void zoomOut() {
		if (bitmapDisplayed.getBitmap() == null) {
			return;
		}
		float cx = getWidth() / 2F;
		float cy = getHeight() / 2F;
		// 最多缩小到 1 倍
		Matrix tmp = new Matrix(suppMatrix);
		// Tried on a copy, so the real matrix changes only after the 1x floor is checked. At scale
		// 1.1, 1.1/1.25=0.88 is below 1, so setScale resets the matrix to exactly 1 about the
		// centre and drops any pan.
		tmp.postScale(1F / SCALE_RATE, 1F / SCALE_RATE, cx, cy);
		if (getScale(tmp) < 1F) {
			suppMatrix.setScale(1F, 1F, cx, cy);
		} else {
			suppMatrix.postScale(1F / SCALE_RATE, 1F / SCALE_RATE, cx, cy);
		}
		setImageMatrix(getImageViewMatrix());
		center();
	}

	protected void postTranslate(float dx, float dy) {
		// Changes only suppMatrix; the new position shows only after a later setImageMatrix call,
		// for example from center.
		suppMatrix.postTranslate(dx, dy);
	}
}
