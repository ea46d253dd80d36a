/*
 * Shows a swipeable preview of image paths where the user toggles which ones are selected, up to a
 * limit, and then returns the updated selection to the caller. The two intent builders decide the
 * mode. Passing an all-images list gives ALL mode, which pages through every image and opens at
 * the current one; otherwise SELECT mode pages through only the selected images. onCreate reads
 * the extras, builds the adapter and registers a page listener that keeps currentPosition, the
 * title counter and the select button in step. Done, back and home each return selectImages with a
 * PREVIEW_BREAK flag.
 */
package com.renroria.classring.presentation.view.activity.programs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.util.StatusUtils;
import com.renroria.classring.presentation.util.ToastUtils;
import com.renroria.classring.presentation.view.activity.BaseActivity;
import com.renroria.classring.presentation.view.adapter.ImagePagAdapter;
import com.renroria.classring.presentation.view.component.selector.bean.Image;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewActivity extends BaseActivity {
    
    private static final String TAG = "ImagePreviewActivity";

    /**
     * Extra keys shared by the intent builders and onCreate.
     */
    private static final String SELECT_IMAGE = "SELECT_IMAGE";
    private static final String SELECT_MAX = "SELECT_MAX";
    private static final String All_IMAGE = "All_IMAGE";
    private static final String CURRENT_IMAGE = "CURRENT_IMAGE";

    /**
     * Values for mode; ALL is chosen whenever the All_IMAGE extra is present.
     */
    private static final int SELECT = 10;
    private static final int ALL = 11;

    private int selectMax;
    /**
     * Page count shown after the slash in the title; it is set once in onCreate.
     */
    private int imgesCount;
    private String currentImagePath;
    /**
     * Zero-based page index, shown one-based in the title: index 2 of 5 pages reads "3/5".
     */
    private int currentPosition;

    private int mode;

    /**
     * Edited in place by selectImageBtn and sent back as the result; null if the caller put no
     * list in the intent.
     */
    private ArrayList<String> selectImages;
    private ArrayList<String> allImages;

    private ImagePagAdapter imagePagAdapter;

    @Bind(R.id.toolbar_done)
    TextView toolbar_done;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.select_btn)
    Button select_btn;
    @Bind(R.id.image_vp)
    ViewPager viewPager;

    /**
     * Builds the SELECT-mode intent. The cast needs the caller's list to be an ArrayList, or it
     * throws ClassCastException.
     */
    public static Intent getIntentCalling(Context context, List<String> selectImages, int selectMax) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putStringArrayListExtra(SELECT_IMAGE, (ArrayList<String>) selectImages);
        intent.putExtra(SELECT_MAX, selectMax);
        return intent;
    }

    /**
     * Builds the ALL-mode intent. currentImage must be non-null because its path is read directly.
     */
    public static Intent getIntentCalling(Context context, List<String> allImages, List<String> selectImages,
                                          int selectMax, Image currentImage) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putStringArrayListExtra(All_IMAGE, (ArrayList<String>) allImages);
        intent.putStringArrayListExtra(SELECT_IMAGE, (ArrayList<String>) selectImages);
        intent.putExtra(CURRENT_IMAGE, currentImage.path);
        intent.putExtra(SELECT_MAX, selectMax);
        return intent;
    }

    /**
     * Sets the select button to match whether the current page's path is in selectImages. In
     * SELECT mode the path is read from the adapter, which was handed its own list in onCreate, so
     * removing a path from selectImages does not change the page lookup.
     */
    private void pagerChangImageSelect() {
        if (mode == ALL) {
            if(allImages != null) {
                String imageSelect = allImages.get(currentPosition);
                if (selectImages.contains(imageSelect)) {
                    select_btn.setSelected(true);
                } else {
                    select_btn.setSelected(false);
                }
            }
        } else if (mode == SELECT) {
            if (selectImages != null) {
                String imageSelect = imagePagAdapter.getImagePaths().get(currentPosition);
                if (selectImages.contains(imageSelect)) {
                    select_btn.setSelected(true);
                } else {
                    select_btn.setSelected(false);
                }
            }
        }
    }

    /**
     * Enables done only when at least one image is selected. The label is formatted from the done
     * text, the count and selectMax, for example 2 of 9.
     */
    private void setToolbarDoneText() {
        if(selectImages != null && selectImages.size()>0) {
            int count = selectImages.size();
            toolbar_done.setEnabled(true);
            String doneStr = getString(R.string.mis_action_button_string, getString(R.string.mis_action_done), count, selectMax);
            toolbar_done.setText(doneStr);
        } else {
            toolbar_done.setText(R.string.mis_action_done);
            toolbar_done.setEnabled(false);
        }
    }

    private void setToolbarTitleText(String title) {
        toolbar_title.setText(title);
    }

    /**
     * Marks the result "DONE" so the caller can tell a confirmation apart from back or home, which
     * send "BREAK"; all three use RESULT_OK.
     */
    @OnClick(R.id.toolbar_done)
    void doneClick() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("EXTRA_PREVIEW_SELECT_LIST", selectImages);
        intent.putExtra("PREVIEW_BREAK", "DONE");
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Overriding finish applies the fade transition to each of the exits below.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusUtils.setStatusBarColor(this, R.color.theme_color_half);

        setContentView(R.layout.activity_preview);
        // Binding must follow setContentView so that the ids resolve in the inflated layout.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        selectImages = intent.getStringArrayListExtra(SELECT_IMAGE);
        // Falls back to 0 when the extra is missing.
        selectMax = intent.getIntExtra(SELECT_MAX, 0);

        if(intent.hasExtra(All_IMAGE)) {
            mode = ALL;
            allImages = intent.getStringArrayListExtra(All_IMAGE);
        } else {
            mode = SELECT;
        }

        if (intent.hasExtra(CURRENT_IMAGE)) {
            currentImagePath = intent.getStringExtra(CURRENT_IMAGE);
        }

        // Finds the start page. If the path is not found, currentPosition stays 0; with duplicate
        // paths, indexOf gives the first match.
        if(allImages != null && currentImagePath != null) {
            for (String path : allImages) {
                if(path.equals(currentImagePath)) {
                    currentPosition = allImages.indexOf(path);
                }
            }
        }

        // For example, ALL mode with 12 images opened on the third one gives the title "3/12".
        imgesCount = mode == ALL ? (allImages != null ? allImages.size() : 0) : selectImages.size();
        setupAppBar(currentPosition + 1 + "/" + imgesCount);

        ArrayList<String> images = new ArrayList<>();
        if(mode == ALL) {
            images.addAll(allImages);
        } else if (mode == SELECT){
            images.addAll(selectImages);
        }
        imagePagAdapter = new ImagePagAdapter(this,images);
        viewPager.setAdapter(imagePagAdapter);
        // onPageSelected updates the position and title at once. The button refresh waits for
        // SCROLL_STATE_IDLE, so it reflects the page the pager has settled on.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                setToolbarTitleText(currentPosition + 1 + "/" + imgesCount);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state)
                {
                    case ViewPager.SCROLL_STATE_IDLE:
                        pagerChangImageSelect();
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                    default:
                        break;
                }
            }
        });
        // Button state for the first page is set by the direct call below rather than left to the
        // listener.
        viewPager.setCurrentItem(currentPosition);

        pagerChangImageSelect();
        setToolbarDoneText();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views and clears any pending toast.
        ButterKnife.unbind(this);
        ToastUtils.cleanToast();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns the current selection marked "BREAK"; super still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("EXTRA_PREVIEW_SELECT_LIST", selectImages);
            intent.putExtra("PREVIEW_BREAK", "BREAK");
            setResult(RESULT_OK, intent);
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The toolbar home button behaves like back and consumes the event.
        if (item.getItemId() == android.R.id.home) {

            Intent intent = new Intent();
            intent.putStringArrayListExtra("EXTRA_PREVIEW_SELECT_LIST", selectImages);
            intent.putExtra("PREVIEW_BREAK", "BREAK");
            setResult(RESULT_OK, intent);
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    /**
     * Toggles the current page's path. It is removed if present; otherwise it is added, unless the
     * count already equals selectMax, in which case a toast shows the limit. For example, with
     * selectMax 9 and 9 selected, tapping an unselected image only shows the message.
     */
    @OnClick(R.id.select_btn)
    void selectImageBtn(View view) {
        if (selectImages != null) {
            if (mode == ALL) {
                if(allImages != null) {
                    String imageSelect = allImages.get(currentPosition);

                    if (selectImages.contains(imageSelect)) {
                        selectImages.remove(imageSelect);
                        select_btn.setSelected(false);
                    } else {
                        if (selectMax == selectImages.size()) {
                            ToastUtils.setToastToShow(this,String.format(getString(R.string.mis_msg_amount_limit),selectMax));
                        } else {
                            selectImages.add(imageSelect);
                            select_btn.setSelected(true);
                        }
                    }
                }
            } else if (mode == SELECT){
                String imageSelect = imagePagAdapter.getImagePaths().get(currentPosition);

                if (selectImages.contains(imageSelect)) {
                    selectImages.remove(imageSelect);
                    select_btn.setSelected(false);
                } else {
                    if (selectMax == selectImages.size()) {
                        ToastUtils.setToastToShow(this,String.format(getString(R.string.mis_msg_amount_limit),selectMax));
                    } else {
                        selectImages.add(imageSelect);
                        select_btn.setSelected(true);
                    }
                }
            }
            // Refreshes the done label after every toggle, which disables done when the last
            // selection is removed.
            setToolbarDoneText();
        }
    }
}
