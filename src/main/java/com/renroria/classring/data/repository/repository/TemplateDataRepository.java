/*
 * Data-layer implementation of TemplateRepository that downloads HTML and image files and fetches
 * a user's model list through the API returned by AdverFactory.getApi. Each download passes the
 * Retrofit response and the target file to ModelEntityMapper.writeBodyToFile and emits the string
 * that call returns. Both download streams add an RxJava retry guarded by a predicate that accepts
 * only socket timeouts. The model list is mapped once through the same mapper, with no retry.
 */
package com.renroria.classring.data.repository.repository;

import android.util.Log;

import com.renroria.classring.data.entity.mapper.mapper.ModelEntityMapper;
import com.renroria.classring.data.net.AdverFactory;
import com.renroria.classring.domain.beans.programs.DataModelList;
import com.renroria.classring.domain.repository.repository.TemplateRepository;

import java.io.File;
import java.net.SocketTimeoutException;

import retrofit2.Response;

import rx.Observable;

public class TemplateDataRepository implements TemplateRepository {

    private final String tag = "TemplateDataRepository";

    private final ModelEntityMapper mapper;

    public TemplateDataRepository(ModelEntityMapper mapper){
        this.mapper = mapper;
    }

    // Retries only on socket timeouts, at most twice.
    private Boolean shouldRetryImage(Integer retriedTimes, Throwable error) {
        // The message is appended with no separator and prints as null when the error has none;
        // this log line runs for every error, including those not retried.
        Log.i(tag, "retry img" + error.getMessage());
        if (error instanceof SocketTimeoutException) {
            return retriedTimes < 2;
        }
        return false;
    }

    private String mapImageResponse(File file, Response response){
        return mapper.writeBodyToFile(response, file);
    }

    // Retries only on socket timeouts, at most twice.
    private Boolean shouldRetryHtml(Integer retriedTimes, Throwable error) {
        Log.i(tag, "retry html" + error.getMessage());
        if (error instanceof SocketTimeoutException) {
            return retriedTimes < 2;
        }
        return false;
    }

    private String mapHtmlResponse(File file, Response response){
        return mapper.writeBodyToFile(response, file);
    }

    @Override
    public Observable<String> downloadHtml(String fileUrl, File file) {
        // Each true from the predicate resubscribes, repeating the request from
        // downloadFileResponse onward and writing the file again.
        return AdverFactory.getApi()
                .downloadFileResponse(fileUrl)
                .map(response -> mapHtmlResponse(file, response))
                .retry(this::shouldRetryHtml);
    }

    @Override
    public Observable<String> downloadImage(String fileUrl, File file) {
        // Same order as downloadHtml: a timeout during the file write also starts a new request.
        return AdverFactory.getApi()
                .downloadFileResponse(fileUrl)
                .map(response -> mapImageResponse(file, response))
                .retry(this::shouldRetryImage);
    }

    @Override
    public Observable<DataModelList> getModels(String userId) {
        // Errors from the request or from toModelList go straight to the subscriber.
        return AdverFactory.getApi().getModels(userId).map(_e -> mapper.toModelList(_e));
    }
}
