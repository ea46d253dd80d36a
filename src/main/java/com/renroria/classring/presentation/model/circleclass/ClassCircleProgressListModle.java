/*
 * Describes one published class-circle entry: its name, id, material path, type, update time and a
 * list of ClassCircleProgressBean records, one per terminal. The class is Serializable and so are
 * the beans in the list, so the whole entry serializes as long as the list implementation does
 * too. The fields are public and also have getters and setters that read and write them directly.
 */
package com.renroria.classring.presentation.model.circleclass;

import java.io.Serializable;
import java.util.List;

public class ClassCircleProgressListModle implements Serializable{
    public String publishClassCircleName;
    public long updateDate;
    public String publishClassCircleId;
    public String materialPath;
    /**
     * Null until assigned, so code that loops over the getter's result has to handle null.
     */
    public List<ClassCircleProgressBean> publishClassCircleProgress;
    public String type;

    public String getMaterialPath() {
        return materialPath;
    }

    public String getPublishClassCircleId() {
        return publishClassCircleId;
    }

    public String getPublishClassCircleName() {
        return publishClassCircleName;
    }

    public List<ClassCircleProgressBean> getPublishClassCircleProgress() {
        return publishClassCircleProgress;
    }

    public String getType() {
        return type;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setMaterialPath(String materialPath) {
        this.materialPath = materialPath;
    }

    public void setPublishClassCircleId(String publishClassCircleId) {
        this.publishClassCircleId = publishClassCircleId;
    }

    public void setPublishClassCircleName(String publishClassCircleName) {
        this.publishClassCircleName = publishClassCircleName;
    }

    public void setPublishClassCircleProgress(List<ClassCircleProgressBean> publishClassCircleProgress) {
        this.publishClassCircleProgress = publishClassCircleProgress;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public String toString() {
        // Prints the progress list last, after type, which differs from the declaration order.
        return "ClassCircleProgressListModle{" +
                "publishClassCircleName='" + publishClassCircleName + '\'' +
                ", updateDate=" + updateDate +
                ", publishClassCircleId='" + publishClassCircleId + '\'' +
                ", materialPath='" + materialPath + '\'' +
                ", type='" + type + '\'' +
                ", publishClassCircleProgress=" + publishClassCircleProgress +
                '}';
    }
}
