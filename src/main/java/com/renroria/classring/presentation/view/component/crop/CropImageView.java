/*
 * Displays an image behind a fixed crop window, lets the user pan and pinch-zoom it, and maps the
 * window back into bitmap coordinates. setCropRect places the window in the Edge enum coordinates
 * from mRatio, the max size and mLeft/mTop. getProperBaseMatrix then builds a base matrix fitting
 * the bitmap to that window and records the base scales and bitmap size. Touch handlers apply
 * translation or scale to a copy of the matrix taken at gesture start, and clamp the result so the
 * image keeps covering the window. getCropRect and getCroppedImage invert the current matrix, and
 * new position, size or ratio values apply only on the next layout or reFreshImageRect.
 */
package com.renroria.classring.presentation.view.component.crop;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.edmodo.cropper.cropwindow.edge.Edge;
import com.renroria.classring.presentation.view.component.crop.util.PaintUtil;
import com.renroria.classring.presentation.view.component.crop.util.SizeUtil;

public class CropImageView extends ImageViewTouchBase {
	/**
	 * Current gesture state: DRAG after the first finger goes down, ZOOM after a second finger
	 * lands far enough away, and NONE after a finger lifts.
	 */
	private int mode = 0;// 动作标志：无   
	private static final int NONE = 0;// 初始化   
	private static final int DRAG = 1;// 拖动   
	private static final int ZOOM = 2;// 缩放   
	private PointF mid = new PointF();
	private float oldDist = 1f;
	/**
	 * Base scales from getProperBaseMatrix; adjustScale treats them as the smallest zoom allowed.
	 */
	private float mScaleX;
	private float mScaleY;
	private float mRatio = 1;
	private Paint mSurroundingAreaOverlayPaint;
	private int mMaxWidth;
	private int mMaxHeight;
	/**
	 * Bitmap size cached by getProperBaseMatrix; adjustPosition and getCropRect read it, so one
	 * fit must run before a drag or a crop query.
	 */
	private int intrinsicWidth;
	private int intrinsicHeight;
	/**
	 * Top-left corner of the box, in view pixels, in which the crop window is centred.
	 */
	private float mLeft;
	private float mTop;
	private Paint mBorderPaint;
	private static final String TAG = "CropImageView";

	private Matrix matrix = new Matrix();
	/**
	 * Snapshot of the matrix at gesture start; each move event rebuilds from it, so translations
	 * and scales are measured from the gesture start and do not accumulate per event.
	 */
	private Matrix savedMatrix = new Matrix();
	private PointF start = new PointF();
	public Context context;
	//是否没有图片
	private boolean noContent = false;

	public void setNoContent(boolean noContent) {
		this.noContent = noContent;
	}

	/**
	 * 没有图片
	 */
	public boolean isNoContent() {
		return noContent;
	}

	private boolean isOriginal = false;

	public boolean isOriginal() {
		return isOriginal;
	}

	public void setIsOriginal(boolean isOriginal) {
		this.isOriginal = isOriginal;
	}

	public CropImageView(Context context) {
		super(context);
		init(context, null);
	}

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public CropImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		Log.e("initImageView","======cropImageView==init==");
		Resources resources = context.getResources();
		mMaxHeight = SizeUtil.dpToPx(288, resources);
		mMaxWidth = mMaxHeight;
		mLeft = SizeUtil.dpToPx(36, resources);
		mTop = SizeUtil.dpToPx(79, resources);
		mBorderPaint = PaintUtil.newBorderPaint(resources);
		mSurroundingAreaOverlayPaint = PaintUtil.newSurroundingAreaOverlayPaint(resources);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// The crop window is recomputed on every layout, and the image is refitted to it whenever
		// a bitmap is displayed.
		setCropRect(mRatio);
		Log.e("initImageView","======cropImageView==onLayout==");
		if(bitmapDisplayed.getBitmap()!=null){
			Log.i("onLayout", "exist...");
			adjust();
		}
	}
	public void setPosition(float mLeft,float mTop){
		this.mLeft=mLeft;
		this.mTop=mTop;
	}
	public void setMaxSize(int mMaxWidth,int mMaxHeight){
		this.mMaxWidth=mMaxWidth;
		this.mMaxHeight=mMaxHeight;
	}
	/**  
	 * 如果提供的比率不是正数（即 <= 0），则裁剪矩形应该为正方形。  
	 */
	private void setCropRect(float ratio) {
		Log.e(TAG, "maxWidth " + mMaxWidth + "==mMaxHeight "+mMaxHeight+"=="+"mLeft "+mLeft
				+"=="+"mTop "+mTop);
		if (ratio <= 0) {
			ratio = 1;
		}

		int height = (int) (mMaxWidth / ratio);
		if (height > mMaxHeight) {
			height = mMaxHeight;
		}
		int width = (int) (height * ratio);
		float x1 = mLeft + 0.5F * (mMaxWidth - width);
		float y1 = mTop + 0.5F * (mMaxHeight - height);
		float x2 = mLeft + 0.5F * (mMaxWidth + width);
		float y2 = mTop + 0.5F * (mMaxHeight + height);
		Edge.LEFT.setCoordinate(x1);
		Edge.TOP.setCoordinate(y1);
		Edge.RIGHT.setCoordinate(x2);
		Edge.BOTTOM.setCoordinate(y2);
	}

	public void setCropImage(RotateBitmap bitmap) {
		isOriginal = false;
		getProperBaseMatrix(bitmapDisplayed, matrix, false);
	}

	public void setOriginalImage() {
		isOriginal = true;
		getProperBaseMatrix(bitmapDisplayed, matrix, false);
	}

	public void adjust() {
		getProperBaseMatrix(bitmapDisplayed, matrix, false);
		setImageMatrix(matrix);
	}
	public void adjust2() {
		getProperBaseMatrix(bitmapDisplayed, matrix, true);
		setImageMatrix(matrix);
	}
	/**
	 * Original mode stretches the bitmap to exactly fill the window, using independent x and y
	 * scales. Otherwise the larger uniform scale covers the window and the overflow is centred.
	 * For a 600x300 window and a 1000x1000 bitmap, scale = max(0.6, 0.3) = 0.6, the image is
	 * 600x600, and it is shifted up by (600-300)/2 = 150.
	 */
	private void getProperBaseMatrix(RotateBitmap bitmap, Matrix matrix, boolean needRotate) {
		float cropWidth = Edge.RIGHT.getCoordinate() -Edge.LEFT.getCoordinate();
		float cropHeight = Edge.BOTTOM.getCoordinate() - Edge.TOP.getCoordinate();
		intrinsicWidth = bitmap.getWidth();
		intrinsicHeight = bitmap.getHeight();
		Log.i("size", "intrinsicWidth:" + intrinsicWidth + "   " + "intrinsicHeight:"
				+ intrinsicHeight);
		matrix.reset();
		if (isOriginal) {
			mScaleX = cropWidth / intrinsicWidth;
			mScaleY =cropHeight / intrinsicHeight;
			// The rotate matrix is concatenated first, so rotation happens before scaling and
			// translation.
			if(needRotate){
				matrix.postConcat(bitmap.getRotateMatrix());
			}
			matrix.postScale(mScaleX, mScaleY);
			matrix.postTranslate(Edge.LEFT.getCoordinate(),
					Edge.TOP.getCoordinate());

		} else {
			float scale = Math.max(cropWidth / intrinsicWidth, cropHeight
					/ intrinsicHeight);
			mScaleX = mScaleY = scale;
			if(needRotate){
				matrix.postConcat(bitmap.getRotateMatrix());
			}
			matrix.postScale(scale, scale);
			matrix.postTranslate(Edge.LEFT.getCoordinate()
					- (intrinsicWidth * scale - cropWidth) / 2F,
					Edge.TOP.getCoordinate()
							- (intrinsicHeight * scale - cropHeight) / 2F);

		}

	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The overlay is drawn after super.onDraw, so it sits on top of the image.
		super.onDraw(canvas);
		if (noContent) {
			Log.e(TAG, "=====noContent==");
			drawNoContent(canvas);
		} else {
			Log.e(TAG, "=====Content==");
			drawDarkenedSurroundingArea(canvas);
			drawBorder(canvas);
		}
	}

	/**  
	 * 绘制裁剪矩形周围的变暗区域  
	 */
	private void drawDarkenedSurroundingArea(Canvas canvas) {
		RectF rect = new RectF(0, 0, getWidth(), getHeight());
		float frameLeft = Edge.LEFT.getCoordinate();
		float frameTop = Edge.TOP.getCoordinate();
		float frameRight = Edge.RIGHT.getCoordinate();
		float frameBottom = Edge.BOTTOM.getCoordinate();
		canvas.drawRect(rect.left, 0, rect.right, frameTop, mSurroundingAreaOverlayPaint);
		canvas.drawRect(rect.left, frameBottom, rect.right, Math.max(rect.bottom, getHeight()), mSurroundingAreaOverlayPaint);
		canvas.drawRect(0, frameTop, frameLeft, frameBottom, mSurroundingAreaOverlayPaint);
		canvas.drawRect(frameRight, frameTop, Math.max(rect.right, getWidth()), frameBottom, mSurroundingAreaOverlayPaint);
	}

	private void drawBorder(Canvas canvas) {
		canvas.drawRect(Edge.LEFT.getCoordinate(), Edge.TOP.getCoordinate(),
				Edge.RIGHT.getCoordinate(), Edge.BOTTOM.getCoordinate(),
				mBorderPaint);
	}

	private void drawNoContent(Canvas canvas) {
		RectF rect = new RectF(0, 0, getWidth(), getHeight());
		canvas.drawRect(rect, mSurroundingAreaOverlayPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = true;
		if (!isOriginal) {
			switch (event.getAction() & MotionEvent.ACTION_MASK) {// 判断动作 
				case MotionEvent.ACTION_DOWN://第一个点按下 
					onActionDown(event.getX(), event.getY());
					break;
				case MotionEvent.ACTION_POINTER_DOWN://第二个点按下  控制缩放
					onActionPointerDown(event);
					break;
				case MotionEvent.ACTION_MOVE:
					// 是一个手指拖动  
					onActionMove(event);
					// Stops the parent from intercepting the drag, for example to scroll; the UP,
					// CANCEL and POINTER_UP branches release this again.
					getParent().requestDisallowInterceptTouchEvent(true);
					break;
				case MotionEvent.ACTION_UP:
					// 手指离开屏幕  
				case MotionEvent.ACTION_CANCEL:
					getParent().requestDisallowInterceptTouchEvent(false);
					onActionUp();
					break;
				case MotionEvent.ACTION_POINTER_UP:
					getParent().requestDisallowInterceptTouchEvent(false);
					onActionPointerUp();
					break;
				default:
					handled = false;
					break;
			}
		}
		return handled;
	}

	@Override
	protected void postTranslate(float deltaX, float deltaY) {
		super.postTranslate(deltaX, deltaY);
	}

	@Override
	protected void zoomIn() {
		super.zoomIn();
	}

	@Override
	protected void zoomOut() {
		super.zoomOut();
	}

	@Override
	protected void zoomTo(float scale, float centerX, float centerY) {
		super.zoomTo(scale, centerX, centerY);
	}

	/**
	 * 手指按下（第一个点）
	 */
	private void onActionDown(float x, float y) {
		matrix = getImageMatrix();
		savedMatrix.set(matrix);
		start.set(x, y);
		mode = DRAG;
	}
	
	/**
	 *  第二个点按下
	 * @param event
	 */
	private void onActionPointerDown(MotionEvent event) {
		matrix = getImageMatrix();
		oldDist = spacing(event);
		// Requiring more than 10px between fingers keeps newDist/oldDist away from division by a
		// near-zero distance.
		if (oldDist > 10f) {
			savedMatrix.set(matrix);
			midPoint(mid, event);
			mode = ZOOM;
		}
	}

	/**
	 *  手指移动
	 */
	private void onActionMove(MotionEvent event) {
		if (mode == DRAG) {
			if (!isOriginal) {
				matrix.set(savedMatrix);
				matrix.postTranslate(event.getX() - start.x, event.getY()
						- start.y);
				// After each drag step, the translation is clamped so the image edges never move
				// inside the crop window.
				adjustPosition(matrix, intrinsicWidth, intrinsicHeight);
				setImageMatrix(matrix);
				invalidate();
			}
		} else if (mode == ZOOM) {
			float newDist = spacing(event);
			if (newDist > 10f) {
				matrix.set(savedMatrix);
				float scale = newDist / oldDist;
				// The scale is newDist/oldDist around the midpoint captured at pointer-down.
				// Fingers moved from 100px to 150px apart give a scale of 1.5 applied to
				// savedMatrix.
				matrix.postScale(scale, scale, mid.x, mid.y);// 縮放 
				setImageMatrix(matrix);
				invalidate();
			}
		}
	}

	/**
	 *  手指离开屏幕（最后一个点）
	 */
	private void onActionUp() {
		mode = NONE;
	}

	/**
	 *  一个点离开屏幕（非最后一个点）
	 */
	private void onActionPointerUp() {
		if (isOriginal) {
			matrix.set(savedMatrix);
		}
		// Zoom results are only validated when a finger lifts, so the image can shrink below the
		// base scale during the pinch.
		adjustScale(matrix, intrinsicWidth, intrinsicHeight);
		setImageMatrix(matrix);
		invalidate();
		mode = NONE;
	}

	/** 计算两个触摸点之间的距离 */
	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	/** 计算两个触摸点的中心点 */
	private void midPoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	/**
	 * If the zoom fell below the base scale on either axis, that axis's base value is applied to
	 * both axes and the image's top-left is pinned to the window's top-left. Otherwise only the
	 * position is clamped.
	 */
	private void adjustScale(Matrix matrix, int w, int h) {
		float[] values = new float[9];
		matrix.getValues(values);
		float scaleX = values[Matrix.MSCALE_X];
		float scaleY = values[Matrix.MSCALE_Y];
		if (scaleX < mScaleX || scaleY < mScaleY) {
			if (scaleX < mScaleX) {
				values[Matrix.MSCALE_X] = mScaleX;
				values[Matrix.MSCALE_Y] = mScaleX;
				values[Matrix.MTRANS_X] = Edge.LEFT.getCoordinate();
				values[Matrix.MTRANS_Y] = Edge.TOP.getCoordinate();
				matrix.setValues(values);
			}
			if (scaleY < mScaleY) {
				values[Matrix.MSCALE_Y] = mScaleY;
				values[Matrix.MSCALE_X] = mScaleY;
				values[Matrix.MTRANS_X] = Edge.LEFT.getCoordinate();
				values[Matrix.MTRANS_Y] = Edge.TOP.getCoordinate();
				matrix.setValues(values);
			}
		} else {
			adjustPosition(matrix, w, h);
		}
	}

	/**
	 * Keeps the scaled image covering the window. With scale 0.6, width 1000 (600px on screen),
	 * cropLeft 100 and cropRight 700: transX 150 is pulled back to 100, and transX 50 (right edge
	 * 650 < 700) is moved to 700-600 = 100.
	 */
	private void adjustPosition(Matrix matrix, int intrinsicWidth,
			int intrinsicHeight) {
		float[] values = new float[9];
		matrix.getValues(values);
		float scaleX = values[Matrix.MSCALE_X];
		float scaleY = values[Matrix.MSCALE_Y];
		float transX = values[Matrix.MTRANS_X];
		float transY = values[Matrix.MTRANS_Y];
		float cropLeft = Edge.LEFT.getCoordinate();
		float cropTop = Edge.TOP.getCoordinate();
		float cropRight = Edge.RIGHT.getCoordinate();
		float cropBottom = Edge.BOTTOM.getCoordinate();
		if (transX > cropLeft) {
			values[Matrix.MTRANS_X] = cropLeft;
			matrix.setValues(values);
		}
		if (transY > cropTop) {
			values[Matrix.MTRANS_Y] = cropTop;
			matrix.setValues(values);
		}
		if (transX + intrinsicWidth * scaleX < cropRight) {
			values[Matrix.MTRANS_X]=cropRight-intrinsicWidth*scaleX;
			matrix.setValues(values);
		}
		if (transY + intrinsicHeight * scaleY < cropBottom) {
			values[Matrix.MTRANS_Y]=cropBottom-intrinsicHeight*scaleY;
			matrix.setValues(values);
		}
	}
	
	public float getmRatio() {
		return mRatio;
	}

	/**
	 * Takes effect only after the next layout or reFreshImageRect.
	 */
	public void setmRatio(float mRatio) {
		this.mRatio = mRatio;
	}

	/**
	 * 裁剪会矩形大小
	 * @return  以图片为基准
	 */
	public RectF getCropRect() {
		float[] values = new float[9];
		getImageMatrix().getValues(values);
		float scale=values[Matrix.MSCALE_X];
		float scaleY=values[Matrix.MSCALE_Y];
		float left = (Edge.LEFT.getCoordinate()-values[Matrix.MTRANS_X])/scale;
		float top = (Edge.TOP.getCoordinate()-values[Matrix.MTRANS_Y])/scaleY;
		float width = Edge.getWidth()/scale;
		float height = Edge.getHeight()/scaleY;
		Log.i("size", "cropX:" + left + "   " + "cropY:" + top+"    "+"cropWidth:" + width + "   " + "cropHeight:"
				+ height);
		Log.i("size", "bitmapLeft:" + values[Matrix.MTRANS_X] + "   " + "bitmapTop:" + values[Matrix.MTRANS_Y]);
		float x1 = left/intrinsicWidth;
		float y1 = top/intrinsicHeight;
		float x2 = (width + left)/intrinsicWidth;
		float y2 = (height + top)/intrinsicHeight;
		return new RectF(x1, y1, x2, y2);
	}

	/**
	 * 剪切后的图片
	 * @return  以bitmap大小为基准
	 */
	public Bitmap getCroppedImage() {
		Bitmap croppedImage = null;
		Drawable sourceDrawable = getDrawable();
		if (sourceDrawable != null
				&& sourceDrawable instanceof BitmapDrawable) {
			float[] matrixValues = new float[9];
			getImageMatrix().getValues(matrixValues);
			float scaleX = matrixValues[Matrix.MSCALE_X];
			float scaleY = matrixValues[Matrix.MSCALE_Y];
			// Get cropped image location and size on the scaled bitmap
			float leftOffset = -matrixValues[Matrix.MTRANS_X];
			float topOffset = -matrixValues[Matrix.MTRANS_Y];
			Bitmap sourceBitmap = ((BitmapDrawable) sourceDrawable)
					.getBitmap();
			float croppedImageLeft = (Edge.LEFT.getCoordinate() + leftOffset)
					/ scaleX;
			float croppedImageTop = (Edge.TOP.getCoordinate() + topOffset)
					/ scaleY;
			float croppedImageWidth = Math.min(Edge.getWidth() / scaleX,
					sourceBitmap.getWidth() - croppedImageLeft);
			float croppedImageHeight = Math.min(Edge.getHeight() / scaleY,
					sourceBitmap.getHeight() - croppedImageTop);
			croppedImage = Bitmap.createBitmap(sourceBitmap,
					(int) croppedImageLeft, (int) croppedImageTop,
					(int) croppedImageWidth, (int) croppedImageHeight);

		}
		return croppedImage;
	}

	@Override
	public void setImageRotateBitmapResetBase(RotateBitmap bitmap, boolean resetSupp) {
		super.setImageRotateBitmapResetBase(bitmap, resetSupp);
	}
	/**
	 * Applies the current ratio, position and max size without waiting for a layout pass, then
	 * refits the image if a bitmap is shown.
	 */
	public void reFreshImageRect(){
		setCropRect(mRatio);
		if(bitmapDisplayed.getBitmap()!=null){
			adjust();
		}
	}
}
