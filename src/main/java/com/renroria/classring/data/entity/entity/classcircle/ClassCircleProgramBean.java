/*
 * One program entry with text content, an id, a list of ClassCircleMaterialListBean items and an
 * update time; ClassCircleProgramListEntity carries lists of it.
 */
package com.renroria.classring.data.entity.entity.classcircle;

import java.util.List;

public class ClassCircleProgramBean {
    public String content;
    public String classCircleProgramId;
    public List<ClassCircleMaterialListBean> classCircleMaterialList;
    /**
     * Held as a long, unlike the String fields, and toString prints the raw number.
     */
    public long updateDate;

    @Override
    public String toString() {
        return "ClassCircleProgramBean{" +
                "content='" + content + '\'' +
                ", classCircleProgramId='" + classCircleProgramId + '\'' +
                ", classCircleMaterialList=" + classCircleMaterialList +
                ", updateDate=" + updateDate +
                '}';
    }
}
