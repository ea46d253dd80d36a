/*
 * A RadioGroup that shows one radio-button indicator per item. initCheckLayout trims or adds
 * children until there are exactly count of them. Each added button is tagged with its index, and
 * its clicks go to a custom listener that receives that index. The group hides itself when there
 * is at most one indicator.
 */
package com.renroria.classring.presentation.view.widget.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.util.LogUtils;

public class CheckLinearLayout extends RadioGroup {

    private static final String TAG = "CheckLinearLayout";
    public CheckLinearLayout(Context context) {
        super(context);
    }

    public CheckLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Removal starts from the end and addition continues from the current count, so existing
     * children keep their positions.
     */
    public void initCheckLayout(Context context, int count) {

        int check_count = getChildCount();

        LogUtils.log(TAG,"===check_layout "+check_count);

        if (check_count > count) {

            // 从末尾开始移除，避免下标移位
            for (int i = check_count - 1; i >= count; i--) {
                removeViewAt(i);
            }

            invalidate();

        } else if (check_count < count) {

            for (int i = check_count; i < count; i++) {

                RadioButton line = new RadioButton(context);
                line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                line.setButtonDrawable(R.drawable.click_item);

                // The tag equals the child's position, since trimming only ever removes from the
                // end.
                line.setTag(i);
                line.setClickable(true);
                line.setFocusable(true);


                line.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The cast relies on the Integer tag set when the button was added.
                        int index = (int) view.getTag();

                        if(onClickListener!=null)
                            onClickListener.onClick(index);
                    }
                });
                addView(line);
            }
            invalidate();

        }

        // With zero or one indicator there is nothing to choose, so the group collapses to GONE.
        if ( getChildCount()<=1){
            setVisibility(GONE);
        }else{
            setVisibility(VISIBLE);
        }

    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Passes the indicator's index instead of a View; the overload above stores it separately from
     * View.OnClickListener.
     */
    public interface OnClickListener {

        void onClick(int index);
    }

}
