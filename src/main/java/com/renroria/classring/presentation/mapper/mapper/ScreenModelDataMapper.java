/*
 * Converts screen data from the domain layer into presentation models: one screen's status message
 * field by field, and a screen list whose update time string becomes a long.
 */
package com.renroria.classring.presentation.mapper.mapper;

import com.renroria.classring.domain.beans.screens.DataScreenMsg;
import com.renroria.classring.domain.beans.screens.ScreenListBean;
import com.renroria.classring.presentation.model.screens.ScreenListModel;
import com.renroria.classring.presentation.model.screens.ScreenMsgModel;

import java.util.ArrayList;
import java.util.Collection;

public class ScreenModelDataMapper
{

	public ScreenModelDataMapper()
	{
	}

	/**
	 * Returns null for null input; otherwise all ten fields are copied as they are, without
	 * conversion.
	 */
	public ScreenMsgModel mapScreenMsg(DataScreenMsg dataScreenMsg)
	{
		ScreenMsgModel screenMsgModel = null;
		if (dataScreenMsg != null)
		{
			screenMsgModel = new ScreenMsgModel();
			screenMsgModel.beginTime = dataScreenMsg.beginTime;
			screenMsgModel.endTime = dataScreenMsg.endTime;
			screenMsgModel.teid = dataScreenMsg.teid;
			screenMsgModel.name = dataScreenMsg.name;
			screenMsgModel.ret = dataScreenMsg.ret;
			screenMsgModel.timeWork = dataScreenMsg.timeWork;
			screenMsgModel.state = dataScreenMsg.state;
			screenMsgModel.version = dataScreenMsg.version;
			screenMsgModel.topVersion = dataScreenMsg.topVersion;
			screenMsgModel.size = dataScreenMsg.size;

		}
		return screenMsgModel;
	}

	public Collection<ScreenListModel> mapScreenList(
			Collection<ScreenListBean> ScreenListBeans)
	{
		// Created first so the method never returns null, even for null or empty input.
		Collection<ScreenListModel> screenListModels = new ArrayList<ScreenListModel>();
		if (ScreenListBeans != null && !ScreenListBeans.isEmpty())
		{
			for (ScreenListBean bean : ScreenListBeans)
			{
				ScreenListModel model = new ScreenListModel();
				model.setName(bean.getName());
				model.setRet(bean.getRet());
				model.setStatus(bean.getStatus());
				model.setTeid(bean.getTeid());
				model.setCount(bean.getCount());
				// A null or empty update time maps to 0, and "1700" maps to 1700L. A non-numeric
				// string throws NumberFormatException from Long.parseLong and aborts the whole
				// list.
				if(bean.getUpdateTime() !=null && !bean.getUpdateTime().equals(""))
				{
					model.setUpdateTime(Long.parseLong(bean.getUpdateTime()));
				}
				else
				{
					model.setUpdateTime(0L); 
				}
				screenListModels.add(model);
			}
		}

		return screenListModels;
	}
}
