/*
 * One material entry nested in DataClassCircleProgramBean's list. The sort field is the only
 * numeric field, while size is kept as a string. toString quotes each string field.
 */
package com.renroria.classring.domain.beans.classcircle;

public class DataClassCircleMaterialListBean {
    public String name;//资源名称
    public int sort;//资源排列序号
    public String md5;//资源的md5
    public String size;//资源大小
    public String path;//资源路径

    @Override
    public String toString() {
        return "DataClassCircleMaterialListBean{" +
                "name='" + name + '\'' +
                ", sort=" + sort +
                ", md5='" + md5 + '\'' +
                ", size='" + size + '\'' +
                ", path='" + path + '\'' +
                '}';
    }
}
