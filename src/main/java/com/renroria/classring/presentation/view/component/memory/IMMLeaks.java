package com.renroria.classring.presentation.view.component.memory;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * InputMethodManager keeps the last focused views in its fields (mCurRootView, mServedView,
 * mNextServedView) after their activity is destroyed, which leaks the activity. Called from
 * onDestroy, this clears every such field that still points at a view of the given context.
 */
public class IMMLeaks {

    private static final String[] FIELD_NAMES = {"mCurRootView", "mServedView", "mNextServedView"};

    public static void fixInputMethodManagerLeak(Context destContext) {
        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (String name : FIELD_NAMES) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(imm);
                if (value instanceof View && ((View) value).getContext() == destContext) {
                    field.set(imm, null);
                }
            } catch (Throwable t) {
                // The field does not exist (or cannot be reached) on this Android version.
            }
        }
    }
}
