/*
 * Wraps a list of ClassCircleProgressListModle entries in dealResult, without the paging fields
 * that AllClassCircleProgressListModle adds.
 */
package com.renroria.classring.presentation.model.circleclass;

import java.util.List;

public class SendClassCircleProgressListModle {
    private List<ClassCircleProgressListModle> dealResult;

    public List<ClassCircleProgressListModle> getDealResult() {
        return dealResult;
    }

    public void setDealResult(List<ClassCircleProgressListModle> dealResult) {
        this.dealResult = dealResult;
    }
}
