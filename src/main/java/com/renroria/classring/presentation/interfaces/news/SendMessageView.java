package com.renroria.classring.presentation.interfaces.news;

import java.util.List;

/**
 * 短消息
 * Interface that represents a View that will use to load data.
 */
public interface SendMessageView {

    /**
     * 显示发送数据的加载状态小弹窗
     */
    void showProgress();

    /**
     * 隐藏发送数据的加载状态小弹窗
     */
    void hideProgress();

    /**
     * Success and failure come as two lists, so one send can partly fail.
     */
    void showSendResult(List<String> successList, List<String> failList);

    void showErrors();
}
