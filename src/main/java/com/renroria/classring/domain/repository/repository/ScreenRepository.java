package com.renroria.classring.domain.repository.repository;

import com.renroria.classring.domain.beans.Common;
import com.renroria.classring.domain.beans.DataCleanScreen;
import com.renroria.classring.domain.beans.news.DataMessageList;
import com.renroria.classring.domain.beans.programs.DataProgramList;
import com.renroria.classring.domain.beans.screens.DataCurrentProgram;
import com.renroria.classring.domain.beans.screens.DataGetScreenState;
import com.renroria.classring.domain.beans.screens.DataScreenList;
import com.renroria.classring.domain.beans.screens.DataScreenMsg;
import com.renroria.classring.domain.beans.screens.DataScreenState;
import com.renroria.classring.domain.beans.screens.DataScreenVersion;

import rx.Observable;

/**
 * 屏的接口定义接口, 定义获取订阅
 * 满足 clean architecture和SOLID原则.
 */
public interface ScreenRepository {
    /**
     * Calls identify the screen by its teid and the user by userId, in the order the server
     * takes them.
     */
    Observable<DataScreenList>  getScreenList(String userId);
    Observable<Common>  setScreenReturn(String teid, int position, String userId);
    Observable<DataGetScreenState>  getScreenState(String userId, String teid);
    Observable<DataScreenState>  setScreenState(String teid, String userId, int state);
    Observable<Common>  renameScreen(String teid, String name, String userId);
    /**
     * The position is an int here, while addScreen passes all its values as Strings.
     */
    Observable<Common>  sendMessage(String teid, String userId, String content, int position);
    Observable<Common>  setScreenSchedule(String teid, String beginTime, String endTime, int timeWork, String userId);
    Observable<Common>  addScreen(String teid, String des, String type, String name, String userId);
    Observable<DataProgramList>  getScreenPrograms(String teid, String userId);
    /**
     * Deleting a program needs its name alongside the teid and the user id.
     */
    Observable<Common>  deleteProgram(String teid, String programName, String userId);
    Observable<DataCurrentProgram>  getCurrentProgram(String teid, String userId);
    Observable<Common>  deleteMessage(String teid, String userId, String mid);
    Observable<DataScreenMsg>  getScreenMessage(String teid, String userId);
    Observable<DataScreenVersion>  getScreenVersion(String teid, String userId);
    Observable<Common>  updateTerminalVersion(String teid, String userId);
    Observable<DataCleanScreen>  cleanScreen(String teid, String userId);
    /**
     * Shutting down, restarting and deleting a screen take teid then userId, and yield only the shared
     * Common bean.
     */
    Observable<Common>  shutDownScreen(String teid, String userId);
    Observable<Common>  restartScreen(String teid, String userId);
    Observable<Common>  deleteScreen(String teid, String userId);
    Observable<DataMessageList> getScreenMessageList(String teid, String userId);
}
