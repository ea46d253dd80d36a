/*
 * Converts domain message beans into NewsModel items, URL-decoding each message's content and
 * starting every item unchecked.
 */
package com.renroria.classring.presentation.mapper.mapper;

import com.renroria.classring.domain.beans.news.DataMessageListBean;
import com.renroria.classring.presentation.model.news.NewsModel;
import com.renroria.classring.presentation.util.EditTextUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Class used to transform from {@link DataMessageListBean} to {@link NewsModel} in the
 * presentation layer.
 * 
 */
public class NewsModelDataMapper { 

    public NewsModelDataMapper() {
    }

    /**
     * Always returns a new mutable list, empty for null or empty input, with one model per bean in
     * iteration order.
     */
    public Collection<NewsModel> mapNewsList(Collection<DataMessageListBean> NewsModelCollection) {
        Collection<NewsModel> newsModelsCollection;

        if (NewsModelCollection != null && !NewsModelCollection.isEmpty()) {
            newsModelsCollection = new ArrayList<NewsModel>();
            for (DataMessageListBean dataMessageListBean : NewsModelCollection) {
            	   NewsModel model = new NewsModel();
                   // Selection state is never taken from the source; each item starts cleared.
                   model.isChecked = false;
                   try {
					// If the decoder reports an unsupported encoding, the stack trace is printed
					// and the undecoded content is used, so one bad entry does not stop the loop.
					model.content = EditTextUtils.urlDecode(dataMessageListBean.content);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					model.content =   dataMessageListBean.content  ;
				}
                   model.mid = dataMessageListBean.mid;
                   model.position = dataMessageListBean.position;
                   newsModelsCollection.add(model);
            }
        } else {
            newsModelsCollection =  new ArrayList<NewsModel>();
        }

        return newsModelsCollection;
    }
}
