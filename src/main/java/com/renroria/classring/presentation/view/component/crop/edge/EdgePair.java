package com.renroria.classring.presentation.view.component.crop.edge;

import com.edmodo.cropper.cropwindow.edge.Edge;

/**
 * Holds two edges handled together. Both fields are public and can be reassigned after
 * construction.
 */
public class EdgePair {

    /** The primary edge */
    public Edge primary;

    /** The secondary edge */
    public Edge secondary;

    /**
     * Instantiates a new EdgePair
     *
     * @param primary
     *            the primary edge
     * @param secondary
     *            the secondary edge
     */
    public EdgePair(Edge primary, Edge secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

}
