// A small replacement written for this project for the iOS-style switch com.sevenheaven.iosswitch.ShSwitchView.
package com.sevenheaven.iosswitch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.nineoldandroids.animation.ArgbEvaluator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.util.FloatProperty;

/**
 * An iOS-style on/off switch: a rounded track that turns green when on and a white knob that
 * slides across it. A tap toggles it (while enabled) with the knob animation; setOn changes it at
 * once. Every change of state, by a tap or by setOn, is reported to the listener.
 */
public class ShSwitchView extends View {

    public interface OnSwitchStateChangeListener {
        void onSwitchStateChange(boolean isOn);
    }

    /**
     * The track's on colour is fixed here, and the constructors pass the AttributeSet only to
     * View, so an XML tintColor attribute, which sets the real ShSwitchView's on colour, has no
     * effect in this stub.
     */
    private static final int TINT_COLOR = 0xFF4CD964;
    private static final int OFF_COLOR = 0xFFE5E5E5;
    private static final int KNOB_COLOR = Color.WHITE;

    private static final FloatProperty<ShSwitchView> KNOB_MOVE_RATE = new FloatProperty<ShSwitchView>("knobMoveRate") {
        @Override
        public void setValue(ShSwitchView view, float value) {
            view.knobMoveRate = value;
            view.invalidate();
        }

        @Override
        public Float get(ShSwitchView view) {
            return view.knobMoveRate;
        }
    };

    private boolean isOn;
    // 0 = knob at the left (off), 1 = knob at the right (on)
    private float knobMoveRate;
    private ObjectAnimator knobMoveAnimator;
    private OnSwitchStateChangeListener listener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    public ShSwitchView(Context context) {
        this(context, null);
    }

    public ShSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        knobMoveAnimator = ObjectAnimator.ofFloat(this, KNOB_MOVE_RATE, 0f, 1f);
        knobMoveAnimator.setDuration(300);
        setClickable(true);
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        this.listener = listener;
    }

    public boolean isOn() {
        return isOn;
    }

    public void setOn(boolean on) {
        setOn(on, false);
    }

    private void setOn(boolean on, boolean animated) {
        if (isOn == on) {
            return;
        }
        isOn = on;
        knobMoveAnimator.cancel();
        if (animated) {
            knobMoveAnimator.setFloatValues(knobMoveRate, on ? 1f : 0f);
            knobMoveAnimator.start();
        } else {
            knobMoveRate = on ? 1f : 0f;
            invalidate();
        }
        if (listener != null) {
            listener.onSwitchStateChange(on);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (event.getX() >= 0 && event.getX() <= getWidth() && event.getY() >= 0 && event.getY() <= getHeight()) {
                    setOn(!isOn, true);
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(dp(51), widthMeasureSpec);
        int height = resolveSize(dp(31), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;
        if (right - left <= 0 || height <= 0) {
            return;
        }
        float radius = height / 2f;
        paint.setAlpha(255);
        paint.setStyle(Paint.Style.FILL);

        // track: grey when off, tint colour when on, blended while the knob moves
        paint.setColor((Integer) argbEvaluator.evaluate(knobMoveRate, OFF_COLOR, TINT_COLOR));
        if (!isEnabled()) {
            paint.setAlpha(128);
        }
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // knob
        float inset = height * 0.06f;
        float knobRadius = radius - inset;
        float cx = left + radius + (right - left - height) * knobMoveRate;
        paint.setColor(KNOB_COLOR);
        canvas.drawCircle(cx, top + radius, knobRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(0x33000000);
        canvas.drawCircle(cx, top + radius, knobRadius, paint);
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
