/*
 * Converts class-circle progress data from the domain layer into presentation models. It produces
 * three shapes: a paged list of published items, a single per-terminal progress entry, and an
 * unpaged list of published items. Each published item becomes a ClassCircleProgressListModle that
 * carries its own list of ClassCircleProgressBean, one per terminal entry, built by copying fields
 * one to one. Every method returns null for a null argument. Once the argument exists, null inner
 * lists come out as empty lists, so callers only need the top-level null check. The mapper keeps
 * no state, so one instance can serve any number of calls.
 */
package com.renroria.classring.presentation.mapper;

import com.renroria.classring.domain.beans.classcircle.DataAllClassCircleProgress;
import com.renroria.classring.domain.beans.classcircle.DataClassCircleProgressBean;
import com.renroria.classring.domain.beans.classcircle.DataClassCircleProgressList;
import com.renroria.classring.domain.beans.classcircle.DataOneClassCircleProgress;
import com.renroria.classring.domain.beans.classcircle.DataSendClassCircleProgressList;
import com.renroria.classring.presentation.model.circleclass.AllClassCircleProgressListModle;
import com.renroria.classring.presentation.model.circleclass.ClassCircleProgressBean;
import com.renroria.classring.presentation.model.circleclass.ClassCircleProgressListModle;
import com.renroria.classring.presentation.model.circleclass.SendClassCircleProgressListModle;

import java.util.ArrayList;
import java.util.List;

public class UserDataMapper
{

	public UserDataMapper()
	{
	}

	/**
	 * Builds the paged result by converting each dealResult entry with its nested terminal
	 * progress list and copying count, pageNo and pageSize unchanged. For example, an input with
	 * count 12, pageNo 2 and three entries yields a model with count 12, pageNo 2 and a dealResult
	 * of three items in the same order.
	 */
	public AllClassCircleProgressListModle mapAllClassCircleProgress(
			DataAllClassCircleProgress dataAllClassCircleProgress)
	{
		AllClassCircleProgressListModle allClassCircleProgressListModle = null;
		if (dataAllClassCircleProgress != null)
		{
			allClassCircleProgressListModle = new AllClassCircleProgressListModle();

			// Created before the null check so that a null dealResult still yields an empty,
			// non-null list on the model.
			List<ClassCircleProgressListModle> dealResultBeens = new ArrayList<ClassCircleProgressListModle>();

			List<DataClassCircleProgressList> dataDealResultBeens = dataAllClassCircleProgress.dealResult;
			if (dataDealResultBeens != null)
			{
				for (DataClassCircleProgressList dataBean : dataDealResultBeens)
				{
					ClassCircleProgressListModle classCircleProgressListModle = new ClassCircleProgressListModle();
					classCircleProgressListModle.setMaterialPath(dataBean.materialPath);
					classCircleProgressListModle.setType(dataBean.type);
					classCircleProgressListModle
							.setPublishClassCircleId(dataBean.publishClassCircleId);
					classCircleProgressListModle
							.setPublishClassCircleName(dataBean.publishClassCircleName);
					classCircleProgressListModle.setUpdateDate(dataBean.updateDate);

					List<DataClassCircleProgressBean> dataClassCircleProgressBeens = dataBean.publishClassCircleProgress;
					// Also allocated up front, so an item whose publishClassCircleProgress is null
					// gets an empty progress list rather than null.
					List<ClassCircleProgressBean> classCircleProgressBeens = new ArrayList<ClassCircleProgressBean>();
					if (dataClassCircleProgressBeens != null)
					{
						for (DataClassCircleProgressBean dataCCPBean : dataClassCircleProgressBeens)
						{
							ClassCircleProgressBean classCircleProgressBean = new ClassCircleProgressBean();
							classCircleProgressBean
									.setOrderResult(dataCCPBean.orderResult);
							classCircleProgressBean
									.setOrderResultType(dataCCPBean.orderResultType);
							classCircleProgressBean
									.setStatus(dataCCPBean.status);
							classCircleProgressBean
									.setTerminalId(dataCCPBean.terminalId);
							classCircleProgressBean
									.setTerminalName(dataCCPBean.terminalName);
							classCircleProgressBeens
									.add(classCircleProgressBean);
						}
					}
					classCircleProgressListModle
							.setPublishClassCircleProgress(classCircleProgressBeens);
					dealResultBeens.add(classCircleProgressListModle);
				}
			}
			// Paging fields are copied even when dealResult is null, so count can be non-zero
			// while the list is empty.
			allClassCircleProgressListModle.setCount(dataAllClassCircleProgress.count);
			allClassCircleProgressListModle.setPageNo(dataAllClassCircleProgress.pageNo);
			allClassCircleProgressListModle.setPageSize(dataAllClassCircleProgress.pageSize);
			allClassCircleProgressListModle.setDealResult(dealResultBeens);
		}
		return allClassCircleProgressListModle;
	}
	
	/**
	 * Returns null only when the wrapper itself is null. If the wrapper exists but its dealResult
	 * is null, a bean with no fields set is returned, so a non-null result does not guarantee that
	 * terminal fields were filled.
	 */
	public ClassCircleProgressBean mapOneClassCircleProgress(DataOneClassCircleProgress dataOneClassCircleProgress){
		ClassCircleProgressBean classCircleProgressBean = null;
		if(dataOneClassCircleProgress != null){
			classCircleProgressBean = new ClassCircleProgressBean();
			DataClassCircleProgressBean dataBean = dataOneClassCircleProgress.dealResult;
			if(dataBean != null){
				classCircleProgressBean.setTerminalName(dataBean.terminalName);
				classCircleProgressBean.setTerminalId(dataBean.terminalId);
				classCircleProgressBean.setStatus(dataBean.status);
				classCircleProgressBean.setOrderResultType(dataBean.orderResultType);
				classCircleProgressBean.setOrderResult(dataBean.orderResult);
			}
		}
		
		return classCircleProgressBean;
	}
	
	/**
	 * Uses the same per-item and per-terminal conversion as the paged method, but the result
	 * carries only dealResult and no paging fields. Items keep their input order.
	 */
	public SendClassCircleProgressListModle mapSendClassCircleProgressList(DataSendClassCircleProgressList dataSendClassCircleProgressList){
		SendClassCircleProgressListModle sendClassCircleProgressListModle = null;
		if(dataSendClassCircleProgressList != null){
			sendClassCircleProgressListModle = new SendClassCircleProgressListModle();
			List<ClassCircleProgressListModle> classCircleProgressListModleList = new ArrayList<ClassCircleProgressListModle>();
			List<DataClassCircleProgressList> dataClassCircleProgressListList = dataSendClassCircleProgressList.dealResult;
			if(dataClassCircleProgressListList != null){
				for(DataClassCircleProgressList dataClassCircleProgressList : dataClassCircleProgressListList){
					ClassCircleProgressListModle classCircleProgressListModle = new ClassCircleProgressListModle();
					classCircleProgressListModle.setMaterialPath(dataClassCircleProgressList.materialPath);
					classCircleProgressListModle.setType(dataClassCircleProgressList.type);
					classCircleProgressListModle.setPublishClassCircleId(dataClassCircleProgressList.publishClassCircleId);
					classCircleProgressListModle.setPublishClassCircleName(dataClassCircleProgressList.publishClassCircleName);
					classCircleProgressListModle.setUpdateDate(dataClassCircleProgressList.updateDate);
					List<DataClassCircleProgressBean> dataClassCircleProgressBeanList = dataClassCircleProgressList.publishClassCircleProgress;
					List<ClassCircleProgressBean> classCircleProgressBeanList = new ArrayList<ClassCircleProgressBean>();
					if(dataClassCircleProgressBeanList != null){
						for(DataClassCircleProgressBean dataClassCircleProgressBean : dataClassCircleProgressBeanList){
							ClassCircleProgressBean classCircleProgressBean = new ClassCircleProgressBean();
							classCircleProgressBean.setOrderResult(dataClassCircleProgressBean.orderResult);
							classCircleProgressBean.setOrderResultType(dataClassCircleProgressBean.orderResultType);
							classCircleProgressBean.setStatus(dataClassCircleProgressBean.status);
							classCircleProgressBean.setTerminalId(dataClassCircleProgressBean.terminalId);
							classCircleProgressBean.setTerminalName(dataClassCircleProgressBean.terminalName);
							classCircleProgressBeanList.add(classCircleProgressBean);
						}
					}
					classCircleProgressListModle.setPublishClassCircleProgress(classCircleProgressBeanList);
					classCircleProgressListModleList.add(classCircleProgressListModle);
				}
			}
			// Set even when the input list was null, leaving an empty list.
			sendClassCircleProgressListModle.setDealResult(classCircleProgressListModleList);
		}
		return sendClassCircleProgressListModle;
	}
}
