/*
 * A settings row that inflates its own layout and fills a title, description and detail plus
 * optional arrow, update mark, switch and divider from styleable attributes. Setters update both
 * the cached strings and the matching views. Clicks reach a custom OnClilckListener through a
 * wrapper registered with the normal click mechanism. setChildEnable swaps text colours and the
 * arrow drawable between bright and dimmed.
 */
package com.renroria.classring.presentation.view.widget.layouts;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renroria.classring.presentation.R;
import com.sevenheaven.iosswitch.ShSwitchView;

public class ComponentLayout extends RelativeLayout {

    private TextView title;
    private TextView description;
    private TextView detail;
    private ImageView arrows;
    private int descriptionColor;
    private int descriptionSize;
    private TextView update;
    private String mTitle;
    private String mDescription;
    private String mDetail;
    private OnClilckListener mListener;
    private View line_view;

    public ComponentLayout(Context context) {
        super(context);
        init(context, null);
    }

    public ComponentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ComponentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void settingEnable() {
        if (isEnabled()) {
            title.setTextColor(getResources().getColor(R.color.text_bright));
            arrows.setImageResource(R.drawable.enter_arrows_true);
        } else {
            title.setTextColor(getResources().getColor(R.color.text_bright_light));
            arrows.setImageResource(R.drawable.enter_arrows_false);
        }
    }

    public String getDescription() {
        return mDescription;
    }

    public String getDetail() {
        return mDetail;
    }

    /**
     * Inflating with this as root attaches the layout's children directly to this row, so the
     * lookups below search them.
     */
    public void init(final Context context, AttributeSet attrs) {
        View v = View.inflate(context, R.layout.layout_component_widget, this);
        if (mListener != null) {
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onClick(v);
                }
            });
        }

        title =  v.findViewById(R.id.title);
        description =  v.findViewById(R.id.description);
        detail =  v.findViewById(R.id.detail);
        arrows =  v.findViewById(R.id.enter_arrows);
        update =  v.findViewById(R.id.update);
        line_view = v.findViewById(R.id.line_view);
        switchView = (ShSwitchView) v.findViewById(R.id.screen_setting_switch);
        // Attributes are read by position: 0 title, 1 detail, 2 description, 3 arrows, 4 update, 5
        // switch, 6 hide divider. These indices must follow the styleable's declaration order, and
        // the array is recycled before use ends.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ComponentLayout);
        mTitle = typedArray.getString(0);
        mDescription = typedArray.getString(2);
        mDetail = typedArray.getString(1);
        boolean isShowArrows = typedArray.getBoolean(3, false);
        boolean isShowUpdate = typedArray.getBoolean(4, false);
        boolean isShowSwitch = typedArray.getBoolean(5, false);
        boolean isLineViewHide = typedArray.getBoolean(6, false);
        typedArray.recycle();
        if (mTitle != null) {
            title.setText(mTitle);
        }

        if (mDescription != null) {
            description.setText(mDescription);
        }

        if (descriptionColor != 0) {
            description.setTextColor(descriptionColor);
        }
        if (descriptionSize != 0) {
            description.setTextSize(descriptionSize);
        }

        // Detail is only made visible when the attribute is present; otherwise it keeps the
        // layout's default visibility.
        if (mDetail != null) {
            detail.setVisibility(View.VISIBLE);

        }

        // A missing attribute sets null text, which leaves the view empty.
        detail.setText(mDetail);


        isShowArrows(isShowArrows);
        isShowUpdate(isShowUpdate);
        isShowSwitch(isShowSwitch);
        setLineViewHide(isLineViewHide);

    }

    /**
     * Only ever shows the arrow; false leaves its visibility unchanged. The Boolean is unboxed, so
     * null throws NullPointerException.
     */
    public void isShowArrows(Boolean isShow) {
        if (isShow) {
            arrows.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Like the arrow, the switch can be shown here but never hidden.
     */
    public void isShowSwitch(Boolean isShow) {
        if (isShow) {
            switchView.setVisibility(VISIBLE);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the update mark's space, so the row layout doesn't shift.
     */
    public void isShowUpdate(Boolean isShow) {
        if (isShow) {
            update.setVisibility(View.VISIBLE);
        } else {
            update.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Description ：设置子block是否可用
     *
     * @param isChild
     */
    public void setChildEnable(boolean isChild) {

        // Colours the title, detail and arrow but doesn't change the view's enabled state.
        if (isChild) {
            title.setTextColor(getResources().getColor(R.color.text_bright));
            detail.setTextColor(getResources().getColor(R.color.text_bright_light_2));
            arrows.setImageResource(R.drawable.enter_arrows_true);
        } else {
            title.setTextColor(getResources().getColor(R.color.text_bright_light));
            detail.setTextColor(getResources().getColor(R.color.text_bright_light));
            arrows.setImageResource(R.drawable.enter_arrows_false);
        }
    }

    public void setDescription(String description) {
        this.mDescription = description;
        this.description.setText(description);
    }

    public void setDescriptionColor(int descriptionColor) {
        this.descriptionColor = descriptionColor;
        this.description.setTextColor(descriptionColor);
    }

    public void setDescriptionSize(int descriptionSize) {
        this.descriptionSize = descriptionSize;
        this.description.setTextSize(descriptionSize);
    }

    /**
     * Null or empty detail hides the view entirely with GONE.
     */
    public void setDetail(String detail) {
        this.mDetail = detail;
        if (TextUtils.isEmpty(detail)) {
            this.detail.setVisibility( View.GONE);
        }else {
            this.detail.setVisibility(View.VISIBLE);
        }
        this.detail.setText(detail);

    }

    /**
     * Registers a wrapper with super, which also makes the row clickable; a null listener leaves a
     * wrapper that does nothing.
     */
    public void setOnClickListener(OnClilckListener l) {
        this.mListener = l;
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(v);
                }
            }
        });
    }

    public void setTitle(String title) {
        this.mTitle = title;
        this.title.setText(title);
    }

    public void setTitleColor(int color) {
        this.title.setTextColor(color);
    }


    /**
     * true removes the divider with GONE; false shows it.
     */
    public void setLineViewHide(boolean bl) {
        if (!bl) {
            line_view.setVisibility(View.VISIBLE);
        } else {
            line_view.setVisibility(View.GONE);
        }
    }

    /**
     * Public so callers can read and toggle the switch directly.
     */
    public ShSwitchView switchView;

    /**
     * Receives the clicked row view; set through the overload above.
     */
    public interface OnClilckListener {
        void onClick(View view);
    }
}
