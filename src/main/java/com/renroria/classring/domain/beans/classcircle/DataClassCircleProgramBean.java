/*
 * One class-circle program as listed in DataClassCircleProgramList: its text, its program ID, an
 * update timestamp held as a long, and a nested list of DataClassCircleMaterialListBean entries.
 */
package com.renroria.classring.domain.beans.classcircle;

import java.util.List;

public class DataClassCircleProgramBean {
    public String content;//节目文字
    public String classCircleProgramId;//节目单ID
    public List<DataClassCircleMaterialListBean> classCircleMaterialList;//节目单素材数组
    public long updateDate;//更新日期，时间戳

    @Override
    public String toString() {
        // The numeric updateDate is wrapped in quotes like a string, so an unset value prints as
        // updateDate='0'.
        return "DataClassCircleProgramBean{" +
                "content='" + content + '\'' +
                ", classCircleProgramId='" + classCircleProgramId + '\'' +
                ", classCircleMaterialList=" + classCircleMaterialList +
                ", updateDate='" + updateDate + '\'' +
                '}';
    }
}
