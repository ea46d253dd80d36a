package com.renroria.classring.presentation.model.programs;

/**
 * Sent to the page as {"modelId":...} when it asks for a new group id; modelId is the template's
 * id, or "" when an existing program is edited.
 */
public class GroupIdModel {

    private String modelId;

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }
}
