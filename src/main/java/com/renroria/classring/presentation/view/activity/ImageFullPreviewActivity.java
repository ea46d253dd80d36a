/*
 * Shows a list of image strings full screen in a swipeable pager, starting at a chosen index, with
 * a footer that reads position over total. Callers build the launch Intent with getIntentCalling.
 * onCreate reads both extras back, falling back to an empty list and index 0, and hands the list
 * to ImagePagAdapter. Tapping any page finishes the activity with a fade.
 */
package com.renroria.classring.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.util.ToastUtils;
import com.renroria.classring.presentation.view.adapter.ImagePagAdapter;

import java.util.ArrayList;

public class ImageFullPreviewActivity extends BaseActivity {


    /**
     * Extra keys shared by getIntentCalling and onCreate; both sides must use the same strings.
     */
    private static final String CURRENT_IMAGE_INDEX = "CURRENT_IMAGE_INDEX";
    private static final String IMAGE_MODEL = "IMAGE_MODELS";

    private static final String TAG = "ImagePreviewActivity";
    private ArrayList<String> allImages;

    private int currentPosition;

    private ImagePagAdapter imagePagAdapter;
    @Bind(R.id.background)
    ImageView background;
    @Bind(R.id.image_vp)
    ViewPager image_vp;
    @Bind(R.id.footer)
    TextView footer;

    public static Intent getIntentCalling(Context context, ArrayList<String> allImg, int currentPosition) {
        Intent intent = new Intent(context, ImageFullPreviewActivity.class);
        intent.putExtra(CURRENT_IMAGE_INDEX, currentPosition);
        intent.putStringArrayListExtra(IMAGE_MODEL, allImg);

        return intent;
    }

    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for the whole preview window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_picviews_preview);
        // ButterKnife.bind must follow setContentView, since the views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        final Intent intent = getIntent();
        if (intent.hasExtra(IMAGE_MODEL)) {
            allImages = intent.getStringArrayListExtra(IMAGE_MODEL);
        } else {
            allImages = new ArrayList<>();
        }

        if (intent.hasExtra(CURRENT_IMAGE_INDEX)) {
            currentPosition = intent.getIntExtra(CURRENT_IMAGE_INDEX, 0);
        } else {
            currentPosition = 0;
        }

        imagePagAdapter = new ImagePagAdapter(this,allImages);
        imagePagAdapter.setItemClickListener(new ImagePagAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view) {
                ImageFullPreviewActivity.this.finish();
            }
        });
        image_vp.setAdapter(imagePagAdapter);
        image_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ImageFullPreviewActivity.this.currentPosition = position;
                // The footer count is 1-based: selecting position 2 of five images shows 3/5.
                footer.setText((currentPosition + 1) + "/" + allImages.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Jumps to the requested page only when the index lies inside the list. An out-of-range
        // index, or an empty list, leaves the pager on its first page and the footer text unset.
        if (allImages.size() > currentPosition) {
            image_vp.setCurrentItem(currentPosition);
            footer.setText((currentPosition + 1) + "/" + allImages.size());
        }
        // With a single image the counter would always read 1/1, so it is hidden; INVISIBLE keeps
        // its space in the layout.
        if (allImages.size() == 1) {
            footer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        if (imagePagAdapter!=null) {
            // Clears the adapter's cache before unbind nulls the bound views.
            imagePagAdapter.clearCache();
        }
        ButterKnife.unbind(this);
        ToastUtils.cleanToast();
        super.onDestroy();
    }
}
