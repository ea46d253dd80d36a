package com.renroria.classring.domain.repository.repository;

import com.renroria.classring.domain.beans.Common;
import com.renroria.classring.domain.beans.DataUploadAdarea;
import com.renroria.classring.domain.beans.programs.DataProcessAll;
import com.renroria.classring.domain.beans.programs.DataProgramProcessList;

import rx.Observable;

/**
 * 节目的接口定义接口, 定义获取订阅
 * 满足 clean architecture和SOLID原则.
 */
public interface ProgramCommitRepository {

    Observable<DataProcessAll> getProgramProcessAll(String classId);

    Observable<DataProgramProcessList> getProgramProcessList(String classId, String courseId);

    /**
     * Commit, cancel, update, reset and approve all yield only the shared Common bean, not a
     * program-specific result.
     */
    Observable<Common> commitProgram(String classId, String courseId, String content);

    Observable<Common> commitProgramItem(String classId, String itemId, String keyItem, String valueItem);

    Observable<DataUploadAdarea> uploadAdarea(String classId, String itemId, String fileName, String fileType, String fileSize, String extra);

    /**
     * Cancel takes the user id before the class id; reset and approve take a user id and wfId
     * instead.
     */
    Observable<Common> cancelProgramCommit(String userId, String classId, String courseId);

    Observable<Common> updateProgramCommit(String classId, String itemId, String type, String content, String extra1, String extra2);

    Observable<Common> resetProgramCommit(String userId, String wfId, String type);

    Observable<Common> approveProgramCommit(String userId, String wfId, String type);

}
