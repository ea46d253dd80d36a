/*
 * Converts the data layer's screen, program and message response entities into the domain beans of
 * the same shape. Every public method follows one pattern: a null entity gives a null result, and
 * otherwise a new bean is built that copies the shared errorCode, result and msg status fields
 * plus that response's own fields. Where a source field is a string but the bean takes an int, an
 * empty string (and in some methods a null) becomes 0, and any other value goes through
 * Integer.parseInt. The methods share no state and can be called in any order.
 */
package com.renroria.classring.data.entity.mapper.mapper;

import com.renroria.classring.data.entity.entity.CommonEntity;
import com.renroria.classring.data.entity.entity.news.MessageListBean;
import com.renroria.classring.data.entity.entity.news.MessageListEntity;
import com.renroria.classring.data.entity.entity.news.TerminalsBean;
import com.renroria.classring.data.entity.entity.programs.ProgramEntity;
import com.renroria.classring.data.entity.entity.programs.ProgramListBean;
import com.renroria.classring.data.entity.entity.screens.CurrentProgramEntity;
import com.renroria.classring.data.entity.entity.screens.GetScreenStateEntity;
import com.renroria.classring.data.entity.entity.screens.ScreenCleanEntity;
import com.renroria.classring.data.entity.entity.screens.ScreenEntity;
import com.renroria.classring.data.entity.entity.screens.ScreenMsgEntity;
import com.renroria.classring.data.entity.entity.screens.ScreenStateEntity;
import com.renroria.classring.data.entity.entity.screens.ScreenVersionEntity;
import com.renroria.classring.domain.beans.Common;
import com.renroria.classring.domain.beans.DataCleanScreen;
import com.renroria.classring.domain.beans.news.DataMessageList;
import com.renroria.classring.domain.beans.news.DataMessageListBean;
import com.renroria.classring.domain.beans.programs.DataProgramList;
import com.renroria.classring.domain.beans.programs.DataProgramListBean;
import com.renroria.classring.domain.beans.screens.DataCurrentProgram;
import com.renroria.classring.domain.beans.screens.DataGetScreenState;
import com.renroria.classring.domain.beans.screens.DataScreenList;
import com.renroria.classring.domain.beans.screens.DataScreenMsg;
import com.renroria.classring.domain.beans.screens.DataScreenState;
import com.renroria.classring.domain.beans.screens.DataScreenVersion;
import com.renroria.classring.domain.beans.screens.ScreenListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields, so one instance can serve any number of calls, and each call hands back a newly
 * built object that the caller owns.
 */
public class ScreenEntityDataMapper {
    /**
     * Copies only the three status fields, which are the ones every response carries.
     */
    public Common toCommon(CommonEntity commonEntity ) {

        Common common = null;

        if (commonEntity != null)
        {
            common = new Common();
            common.errorCode = commonEntity.errorCode;
            common.result = commonEntity.result;
            common.msg = commonEntity.msg;
        }

        return common;
    }

    public DataCleanScreen toCleanScreen(ScreenCleanEntity cleanScreen ) {

        DataCleanScreen dataCleanScreen = null;

        if (cleanScreen != null) {
            dataCleanScreen = new DataCleanScreen();
            dataCleanScreen.errorCode = cleanScreen.errorCode;
            dataCleanScreen.result = cleanScreen.result;
            dataCleanScreen.msg = cleanScreen.msg;
            // Free storage is the only value this response adds beyond the status fields, and it
            // is passed through unchanged.
            dataCleanScreen.setFreeStorage(cleanScreen.getFreeStorage());
        }
        return dataCleanScreen;
    }

    public DataMessageList toMessageList(MessageListEntity messageListEntity ) {

        DataMessageList dataMessageList = null;

        if (messageListEntity != null) {

            dataMessageList = new DataMessageList();
            dataMessageList.errorCode = messageListEntity.errorCode;
            dataMessageList.msg = messageListEntity.msg;
            dataMessageList.result = messageListEntity.result;
            dataMessageList.count = messageListEntity.count;
            dataMessageList.teid = messageListEntity.teid;

            // When the entity has no message list, the result's list stays null rather than empty.
            // An empty source list still gives an empty, non-null list, so callers must handle
            // both cases.
            if (messageListEntity.messageList != null)
            {
                // Each source message becomes its own bean, added in the source's order, so
                // positions in the result list match the entity's.
                dataMessageList.messageList = new ArrayList<DataMessageListBean>();

                for (MessageListBean messageListBean : messageListEntity.messageList)
                {
                    DataMessageListBean dataMessageListBean = new DataMessageListBean();
                    dataMessageListBean.content = messageListBean.content;
                    dataMessageListBean.position = messageListBean.position;
                    dataMessageListBean.mid = messageListBean.mid;
                    dataMessageList.messageList.add(dataMessageListBean);
                }
            }
        }
        return dataMessageList;
    }

    public DataProgramList toProgramList(ProgramEntity programEntity ){

        DataProgramList list = null;
        if (programEntity != null){

            list = new DataProgramList();
            // The count comes from the entity, not from the number of beans built below, so the
            // two can differ if the server's count and list disagree.
            list.setCount(programEntity.getCount());
            list.result = programEntity.result;
            list.msg = programEntity.msg;
            list.errorCode = programEntity.errorCode;
            List<DataProgramListBean> listBeans = new ArrayList<>();

            for (ProgramListBean bean : programEntity.getProgramList())
            {
                DataProgramListBean listBean = new DataProgramListBean();

                // An empty ret gives position 0; any other value must parse as an int, for example
                // "12" gives 12. A non-numeric string throws NumberFormatException out of the
                // mapper.
                int position = Integer.parseInt(bean.getRet().equals("")? "0":bean.getRet());
                listBean.setPosition(position);
                listBean.setImgUrl(bean.getName());
                listBean.setCount(bean.getCanEidt());
                int total;
                // Unlike ret, current is checked for null as well as empty, and both give a total
                // of 0; for example "5" gives 5.
                if (bean.getCurrent() == null || bean.getCurrent().equals(""))
                    total = 0;
                else
                    total = Integer.parseInt(bean.getCurrent());
                listBean.setTotal(total);
                listBean.setProgramName(bean.getImgurl());
                listBean.setName(bean.getLength());
                listBean.setTime(bean.getProgramName());
                listBeans.add(listBean);
            }

            // The list is attached only after every bean is built, so an entity with an empty
            // program list yields an empty list rather than null.
            list.setList(listBeans);
        }
        return list;
    }

    public DataCurrentProgram toCurrentProgram(CurrentProgramEntity programEntity ) {

        DataCurrentProgram dataCurrentProgram = null;

        if (programEntity != null)
        {
            dataCurrentProgram = new DataCurrentProgram();
            dataCurrentProgram.setProgramName(programEntity.getProgramname());
            dataCurrentProgram.setLength(programEntity.getLength());
            dataCurrentProgram.setImgurl(programEntity.getImg());
            // canEidt and ret follow the same rule: an empty string becomes 0 before parsing, so
            // "" gives 0 and "1" gives 1, while a non-numeric value throws NumberFormatException.
            dataCurrentProgram.setCanEidt(Integer.parseInt(programEntity.getCanEidt().equals("")? "0": programEntity.getCanEidt()));
            dataCurrentProgram.setName(programEntity.getName());
            dataCurrentProgram.setRet(Integer.parseInt(programEntity.getRet().equals("")? "0":programEntity.getRet()));
            dataCurrentProgram.errorCode = programEntity.errorCode;
            dataCurrentProgram.msg = programEntity.msg;
            dataCurrentProgram.result = programEntity.result;
        }

        return dataCurrentProgram;
    }

    public DataGetScreenState toGetScreenState(GetScreenStateEntity getScreenStateEntity ) {

        DataGetScreenState dataGetScreenState = null;

        if (getScreenStateEntity != null)
        {
            dataGetScreenState = new DataGetScreenState();

            dataGetScreenState.errorCode = getScreenStateEntity.errorCode;
            dataGetScreenState.result = getScreenStateEntity.result;
            dataGetScreenState.msg = getScreenStateEntity.msg;
            // ret and state are copied as they are, with no string-to-int conversion, unlike the
            // other screen mappers.
            dataGetScreenState.ret = getScreenStateEntity.ret;
            dataGetScreenState.state = getScreenStateEntity.state;
        }

        return dataGetScreenState;
    }

    public DataScreenList toScreenList(ScreenEntity terminals ) {

        DataScreenList list =null;

        if (terminals != null) {

            list = new DataScreenList();
            // As in the program list, the count is taken from the entity rather than from the
            // number of terminals converted.
            list.setCount(terminals.getCount());
            list.errorCode = terminals.errorCode;
            list.result = terminals.result;
            list.msg = terminals.msg;

            List<ScreenListBean> screenListBeans = new ArrayList<>();
            for (TerminalsBean bean: terminals.getTerminals())
            {
              	ScreenListBean screenListBean = new ScreenListBean();
                screenListBean.setName(bean.getName());
                screenListBean.setUpdateTime(bean.getUpdateTime());

                // ret, status and count below each map null or "" to 0 and otherwise parse the
                // string. For example, a terminal with status "2" and count "" gets status 2 and
                // count 0.
                String ret = bean.getRet();
                if (ret == null || ret.equals(""))
                    screenListBean.setRet(0);
                else
                    screenListBean.setRet(Integer.parseInt(ret));

                String status = bean.getStatus();
                if (status == null || status.equals(""))
                    screenListBean.setStatus(0);
                else
                    screenListBean.setStatus(Integer.parseInt(status));

                String count = bean.getCount();
                if (count == null || count.equals("")) {
                    screenListBean.setCount(0);
                }else {
                    screenListBean.setCount(Integer.parseInt(count));
                }

                // The terminal id is copied unchanged, so the domain bean keeps the same
                // identifier the entity had.
                screenListBean.setTeid(bean.getTeid());
                screenListBeans.add(screenListBean);
            }

            list.setList(screenListBeans);
        }
        return list;
    }

    public DataScreenMsg toScreenMsg(ScreenMsgEntity screenMsgEntity ) {

        DataScreenMsg dataScreenMsg = null;

        if (screenMsgEntity != null)
        {
            dataScreenMsg = new DataScreenMsg();
            // These fields are copied straight from the entity's public fields with no conversion;
            // only timeWork and state below are parsed.
            dataScreenMsg.setName(screenMsgEntity.name);
            dataScreenMsg.setBeginTime(screenMsgEntity.beginTime);
            dataScreenMsg.setEndTime(screenMsgEntity.endTime);
            dataScreenMsg.setSize(screenMsgEntity.size);
            dataScreenMsg.setRet(screenMsgEntity.ret);
            dataScreenMsg.setTeid(screenMsgEntity.teid);
            dataScreenMsg.setVersion(screenMsgEntity.version);
            dataScreenMsg.setTopVersion(screenMsgEntity.topVersion);
            // timeWork and state turn null or an empty string into 0 and otherwise must parse as an int;
            // e.g. "30" gives 30.
            dataScreenMsg.setTimeWork(screenMsgEntity.timeWork == null || screenMsgEntity.timeWork.equals("")? 0: Integer.parseInt(screenMsgEntity.timeWork));
            dataScreenMsg.setState(screenMsgEntity.state == null || screenMsgEntity.state.equals("")? 0: Integer.parseInt(screenMsgEntity.state));
            dataScreenMsg.errorCode = screenMsgEntity.errorCode;
            dataScreenMsg.msg = screenMsgEntity.msg;
            dataScreenMsg.result = screenMsgEntity.result;
        }

        return dataScreenMsg;
    }

    public DataScreenState toScreenState(ScreenStateEntity screenStateEntity ) {

        DataScreenState dataScreenState = null;

        if (screenStateEntity != null)
        {
            dataScreenState = new DataScreenState();
            // The state is read through the getter and stored as it is, next to the status fields.
            dataScreenState.setState(screenStateEntity.getState());
            dataScreenState.msg = screenStateEntity.msg;
            dataScreenState.result = screenStateEntity.result;
            dataScreenState.errorCode = screenStateEntity.errorCode;
        }

        return dataScreenState;
    }

    public DataScreenVersion toScreenVersion(ScreenVersionEntity screenVersionEntity) {

        DataScreenVersion dataScreenVersion = null;

        if (screenVersionEntity != null)
        {
            dataScreenVersion = new DataScreenVersion();
            dataScreenVersion.errorCode = screenVersionEntity.errorCode;
            dataScreenVersion.result = screenVersionEntity.result;
            dataScreenVersion.msg = screenVersionEntity.msg;
            // The version is the only field beyond the status triple, copied unchanged.
            dataScreenVersion.setVersion(screenVersionEntity.version);
        }

        return dataScreenVersion;
    }
}
