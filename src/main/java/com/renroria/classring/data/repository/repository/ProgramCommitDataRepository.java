/*
 * Adapts remote API calls to the domain repository contract: each public method calls
 * AdverFactory.getApi(), invokes one endpoint and maps the emitted entity into a domain bean
 * through the injected ProgramEntityDataMapper. Every call that returns Common goes through one of
 * several small wrappers, and each of them delegates to mapper.toCommon, so they all convert the
 * same way. The two image uploads first build a multipart file part and a text label part, then
 * hand both to the API. The mapper is the only state held, and AdverFactory.getApi() is called
 * afresh on every request.
 */
package com.renroria.classring.data.repository.repository;

import com.renroria.classring.data.entity.entity.CommonEntity;
import com.renroria.classring.data.entity.entity.me.ProcessAllEntity;
import com.renroria.classring.data.entity.entity.me.ProgramProcessListEntity;
import com.renroria.classring.data.entity.entity.programs.UploadAdareaEntity;
import com.renroria.classring.data.entity.mapper.mapper.ProgramEntityDataMapper;
import com.renroria.classring.data.net.AdverFactory;
import com.renroria.classring.domain.beans.Common;
import com.renroria.classring.domain.beans.DataUploadAdarea;
import com.renroria.classring.domain.beans.programs.DataProcessAll;
import com.renroria.classring.domain.beans.programs.DataProgramProcessList;
import com.renroria.classring.domain.repository.repository.ProgramCommitRepository;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * {@link ProgramCommitRepository} implementation backed by the remote API.
 */
public class ProgramCommitDataRepository implements ProgramCommitRepository {

    /**
     * Shared by every mapping wrapper below, so swapping it changes all conversions at once.
     */
    private final ProgramEntityDataMapper mapper;

    /**
     * The generated ProgramCommitDataRepository_Factory calls this with the mapper taken from its
     * provider.
     */
    public ProgramCommitDataRepository(final ProgramEntityDataMapper mapper) {

        this.mapper = mapper;
    }

    /**
     * Used only by uploadProgramImage; it converts exactly like the other Common wrappers.
     */
    private Common mapCommon(CommonEntity entity) {

        return mapper.toCommon(entity);
    }

    @Override
    public Observable<DataProcessAll> getProgramProcessAll(String userId) {
        // The map step runs on each emitted ProcessAllEntity and turns it into a DataProcessAll.
        return AdverFactory.getApi()
                .getProcessAll(userId)
                .map(this::mapProcessAll);
    }

    private DataUploadAdarea mapUploadAdarea(UploadAdareaEntity entity) {

        return mapper.toUploadAdarea(entity);
    }

    private DataProcessAll mapProcessAll(ProcessAllEntity entity) {
        return mapper.toProcessAll(entity);
    }

    private DataProgramProcessList mapProgramProcessList(ProgramProcessListEntity entity) {

        return mapper.toProgramProcessList(entity);
    }

    @Override
    public Observable<DataProgramProcessList> getProgramProcessList(String programId, String userId) {
        return AdverFactory.getApi()
                .getProcessByProgramId(programId, userId)
                .map(this::mapProgramProcessList);
    }

    @Override
    public Observable<Common> sendProgram(String userId, String programId, String teid) {
        return AdverFactory.getApi()
                .sendProgram(userId, programId, teid)
                .map(this::mapCommonFetch);
    }

    /**
     * Used by checkProgram; its body matches mapCommon, mapCommonSubmit, mapCommonHeader,
     * mapCommonUpload and mapCommonFetch.
     */
    final Common mapCommonInfo(CommonEntity entity) {
        return mapper.toCommon(entity);
    }


    @Override
    public Observable<Common> deleteProcess(String programName, String teid, String userId, String type) {
        return AdverFactory.getApi()
                .deleteProcess(programName, teid, userId, type)
                .map(this::mapCommonSubmit);
    }

    /**
     * Used by deleteProcess.
     */
    final Common mapCommonSubmit(CommonEntity entity) {
        return mapper.toCommon(entity);
    }

    @Override
    public Observable<DataUploadAdarea> uploadAdarea(String userId, String adArea, String name, String groupId, String modelId, String programId) {
        return AdverFactory.getApi()
                .uploadAdarea(userId, adArea, name, groupId, modelId, programId)
                .map(this::mapUploadAdarea);
    }

    @Override
    public Observable<Common> resendProgram(String programName, String teid, String userId) {
        return AdverFactory.getApi()
                .resendProgram(programName, teid, userId)
                .map(this::mapCommonHeader);
    }

    /**
     * Used by resendProgram.
     */
    final Common mapCommonHeader(CommonEntity entity) {
        return mapper.toCommon(entity);
    }

    @Override
    public Observable<Common> uploadImage(String filePath, String userId, String edId, String index, String groupId, String clickCount) {
        // The file goes in a part named "file"; the text part carries the fixed label "upload
        // img", which differs from the label uploadProgramImage sends.
        MultipartBody.Part part = createFilePart("file", filePath);
        RequestBody textBody = createTextBody("upload img");
        return AdverFactory.getApi()
                .uploadImage(textBody, part, userId, edId, index, groupId, clickCount)
                .map(this::mapCommonUpload);
    }

    /**
     * Used by uploadImage.
     */
    private Common mapCommonUpload(CommonEntity entity) {
        return mapper.toCommon(entity);
    }

    /**
     * Wraps the file at the given path as a form-data part under the field paramName, using the
     * path's last segment as the filename, so "/sdcard/ads/a.png" is sent as "a.png". OkHttp reads
     * the file only when the body is written, so a missing path fails then rather than here.
     */
    private MultipartBody.Part createFilePart(String paramName, String file) {

        File file1 = new File(file);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("multipart/form-data"), file1);

        return MultipartBody.Part.createFormData(paramName,
                file1.getName(), requestBody);
    }

    /**
     * Wraps a plain string in a request body carrying the same multipart/form-data media type as
     * the file part.
     */
    private RequestBody createTextBody(String body) {
        return RequestBody.create(
                MediaType.parse("multipart/form-data"), body);
    }

    @Override
    public Observable<Common> checkProgram(String userId, String teid, String programId) {
        // Maps the result through mapCommonInfo.
        return AdverFactory.getApi().checkProgram(userId, teid, programId).map(this::mapCommonInfo);
    }

    @Override
    public Observable<Common> uploadProgramImage(String filePath, String userId, String groupId) {
        MultipartBody.Part part = createFilePart("file", filePath);
        // Same multipart layout as uploadImage, but labelled "uploadProgramImg".
        RequestBody textBody = createTextBody("uploadProgramImg");
        return AdverFactory.getApi().uploadProgramImage(textBody, part, userId, groupId).map(this::mapCommon);
    }

    /**
     * Used by sendProgram.
     */
    final Common mapCommonFetch(CommonEntity entity) {
        return mapper.toCommon(entity);
    }

}
