/*
 * Converts class-circle API response entities into domain beans, one public method per response
 * type, each a field-by-field copy with no shared state. Every method returns null for a null
 * entity and otherwise builds a new domain object, copying the result, msg and errorCode status
 * fields alongside the type-specific payload. Nested lists are rebuilt element by element into new
 * ArrayLists in source order: progress lists with per-terminal progress entries, and program lists
 * with material lists. A null nested list skips its block, so the matching domain field keeps the
 * bean's own default. No method calls another, so each can be used on its own.
 */
package com.renroria.classring.data.entity.mapper.mapper;

import com.renroria.classring.data.entity.entity.CommonEntity;
import com.renroria.classring.data.entity.entity.classcircle.AllClassCircleProgressEntity;
import com.renroria.classring.data.entity.entity.classcircle.ClassCircleMaterialListBean;
import com.renroria.classring.data.entity.entity.classcircle.ClassCircleProgramBean;
import com.renroria.classring.data.entity.entity.classcircle.ClassCircleProgramListEntity;
import com.renroria.classring.data.entity.entity.classcircle.ClassCircleProgressBean;
import com.renroria.classring.data.entity.entity.classcircle.ClassCircleProgressList;
import com.renroria.classring.data.entity.entity.classcircle.DelClassCircleProgramEntity;
import com.renroria.classring.data.entity.entity.classcircle.OneClassCircleProgressEntity;
import com.renroria.classring.data.entity.entity.classcircle.SendClassCircleProgressListEntity;
import com.renroria.classring.data.entity.entity.classcircle.UploadClassCircleMaterialEntity;
import com.renroria.classring.data.entity.entity.classcircle.UploadClassCircleTextEntity;
import com.renroria.classring.domain.beans.Common;
import com.renroria.classring.domain.beans.classcircle.DataAllClassCircleProgress;
import com.renroria.classring.domain.beans.classcircle.DataClassCircleMaterialListBean;
import com.renroria.classring.domain.beans.classcircle.DataClassCircleProgramBean;
import com.renroria.classring.domain.beans.classcircle.DataClassCircleProgramList;
import com.renroria.classring.domain.beans.classcircle.DataClassCircleProgressBean;
import com.renroria.classring.domain.beans.classcircle.DataClassCircleProgressList;
import com.renroria.classring.domain.beans.classcircle.DataDelClassCircleProgram;
import com.renroria.classring.domain.beans.classcircle.DataOneClassCircleProgress;
import com.renroria.classring.domain.beans.classcircle.DataSendClassCircleProgressList;
import com.renroria.classring.domain.beans.classcircle.DataUploadClassCircleMaterial;
import com.renroria.classring.domain.beans.classcircle.DataUploadClassCircleText;

import java.util.ArrayList;

/**
 * 班级圈的接口返回实体 细化为 领域实体 的mapper类
 */
public class CircleClassEntityDataMapper {

    /**
     * Copies only the three status fields; a null entity gives null, so callers must check before
     * reading result, msg or errorCode.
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
     * Maps a paged progress response in three steps: paging counters, then the nested dealResult
     * list, then the status fields. For example, an entity with two progress lists, the first
     * holding three terminal entries, yields two DataClassCircleProgressList objects, and the
     * first has a three-element publishClassCircleProgress list.
     */
    public DataAllClassCircleProgress toAllClassCircleProgress(AllClassCircleProgressEntity allClassCircleProgressEntity){
        DataAllClassCircleProgress dataAllClassCircleProgress = null;
        if(allClassCircleProgressEntity != null){
            dataAllClassCircleProgress = new DataAllClassCircleProgress();
            dataAllClassCircleProgress.count = allClassCircleProgressEntity.count;
            dataAllClassCircleProgress.pageNo = allClassCircleProgressEntity.pageNo;
            dataAllClassCircleProgress.pageSize = allClassCircleProgressEntity.pageSize;
            // A null dealResult skips this block, so the domain dealResult keeps the bean's
            // default; an empty dealResult yields an empty list instead.
            if(allClassCircleProgressEntity.dealResult != null){
                ArrayList<DataClassCircleProgressList> dataClassCircleProgressList = new ArrayList<>();
                DataClassCircleProgressList dataClassCircleProgressListBean;
                // Each source entry becomes a new DataClassCircleProgressList in the same order;
                // elements are not null-checked, so a null element throws NullPointerException on
                // the first field read.
                for(ClassCircleProgressList classCircleProgressList : allClassCircleProgressEntity.dealResult){
                    dataClassCircleProgressListBean = new DataClassCircleProgressList();
                    dataClassCircleProgressListBean.materialPath = classCircleProgressList.materialPath;
                    dataClassCircleProgressListBean.type = classCircleProgressList.type;
                    dataClassCircleProgressListBean.publishClassCircleId = classCircleProgressList.publishClassCircleId;
                    dataClassCircleProgressListBean.publishClassCircleName = classCircleProgressList.publishClassCircleName;
                    dataClassCircleProgressListBean.updateDate = classCircleProgressList.updateDate;
                    // Per-terminal progress is rebuilt only when present; a null inner list leaves
                    // publishClassCircleProgress at the bean's default while the outer entry is
                    // still added.
                    if(classCircleProgressList.publishClassCircleProgress != null){
                        ArrayList<DataClassCircleProgressBean> dataClassCircleProgressBeanList = new ArrayList<>();
                        DataClassCircleProgressBean dataClassCircleProgressBean;
                        for(ClassCircleProgressBean classCircleProgressBean : classCircleProgressList.publishClassCircleProgress){
                            dataClassCircleProgressBean = new DataClassCircleProgressBean();
                            dataClassCircleProgressBean.orderResult = classCircleProgressBean.orderResult;
                            dataClassCircleProgressBean.orderResultType = classCircleProgressBean.orderResultType;
                            dataClassCircleProgressBean.status = classCircleProgressBean.status;
                            dataClassCircleProgressBean.terminalId = classCircleProgressBean.terminalId;
                            dataClassCircleProgressBean.terminalName = classCircleProgressBean.terminalName;
                            dataClassCircleProgressBeanList.add(dataClassCircleProgressBean);
                        }
                        dataClassCircleProgressListBean.publishClassCircleProgress = dataClassCircleProgressBeanList;
                    }
                    dataClassCircleProgressList.add(dataClassCircleProgressListBean);
                }
                // The whole rebuilt list is assigned once after the loop, so the domain bean never
                // holds a partly filled list.
                dataAllClassCircleProgress.dealResult = dataClassCircleProgressList;
            }
            // Status fields are copied after the payload whether or not dealResult was present, so
            // an error response with no data still carries its msg and errorCode.
            dataAllClassCircleProgress.result = allClassCircleProgressEntity.result;
            dataAllClassCircleProgress.msg = allClassCircleProgressEntity.msg;
            dataAllClassCircleProgress.errorCode = allClassCircleProgressEntity.errorCode;
        }
        return dataAllClassCircleProgress;
    }

    /**
     * Same nested conversion as toAllClassCircleProgress, but without paging fields. The two loops
     * are written out separately, so a change to a progress field mapping must be made in both
     * methods.
     */
    public DataSendClassCircleProgressList toSendClassCircleProgressList(SendClassCircleProgressListEntity sendClassCircleProgressListEntity){
        DataSendClassCircleProgressList dataSendClassCircleProgressList = null;
        if(sendClassCircleProgressListEntity != null){
            dataSendClassCircleProgressList = new DataSendClassCircleProgressList();
            // A null dealResult leaves the domain list at its default; the status fields below are
            // copied either way.
            if(sendClassCircleProgressListEntity.dealResult != null){
                ArrayList<DataClassCircleProgressList> classCircleProgressLists = new ArrayList<>();
                DataClassCircleProgressList dataClassCircleProgressListBean;
                for(ClassCircleProgressList classCircleProgressList : sendClassCircleProgressListEntity.dealResult){
                    dataClassCircleProgressListBean = new DataClassCircleProgressList();
                    dataClassCircleProgressListBean.materialPath = classCircleProgressList.materialPath;
                    dataClassCircleProgressListBean.type = classCircleProgressList.type;
                    dataClassCircleProgressListBean.publishClassCircleId = classCircleProgressList.publishClassCircleId;
                    dataClassCircleProgressListBean.publishClassCircleName = classCircleProgressList.publishClassCircleName;
                    dataClassCircleProgressListBean.updateDate = classCircleProgressList.updateDate;
                    if(classCircleProgressList.publishClassCircleProgress != null){
                        ArrayList<DataClassCircleProgressBean> dataClassCircleProgressBeanList = new ArrayList<>();
                        DataClassCircleProgressBean dataClassCircleProgressBean;
                        for(ClassCircleProgressBean classCircleProgressBean : classCircleProgressList.publishClassCircleProgress){
                            dataClassCircleProgressBean = new DataClassCircleProgressBean();
                            dataClassCircleProgressBean.orderResult = classCircleProgressBean.orderResult;
                            dataClassCircleProgressBean.orderResultType = classCircleProgressBean.orderResultType;
                            dataClassCircleProgressBean.status = classCircleProgressBean.status;
                            dataClassCircleProgressBean.terminalId = classCircleProgressBean.terminalId;
                            dataClassCircleProgressBean.terminalName = classCircleProgressBean.terminalName;
                            dataClassCircleProgressBeanList.add(dataClassCircleProgressBean);
                        }
                        dataClassCircleProgressListBean.publishClassCircleProgress = dataClassCircleProgressBeanList;
                    }
                    classCircleProgressLists.add(dataClassCircleProgressListBean);
                }
                dataSendClassCircleProgressList.dealResult = classCircleProgressLists;
            }
            dataSendClassCircleProgressList.result = sendClassCircleProgressListEntity.result;
            dataSendClassCircleProgressList.msg = sendClassCircleProgressListEntity.msg;
            dataSendClassCircleProgressList.errorCode = sendClassCircleProgressListEntity.errorCode;
        }
        return dataSendClassCircleProgressList;
    }
    /**
     * Maps a single-terminal progress response whose dealResult is one object, not a list. The
     * five fields are copied in the opposite order from the list mappers, which changes nothing
     * because each is a plain assignment.
     */
    public DataOneClassCircleProgress toOneClassCircleProgress(OneClassCircleProgressEntity oneClassCircleProgressEntity){
        DataOneClassCircleProgress dataOneClassCircleProgress = null;
        if(oneClassCircleProgressEntity != null){
            dataOneClassCircleProgress = new DataOneClassCircleProgress();
            // A null dealResult leaves the domain dealResult unset, while the status fields are
            // still copied below.
            if(oneClassCircleProgressEntity.dealResult != null){
                DataClassCircleProgressBean dealResult = new DataClassCircleProgressBean();
                dealResult.terminalName = oneClassCircleProgressEntity.dealResult.terminalName;
                dealResult.terminalId = oneClassCircleProgressEntity.dealResult.terminalId;
                dealResult.status = oneClassCircleProgressEntity.dealResult.status;
                dealResult.orderResultType = oneClassCircleProgressEntity.dealResult.orderResultType;
                dealResult.orderResult = oneClassCircleProgressEntity.dealResult.orderResult;
                dataOneClassCircleProgress.dealResult = dealResult;
            }
            dataOneClassCircleProgress.result = oneClassCircleProgressEntity.result;
            dataOneClassCircleProgress.msg = oneClassCircleProgressEntity.msg;
            dataOneClassCircleProgress.errorCode = oneClassCircleProgressEntity.errorCode;
        }
        return dataOneClassCircleProgress;
    }

    /**
     * Maps a paged program list. Each program keeps its id, content and updateDate, and its
     * material list is rebuilt with md5, name, sort, size and path per item. The counters are
     * copied as given: pageNo 1, pageSize 10 and count 25 stay 1, 10 and 25, and are not
     * recomputed from the list length.
     */
    public DataClassCircleProgramList toClassCircleProgramList(ClassCircleProgramListEntity classCircleProgramListEntity){
        DataClassCircleProgramList dataClassCircleProgramList = null;
        if(classCircleProgramListEntity != null){
            dataClassCircleProgramList = new DataClassCircleProgramList();
            dataClassCircleProgramList.pageSize = classCircleProgramListEntity.pageSize;
            dataClassCircleProgramList.count = classCircleProgramListEntity.count;
            dataClassCircleProgramList.pageNo = classCircleProgramListEntity.pageNo;
            // A null program list leaves dealResult at the bean's default; each program is
            // converted in source order without a null check on the element.
            if(classCircleProgramListEntity.dealResult != null){
                ArrayList<DataClassCircleProgramBean> dataClassCircleProgramBeanList = new ArrayList<>();
                DataClassCircleProgramBean dataClassCircleProgramBean;
                for(ClassCircleProgramBean classCircleProgramBean : classCircleProgramListEntity.dealResult){
                    dataClassCircleProgramBean = new DataClassCircleProgramBean();
                    dataClassCircleProgramBean.classCircleProgramId = classCircleProgramBean.classCircleProgramId;
                    dataClassCircleProgramBean.content = classCircleProgramBean.content;
                    dataClassCircleProgramBean.updateDate = classCircleProgramBean.updateDate;
                    // Materials are converted in source order. The sort value is copied but not
                    // used to reorder them, and a null material list leaves
                    // classCircleMaterialList at the bean's default.
                    if(classCircleProgramBean.classCircleMaterialList != null){

                        ArrayList<DataClassCircleMaterialListBean> dataClassCircleMaterialListBeans = new ArrayList<>();
                        DataClassCircleMaterialListBean dataClassCircleMaterialListBean;
                        for(ClassCircleMaterialListBean classCircleMaterialListBean : classCircleProgramBean.classCircleMaterialList){
                            dataClassCircleMaterialListBean = new DataClassCircleMaterialListBean();
                            dataClassCircleMaterialListBean.md5 = classCircleMaterialListBean.md5;
                            dataClassCircleMaterialListBean.name = classCircleMaterialListBean.name;
                            dataClassCircleMaterialListBean.sort = classCircleMaterialListBean.sort;
                            dataClassCircleMaterialListBean.size = classCircleMaterialListBean.size;
                            dataClassCircleMaterialListBean.path = classCircleMaterialListBean.path;
                            dataClassCircleMaterialListBeans.add(dataClassCircleMaterialListBean);
                        }
                        dataClassCircleProgramBean.classCircleMaterialList = dataClassCircleMaterialListBeans;
                    }
                    dataClassCircleProgramBeanList.add(dataClassCircleProgramBean);
                }
                dataClassCircleProgramList.dealResult = dataClassCircleProgramBeanList;
            }
            dataClassCircleProgramList.result = classCircleProgramListEntity.result;
            dataClassCircleProgramList.msg = classCircleProgramListEntity.msg;
            dataClassCircleProgramList.errorCode = classCircleProgramListEntity.errorCode;
        }
        return dataClassCircleProgramList;
    }


    /**
     * Upload result for materials: only the assigned program id and the status fields are carried
     * over.
     */
    public DataUploadClassCircleMaterial toUploadClassCircleMaterial(UploadClassCircleMaterialEntity uploadClassCircleMaterialEntity){
        DataUploadClassCircleMaterial dataUploadClassCircleMaterial = null;
        if(uploadClassCircleMaterialEntity != null){
            dataUploadClassCircleMaterial= new DataUploadClassCircleMaterial();
            dataUploadClassCircleMaterial.classCircleProgramId = uploadClassCircleMaterialEntity.classCircleProgramId;
            dataUploadClassCircleMaterial.result = uploadClassCircleMaterialEntity.result;
            dataUploadClassCircleMaterial.msg = uploadClassCircleMaterialEntity.msg;
            dataUploadClassCircleMaterial.errorCode = uploadClassCircleMaterialEntity.errorCode;
        }
        return dataUploadClassCircleMaterial;
    }


    /**
     * Same shape as the material upload mapping, applied to text uploads: program id plus status
     * fields, or null for a null entity.
     */
    public DataUploadClassCircleText toUploadClassCircleText(UploadClassCircleTextEntity uploadClassCircleTextEntity){
        DataUploadClassCircleText dataUploadClassCircleText = null;
        if(uploadClassCircleTextEntity != null){
            dataUploadClassCircleText= new DataUploadClassCircleText();
            dataUploadClassCircleText.classCircleProgramId = uploadClassCircleTextEntity.classCircleProgramId;
            dataUploadClassCircleText.result = uploadClassCircleTextEntity.result;
            dataUploadClassCircleText.msg = uploadClassCircleTextEntity.msg;
            dataUploadClassCircleText.errorCode = uploadClassCircleTextEntity.errorCode;
        }
        return dataUploadClassCircleText;
    }

    /**
     * Delete result: echoes the program id together with the status fields; a null entity gives
     * null.
     */
    public DataDelClassCircleProgram toDelClassCircleProgram(DelClassCircleProgramEntity delClassCircleProgramEntity){
        DataDelClassCircleProgram dataDelClassCircleProgram = null;
        if(delClassCircleProgramEntity != null){
            dataDelClassCircleProgram = new DataDelClassCircleProgram();
            dataDelClassCircleProgram.classCircleProgramId = delClassCircleProgramEntity.classCircleProgramId;
            dataDelClassCircleProgram.result = delClassCircleProgramEntity.result;
            dataDelClassCircleProgram.msg = delClassCircleProgramEntity.msg;
            dataDelClassCircleProgram.errorCode = delClassCircleProgramEntity.errorCode;
        }
        return dataDelClassCircleProgram;
    }


}
