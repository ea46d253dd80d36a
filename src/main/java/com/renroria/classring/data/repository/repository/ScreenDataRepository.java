package com.renroria.classring.data.repository.repository;

import com.renroria.classring.data.entity.entity.CommonEntity;
import com.renroria.classring.data.entity.entity.news.MessageListEntity;
import com.renroria.classring.data.entity.entity.programs.ProgramEntity;
import com.renroria.classring.data.entity.entity.screens.CurrentProgramEntity;
import com.renroria.classring.data.entity.entity.screens.GetScreenStateEntity;
import com.renroria.classring.data.entity.entity.screens.ScreenCleanEntity;
import com.renroria.classring.data.entity.entity.screens.ScreenEntity;
import com.renroria.classring.data.entity.entity.screens.ScreenMsgEntity;
import com.renroria.classring.data.entity.entity.screens.ScreenStateEntity;
import com.renroria.classring.data.entity.entity.screens.ScreenVersionEntity;
import com.renroria.classring.data.entity.mapper.mapper.ScreenEntityDataMapper;
import com.renroria.classring.data.net.AdverFactory;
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
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import rx.Observable;

/**
 * Implements ScreenRepository by calling the API from AdverFactory and turning each response
 * entity into its domain bean through the injected mapper. It keeps no state besides the mapper.
 */
public class ScreenDataRepository implements ScreenRepository {

    private final ScreenEntityDataMapper mapper;

    /**
     * The mapper is stored as given and is first used only when an emission is mapped.
     */
    public ScreenDataRepository(ScreenEntityDataMapper mapper){
        this.mapper=mapper;
    }


    /**
     * Each helper delegates to exactly one mapper method, so the lambdas below stay one line and
     * each entity-to-bean pairing is kept in one place.
     */
    private Common mapCommon(CommonEntity common) {
        return this.mapper.toCommon(common);
    }

    private DataCleanScreen mapCleanScreen(ScreenCleanEntity screenClean){
        return this.mapper.toCleanScreen(screenClean);
    }

    private DataMessageList mapMessageList(MessageListEntity messageList){
        return this.mapper.toMessageList(messageList);
    }

    private DataProgramList mapProgramList(ProgramEntity programEntity){
        return this.mapper.toProgramList(programEntity);
    }

    private DataCurrentProgram mapCurrentProgram(CurrentProgramEntity currentProgramEntity){
        return this.mapper.toCurrentProgram(currentProgramEntity);
    }

    private DataGetScreenState mapGetScreenState(GetScreenStateEntity getScreenStateEntity){
        return this.mapper.toGetScreenState(getScreenStateEntity);
    }

    private DataScreenList mapScreenList(ScreenEntity screenEntity){
        return this.mapper.toScreenList(screenEntity);
    }

    private DataScreenMsg mapScreenMsg(ScreenMsgEntity screenMsgEntity){
        return this.mapper.toScreenMsg(screenMsgEntity);
    }

    private DataScreenState mapScreenState(ScreenStateEntity screenStateEntity){
        return this.mapper.toScreenState(screenStateEntity);
    }

    private DataScreenVersion mapScreenVersion(ScreenVersionEntity screenVersionEntity){
        return this.mapper.toScreenVersion(screenVersionEntity);
    }


    @Override
    public Observable<DataScreenList> getScreenList(String account) {
        // The API is fetched from AdverFactory on every call rather than held in a field. The
        // mapping step runs once per emitted entity. An exception thrown by the mapper reaches
        // subscribers as onError, and errors from the API pass through unchanged.
        return AdverFactory.getApi().getScreenList(account).map(_e -> mapScreenList(_e));
    }

    @Override
    public Observable<Common> setScreenTemplate(String account, int position, String screenId) {
        // position goes to the API as its decimal text, so 3 is sent as "3" and -1 as "-1"; no
        // range check happens here.
        return AdverFactory.getApi().setScreenReturn(account, position+"", screenId).map(_e -> mapCommon(_e));
    }

    @Override
    public Observable<DataGetScreenState> getScreenState(String account, String screenId) {
        return AdverFactory.getApi().getScreenState(account, screenId).map(_e -> mapGetScreenState(_e));
    }

    @Override
    public Observable<DataScreenState> queryScreenState(String account, String screenId, int state) {
        // state is sent as an int, not converted to text as position is in setScreenTemplate.
        return AdverFactory.getApi().setScreenState(account, screenId, state).map(_e -> mapScreenState(_e));
    }

    @Override
    public Observable<Common> renameScreen(String account, String id, String newName) {
        return AdverFactory.getApi().setScreenName(account, id, newName).map(_e -> mapCommon(_e));
    }

    @Override
    public Observable<Common> setScreenVolume(String screenId, String account, String teacherId, int volume) {
        // screenId comes before account here, unlike most calls in this class, which take account
        // first; keep both orders in step when editing the interface.
        return AdverFactory.getApi().sendMessage(screenId, account, teacherId, volume).map(_e -> mapCommon(_e));
    }

    /**
     * state and time are passed through unchanged; their meaning and format are set by the API.
     */
    @Override
    public Observable<Common> setScreenSchedule(String serialNo, String account,  String teacherId, int state, String time) {
        return AdverFactory.getApi().setScreenWorkTime(serialNo, account, teacherId, state, time).map(_e -> mapCommon(_e));
    }

    @Override
    public Observable<Common> uploadScreenConfig(String serialNumber, String account, String teacherId, String style, String roomId) {
        return AdverFactory.getApi().addScreen( serialNumber, account, teacherId,style,roomId).map(_e -> mapCommon(_e));
    }

    @Override
    public Observable<DataProgramList> getScreenPrograms(String screenId, String account) {
        return AdverFactory.getApi().getProgramListFromDb(screenId,account).map(_e -> mapProgramList(_e));
    }

    @Override
    public Observable<Common> bindScreenToClass(String account, String id, String roomId) {
        return AdverFactory.getApi().deleteProgram(account,id,roomId).map(_e -> mapCommon(_e));
    }

    @Override
    public Observable<DataCurrentProgram> getCurrentProgram(String account, String id) {
        return AdverFactory.getApi().getCurrentProgram(account, id).map(_e -> mapCurrentProgram(_e));
    }

    @Override
    public Observable<Common> unbindScreen(String id, String screenId, String account) {
        // Arguments are forwarded in the order they arrive, and that order differs between
        // methods: here id comes before screenId and account.
        return AdverFactory.getApi().deleteMessage(id, screenId,account).map(_e -> mapCommon(_e));
    }

    @Override
    public Observable<DataScreenMsg> getScreenMessage(String account, String id) {
        return AdverFactory.getApi().getScreenMsg(account, id).map(_e -> mapScreenMsg(_e));
    }

    @Override
    public Observable<DataScreenVersion> getScreenVersion(String account, String id) {
        return AdverFactory.getApi().getScreenVersion(account, id).map(_e -> mapScreenVersion(_e));
    }

    @Override
    public Observable<Common> restartScreen(String account, String id) {
        return AdverFactory.getApi().updateTerminalVersion(account, id).map(_e -> mapCommon(_e));
    }

    @Override
    public Observable<DataCleanScreen> getScreenCleanState(String account, String id) {
        return AdverFactory.getApi().cleanScreen(account, id).map(_e -> mapCleanScreen(_e));
    }

    @Override
    public Observable<Common> powerOnScreen(String account, String id) {
        return AdverFactory.getApi().shutDownScreen(account, id).map(_e -> mapCommon(_e));
    }

    @Override
    public Observable<Common> powerOffScreen(String account, String id) {
        return AdverFactory.getApi().restartScreen(account, id).map(_e -> mapCommon(_e));
    }

    @Override
    public Observable<Common> rebootScreen(String account, String id) {
        return AdverFactory.getApi().deleteScreen(account, id).map(_e -> mapCommon(_e));
    }

    @Override
    public Observable<DataMessageList> getScreenMessageList(String screenId, String account) {
        return AdverFactory.getApi().getMessageList(screenId,account).map(_e -> mapMessageList(_e));
    }
}
