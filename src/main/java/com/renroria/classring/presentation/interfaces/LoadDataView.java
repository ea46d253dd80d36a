package com.renroria.classring.presentation.interfaces;

import android.content.Context;

/**
 * Interface representing a View that will use to load data.
 */
public interface LoadDataView {
    /**
     * 显示正在加载的动画
     */
    void showLoading();

    /**
     * 隐藏正在加载的动画
     */
    void hideLoading();

    /**
     * 显示重试机制
     */
    void showRetry();

    /**
     * 隐藏重试机制
     */
    void hideRetry();

    /**
     * 显示错误信息
     */
    void showError(String msg);

    /**
     *获取上下文
     */
    Context context();

}
