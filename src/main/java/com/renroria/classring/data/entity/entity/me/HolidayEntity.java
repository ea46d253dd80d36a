/*
 * Holiday list with a count on top of CommonEntity, kept in private fields behind getters and
 * setters instead of public fields. toString prepends CommonEntity's output, so errorCode, msg and
 * result appear before count and the list.
 */
package com.renroria.classring.data.entity.entity.me;

import com.renroria.classring.data.entity.entity.CommonEntity;

import java.util.List;

public class HolidayEntity extends CommonEntity {
    private int count;
    /**
     * Null until setHolidayList is called; getHolidayList returns the stored reference itself, and
     * count is set separately with no check against the list size.
     */
    private List<HolidayListBean> holidayList;

    public int getCount() {
        return count;
    }

    public List<HolidayListBean> getHolidayList() {
        return holidayList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setHolidayList(List<HolidayListBean> holidayList) {
        this.holidayList = holidayList;
    }

    @Override
    public String toString() {
        return super.toString() +
                "HolidayEntity{" +
                "count=" + count +
                ", holidayList=" + holidayList +
                '}';
    }
}
