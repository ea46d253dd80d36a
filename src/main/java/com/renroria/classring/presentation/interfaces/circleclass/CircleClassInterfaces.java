package com.renroria.classring.presentation.interfaces.circleclass;

import com.renroria.classring.presentation.model.circleclass.CircleClassItemModle;
import com.renroria.classring.presentation.model.circleclass.CircleClassModle;

/**
 * Interface representing a View in a model view pattern.
 */
public interface CircleClassInterfaces {
    /**
     * 显示错误码对应的提示
     */
    void showErrorCodeText(int code);
    /**
     * 展示加载圈
     */
    void showProgressLoading(String msg);
    /**
     * 隐藏加载圈
     */
    void hideProgressLoading();

    /**
     * 显示下拉刷新圈
     */
    void showRefreshLoading();
    /**
     * 隐藏下拉刷新
     */
    void hideRefreshLoading();
    /**
     * 刷新的数据源
     */
    void loadCircleClassNewDataSuccess(CircleClassModle circleClassModle);
    /**
     * 刷新数据失败
     */
    void loadCircleClassNewDataFailure();
    /**
     * 获取的下页的数据源
     */
    void loadNextPageCircleClassDataSuccess(CircleClassModle circleClassModle);
    /**
     * 下一页的数据获取失败
     */
    void loadNextPageCircleClassDataFailure();
    /**
     * 跳转到编辑班级圈界面
     */
    void toEditorCircleClass();
    /**
     * 删除单个item的成功
     */
    void deleteItemCircleClassDataSuccess(String progressId);
    /**
     * 删除单个item的失败
     */
    void deleteItemCircleClassDataFailure();
    /**
     * 展示确认提示框
     */
    void onDeleteClick(CircleClassItemModle clID);
    /**
     * 展示一个Toast
     */
    void showToast(int msgID);
    /**
     * 点击图片进入全屏预览界面
     */
    void clickImageToFullPreview(String string,int num);
}
