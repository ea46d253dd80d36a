/*
 * One published class-circle entry with its name, ID, type, material path and long update
 * timestamp, plus per-terminal DataClassCircleProgressBean records. Lists of these form the
 * payload of DataAllClassCircleProgress and DataSendClassCircleProgressList.
 */
package com.renroria.classring.domain.beans.classcircle;

import java.util.List;

public class DataClassCircleProgressList {
    public String publishClassCircleName;//班级圈名字
    public long updateDate;//更新日期，时间戳
    public String publishClassCircleId;//发布班级圈ID
    public String materialPath;//素材路径
    public String type;//班级圈类型
    public List<DataClassCircleProgressBean> publishClassCircleProgress;//发布进度列表

    @Override
    public String toString() {
        // The nested progress list prints through each bean's own toString, or as null if unset.
        return "DataClassCircleProgressList{" +
                "publishClassCircleName='" + publishClassCircleName + '\'' +
                ", updateDate=" + updateDate +
                ", publishClassCircleId='" + publishClassCircleId + '\'' +
                ", materialPath='" + materialPath + '\'' +
                ", type='" + type + '\'' +
                ", publishClassCircleProgress=" + publishClassCircleProgress +
                '}';
    }
}
