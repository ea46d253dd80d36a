/*
 * Declares the class-circle data operations as rx Observables: uploading text and material,
 * listing saved class-circle programs, publishing them to terminals, tracking and deleting
 * publications, and republishing. Callers subscribe to get the response bean; the interface itself
 * fixes no threading.
 */
package com.renroria.classring.domain.repository.repository;

import com.renroria.classring.domain.beans.Common;
import com.renroria.classring.domain.beans.classcircle.DataAllClassCircleProgress;
import com.renroria.classring.domain.beans.classcircle.DataClassCircleProgramList;
import com.renroria.classring.domain.beans.classcircle.DataDelClassCircleProgram;
import com.renroria.classring.domain.beans.classcircle.DataOneClassCircleProgress;
import com.renroria.classring.domain.beans.classcircle.DataSendClassCircleProgressList;
import com.renroria.classring.domain.beans.classcircle.DataUploadClassCircleMaterial;
import com.renroria.classring.domain.beans.classcircle.DataUploadClassCircleText;

import rx.Observable;

/**
 * 班级圈接口
 */
public interface CircleClassRepository {
    /**
     * Every operation but the material upload takes the user id first and returns an rx Observable of the matching
     * response bean.
     */
    Observable<DataUploadClassCircleText> uploadClassCircleText(String userId, String classCircleText);
    /**
     * Page size and page number travel as Strings, not ints, so any number formatting is left to
     * the caller.
     */
    Observable<DataClassCircleProgramList> getClassCircleProgramList(String userId, String pageSize, String pageNo);
    /**
     * Several terminals go in the single terminalIds String, together with a publication name and
     * the program id.
     */
    Observable<DataSendClassCircleProgressList> sendPublishClassCircle(String userId, String terminalIds, String publishClassCircleName, String classCircleProgramId);
    /**
     * The only operation whose first argument is a file path rather than the user id; md5 and sort
     * are passed as Strings alongside the program id.
     */
    Observable<DataUploadClassCircleMaterial> uploadClassCircleMaterial(String filePath, String userId, String classCircleProgramId, String md5, String sort);
    Observable<DataDelClassCircleProgram> deleteClassCircleProgram(String userId, String classCircleProgramId);
    /**
     * Progress is queried for one terminal and one publication here, while
     * getAllClassCircleProgress pages across all of them.
     */
    Observable<DataOneClassCircleProgress> getPublishClassCircleProgress(String userId, String terminalId, String publishClassCircleId);
    /**
     * isDel is a String flag, and the result is only the shared Common bean.
     */
    Observable<Common> deletePublishClassCircle(String userId, String isDel, String terminalIds, String publishClassCircleId);
    Observable<DataAllClassCircleProgress> getAllClassCircleProgress(String userId, String pageSize, String pageNo);
    /**
     * Yields the same bean type as sendPublishClassCircle, so one result path can handle both
     * calls.
     */
    Observable<DataSendClassCircleProgressList> rePublishClassCircle(String userId, String publishClassCircleId, String terminalId);
}
