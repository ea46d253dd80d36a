package com.renroria.classring.presentation.interfaces.circleclass;

import com.renroria.classring.presentation.model.circleclass.ClassCircleProgressListModle;
import com.renroria.classring.presentation.model.circleclass.CompressBitmapModle;
import com.renroria.classring.presentation.model.circleclass.PicturBean;

import java.util.List;

/**
 * Interface representing a View in a model view pattern.
 */
public interface EditorCircleclassInterface {
    /**
     * 系统常驻错误，不显示界面，直接退出
     */
    void onBreak();
    /**
     * 使相机启动的回调
     */
    void addPictrue(int addState);
    /**
     * 显示错误码对应的提示
     */
    void showErrorCodeText(int code);
    /**
     * 展示加载圈
     */
    void showLoading(String msg);
    /**
     * 删除指定位置的item
     */
    void delItem(int position);
    /**
     * 单张图片处理后的回传接口
     */
    void compressBitmapSuccess(CompressBitmapModle compressBitmapModle);
    /**
     * 选择图片后的回传接口
     */
    void addImagePaths(List<PicturBean> paths);
    /**
     * 检查数据的下一步为筛选界面
     */
    void toSelectScreen();
    /**
     * 显示一个Toast
     */
    void showToast(int msgID);
    /**
     * 发送班级圈到服务器成功
     */
    void sendClassCircleSuccess(String classId, String csr_);
    /**
     * 发送班级圈到服务器失败
     */
    void sendClassCircleFailure();
    /**
     * 切换到一个状态的页面
     */
    void toSendStatusActivity(ClassCircleProgressListModle cpm);
    /**
     * 跳转到绑定屏的页面
     */
    void toBindScreen();
    /**
     * 隐藏进度条
     */
    void hideLoading();
}
