/*
 * One material item with name, sort order, md5, size and path, all public and set directly;
 * ClassCircleProgramBean holds a list of these.
 */
package com.renroria.classring.data.entity.entity.classcircle;

public class ClassCircleMaterialListBean {
    public String name;
    public int sort;
    public String md5;
    /**
     * Held as a String, not a number, so any arithmetic needs parsing first.
     */
    public String size;
    public String path;

    public ClassCircleMaterialListBean() {
    }

    @Override
    public String toString() {
        return "ClassCircleMaterialListBean{" +
                "name='" + name + '\'' +
                ", sort=" + sort +
                ", md5='" + md5 + '\'' +
                ", size='" + size + '\'' +
                ", path='" + path + '\'' +
                '}';
    }
}
