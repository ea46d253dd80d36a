/*
 * Declares template operations: two downloads that write to a caller-given File and emit a String,
 * and a per-user model list.
 */
package com.renroria.classring.domain.repository.repository;

import com.renroria.classring.domain.beans.programs.DataModelList;

import java.io.File;

import rx.Observable;

/**
 * 模版接口
 */
public interface TemplateRepository {

    Observable<String> downloadHtml(String fileUrl, File file);
    Observable<String> downloadImage(String fileUrl, File file);
    Observable<DataModelList> getModels(String userId);
}
