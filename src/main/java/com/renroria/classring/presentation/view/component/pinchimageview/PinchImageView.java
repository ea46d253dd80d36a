/*
 * Every change to outerMatrix goes through applyMatrix, which clamps the translation and sets base
 * times outer as the image matrix. updateBaseMatrix runs whenever the drawable or the size changes
 * and keeps outerMatrix. Each touch event goes to the scale detector first, then to the gesture
 * detector.
 */
package com.renroria.classring.presentation.view.component.pinchimageview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放、拖动的图片。图片先居中完整显示（baseMatrix），用户的缩放和平移记在 outerMatrix，
 * 缩放范围 1 到 MAX_SCALE 倍，拖动时图片不离开视图。单击触发 OnClickListener；
 * 在 ViewPager 中，图片还能向某一侧拖动时 canScrollHorizontally 返回 true，翻页让位给拖动。
 */
public class PinchImageView extends ImageView {

    private static final float MAX_SCALE = 4f;

    /**
     * Fit-to-view transform rebuilt from the drawable and view sizes; outerMatrix is applied after
     * it, in view coordinates.
     */
    private Matrix baseMatrix = new Matrix();
    private Matrix outerMatrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getOuterScale();
                // For example, an outer scale of 3.5 and a gesture factor of 1.5 give 5.25,
                // clamped to 4, so about 1.14 (4/3.5) is posted about the focus point.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                float factor = target / scale;
                outerMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets GestureDetector go on to report scrolls and taps for
                // this gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // While two fingers are scaling, finger movement only scales and does not pan.
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                // The distances are the old position minus the new one, so they are negated to
                // move the image with the finger.
                outerMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // performClick runs the OnClickListener set on this view.
                performClick();
                return true;
            }
        });
    }

    /**
     * 回到初始状态：不缩放、不平移
     */
    public void reset() {
        outerMatrix.reset();
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // 父类构造时可能先调用这里，那时矩阵还没创建
        if (baseMatrix != null) {
            updateBaseMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, so it is rebuilt; the zoom and pan in outerMatrix are
        // kept and re-clamped by applyMatrix.
        updateBaseMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN && getParent() != null) {
            // 双指缩放时不让 ViewPager 拦截
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Every event is consumed, so touches never fall through to views beneath.
        return true;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF rect = getImageRect();
        // At fit scale the image never extends past the view, so paging is left to the ViewPager.
        if (rect == null || getOuterScale() <= 1f) {
            return false;
        }
        if (direction < 0) {
            // Half-pixel tolerance, so a left edge at -0.3 counts as flush and a tiny float error
            // does not block paging.
            return rect.left < -0.5f;
        }
        return rect.right > getWidth() + 0.5f;
    }

    /**
     * 图片居中、完整显示在视图内
     */
    private void updateBaseMatrix() {
        baseMatrix.reset();
        Drawable d = getDrawable();
        int vw = getWidth();
        int vh = getHeight();
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            int dw = d.getIntrinsicWidth();
            int dh = d.getIntrinsicHeight();
            // For example, a 1000x2000 view and a 500x500 drawable give scale min(2,4)=2 and a
            // translation of (0,500); unlike the crop view, there is no 3x cap.
            float scale = Math.min((float) vw / dw, (float) vh / dh);
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate((vw - dw * scale) / 2f, (vh - dh * scale) / 2f);
        }
        applyMatrix();
    }

    private float getOuterScale() {
        float[] values = new float[9];
        outerMatrix.getValues(values);
        // The outer scale is always uniform, so MSCALE_X is the zoom level; a new array is
        // allocated on each call.
        return values[Matrix.MSCALE_X];
    }

    /**
     * 当前显示的图片区域（视图坐标），没有图片时为 null
     */
    private RectF getImageRect() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return null;
        }
        // Base first, then outer, the same order applyMatrix uses for display.
        Matrix m = new Matrix(baseMatrix);
        m.postConcat(outerMatrix);
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        m.mapRect(rect);
        return rect;
    }

    /**
     * 限制平移（比视图小的一边居中，比视图大的一边不露出空白），再显示
     */
    private void applyMatrix() {
        RectF rect = getImageRect();
        if (rect != null) {
            float dx = 0;
            float dy = 0;
            int vw = getWidth();
            int vh = getHeight();
            // For example, an 800-wide view with an image 1600 wide whose left edge is at 100 is
            // wider than the view and has left > 0, so dx = -100 closes the gap.
            if (rect.width() <= vw) {
                dx = (vw - rect.width()) / 2f - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < vw) {
                dx = vw - rect.right;
            }
            if (rect.height() <= vh) {
                dy = (vh - rect.height()) / 2f - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < vh) {
                dy = vh - rect.bottom;
            }
            // The correction goes into outerMatrix itself, so the clamped state carries over to
            // the next gesture.
            outerMatrix.postTranslate(dx, dy);
        }
        // The product is set even when there is no drawable, so reset still clears any zoom or pan
        // from the display.
        Matrix m = new Matrix(baseMatrix);
        m.postConcat(outerMatrix);
        setImageMatrix(m);
    }
}
