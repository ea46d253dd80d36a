/*
 * Draws one square tile of a picture grid. In image mode it center-crops the held bitmap to
 * imageSize, draws it shifted right and down by 30% of the delete icon's size, then paints the
 * delete icon over the top-left corner. In add mode it draws only the add icon through a prepared
 * matrix. The constructor computes the margins, the delete hit rectangle and the add matrix once,
 * from the imageSize read at that moment. onTouchEvent records whether the latest touch hit the
 * delete icon, so a click listener can read it through isDeleteIng.
 */
package com.renroria.classring.presentation.view.component.picturesview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.renroria.classring.presentation.R;

/**
 * 单一 图片查看 自定义VIEW
 * 
 */
public class CView extends View {
  private float imageSize;
  private int itemType = TYPE_IMG;
  private Paint publicPaint;
  private RectF mRectDelete = new RectF();
  private boolean deleteIng = false;
  private Bitmap srcBitmap;
  public static final int TYPE_ADD = 0;
  public static final int TYPE_IMG = 1;

  public CView(Context context) {
    this(context, null);
  }

  public CView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    // parseAttrs recycles this array itself, so it must not be used after this call.
    final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CView);
    parseAttrs(a);
    bDel = BitmapFactory.decodeResource(getResources(), R.drawable.ic_delete);
    bAdd = BitmapFactory.decodeResource(getResources(), R.drawable.ic_add);
    publicPaint = new Paint();
    // The image is offset by 30% of the delete icon, so the icon drawn at the origin overlaps the
    // image corner; a 40px icon gives a 12px offset.
    imgMarginLeft = bDel.getWidth() * 0.3f;
    imgMarginTop = bDel.getHeight() * 0.3f;
    // The hit area sits where onDraw paints the delete icon: at the view's origin, with the icon's
    // own size.
    mRectDelete.set(0, 0, bDel.getWidth(), bDel.getHeight());
    publicPaint.setColor(getResources().getColor(R.color.colorPrimary));
    matrix = new Matrix();
    matrix.postTranslate(imgMarginLeft, imgMarginTop);
    // postScale runs after the translation, so the offset is scaled too; with a margin of 12,
    // imageSize 150 and a 100px add icon, the scale is 1.5, and the icon is drawn from 18 and
    // spans 150.
    matrix.postScale(imageSize / bAdd.getWidth(), imageSize / bAdd.getHeight());
  }

  /**
   * Only the top margin is added, because the image ends flush with the bottom edge; the width
   * works the same way.
   */
  private int getCurrentHeight() {
    return (int) (getImageSize() + imgMarginTop);
  }

  private int getCurrentWidth() {
    return (int) (getImageSize() + imgMarginLeft);
  }

  private void parseAttrs(TypedArray a) {
    if (a == null)
      return;
    try {
      // Size and type are read by fixed index from the styled array, falling back to
      // R.dimen.default_size and TYPE_IMG.
      setImageSize(a.getDimension(0, getResources().getDimension(R.dimen.default_size)));
      setItemType(a.getInteger(4, TYPE_IMG));
    } finally {
      a.recycle();
    }
  }

  /**
   * Takes height before width and returns a new ARGB_4444 bitmap of exactly that size, drawing the
   * source scaled to cover it with the overflow cut off evenly on both sides.
   */
  private Bitmap scaleCenterCrop(Bitmap source, int newHeight, int newWidth) {
    int sourceWidth = source.getWidth();
    int sourceHeight = source.getHeight();

    // Compute the scaling factors to fit the new height and width, respectively.
    // To cover the final image, the final scaling will be the bigger
    // of these two.
    float xScale = (float) newWidth / sourceWidth;
    float yScale = (float) newHeight / sourceHeight;
    // For a 400x200 source and a 100x100 target, xScale is 0.25 and yScale is 0.5; the larger,
    // 0.5, gives 200x100, so left is -50 and 50px are lost on each side.
    float scale = Math.max(xScale, yScale);

    // Now get the size of the source bitmap when scaled
    float scaledWidth = scale * sourceWidth;
    float scaledHeight = scale * sourceHeight;

    // Let's find out the upper left coordinates if the scaled bitmap
    // should be centered in the new size give by the parameters
    float left = (newWidth - scaledWidth) / 2;
    float top = (newHeight - scaledHeight) / 2;

    // The target rectangle for the new, scaled version of the source bitmap will now
    // be
    RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);

    // Finally, we create a new bitmap of the specified size and draw our new,
    // scaled bitmap onto it.
    Bitmap dest = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_4444);
    Canvas canvas = new Canvas(dest);
    canvas.drawBitmap(source, null, targetRect, null);

    return dest;
  }

  public float getImageSize() {
    return imageSize;
  }

  public int getItemType() {
    return itemType;
  }

  public boolean isDeleteIng() {
    return deleteIng;
  }

  Bitmap bDel;
  Bitmap bAdd;
  private float imgMarginLeft;
  private float imgMarginTop;
  private Matrix matrix;

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (itemType == TYPE_IMG) {
      if (null != srcBitmap) {

        // The crop is rebuilt on every draw, with imageSize truncated to whole pixels.
        canvas.drawBitmap(scaleCenterCrop(srcBitmap, (int) imageSize, (int) imageSize),
            imgMarginLeft, imgMarginTop, publicPaint);
      }

      // Drawn after the image so the icon stays on top, and drawn even when no bitmap is set.
      canvas.drawBitmap(bDel, 0, 0, publicPaint);
    } else if (itemType == TYPE_ADD) {
      canvas.drawBitmap(bAdd, matrix, publicPaint);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    final int paddingLeft = getPaddingLeft();
    final int paddingRight = getPaddingRight();
    final int paddingTop = getPaddingTop();
    final int paddingBottom = getPaddingBottom();

    // The requested size is image plus margin plus padding; with imageSize 150, a 12px margin and
    // no padding, that is 162.
    int width = paddingLeft + paddingRight + getCurrentWidth() + 0;
    int height = paddingTop + paddingBottom + getCurrentHeight() + 0;

    // The parent's spec may still cap or fix the size; the suggested minimum then raises it if
    // needed.
    width = resolveSizeAndState(width, widthMeasureSpec, 0);
    height = resolveSizeAndState(height, heightMeasureSpec, 0);

    width = Math.max(getSuggestedMinimumWidth(), width);
    height = Math.max(getSuggestedMinimumHeight(), height);

    setMeasuredDimension(width, height);

  }

  public boolean onTouchEvent(MotionEvent event) {
    // The flag is set before super handles the event, so a click fired on the up event reads the
    // value from that same touch; add tiles never count as deleting.
    if (mRectDelete.contains(event.getX(), event.getY()) && itemType == TYPE_IMG) {
      deleteIng = true;
    } else {
      deleteIng = false;
    }
    return super.onTouchEvent(event);
  }

  /**
   * Neither this setter nor setItemType re-measures or redraws; in the adapter, the setSrcBitmap
   * call that follows setItemType triggers the redraw.
   */
  public void setImageSize(float imageSize) {
    this.imageSize = imageSize;
  }

  public void setItemType(int itemType) {
    this.itemType = itemType;
  }

  public void setSrcBitmap(Bitmap srcBitmap) {
    this.srcBitmap = srcBitmap;
    // The redraw is only requested while the view is visible on screen.
    if (isShown()) {
      invalidate();
    }
  }
}
