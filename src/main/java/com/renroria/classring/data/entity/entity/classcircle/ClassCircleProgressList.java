/*
 * Groups one published class-circle item (name, id, update time, material path, type) with its
 * per-terminal ClassCircleProgressBean entries; AllClassCircleProgressEntity and
 * SendClassCircleProgressListEntity carry lists of these.
 */
package com.renroria.classring.data.entity.entity.classcircle;

import java.util.List;

public class ClassCircleProgressList {
    public String publishClassCircleName;
    public long updateDate;
    public String publishClassCircleId;
    public String materialPath;
    public List<ClassCircleProgressBean> publishClassCircleProgress;
    /**
     * This field is not part of the toString output.
     */
    public String type;

    @Override
    public String toString() {
        return "DataClassCircleProgressList{" +
                "publishClassCircleName='" + publishClassCircleName + '\'' +
                ", updateDate=" + updateDate +
                ", publishClassCircleId='" + publishClassCircleId + '\'' +
                ", materialPath='" + materialPath + '\'' +
                ", publishClassCircleProgress=" + publishClassCircleProgress +
                '}';
    }
}
