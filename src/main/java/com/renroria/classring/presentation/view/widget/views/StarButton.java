/*
 * A square image button that flips a favorite flag on each click and shows one of two drawables
 * for the state, optionally with a bouncing scale animation. A click runs toggleFavorite, which
 * calls setFavorite; that updates the flag, notifies the change listener, then
 * updateFavoriteButton either starts the animation or swaps the image directly, and the
 * animation-end listener is then told the new state. The two-argument setFavorite and
 * toggleFavorite override the animate flag for that one call. The Builder collects options and
 * applies them through the public setters.
 */
package com.renroria.classring.presentation.view.widget.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.view.component.crop.util.SizeUtil;

public class StarButton extends ImageView {

    private static final boolean DEFAULT_ANIMATE_UNFAVORITE = false;
    private static final boolean DEFAULT_ANIMATE_FAVORITE = true;
    private static final boolean DEFAULT_FAVORITE = false;
    private static final int DEFAULT_PADDING = 12;
    private static final int DEFAULT_BOUNCE_DURATION = 300;

    /**
     * Tension 4 makes the scale run past 1 and settle back, which gives the bounce.
     */
    private static final OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator(4f);

    //包括图标内部的padding
    private int mButtonSize;

    //图标内部的padding
    private int mPadding;

    private boolean mFavorite;
    private boolean mAnimateFavorite;
    private boolean mAnimateUnfavorite;
    /**
     * True while setFavorite is notifying and updating; a setFavorite made from inside the change
     * listener then updates the flag but fires no second callback and starts no second update.
     */
    private boolean mBroadcasting;

    //图标
    private int mFavoriteResource;
    private int mNotFavoriteResource;
    private static final int FAVORITE_STAR = R.drawable.ic_star;
    private static final int FAVORITE_UNSTAR = R.drawable.ic_unstar;
    //动画时长
    private int mBounceDuration;

    //收藏的接口
    private OnFavoriteChangeListener mOnFavoriteChangeListener;
    /**
     * Told when the visual update ends, whether it animated or not.
     */
    private OnFavoriteAnimationEndListener mOnFavoriteAnimationEndListener;

    public StarButton(Context context) {
        super(context);
        init(context, null);
    }

    public StarButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StarButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Favoriting grows the view from 0.2 to full scale and unfavoriting shrinks it from 1.3, on X
     * and Y together over mBounceDuration ms. The drawable is picked when the Y animator starts,
     * from mFavorite at that moment, and the end listener receives mFavorite as it stands when the
     * whole set finishes.
     */
    private void animateButton(boolean favorite) {
        float multi = favorite ? 0.2f : 1.3f;
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator bounceScaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", multi, 1f);
        bounceScaleXAnimator.setDuration(mBounceDuration);
        bounceScaleXAnimator.setInterpolator(OVERSHOOT_INTERPOLATOR);

        ObjectAnimator bounceScaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", multi, 1f);
        bounceScaleYAnimator.setDuration(mBounceDuration);
        bounceScaleYAnimator.setInterpolator(OVERSHOOT_INTERPOLATOR);
        bounceScaleYAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (mFavorite) {
                    setImageResource(mFavoriteResource);
                } else {
                    setImageResource(mNotFavoriteResource);
                }
            }
        });

        animatorSet.play(bounceScaleXAnimator).with(bounceScaleYAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mOnFavoriteAnimationEndListener != null) {
                    mOnFavoriteAnimationEndListener.onAnimationEnd(StarButton.this, mFavorite);
                }
            }
        });
        animatorSet.start();
    }

    private void init(Context context, AttributeSet attrs) {
        mButtonSize = SizeUtil.dpToPx(48, getResources());
        mPadding = SizeUtil.dpToPx(DEFAULT_PADDING, getResources());
        mFavorite = DEFAULT_FAVORITE;
        mAnimateFavorite = DEFAULT_ANIMATE_FAVORITE;
        mAnimateUnfavorite = DEFAULT_ANIMATE_UNFAVORITE;
        mFavoriteResource = FAVORITE_STAR;
        mNotFavoriteResource = FAVORITE_UNSTAR;
        mBounceDuration = DEFAULT_BOUNCE_DURATION;

        // The click listener is skipped in the layout editor, so previews do not toggle on click.
        if (!isInEditMode()) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggleFavorite();

                }
            });
        }
        if (mFavorite) {
            setImageResource(mFavoriteResource);
        } else {
            setImageResource(mNotFavoriteResource);
        }
        setPadding(mPadding, mPadding, mPadding, mPadding);
    }

    /**
     * Shows the drawable for the current state with no animation and no callbacks.
     */
    private void setResources() {
        if (mFavorite) {
            setImageResource(mFavoriteResource);
        } else {
            setImageResource(mNotFavoriteResource);
        }
    }

    /**
     * Without animation the image is set at once and the end listener is called right away, so
     * listeners get the end callback in both branches.
     */
    private void updateFavoriteButton(boolean favorite) {
        if (favorite) {
            if (mAnimateFavorite) {
                animateButton(true);
            } else {
                super.setImageResource(mFavoriteResource);
                if (mOnFavoriteAnimationEndListener != null) {
                    mOnFavoriteAnimationEndListener.onAnimationEnd(StarButton.this, mFavorite);
                }
            }
        } else {
            if (mAnimateUnfavorite) {
                animateButton(false);
            } else {
                super.setImageResource(mNotFavoriteResource);
                if (mOnFavoriteAnimationEndListener != null) {
                    mOnFavoriteAnimationEndListener.onAnimationEnd(StarButton.this, mFavorite);
                }
            }
        }
    }


    /**
     * Plays the same bounce as animateButton but keeps the current drawable and notifies no
     * listener; it neither reads nor changes mFavorite.
     */
    public void animateButtonBefore(boolean favorite) {
        float multi = favorite ? 0.2f : 1.3f;
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator bounceScaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", multi, 1f);
        bounceScaleXAnimator.setDuration(mBounceDuration);
        bounceScaleXAnimator.setInterpolator(OVERSHOOT_INTERPOLATOR);

        ObjectAnimator bounceScaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", multi, 1f);
        bounceScaleYAnimator.setDuration(mBounceDuration);
        bounceScaleYAnimator.setInterpolator(OVERSHOOT_INTERPOLATOR);

        animatorSet.play(bounceScaleXAnimator).with(bounceScaleYAnimator);
        animatorSet.start();
    }

    public boolean isFavorite() {
        return mFavorite;
    }

    /**
     * Always reports mButtonSize square, whatever the parent's specs allow, so layout params
     * cannot resize it.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(mButtonSize, mButtonSize);
    }


    //是否收藏动画
    public void setAnimateFavorite(boolean animateFavorite) {
        mAnimateFavorite = animateFavorite;
    }


    //是否取消收藏动画
    public void setAnimateUnfavorite(boolean animateUnfavorite) {
        mAnimateUnfavorite = animateUnfavorite;
    }

    public void setBounceDuration(int bounceDuration) {
        mBounceDuration = bounceDuration;
    }


    //设置是否收藏
    public void setFavorite(boolean favorite) {
        // Does nothing when the state is unchanged. The change listener runs before
        // updateFavoriteButton, so it sees the new flag while the old image is still shown.
        if (mFavorite != favorite) {
            mFavorite = favorite;
            if (!mBroadcasting) {
                mBroadcasting = true;
                //回调
                if (mOnFavoriteChangeListener != null) {
                    mOnFavoriteChangeListener.onFavoriteChanged(this, mFavorite);
                }
                updateFavoriteButton(favorite);
                mBroadcasting = false;
            }
        }
    }


    //接口操作设置是否收藏
    public void setFavorite(boolean favorite, boolean animate) {
        // Swaps in the requested animate flag for the target state for this call only; the choice
        // to animate is made synchronously inside setFavorite, so restoring the old flag
        // afterwards does not affect an animation already started. If the state already matches,
        // nothing changes.
        if (favorite) {
            boolean oldState = mAnimateFavorite;
            mAnimateFavorite = animate;
            setFavorite(true);
            mAnimateFavorite = oldState;
        } else {
            boolean oldState = mAnimateUnfavorite;
            mAnimateUnfavorite = animate;
            setFavorite(false);
            mAnimateUnfavorite = oldState;
        }
    }


    public void setFavoriteResource(int resource) {
        mFavoriteResource = resource;
    }


    public void setNotFavoriteResource(int resource) {
        mNotFavoriteResource = resource;
    }


    public void setOnFavoriteAnimationEndListener(OnFavoriteAnimationEndListener listener) {
        mOnFavoriteAnimationEndListener = listener;
    }


    public void setOnFavoriteChangeListener(OnFavoriteChangeListener listener) {
        mOnFavoriteChangeListener = listener;
    }

    /**
     * Takes pixels, as View.setPadding does; init passes DEFAULT_PADDING through SizeUtil.dpToPx
     * first, while the Builder passes it here as given.
     */
    public void setPadding(int padding) {
        mPadding = padding;
        setPadding(mPadding, mPadding, mPadding, mPadding);
    }

    //切换收藏
    public void toggleFavorite() {
        // Called by the click listener; it uses the stored animate flags, unlike
        // toggleFavorite(boolean).
        Log.i("star",mFavorite+"");
        setFavorite(!mFavorite);
    }


    //以动画形式切换
    public void toggleFavorite(boolean animate) {
        // Like setFavorite(boolean, boolean), but the target is the opposite of the current state,
        // so the state always changes.
        if (!mFavorite) {
            boolean oldState = mAnimateFavorite;
            mAnimateFavorite = animate;
            setFavorite(true);
            mAnimateFavorite = oldState;
        } else {
            boolean oldState = mAnimateUnfavorite;
            mAnimateUnfavorite = animate;
            setFavorite(false);
            mAnimateUnfavorite = oldState;
        }
    }


    //动画结束，在接口回调中可以处理处理事件和动画重叠的问题
    public interface OnFavoriteAnimationEndListener {
        void onAnimationEnd(StarButton button, boolean favorite);
    }

    //收藏状态改变监听器
    public interface OnFavoriteChangeListener {
        /**
         * Called inside setFavorite after the flag changes and before the image or animation
         * updates.
         */
        void onFavoriteChanged(StarButton view, boolean isFavorite);
    }

    /**
     * Holds the same defaults as the view and applies them in create through the public setters.
     */
    public static final class Builder {

        private final Context context;
        private int mPadding = DEFAULT_PADDING;
        private boolean mFavorite = DEFAULT_FAVORITE;
        private boolean mAnimateFavorite = DEFAULT_ANIMATE_FAVORITE;
        private boolean mAnimateUnfavorite = DEFAULT_ANIMATE_UNFAVORITE;
        private int mFavoriteResource = FAVORITE_STAR;
        private int mNotFavoriteResource = FAVORITE_UNSTAR;
        private int mBounceDuration = DEFAULT_BOUNCE_DURATION;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder animateFavorite(boolean animateFavorite) {
            this.mAnimateFavorite = animateFavorite;
            return this;
        }

        public Builder animateUnfavorite(boolean animateUnfavorite) {
            this.mAnimateUnfavorite = animateUnfavorite;
            return this;
        }

        public Builder bounceDuration(int bounceDuration) {
            this.mBounceDuration = bounceDuration;
            return this;
        }

        public StarButton create() {
            StarButton starButton = new StarButton(context);
            starButton.setPadding(mPadding);
            // animate is false, so a favorite start shows no bounce; no listener is set yet, so no
            // callback fires.
            starButton.setFavorite(mFavorite, false);
            starButton.setAnimateFavorite(mAnimateFavorite);
            starButton.setAnimateUnfavorite(mAnimateUnfavorite);
            starButton.setFavoriteResource(mFavoriteResource);
            starButton.setNotFavoriteResource(mNotFavoriteResource);
            starButton.setBounceDuration(mBounceDuration);
            // Needed because the setFavorite call above chose a drawable before the resource
            // setters ran.
            starButton.setResources();
            return starButton;
        }

        public Builder favorite(boolean favorite) {
            this.mFavorite = favorite;
            return this;
        }

        public Builder padding(int padding) {
            this.mPadding = padding;
            return this;
        }
    }
}
