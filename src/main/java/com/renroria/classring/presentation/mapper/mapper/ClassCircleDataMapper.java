/*
 * Turns class-circle program data and send-progress data from the domain layer into presentation
 * models. For program lists, each program's materials are first put in ascending order of their
 * sort value and renumbered by position. The finished programs are then reordered so the most
 * recently updated comes first. Send-progress lists are converted item by item with their nested
 * terminal progress, keeping input order. Every public mapping returns null for a null argument,
 * and the mapper keeps no state between calls.
 */
package com.renroria.classring.presentation.mapper.mapper;

import com.renroria.classring.domain.beans.classcircle.DataClassCircleMaterialListBean;
import com.renroria.classring.domain.beans.classcircle.DataClassCircleProgramBean;
import com.renroria.classring.domain.beans.classcircle.DataClassCircleProgramList;
import com.renroria.classring.domain.beans.classcircle.DataClassCircleProgressBean;
import com.renroria.classring.domain.beans.classcircle.DataClassCircleProgressList;
import com.renroria.classring.domain.beans.classcircle.DataSendClassCircleProgressList;
import com.renroria.classring.presentation.model.circleclass.CircleClassItemModle;
import com.renroria.classring.presentation.model.circleclass.CircleClassModle;
import com.renroria.classring.presentation.model.circleclass.ClassCircleProgressBean;
import com.renroria.classring.presentation.model.circleclass.ClassCircleProgressListModle;
import com.renroria.classring.presentation.model.circleclass.SendClassCircleProgressListModle;

import java.util.ArrayList;
import java.util.List;

public class ClassCircleDataMapper
{

	public ClassCircleDataMapper()
	{
	}

	/**
	 * Copies the paging fields, converts each program with its ordered materials, and then sorts
	 * the programs by updateDate. When dealResult is null, the model gets no dealResult and no
	 * sort runs.
	 */
	public CircleClassModle mapCircleClassList(
			DataClassCircleProgramList data)
	{
		CircleClassModle model = null;
		if (data != null)
		{
			model = new CircleClassModle();
			model.setCount(data.count);
			model.setPageNo(data.pageNo);
			model.setPageSize(data.pageSize);

			List<DataClassCircleProgramBean> dealResultBeens = data.dealResult;
			if (dealResultBeens != null)
			{
				ArrayList<CircleClassItemModle> circleClassItemList = new ArrayList<CircleClassItemModle>();

				for (DataClassCircleProgramBean dataClassCircleBean : dealResultBeens)
				{
					CircleClassItemModle circleClassItemModle = new CircleClassItemModle();
					circleClassItemModle
							.setClassCircleProgramId(dataClassCircleBean.classCircleProgramId);
					circleClassItemModle.setContent(dataClassCircleBean.content);
					circleClassItemModle
							.setUpdateDate(dataClassCircleBean.updateDate);

					ArrayList<CircleClassItemModle.ItemBean> itemBeanList = new ArrayList<CircleClassItemModle.ItemBean>();
					// sort the classCircle items by materialIndex

					List<DataClassCircleMaterialListBean> materials = sortMaterialsByIndex(dataClassCircleBean.classCircleMaterialList);
					// sortMaterialsByIndex always returns a list, even for null input, so m is
					// zero when a program has no materials.
					int m = materials.size();
					for (int j = 0; j < m; j++)
					{
						DataClassCircleMaterialListBean dmlBean = materials
								.get(j);
						CircleClassItemModle.ItemBean item = new CircleClassItemModle.ItemBean();
						item.setMd5(dmlBean.md5);
						item.setName(dmlBean.name);
						item.setPath(dmlBean.path);
						item.setSize(dmlBean.size);
						// The stored sort is the position after ordering, not the source value:
						// input sorts 5, 1, 9 come out in the order 1, 5, 9 as items with sort 0,
						// 1, 2.
						item.setSort(j);
						itemBeanList.add(item);
					}
					circleClassItemModle.setItemBeanList(itemBeanList);
					circleClassItemList.add(circleClassItemModle);
				}
				model.setDealResult(circleClassItemList);

				// sort the class circles by updateTime
				sortByUpdateDate(model);
			}
		}
		return model;
	}

	/** sort the classCircleProgramModel by using updateDate */
	public void sortByUpdateDate(CircleClassModle model)
	{
		// Bubble sort that moves newer updateDate values toward the front, working in place on the
		// model's list. For example, dates 1, 3, 2 become 3, 1, 2 after the first swap and 3, 2, 1
		// after the next, so the newest comes first.
		if (model != null)
		{
			List<CircleClassItemModle> circleClassItemModles = model
					.getDealResult();
			if (circleClassItemModles != null)
			{
				int n = circleClassItemModles.size();
				for (int i = 0; i < n - 1; i++)
				{
					for (int j = 0; j < (n - 1 - i); j++)
					{
						CircleClassItemModle belowItem = circleClassItemModles
								.get(j);
						CircleClassItemModle aboveItem = circleClassItemModles
								.get(j + 1);
						// Neighbours with the same classCircleProgramId are never swapped, so
						// their relative order is kept whatever their dates are.
						boolean isSameItems = aboveItem
								.getClassCircleProgramId()
								.equals(belowItem.getClassCircleProgramId());
						if (isSameItems)
						{
							continue;
						}
						else if (belowItem.getUpdateDate() < aboveItem
								.getUpdateDate())
						{
							// Swapping only when the lower index is strictly older keeps items
							// with equal dates in their current order.
							circleClassItemModles.set(j + 1, belowItem);
							circleClassItemModles.set(j, aboveItem);
						}
					}
				}
			}
		}
	}

	// get sort list by materialIndex
	private List<DataClassCircleMaterialListBean> sortMaterialsByIndex(
			List<DataClassCircleMaterialListBean> materials)
	{
		// Builds the result by repeatedly taking the largest remaining sort value and inserting it
		// at the front, which yields ascending order. Each taken item is removed from the input
		// list, so the domain bean's classCircleMaterialList is emptied during mapping. Ties end
		// up in reverse input order: sorts 2a, 0, 2b are picked as 2a, then 2b, then 0, giving 0,
		// 2b, 2a.
		ArrayList<DataClassCircleMaterialListBean> itemsInOrder = new ArrayList<DataClassCircleMaterialListBean>();
		if ((materials != null) && (!materials.isEmpty()))
		{
			int count = materials.size();
			for (int i = 0; i < count; i++)
			{
				DataClassCircleMaterialListBean maxItem = null;
				int n = materials.size();
				for (int j = 0; j < n; j++)
				{
					DataClassCircleMaterialListBean item = materials.get(j);
					// Strict comparison keeps the first of several equal maxima.
					if ((maxItem == null) || (maxItem.sort < item.sort))
					{
						maxItem = item;
					}
				}
				materials.remove(maxItem);
				itemsInOrder.add(0, maxItem);
			}
		}
		return itemsInOrder;
	}

	/**
	 * Converts each sent item and its per-terminal progress one to one, keeping input order. A
	 * null dealResult or null progress list becomes an empty list, and no paging fields are
	 * copied.
	 */
	public SendClassCircleProgressListModle mapSendProgressList(
			DataSendClassCircleProgressList data)
	{
		SendClassCircleProgressListModle listModle = null;
		if (data != null)
		{
			listModle = new SendClassCircleProgressListModle();
			List<ClassCircleProgressListModle> classCircleProgressListModleList = new ArrayList<ClassCircleProgressListModle>();
			List<DataClassCircleProgressList> dataClassCircleProgressListList = data.dealResult;
			if (dataClassCircleProgressListList != null)
			{
				for (DataClassCircleProgressList dataClassCircleProgressList : dataClassCircleProgressListList)
				{
					ClassCircleProgressListModle classCircleProgressListModle = new ClassCircleProgressListModle();
					classCircleProgressListModle
							.setMaterialPath(dataClassCircleProgressList.materialPath);
					classCircleProgressListModle
							.setType(dataClassCircleProgressList.type);
					classCircleProgressListModle
							.setPublishClassCircleId(dataClassCircleProgressList.publishClassCircleId);
					classCircleProgressListModle
							.setPublishClassCircleName(dataClassCircleProgressList.publishClassCircleName);
					classCircleProgressListModle
							.setUpdateDate(dataClassCircleProgressList.updateDate);
					List<DataClassCircleProgressBean> dataClassCircleProgressBeanList = dataClassCircleProgressList.publishClassCircleProgress;
					List<ClassCircleProgressBean> classCircleProgressBeanList = new ArrayList<ClassCircleProgressBean>();
					if (dataClassCircleProgressBeanList != null)
					{
						for (DataClassCircleProgressBean dataClassCircleProgressBean : dataClassCircleProgressBeanList)
						{
							ClassCircleProgressBean classCircleProgressBean = new ClassCircleProgressBean();
							classCircleProgressBean
									.setOrderResult(dataClassCircleProgressBean.orderResult);
							classCircleProgressBean
									.setOrderResultType(dataClassCircleProgressBean.orderResultType);
							classCircleProgressBean
									.setStatus(dataClassCircleProgressBean.status);
							classCircleProgressBean
									.setTerminalId(dataClassCircleProgressBean.terminalId);
							classCircleProgressBean
									.setTerminalName(dataClassCircleProgressBean.terminalName);
							classCircleProgressBeanList
									.add(classCircleProgressBean);
						}
					}
					classCircleProgressListModle
							.setPublishClassCircleProgress(classCircleProgressBeanList);
					classCircleProgressListModleList
							.add(classCircleProgressListModle);
				}
			}
			listModle.setDealResult(classCircleProgressListModleList);
		}
		return listModle;
	}

}
