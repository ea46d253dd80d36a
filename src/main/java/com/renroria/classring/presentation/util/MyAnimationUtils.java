/*
 * Builds a fresh Animation from the resource on each call, gives it the interpolator and listener,
 * then starts it on the view.
 */
package com.renroria.classring.presentation.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

/**
 * Loads a view animation resource and starts it on the view.
 */
public class MyAnimationUtils {

    public static void startAnimation(Context context, View view, int animRes, Interpolator interpolator,
                                      Animation.AnimationListener listener) {
        Animation animation = AnimationUtils.loadAnimation(context, animRes);
        // Both are set before startAnimation, so the listener is in place before the animation
        // starts running.
        animation.setInterpolator(interpolator);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }
}
