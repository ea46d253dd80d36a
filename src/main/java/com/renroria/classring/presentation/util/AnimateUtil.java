package com.renroria.classring.presentation.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 透明度渐变动画. The end runnable runs when the animation finishes (the callers use it to fix the
 * final alpha and visibility).
 */
public class AnimateUtil {

    public static void fadeIn(View view, int startDelay, int duration, Runnable onEnd) {
        // The view must be visible for the fade to show.
        view.setVisibility(View.VISIBLE);
        animateAlpha(view, 1f, startDelay, duration, onEnd);
    }

    public static void fadeOut(View view, int startDelay, int duration, Runnable onEnd) {
        animateAlpha(view, 0f, startDelay, duration, onEnd);
    }

    private static void animateAlpha(View view, float alpha, int startDelay, int duration, final Runnable onEnd) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", alpha);
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onEnd.run();
            }
        });
        animator.start();
    }
}
