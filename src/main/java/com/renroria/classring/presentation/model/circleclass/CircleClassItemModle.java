/*
 * Represents one class-circle post: its text content, a program id, an update time and a list of
 * ItemBean attachments. Each attachment has a name, a sort order, an md5, a size, a path and an
 * ImageView. Equality and the hash code depend only on classCircleProgramId, so two posts with the
 * same id count as the same item in lists and hash-based sets even when their content differs.
 */
package com.renroria.classring.presentation.model.circleclass;

import android.widget.ImageView;

import java.util.List;

public class CircleClassItemModle {
    private String content;//内容

    private String classCircleProgramId;//id

    private List<ItemBean> ItemBeanList;
    private boolean deleteSuccess;
    private long updateDate;//更新的时间

    @Override
    public boolean equals(Object obj) {
        // Another CircleClassItemModle is equal when its id equals this one's. Any other object
        // falls back to Object.equals, which is identity, so it is false for an object of another
        // type.
        boolean isSame = false;
        if (obj instanceof CircleClassItemModle) {
            String classCircleProgramId = ((CircleClassItemModle) obj).getClassCircleProgramId();
            isSame = this.classCircleProgramId.equals(classCircleProgramId);
        } else {
            isSame = super.equals(obj);
        }
        return isSame;
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null id and the id's own hash otherwise, so equal ids always give equal
        // hash codes, as equals requires.
        return classCircleProgramId == null ? 0 : classCircleProgramId.hashCode();
    }

    public String getClassCircleProgramId() {
        return classCircleProgramId;
    }

    public String getContent() {
        return content;
    }

    public List<ItemBean> getItemBeanList() {
        return ItemBeanList;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setClassCircleProgramId(String classCircleProgramId) {
        this.classCircleProgramId = classCircleProgramId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setItemBeanList(List<ItemBean> itemBeanList) {
        ItemBeanList = itemBeanList;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public String toString() {
        return "CircleClassItemModle{" +
                "content='" + content + '\'' +
                ", classCircleProgramId='" + classCircleProgramId + '\'' +
                ", ItemBeanList=" + ItemBeanList +
                ", updateDate='" + updateDate + '\'' +
                '}';
    }

    /**
     * ItemBean describes one attachment. Its sort field gives the position, and it keeps a
     * reference to the ImageView that shows it.
     */
    public static class ItemBean {
        private String name;
        private int sort;
        private String md5;
        private String size;
        private String path;
        /**
         * The view reference is left out of toString.
         */
        private ImageView imageView;

        public ImageView getImageView() {
            return imageView;
        }

        public String getMd5() {
            return md5;
        }

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

        public String getSize() {
            return size;
        }

        public int getSort() {
            return sort;
        }

        public void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        @Override
        public String toString() {
            return "ItemBean{" +
                    "name='" + name + '\'' +
                    ", sort=" + sort +
                    ", md5='" + md5 + '\'' +
                    ", size='" + size + '\'' +
                    ", path='" + path + '\'' +
                    '}';
        }
    }
}
