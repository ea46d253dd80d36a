/*
 * Serves the domain ScreenRepository by sending each request to the network API from
 * AdverFactory.getApi() and turning the entity it emits into a domain bean through the injected
 * ScreenEntityDataMapper. Each public method follows the same path: it calls the API, gets back an
 * Observable, and chains map onto it. That map step hands the entity to a private helper, which
 * passes it to exactly one mapper method. The mapper, set once in the constructor, is the only
 * state the class holds; the API object is fetched again on every call. An error raised by the API
 * or by a mapper method reaches the subscriber as onError through the map operator.
 */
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

public class ScreenDataRepository implements ScreenRepository {

    /**
     * Final and shared by every mapping helper. It is not checked for null here, so a null mapper
     * surfaces only when an emitted entity reaches map, as a NullPointerException delivered
     * through onError of that stream.
     */
    private final ScreenEntityDataMapper mapper;

    public ScreenDataRepository(ScreenEntityDataMapper mapper){
        this.mapper=mapper;
    }


    /**
     * Each private helper pairs one entity type with its matching mapper method, so the lambdas in
     * the public methods stay one call long. To add a new endpoint, add a helper here and a map
     * step that uses it.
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
    public Observable<DataScreenList> getScreenList(String userId) {
        // The only call keyed by userId alone. Its ScreenEntity becomes a DataScreenList through
        // mapScreenList.
        return AdverFactory.getApi().getScreenList(userId).map(_e -> mapScreenList(_e));
    }

    @Override
    public Observable<Common> setScreenReturn(String teid, int position, String userId) {
        // position becomes text by string concatenation because the API takes it as a String. For
        // example, 3 is sent as "3" and -1 as "-1".
        return AdverFactory.getApi().setScreenReturn(teid, position+"", userId).map(_e -> mapCommon(_e));
    }

    @Override
    public Observable<DataGetScreenState> getScreenState(String userId, String teid) {
        // The argument order here is userId then teid, the reverse of most methods in this class.
        return AdverFactory.getApi().getScreenState(userId, teid).map(_e -> mapGetScreenState(_e));
    }

    @Override
    public Observable<DataScreenState> setScreenState(String teid, String userId, int state) {
        // state is sent as an int, not converted to text as position is in setScreenReturn.
        return AdverFactory.getApi().setScreenState(teid, userId, state).map(_e -> mapScreenState(_e));
    }

    @Override
    public Observable<Common> renameScreen(String teid, String name, String userId) {
        // The repository name renameScreen maps onto the API method setScreenName, so search for
        // that name when tracing the request.
        return AdverFactory.getApi().setScreenName(teid, name, userId).map(_e -> mapCommon(_e));
    }

    @Override
    public Observable<Common> sendMessage(String teid, String userId, String content, int position) {
        // teid comes before userId here; keep both orders in step when editing the interface.
        return AdverFactory.getApi().sendMessage(teid, userId, content, position).map(_e -> mapCommon(_e));
    }

    /**
     * The times and timeWork pass through unchanged; the API sets their meaning and format.
     */
    @Override
    public Observable<Common> setScreenSchedule(String teid, String beginTime,  String endTime, int timeWork, String userId) {
        // Goes to the API's setScreenWorkTime, with the parameter order kept exactly as the
        // interface supplies it.
        return AdverFactory.getApi().setScreenWorkTime(teid, beginTime, endTime, timeWork, userId).map(_e -> mapCommon(_e));
    }

    @Override
    public Observable<Common> addScreen(String teid, String des, String type, String name, String userId) {
        // Every field is forwarded unchecked, and the caller learns the outcome only through the
        // generic Common result.
        return AdverFactory.getApi().addScreen( teid, des, type,name,userId).map(_e -> mapCommon(_e));
    }

    @Override
    public Observable<DataProgramList> getScreenPrograms(String teid, String userId) {
        // Reads through the API's getProgramListFromDb. The single ProgramEntity it emits is
        // mapped into a whole DataProgramList.
        return AdverFactory.getApi().getProgramListFromDb(teid,userId).map(_e -> mapProgramList(_e));
    }

    @Override
    public Observable<Common> deleteProgram(String teid, String programName, String userId) {
        return AdverFactory.getApi().deleteProgram(teid,programName,userId).map(_e -> mapCommon(_e));
    }

    @Override
    public Observable<DataCurrentProgram> getCurrentProgram(String teid, String userId) {
        return AdverFactory.getApi().getCurrentProgram(teid, userId).map(_e -> mapCurrentProgram(_e));
    }

    @Override
    public Observable<Common> deleteMessage(String teid, String userId, String mid) {
        // Arguments are forwarded in the order they arrive, and that order differs between
        // methods: here teid comes before userId and mid.
        return AdverFactory.getApi().deleteMessage(teid, userId,mid).map(_e -> mapCommon(_e));
    }

    @Override
    public Observable<DataScreenMsg> getScreenMessage(String teid, String userId) {
        // Yields a DataScreenMsg from getScreenMsg, which is separate from the message list that
        // getScreenMessageList returns.
        return AdverFactory.getApi().getScreenMsg(teid, userId).map(_e -> mapScreenMsg(_e));
    }

    @Override
    public Observable<DataScreenVersion> getScreenVersion(String teid, String userId) {
        return AdverFactory.getApi().getScreenVersion(teid, userId).map(_e -> mapScreenVersion(_e));
    }

    @Override
    public Observable<Common> updateTerminalVersion(String teid, String userId) {
        return AdverFactory.getApi().updateTerminalVersion(teid, userId).map(_e -> mapCommon(_e));
    }

    @Override
    public Observable<DataCleanScreen> cleanScreen(String teid, String userId) {
        // Unlike the other screen commands that follow, this one maps to its own DataCleanScreen
        // type rather than Common.
        return AdverFactory.getApi().cleanScreen(teid, userId).map(_e -> mapCleanScreen(_e));
    }

    @Override
    public Observable<Common> shutDownScreen(String teid, String userId) {
        // Shutdown, restart and delete share the same shape: they send teid and userId, and the
        // API's reply is reduced to Common.
        return AdverFactory.getApi().shutDownScreen(teid, userId).map(_e -> mapCommon(_e));
    }

    @Override
    public Observable<Common> restartScreen(String teid, String userId) {
        return AdverFactory.getApi().restartScreen(teid, userId).map(_e -> mapCommon(_e));
    }

    @Override
    public Observable<Common> deleteScreen(String teid, String userId) {
        return AdverFactory.getApi().deleteScreen(teid, userId).map(_e -> mapCommon(_e));
    }

    @Override
    public Observable<DataMessageList> getScreenMessageList(String teid, String userId) {
        // Emits MessageListEntity, which mapMessageList turns into DataMessageList; this is a
        // different path from getScreenMessage above.
        return AdverFactory.getApi().getMessageList(teid,userId).map(_e -> mapMessageList(_e));
    }
}
