/*
 * Reports the result of a compression step: a success flag and the list of resulting file paths.
 * The flag starts as false and the list as null until their setters run.
 */
package com.renroria.classring.presentation.model.circleclass;

import java.util.List;

public class CompressBitmapModle {
    private boolean compressSuccess;
    private List<String> pathList;

    public List<String> getPathList() {
        return pathList;
    }

    public boolean isCompressSuccess() {
        return compressSuccess;
    }

    public void setCompressSuccess(boolean compressSuccess) {
        this.compressSuccess = compressSuccess;
    }

    public void setPathList(List<String> pathList) {
        this.pathList = pathList;
    }
}
