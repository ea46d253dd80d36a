package com.renroria.classring.presentation.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.util.BitmapUtils;
import com.renroria.classring.presentation.util.LogUtils;
import com.renroria.classring.presentation.util.ScreenUtils;
import com.renroria.classring.presentation.view.component.pinchimageview.PinchImageView;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * Shows a list of image paths as pages, each a PinchImageView. destroyItem moves removed pages
 * into cachedViews. instantiateItem reuses a pooled view only when more than two are held, and
 * otherwise builds a new one whose tap goes to OnItemClickListener. loadImage sizes Glide requests
 * from the screen size read in the constructor. setPrimaryItem resets zoom on the current page and
 * reloads it when its path is an existing file.
 */
public class ImagePagAdapter extends PagerAdapter {

    /**
     * 缓存的imageview
     */
    final LinkedList<PinchImageView> cachedViews = new LinkedList<>();
    private Context context;
    private List<String> imagePaths;
    private OnItemClickListener itemClickListener;
    private int[] screenSize;

    public ImagePagAdapter(Context context, List<String> list) {
        this.context = context;
        this.imagePaths = list;
        screenSize = new int[2];
        // ScreenUtils fills the array, and the log runs only when it reports success.
        if (ScreenUtils.getScreenSize(context, screenSize)) {
            Log.i("ImagePagAdapter", "ImagePagAdapter: width:" + screenSize[0] + " height" +
                    screenSize[1]);
        }
    }

    /**
     * Only the "http:/" prefix takes the remote branch, which caches both source and result and
     * decodes at screen size. Other strings, https URLs included, go to BitmapUtils.getScaledSize,
     * which fills targetSize within the screen bounds. When that fails, the image loads with no
     * size override, and only transformed results are cached.
     */
    private void loadImage(Context context, String url, ImageView target) {
        if (target == null) {
            return;
        }
        if (screenSize == null || screenSize.length < 2) {
            return;
        }
        if (url != null && url.startsWith("http:/")) {
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.mis_default_error)
                    .override(screenSize[0], screenSize[1])
                    .into(target);
        } else {
            int[] targetSize = new int[2];
            if (BitmapUtils.getScaledSize(url, screenSize[0], screenSize[1], targetSize)) {
                LogUtils.log("ImagePagAdapter", "loadImage: width:" + targetSize[0] + " height:" +
                        targetSize[1] + "url:" + url);
                Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .error(R.drawable.mis_default_error).override(targetSize[0], targetSize[1]).into(target);
            } else {
                Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .error(R.drawable.mis_default_error).into(target);

            }
        }
    }

    public List<String> getImagePaths() {
        return imagePaths;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Resets each pooled view and then empties the pool, so the next pages are built new.
     */
    public void clearCache() {
        if (cachedViews == null) {
            return;
        }
        for (PinchImageView pinchImageView : cachedViews) {
            pinchImageView.reset();
        }
        cachedViews.clear();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        PinchImageView view = (PinchImageView) object;
        container.removeView(view);
        // Pooled rather than dropped, for reuse by instantiateItem.
        cachedViews.add(view);
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PinchImageView image;
        LogUtils.log("ImagePagAdapter", " viewCache.size()===" + cachedViews.size());
        // Example: with 3 pooled, one is reused and 2 stay, so the pool never falls below two
        // through reuse.
        if (cachedViews.size() > 2) {
            image = cachedViews.remove();
            image.reset();
        } else {
            // Only new views get a listener; reused ones keep the one set when they were created.
            image = new PinchImageView(context);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onClick(v);
                    }
                }
            });
        }
        String path = imagePaths.get(position);
        LogUtils.log("ImagePagAdapter", " image path:" + path);
        loadImage(context, path, image);
        container.addView(image);
        return image;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its view itself.
        return view == object;
    }

    /**
     * Resetting discards any zoom or pan on each call. Only an existing local file is reloaded; a
     * URL stops after the reset because File.exists() is false for it.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        PinchImageView view = (PinchImageView) object;
        view.reset();
        String path = imagePaths.get(position);
        if (!new File(path).exists()) {
            return;
        }
        loadImage(context, path, view);

    }

    public interface OnItemClickListener {
        void onClick(View v);
    }
}
