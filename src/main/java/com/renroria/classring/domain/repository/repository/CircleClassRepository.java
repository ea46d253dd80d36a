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
     * Every operation takes the class id first and returns an rx Observable of the matching
     * response bean.
     */
    Observable<DataUploadClassCircleText> uploadClassCircleText(String classId,String content);
    Observable<DataClassCircleProgramList> getClassCircleProgramList(String classId, String lastProgressId, String extra);
    Observable<DataSendClassCircleProgressList> sendClassCircleProgressList(String classId, String title, String content, String extra);
    Observable<DataUploadClassCircleMaterial> uploadClassCircleMaterial(String classId, String fileType, String fileName, String extraInfo, String progressId);
    Observable<DataDelClassCircleProgram> deleteClassCircleProgram(String classId, String progressId);
    Observable<DataOneClassCircleProgress> getOneClassCircleProgress(String classId, String progressId, String lastProgressId);
    /**
     * Unlike the other calls, this one yields the shared Common bean rather than a class-circle
     * specific bean.
     */
    Observable<Common> commitClassCircleAction(String classId, String progressId, String action, String actionValue);
    Observable<DataAllClassCircleProgress> getAllClassCircleProgress(String classId, String progressId, String extra);
    /**
     * Yields the same bean type as sendClassCircleProgressList, so one result path can handle both
     * calls.
     */
    Observable<DataSendClassCircleProgressList> fetchClassCircleProgressList(String classId, String csrf, String param);
}
