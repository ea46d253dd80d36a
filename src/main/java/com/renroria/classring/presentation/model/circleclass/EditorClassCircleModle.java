/*
 * Carries an edited class-circle post: its program id, text content, an upload flag for the whole
 * post and a list of ImageItemBean images. Each ImageItemBean holds an md5, a sort position, an
 * image path and its own upload flag, so upload state is kept per image as well as for the post.
 * Nothing here derives the post's flag from the image flags; each flag is set separately through
 * its own setUploadSuccess.
 */
package com.renroria.classring.presentation.model.circleclass;

import java.util.List;

public class EditorClassCircleModle {
    private String classCircleProgramId;
    private String content;
    private boolean isUploadSuccess;
    private List<ImageItemBean> imags;

    public String getClassCircleProgramId() {
        return classCircleProgramId;
    }

    public String getContent() {
        return content;
    }

    public List<ImageItemBean> getImags() {
        return imags;
    }

    public boolean isUploadSuccess() {
        return isUploadSuccess;
    }

    public void setClassCircleProgramId(String classCircleProgramId) {
        this.classCircleProgramId = classCircleProgramId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImags(List<ImageItemBean> imags) {
        this.imags = imags;
    }

    /**
     * The parameter uploadSuccess has a different name from the field isUploadSuccess, so the
     * plain assignment writes the field.
     */
    public void setUploadSuccess(boolean uploadSuccess) {
        isUploadSuccess = uploadSuccess;
    }

    @Override
    public String toString() {
        return "EditorClassCircleModle{" +
                "classCircleProgramId='" + classCircleProgramId + '\'' +
                ", content='" + content + '\'' +
                ", isUploadSuccess='" + isUploadSuccess + '\'' +
                ", imags=" + imags +
                '}';
    }

    /**
     * The fields are public and also have accessors, and both ways change the same state. Because
     * the class is static, it can be created without an outer instance.
     */
    public static class ImageItemBean {
        public String md5;
        public int sort;
        public String imagePath;
        public boolean isUploadSuccess;

        public String getImagePath() {
            return imagePath;
        }

        public String getMd5() {
            return md5;
        }

        public int getSort() {
            return sort;
        }

        public boolean isUploadSuccess() {
            return isUploadSuccess;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setUploadSuccess(boolean uploadSuccess) {
            isUploadSuccess = uploadSuccess;
        }

        @Override
        public String toString() {
            return "ImageItemBean{" +
                    "md5='" + md5 + '\'' +
                    ", sort=" + sort +
                    ", imagePath='" + imagePath + '\'' +
                    ", isUploadSuccess=" + isUploadSuccess +
                    '}';
        }
    }
}
