/*
 * Wraps a single DataClassCircleProgressBean as its dealResult, next to the inherited fields,
 * which toString leaves out.
 */
package com.renroria.classring.domain.beans.classcircle;

import com.renroria.classring.domain.beans.Common;

public class DataOneClassCircleProgress extends Common {
    public DataClassCircleProgressBean dealResult;

    @Override
    public String toString() {
        return "DataOneClassCircleProgress{" +
                "dealResult=" + dealResult +
                '}';
    }
}
