package com.renroria.classring.presentation.view.component.recyclerviewadapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renroria.classring.presentation.R;

/**
 * 列表底部的加载状态: Normal shows nothing, Loading a spinner with "loading", TheEnd "no more".
 * Used as the footer row of a {@link HeaderAndFooterRecyclerViewAdapter} and as a ListView footer.
 */
public class LoadingFooter extends LinearLayout {

    private State mState = State.Normal;
    private View mProgressBar;
    private TextView mTextView;

    public LoadingFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // AbsListView's own kind: a ListView footer that was never on screen is read as one; a
        // RecyclerView converts it.
        setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.layout_loading_footer, this, true);
        mProgressBar = findViewById(R.id.widgets_footer_progress);
        mTextView = (TextView) findViewById(R.id.widgets_footer_text);
        setState(State.Normal);
    }

    public State getState() {
        return mState;
    }

    /**
     * 设置状态并显示对应的内容
     */
    public void setState(State state) {
        mState = state;
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        switch (state) {
            case Loading:
                mProgressBar.setVisibility(VISIBLE);
                mTextView.setText(R.string.widgets_footer_loading);
                mTextView.setVisibility(VISIBLE);
                setPadding(0, padding, 0, padding);
                break;
            case TheEnd:
                mProgressBar.setVisibility(GONE);
                mTextView.setText(R.string.widgets_footer_end);
                mTextView.setVisibility(VISIBLE);
                setPadding(0, padding, 0, padding);
                break;
            default:
                mProgressBar.setVisibility(GONE);
                mTextView.setVisibility(GONE);
                setPadding(0, 0, 0, 0);
                break;
        }
    }

    public enum State {
        /** 正常，不显示 */
        Normal,
        /** 加载到最底了 */
        TheEnd,
        /** 加载中 */
        Loading
    }
}
