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

    Observable<DataProcessAll> getProgramProcessAll(String userId);

    Observable<DataProgramProcessList> getProgramProcessList(String programId, String userId);

    /**
     * Sending, deleting, resending, checking and the two image uploads all yield only the shared
     * Common bean, not a program-specific result.
     */
    Observable<Common> sendProgram(String userId, String programId, String teid);

    Observable<Common> deleteProcess(String programName, String teid, String userId, String type);

    Observable<DataUploadAdarea> uploadAdarea(String userId, String adArea, String name, String groupId, String modelId, String programId);

    /**
     * Resending takes the program name and teid before the user id; checking takes the user id
     * first.
     */
    Observable<Common> resendProgram(String programName, String teid, String userId);

    Observable<Common> uploadImage(String filePath, String userId, String edId, String index, String groupId, String clickCount);

    Observable<Common> checkProgram(String userId, String teid, String programId);

    Observable<Common> uploadProgramImage(String filePath, String userId, String groupId);

}
