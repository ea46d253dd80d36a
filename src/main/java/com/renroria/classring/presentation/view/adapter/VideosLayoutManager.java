/*
 * A GridLayoutManager that only forwards the context and span count to its superclass.
 */
package com.renroria.classring.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class VideosLayoutManager extends GridLayoutManager
{
    public VideosLayoutManager(Context context, int spanCount)
    {
        super(context, spanCount);
    }
}
