/*
 * Bridges the class-circle repository interface to the remote API. Each public method forwards its
 * arguments to AdverFactory.getApi() and maps the returned entity into a domain bean through the
 * injected CircleClassEntityDataMapper. The private to… helpers are one-call wrappers around the
 * mapper and serve as method references inside map. Only uploadClassCircleMaterial builds request
 * bodies itself, joining a file part from createFilePart with a text part from createTextBody. The
 * mapper is the sole field and is set once, so instances keep no per-call state.
 */
package com.renroria.classring.data.repository.repository;

import com.renroria.classring.data.entity.entity.CommonEntity;
import com.renroria.classring.data.entity.entity.classcircle.AllClassCircleProgressEntity;
import com.renroria.classring.data.entity.entity.classcircle.ClassCircleProgramListEntity;
import com.renroria.classring.data.entity.entity.classcircle.DelClassCircleProgramEntity;
import com.renroria.classring.data.entity.entity.classcircle.OneClassCircleProgressEntity;
import com.renroria.classring.data.entity.entity.classcircle.SendClassCircleProgressListEntity;
import com.renroria.classring.data.entity.entity.classcircle.UploadClassCircleMaterialEntity;
import com.renroria.classring.data.entity.entity.classcircle.UploadClassCircleTextEntity;
import com.renroria.classring.data.entity.mapper.mapper.CircleClassEntityDataMapper;
import com.renroria.classring.data.net.AdverFactory;
import com.renroria.classring.domain.beans.Common;
import com.renroria.classring.domain.beans.classcircle.DataAllClassCircleProgress;
import com.renroria.classring.domain.beans.classcircle.DataClassCircleProgramList;
import com.renroria.classring.domain.beans.classcircle.DataDelClassCircleProgram;
import com.renroria.classring.domain.beans.classcircle.DataOneClassCircleProgress;
import com.renroria.classring.domain.beans.classcircle.DataSendClassCircleProgressList;
import com.renroria.classring.domain.beans.classcircle.DataUploadClassCircleMaterial;
import com.renroria.classring.domain.beans.classcircle.DataUploadClassCircleText;
import com.renroria.classring.domain.repository.repository.CircleClassRepository;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class CircleClassDataRepository implements CircleClassRepository {

    /**
     * Every entity-to-bean conversion in this class goes through this single mapper instance.
     */
    private final CircleClassEntityDataMapper circleClassEntityMapper;

    public CircleClassDataRepository(CircleClassEntityDataMapper circleClassEntityMapper) {
        this.circleClassEntityMapper = circleClassEntityMapper;
    }

    /**
     * Types a plain string as multipart/form-data, so it can travel in the same multipart request
     * as a file part.
     */
    private RequestBody createTextBody(String body) {
        return RequestBody.create(MediaType.parse("multipart/form-data"),
                body);
    }

    /**
     * The part's filename is the last path segment: the path "/sdcard/a/pic.jpg" gives "pic.jpg"
     * under the form field name. OkHttp reads the file only when the body is written, not when
     * this part is built.
     */
    private MultipartBody.Part createFilePart(String name, String path){
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                file);

        return MultipartBody.Part.createFormData(name, file.getName(), requestBody);
    }

    /**
     * This helper and the other to… helpers below hand the entity straight to the mapper and
     * return its result unchanged, with no checks of their own.
     */
    private DataClassCircleProgramList toClassCircleProgramList(
            ClassCircleProgramListEntity classCircleProgramListEntity) {
        DataClassCircleProgramList data = circleClassEntityMapper.
                toClassCircleProgramList(classCircleProgramListEntity);
        return data;
    }


    /**
     * Only rePublishClassCircle uses this helper. sendPublishClassCircle calls the same mapper
     * method through a lambda, with the same result.
     */
    private DataSendClassCircleProgressList toSendClassCircleProgressList(
            SendClassCircleProgressListEntity sendClassCircleProgressListEntity) {
        DataSendClassCircleProgressList data = circleClassEntityMapper.
                toSendClassCircleProgressList(sendClassCircleProgressListEntity);
        return data;
    }


    private DataUploadClassCircleMaterial toUploadClassCircleMaterial(
            UploadClassCircleMaterialEntity uploadClassCircleMaterialEntity) {
        DataUploadClassCircleMaterial data = circleClassEntityMapper.
                toUploadClassCircleMaterial(uploadClassCircleMaterialEntity);
        return data;
    }


    /**
     * Serves deletePublishClassCircle, the one endpoint that returns the generic Common bean
     * rather than a bean of its own.
     */
    private Common toCommonObj(CommonEntity commonEntity) {
        Common common = circleClassEntityMapper.toCommon(commonEntity);
        return common;
    }

    private DataDelClassCircleProgram toDelClassCircleProgram(
            DelClassCircleProgramEntity delClassCircleProgramEntity) {
        DataDelClassCircleProgram data = circleClassEntityMapper.
                toDelClassCircleProgram(delClassCircleProgramEntity);
        return data;
    }

    private DataOneClassCircleProgress toOneClassCircleProgress(
            OneClassCircleProgressEntity oneClassCircleProgressEntity) {
        DataOneClassCircleProgress data = circleClassEntityMapper.
                toOneClassCircleProgress(oneClassCircleProgressEntity);
        return data;
    }


    private DataAllClassCircleProgress toAllClassCircleProgress(
            AllClassCircleProgressEntity allClassCircleProgressEntity) {
        DataAllClassCircleProgress data = circleClassEntityMapper.
                toAllClassCircleProgress(allClassCircleProgressEntity);
        return data;
    }


    private DataUploadClassCircleText toUploadClassCircleText(
            UploadClassCircleTextEntity uploadClassCircleTextEntity) {
        DataUploadClassCircleText data = circleClassEntityMapper.
                toUploadClassCircleText(uploadClassCircleTextEntity);
        return data;
    }

    @Override
    public Observable<DataUploadClassCircleText> uploadClassCircleText(String userId, String classCircleText) {

        // userId and the text go to the API as given. Mapping happens per emitted response.
        return AdverFactory.getApi().uploadClassCircleText(userId, classCircleText)
                .map(this::toUploadClassCircleText);

    }

    @Override
    public Observable<DataClassCircleProgramList> getClassCircleProgramList(String userId,
                                                                            String pageSize,
                                                                            String pageNo) {

        // pageSize and pageNo stay strings and are not parsed, so no range or zero check happens
        // here.
        return AdverFactory.getApi().getClassCircleProgramList(userId, pageSize, pageNo)
                .map(this::toClassCircleProgramList);
    }

    @Override
    public Observable<DataSendClassCircleProgressList> sendPublishClassCircle(String userId,
                                                                                   String terminalIds,
                                                                                   String publishClassCircleName, String classCircleProgramId) {

        // terminalIds is forwarded as one string, so any joining of several terminal ids is up to
        // the caller.
        return AdverFactory.getApi().sendPublishClassCircle(userId, terminalIds, publishClassCircleName, classCircleProgramId)
                .map(sendClassCircleProgressListEntity -> circleClassEntityMapper.
                        toSendClassCircleProgressList(sendClassCircleProgressListEntity));
    }

    @Override
    public Observable<DataUploadClassCircleMaterial> uploadClassCircleMaterial(String filePath, String userId,
                                                              String classCircleProgramId, String md5, String sort) {

        // "file" is the form field name the file travels under.
        MultipartBody.Part bodyFile = createFilePart("file", filePath);
        // The same action text is sent for every material upload, whatever sort holds.
        RequestBody bodyAction = createTextBody("uploadClassCircleImg");
        // The action part, the file part and the four plain strings are passed in this order. The
        // strings are not wrapped as request bodies here.
        return AdverFactory.getApi().uploadClassCircleMaterial(bodyAction, bodyFile, userId, classCircleProgramId, md5, sort)
                .map(this::toUploadClassCircleMaterial);
    }

    @Override
    public Observable<DataDelClassCircleProgram> deleteClassCircleProgram(String userId,
                                                                          String classCircleProgramId) {

        // The result is mapped into the deletion-specific bean, not into Common.
        return AdverFactory.getApi().deleteClassCircleProgram(userId, classCircleProgramId)
                .map(this::toDelClassCircleProgram);
    }

    @Override
    public Observable<DataOneClassCircleProgress> getPublishClassCircleProgress(String userId,
                                                                            String terminalId,
                                                                            String publishClassCircleId) {

        // Reports progress for one terminal of one publication, with terminalId passed before
        // publishClassCircleId.
        return AdverFactory.getApi().getPublishClassCircleProgress(userId, terminalId, publishClassCircleId)
                .map(this::toOneClassCircleProgress);
    }

    @Override
    public Observable<Common> deletePublishClassCircle(String userId, String isDel, String terminalIds,
                                                  String publishClassCircleId) {

        // isDel is forwarded as a string and not interpreted in this class.
        return AdverFactory.getApi().deletePublishClassCircle(userId, isDel, terminalIds, publishClassCircleId)
                .map(this::toCommonObj);
    }

    @Override
    public Observable<DataAllClassCircleProgress> getAllClassCircleProgress(String userId,
                                                        String pageSize, String pageNo) {

        // pageSize and pageNo go to the API unchanged.
        return AdverFactory.getApi().getAllPublishClassCircleProgress(userId, pageSize, pageNo)
                .map(this::toAllClassCircleProgress);
    }

    /**
     * Yields the same bean type as sendPublishClassCircle and shares its mapper method, so a
     * mapper change affects both endpoints.
     */
    @Override
    public Observable<DataSendClassCircleProgressList> rePublishClassCircle(String userId, String publishClassCircleId, String terminalId) {
        // Passes publishClassCircleId before terminalId, the reverse of
        // getPublishClassCircleProgress, so callers must keep the two apart.
        return AdverFactory.getApi().rePublishClassCircle(userId, publishClassCircleId, terminalId)
                .map(this::toSendClassCircleProgressList);
    }
}
