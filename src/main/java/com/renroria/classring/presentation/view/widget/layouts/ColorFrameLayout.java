/*
 * A horizontal colour picker that splits its measured width into 24 equal slots. A touch at x
 * picks slot x/oneColorWidth, swaps the preview and selected drawables from two mipmap lists, and
 * takes the colour from the text_colors array. The colour is exposed as "#" + alpha + rgb and
 * applied to an attached EditEditView. setScrollColorImageView must be called and the view
 * measured before touches arrive, since the handlers use the image views and width.
 */
package com.renroria.classring.presentation.view.widget.layouts;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.view.widget.views.EditEditView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description :颜色滚动选择控件
 *
 */
public class ColorFrameLayout extends FrameLayout {

    private static final String TAG = "ColorFrameLayout";
    /**
     * Two hex digits of alpha; color holds six hex digits, so getColor gives e.g. "#FF"+"FFFFFF" =
     * "#FFFFFFFF".
     */
    private String aple = "FF";
    private String color = "FFFFFF";
    private static final String HEAD = "#";
    private List<String> textColors;

    private ImageView imageView;
    private ImageView selectImageView;
    private EditEditView editEditView;

    /**
     * Vertical band for drags, from -2 to 3 times the view height, set in onMeasure.
     */
    private int maxHeigth;
    private int minHeigth;

    private int width;// view的宽度
    private int colorLineX;// ImageView在父容器上的位置

    private int oneColorWidth;

    /**
     * Taken from the preview image's Y when it is attached, and reused as its fixed vertical
     * scroll.
     */
    private float y;// y轴坐标不用变化
    private boolean colorChange;

    private List<Integer> scrollImageColors;
    private List<Integer> selectImageColors;


    /**
     * Slot count; the three arrays loaded in init are indexed by slot, so each needs at least 24
     * entries.
     */
    private static final int colorCount = 24;

    public ColorFrameLayout(Context context) {
        super(context);
        init(context);
    }

    public ColorFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ColorFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Mipmap names from the arrays are resolved to resource ids by name; getIdentifier returns 0
     * for a name it can't find.
     */
    private void init(Context context) {

        colorChange = false;
        Resources resources = context.getResources();
        String s[] = resources.getStringArray(R.array.scroll_images);
        scrollImageColors = new ArrayList<>();
        selectImageColors = new ArrayList<>();
        for (String aS : s) {
            scrollImageColors.add(resources.getIdentifier(aS, "mipmap", context.getPackageName()));
        }

        s = resources.getStringArray(R.array.color_imags);
        for (String aS : s) {
            selectImageColors.add(resources.getIdentifier(aS, "mipmap", context.getPackageName()));
        }

        textColors = new ArrayList<>();
        textColors = Arrays.asList(resources.getStringArray(R.array.text_colors));

    }


    /**
     * Description ：根据滚动的位置加载图片和颜色
     *
     * @param x
     */
    private void showScrollColor(int x) {

        // E.g. width 480 gives oneColorWidth 20, so x 130 picks slot 6.
        int colorIndex = x / oneColorWidth;

        // x equal to the width gives 24, and a width that isn't a multiple of 24 can push the last
        // pixels past 23, so such touches are ignored.
        if (colorIndex < colorCount) {

            imageView.setImageResource(scrollImageColors.get(colorIndex));
            selectImageView.setImageResource(selectImageColors.get(colorIndex));
            color = textColors.get(colorIndex);
            if (editEditView != null)
                editEditView.setTextColor(getColor());
        }

    }

    private ScrollListiner scrollListiner;


    public void setScrollListiner(ScrollListiner scrollListiner) {
        this.scrollListiner = scrollListiner;
    }

    public interface ScrollListiner {
        void selectColor(String color);
    }


    public String getAple() {
        return aple;
    }

    public String getColor() {
        return (HEAD + aple + color);
    }

    public EditEditView getEditEditView() {
        return editEditView;
    }


    /**
     * Case-insensitive palette lookup. A match selects that slot and returns true. Otherwise it
     * falls back to the first swatch image but keeps the given string as the colour. A null
     * argument resets to the first palette colour. The colour changes only when selectImageView is
     * attached.
     */
    public boolean hasColorAndSet(String colorView) {

        if (colorView != null) {
            for (int i = 0; i < textColors.size(); i++) {

                String data = textColors.get(i);

                if (colorView.equalsIgnoreCase(data)) {
                    if (selectImageView != null) {
                        selectImageView.setImageResource(selectImageColors.get(i));
                        color = data;
                    }

                    return true;
                }
            }

            if (selectImageView != null) {
                selectImageView.setImageResource(selectImageColors.get(0));

               color =colorView;
            }
        }else{
            if (selectImageView != null) {
                selectImageView.setImageResource(selectImageColors.get(0));

                color = textColors.get(0);
            }
        }

        return false;
    }

    public boolean isColorChange() {
        return colorChange;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // onMeasure is the only place width, heights and slot width are set.
        width = MeasureSpec.getSize(widthMeasureSpec);

        int heigth =  MeasureSpec.getSize(heightMeasureSpec);

        minHeigth = -2 * heigth;
        maxHeigth = 3 * heigth;

        colorLineX = width / 2;
        oneColorWidth = width / 24;

        Log.e(TAG, "=====width==" + width);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int x = (int)event.getX();
        int y = (int)event.getY();
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:

                // Only a press within the width marks a change; a press doesn't check the vertical
                // band.
                if (x > 0 &&  x <= width ) {
                    colorChange = true;
                    imageView.setVisibility(VISIBLE);
                    showScrollColor(x);
                    // Scrolling by colorLineX - x draws the content point at colorLineX under the
                    // finger: width 480 and x 100 give a scrollX of 140, so point 240 appears at
                    // 100.
                    imageView.scrollTo(colorLineX - x, (int) this.y);
                }
                Log.e(TAG, "====width=11=" + event.getX());
                break;
            case MotionEvent.ACTION_MOVE:

                // Leaving the band hides the preview but keeps the last colour chosen.
                if (x > 0 &&  x <= width && y >minHeigth  && y < maxHeigth){
                    imageView.setVisibility(VISIBLE);
                    showScrollColor(x);
                    imageView.scrollTo(colorLineX - x, (int) this.y);
                } else {

                    Log.e(TAG, "===================================22=" + x);
                    imageView.setVisibility(View.INVISIBLE);
                }
                Log.e(TAG, "=====event y=" + event.getY());
                break;
            case MotionEvent.ACTION_UP:
                imageView.setVisibility(View.INVISIBLE);
                Log.e(TAG, "====width=33=" + event.getX());
                break;
        }

      // MOVE and UP reach this view only if DOWN returned true, which the default handling gives
      // when the layout is clickable.
      return   super.onTouchEvent(event);
    }

    /**
     * Description ：外界设置透明度
     * @param aple
     */
    public void setAple(String aple){
        // Expects two hex digits, since getColor concatenates the string unchanged.
        this.aple = aple;
    }
    public void setColor(String color){
        this.color = color;
    }

    public void setColorChange(boolean colorChange) {
        this.colorChange = colorChange;
    }

    public void setEditEditView(EditEditView editEditView) {
        this.editEditView = editEditView;
    }

    public void setScrollColorImageView(ImageView imageView, ImageView selectImageView) {


        this.imageView = imageView;
        this.selectImageView = selectImageView;
        // Captured once, so the preview must already sit at its final vertical position.
        this.y = imageView.getY();
    }

}
