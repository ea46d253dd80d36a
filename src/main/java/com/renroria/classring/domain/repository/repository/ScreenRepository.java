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
     * Most calls identify the screen by screenId; bind, unbind, message, restart and clean-state
     * calls also or instead take MAC address strings.
     */
    Observable<DataScreenList>  getScreenList(String classId);
    Observable<Common>  setScreenTemplate(String templateId, int index, String extra);
    Observable<DataGetScreenState>  getScreenState(String screenId,String extra);
    Observable<DataScreenState>  queryScreenState(String screenId,String state,int lastScreenSate);
    Observable<Common>  renameScreen(String screenId,String extra1,String extra2);
    /**
     * The volume is an int here, while uploadScreenConfig passes its vol value as a String.
     */
    Observable<Common>  setScreenVolume(String screenId,String extra1,String extra2,int vol);
    Observable<Common>  setScreenSchedule(String screenId,String type,String content,int mode,String extra);
    Observable<Common>  uploadScreenConfig(String screenId,String key, String vol,String extra1,String extra2);
    Observable<DataProgramList>  getScreenPrograms(String screenId,String key);
    /**
     * Binding needs both the MAC address and the screen id alongside the class id.
     */
    Observable<Common>  bindScreenToClass(String classId, String macAddress, String screenId);
    Observable<DataCurrentProgram>  getCurrentProgram(String screenId, String macAddress);
    Observable<Common>  unbindScreen(String classId, String macAddress1, String macAddress2);
    Observable<DataScreenMsg>  getScreenMessage(String macAddress,String templeId);
    Observable<DataScreenVersion>  getScreenVersion(String version, String extra);
    Observable<Common>  restartScreen(String macAddress, String screen);
    Observable<DataCleanScreen>  getScreenCleanState(String macAddress1,String macAddress2);
    /**
     * Power on, power off and reboot take class id then screen id, and yield only the shared
     * Common bean.
     */
    Observable<Common>  powerOnScreen(String classId, String screenId);
    Observable<Common>  powerOffScreen(String classId, String screenId);
    Observable<Common>  rebootScreen(String classId, String screenId);
    Observable<DataMessageList> getScreenMessageList(String classId, String macAddress);
}
