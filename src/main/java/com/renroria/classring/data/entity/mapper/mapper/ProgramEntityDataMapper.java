/*
 * Converts program-progress API entities into domain beans. toProcessAll wraps a list of
 * per-program summaries and hands each to toProgramProcessListBean. That method and
 * toProgramProcessList both rebuild the per-screen ProcessList entries as new DataProcessList
 * objects. toCommon and toUploadAdarea are flat copies of the status fields, the latter also
 * carrying programId. Only toCommon, toUploadAdarea and toProcessAll check for a null entity; the
 * two list builders dereference their argument directly.
 */
package com.renroria.classring.data.entity.mapper.mapper;

import com.renroria.classring.data.entity.entity.CommonEntity;
import com.renroria.classring.data.entity.entity.me.ProcessAllEntity;
import com.renroria.classring.data.entity.entity.me.ProcessList;
import com.renroria.classring.data.entity.entity.me.ProgramProcessListBeanEntity;
import com.renroria.classring.data.entity.entity.me.ProgramProcessListEntity;
import com.renroria.classring.data.entity.entity.programs.UploadAdareaEntity;
import com.renroria.classring.domain.beans.Common;
import com.renroria.classring.domain.beans.DataUploadAdarea;
import com.renroria.classring.domain.beans.programs.DataProcessAll;
import com.renroria.classring.domain.beans.programs.DataProcessList;
import com.renroria.classring.domain.beans.programs.DataProgramProcessList;
import com.renroria.classring.domain.beans.programs.DataProgramProcessListBean;

import java.util.ArrayList;

/**
 * 项目流程的接口返回实体 在细化为 领域实体 的mapper类
 */
public class ProgramEntityDataMapper {

    /**
     * Copies the three status fields; a null entity gives null.
     */
    public Common toCommon(CommonEntity commonEntity){
        Common common = null;
        if(commonEntity != null){
            common = new Common();
            common.result = commonEntity.result;
            common.msg = commonEntity.msg;
            common.errorCode = commonEntity.errorCode;
        }
        return common;
    }

    /**
     * Carries the status fields and the programId returned for an uploaded area; a null entity
     * gives null.
     */
    public DataUploadAdarea toUploadAdarea(UploadAdareaEntity uploadAdareaEntity){
        DataUploadAdarea dataUploadAdarea = null;
        if(uploadAdareaEntity != null){
            dataUploadAdarea = new DataUploadAdarea();
            dataUploadAdarea.errorCode = uploadAdareaEntity.errorCode;
            dataUploadAdarea.msg = uploadAdareaEntity.msg;
            dataUploadAdarea.result = uploadAdareaEntity.result;
            dataUploadAdarea.programId = uploadAdareaEntity.programId;
        }
        return dataUploadAdarea;
    }

    /**
     * programList is always assigned, even when the entity's list is null, so the result holds an
     * empty list rather than none. For example, a programList with 3 entries gives 3 beans in the
     * same order.
     */
    public DataProcessAll toProcessAll(ProcessAllEntity processAll){
        DataProcessAll dataProcessAll = null;
        if(processAll != null){
            dataProcessAll = new DataProcessAll();
            dataProcessAll.count = processAll.count;
            dataProcessAll.errorCode = processAll.errorCode;
            dataProcessAll.msg = processAll.msg;
            dataProcessAll.result = processAll.result;
            ArrayList<DataProgramProcessListBean> programProcessListBeanList = new ArrayList<>();
            if(processAll.programList != null){
                for(ProgramProcessListBeanEntity programProcessListBeanEntity : processAll.programList){
                    // Each element goes straight to toProgramProcessListBean, which has no null
                    // check, so a null element in programList throws NullPointerException.
                    programProcessListBeanList.add(toProgramProcessListBean(programProcessListBeanEntity));
                }
            }
            dataProcessAll.programList = programProcessListBeanList;
        }
        return dataProcessAll;
    }

    /**
     * Requires a non-null entity: unlike the methods above it has no null check, so null input
     * throws NullPointerException on the first field read.
     */
    public DataProgramProcessList toProgramProcessList(ProgramProcessListEntity programProcessListEntity){
        DataProgramProcessList dataProgramProcessList = new DataProgramProcessList();
        dataProgramProcessList.count = programProcessListEntity.count;
        dataProgramProcessList.name = programProcessListEntity.name;
        dataProgramProcessList.program_name = programProcessListEntity.program_name;
        dataProgramProcessList.time = programProcessListEntity.time;
        dataProgramProcessList.errorCode = programProcessListEntity.errorCode;
        dataProgramProcessList.msg = programProcessListEntity.msg;
        dataProgramProcessList.result = programProcessListEntity.result;
        dataProgramProcessList.imgurl = programProcessListEntity.imgurl;
        // processList is always set, and is empty when the source list is null. Each entry copies
        // percent, screenName, state and teid.
        ArrayList<DataProcessList> dataProcessListList = new ArrayList<>();
        DataProcessList dataProcessList;
        if(programProcessListEntity.processList != null){
            for(ProcessList processList : programProcessListEntity.processList){
                dataProcessList = new DataProcessList();
                dataProcessList.percent = processList.percent;
                dataProcessList.screenName = processList.screenName;
                dataProcessList.state = processList.state;
                dataProcessList.teid = processList.teid;
                dataProcessListList.add(dataProcessList);
            }
        }
        dataProgramProcessList.processList = dataProcessListList;
        return dataProgramProcessList;
    }

    /**
     * Same per-screen conversion as toProgramProcessList, but for one summary inside toProcessAll
     * and without status fields; it also requires non-null input.
     */
    public DataProgramProcessListBean toProgramProcessListBean(ProgramProcessListBeanEntity programProcessListBeanEntity){
        DataProgramProcessListBean programProcessListBean = new DataProgramProcessListBean();
        programProcessListBean.count = programProcessListBeanEntity.count;
        programProcessListBean.name = programProcessListBeanEntity.name;
        // The entity's program_name and imgurl map to programName and imgUrl here, while
        // toProgramProcessList keeps the entity's names, so a rename must be checked against both
        // beans.
        programProcessListBean.programName = programProcessListBeanEntity.program_name;
        programProcessListBean.time = programProcessListBeanEntity.time;
        programProcessListBean.imgUrl = programProcessListBeanEntity.imgurl;
        ArrayList<DataProcessList> dataProcessListList = new ArrayList<>();
        DataProcessList dataProcessList;
        if(programProcessListBeanEntity.processList != null){
            for(ProcessList processList : programProcessListBeanEntity.processList){
                dataProcessList = new DataProcessList();
                dataProcessList.percent = processList.percent;
                dataProcessList.screenName = processList.screenName;
                dataProcessList.state = processList.state;
                dataProcessList.teid = processList.teid;
                dataProcessListList.add(dataProcessList);
            }
        }
        programProcessListBean.processList = dataProcessListList;
        return programProcessListBean;
    }

}
