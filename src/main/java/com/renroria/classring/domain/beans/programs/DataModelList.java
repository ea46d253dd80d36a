package com.renroria.classring.domain.beans.programs;

import com.renroria.classring.domain.beans.Common;

import java.util.List;

/**
 * The template store (getModels): the templates the server offers this user.
 */
public class DataModelList extends Common {
    public int count;//模板个数
    public List<DataModelListBean> models;// 模板列表
}
