package com.renroria.classring.presentation.interfaces;

import com.renroria.classring.presentation.model.ReFreshStatusModel;

/**
 * Interface representing a View in a model view pattern.
 */
public interface ReFreshScreenView{
    /**
     * 屏内的节网路数据源
     */
    void progreamProgress(String screenId, ReFreshStatusModel reFreshStatusModel);
    /**
     * 屏状态的数据源
     */
    void screenData(String screenId, int power);
}
