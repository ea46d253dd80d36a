/*
 * Converts program, playback-progress and template data from the domain layer into presentation
 * models. Process entries arrive with percent and state as strings, and one shared private helper
 * parses them to integers for both progress mappings. Result shapes differ by method:
 * mapProcessAll and mapProgramProcessList return null when there is nothing to convert, while
 * mapProgramListBeans and mapTemplates always return a new list. The mapper keeps no state, so
 * calls need no order.
 */
package com.renroria.classring.presentation.mapper.mapper;

import android.util.Log;

import com.renroria.classring.domain.beans.programs.DataModelListBean;
import com.renroria.classring.domain.beans.programs.DataProcessAll;
import com.renroria.classring.domain.beans.programs.DataProcessList;
import com.renroria.classring.domain.beans.programs.DataProgramListBean;
import com.renroria.classring.domain.beans.programs.DataProgramProcessList;
import com.renroria.classring.domain.beans.programs.DataProgramProcessListBean;
import com.renroria.classring.presentation.model.StoreTemplateModel;
import com.renroria.classring.presentation.model.me.ProcessListModel;
import com.renroria.classring.presentation.model.me.ProgramProcessListModel;
import com.renroria.classring.presentation.model.programs.ProgramListBeanModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ProgramModelDataMapper
{
	public ProgramModelDataMapper()
	{
	}

	/**
	 * Parses percent and state with Integer.parseInt, and null or empty strings become 0. For
	 * example, percent "45" gives 45 and "" gives 0, while text that is not a whole number throws
	 * NumberFormatException out to the caller. The selection flag always starts false.
	 */
	private ProcessListModel mapProcessList(
			DataProcessList dataProcessListBean)
	{

		ProcessListModel l = new ProcessListModel();
		l.setSelect(false);
		if (dataProcessListBean.percent != null
				&& !"".equals(dataProcessListBean.percent))
		{
			l.setPercent(Integer.parseInt(dataProcessListBean.percent));
		}
		else
		{
			l.setPercent(0);
		}

		if (dataProcessListBean.state != null && !"".equals(dataProcessListBean.state))
		{
			l.setState(Integer.parseInt(dataProcessListBean.state));
		}
		else
		{
			l.setState(0);
		}

		l.setScreenName(dataProcessListBean.screenName);
		l.setTeid(dataProcessListBean.teid);

		return l;
	}

	public ProgramListBeanModel mapProgramListBean(
			DataProgramListBean dataProgramListBean)
	{
		// Because this throws, one null element makes mapProgramListBeans fail as a whole rather
		// than skip that element.
		if (dataProgramListBean == null)
		{
			throw new IllegalArgumentException("Cannot transform a null value");
		}
		ProgramListBeanModel programListBeanModel = new ProgramListBeanModel();
		programListBeanModel.setCanEidt(dataProgramListBean.getCount());
		programListBeanModel.setChecked(false);
		programListBeanModel.setCurrent(dataProgramListBean.getTotal());
		programListBeanModel.setImgurl(dataProgramListBean.getProgramName());
		programListBeanModel.setLength(dataProgramListBean.getName());
		programListBeanModel.setRet(dataProgramListBean.getPosition());
		programListBeanModel.setProgramName(dataProgramListBean.getTime());
		programListBeanModel.setName(dataProgramListBean.getImgUrl());

		return programListBeanModel;
	}

	/**
	 * Returns null, not an empty collection, when programList is null or empty, so callers must
	 * null-check. Each program keeps its input order. Its processList is set only when the source
	 * has entries; otherwise it is left unset on the model.
	 */
	public Collection<ProgramProcessListModel> mapProcessAll(
			DataProcessAll dataProcessAll)
	{
		ArrayList<ProgramProcessListModel> programProcessListModels = null;
		List<DataProgramProcessListBean> td = dataProcessAll.programList;
		if ((td != null) && (!td.isEmpty()))
		{
			programProcessListModels = new ArrayList<ProgramProcessListModel>();

			for (DataProgramProcessListBean list : td)
			{
				ProgramProcessListModel ppl = new ProgramProcessListModel();
				ppl.setCount(list.count);
				ppl.setName(list.name);
				ppl.setProgram_name(list.programName);
				ppl.setTime(list.time);
				// Logs every image URL at error level, once per program.
				Log.e("dataProcessAll", "====imgurl===" + list.imgUrl);
				ppl.setImgurl(list.imgUrl);
				ArrayList<ProcessListModel> processList = new ArrayList<ProcessListModel>();
				List<DataProcessList> dataProcessList = list.processList;
				if ((dataProcessList != null) && (!dataProcessList.isEmpty()))
				{
					for (DataProcessList dataProcessListBean : dataProcessList)
					{
						ProcessListModel l = mapProcessList(dataProcessListBean);
						processList.add(l);
					}
					ppl.setProcessList(processList);
				}
				programProcessListModels.add(ppl);
			}
		}
		return programProcessListModels;
	}

	/**
	 * Wraps a single program's progress record in a one-element collection so it matches the shape
	 * of mapProcessAll; a null input gives null.
	 */
	public Collection<ProgramProcessListModel> mapProgramProcessList(
			DataProgramProcessList dataProgramProcessList)
	{
		Collection<ProgramProcessListModel> collection = null;
		if (dataProgramProcessList != null)
		{
			collection = new ArrayList<ProgramProcessListModel>();
			ProgramProcessListModel ppl = new ProgramProcessListModel();
			ppl.setName(dataProgramProcessList.name);
			ppl.setTime(dataProgramProcessList.time);
			ppl.setProgram_name(dataProgramProcessList.program_name);
			ppl.setCount(dataProgramProcessList.count);
			ppl.setImgurl(dataProgramProcessList.imgurl);
			// As in mapProcessAll, an empty or null process list leaves processList unset instead
			// of empty.
			if ((dataProgramProcessList.processList != null)
					&& (!dataProgramProcessList.processList.isEmpty()))
			{
				ArrayList<ProcessListModel> processList = new ArrayList<ProcessListModel>();
				for (DataProcessList dataProcessList : dataProgramProcessList.processList)
				{
					ProcessListModel pdp = mapProcessList(dataProcessList);
					processList.add(pdp);
				}
				ppl.setProcessList(processList);
			}
			collection.add(ppl);
		}
		return collection;
	}

	public Collection<ProgramListBeanModel> mapProgramListBeans(
			Collection<DataProgramListBean> dataProgramListBeans)
	{
		Collection<ProgramListBeanModel> programListBeanModels;

		// Null and empty inputs both give a new empty list; otherwise each element goes through
		// mapProgramListBean in iteration order.
		if (dataProgramListBeans != null && !dataProgramListBeans.isEmpty())
		{
			programListBeanModels = new ArrayList<ProgramListBeanModel>();
			for (DataProgramListBean dataProgramListBean : dataProgramListBeans)
			{
				programListBeanModels.add(mapProgramListBean(dataProgramListBean));
			}
		}
		else
		{
			programListBeanModels = new ArrayList<ProgramListBeanModel>();
		}

		return programListBeanModels;
	}

	public Collection<StoreTemplateModel> mapTemplates(
			Collection<DataModelListBean> dataModelListBeans)
	{
		// Created before the null check, so a null input still returns an empty list, and an empty
		// input needs no special case.
		Collection<StoreTemplateModel> templates = new ArrayList<StoreTemplateModel>();
		if (dataModelListBeans != null)
		{
			for (DataModelListBean bean : dataModelListBeans)
			{
				StoreTemplateModel template = new StoreTemplateModel();
				template.setModelId(bean.modelId);
				template.setName(bean.name);
				template.setImg(bean.img);
				template.setPrice(bean.price);
				template.setRet(bean.ret);
				template.setIsMark(bean.isMark);
				template.setIsBuy(bean.isBuy);
				template.setPay(bean.pay);
				templates.add(template);
			}
		}
		return templates;
	}
}
