package com.renroria.classring.presentation.interfaces;

import com.renroria.classring.presentation.model.news.NewsModel;

import java.util.Collection;

/**
 * Interface representing a View in a model view pattern.
 */
public interface NewsItemView extends LoadDataView {
    /**
     * 初始化资源
     */
    void initData();
    /**
     * 初始化监听器
     */
    void initListener();

    /**
     * 初始化刷新控件
     */
    void initRefreshView();

    /**
     * 删除消息
     */
    void deleteNewsResult();
    /**
     * 删除消息失败
     *
     */
    void errerDelNewsResult(String msg);

    /**
     * 隐藏空状态
     */
    void hideEmpty();

    /**
     * 消息集合开始加载
     * @param num
     * @param usersCollection
     */
    void renderNewsList(int num, Collection<NewsModel> usersCollection);

    /**
     * 消息加载集合结束
     * @param isRefresh
     */
    void loadNewsListEnd(boolean isRefresh,int num);

    /**
     * 删除指定位置的消息
     *
     * @param success  操作是否成功
     * @param newsId   消息的id
     * @param num
     * @param position 消息的位置
     */
    void delNewsEnd(boolean success, String newsId, int num, int position);
}
