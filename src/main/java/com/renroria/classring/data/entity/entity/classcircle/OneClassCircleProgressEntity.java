/*
 * Wraps a single ClassCircleProgressBean under dealResult, where other entities in this package
 * use a list under the same name.
 */
package com.renroria.classring.data.entity.entity.classcircle;

import com.renroria.classring.data.entity.entity.CommonEntity;

public class OneClassCircleProgressEntity extends CommonEntity {
    public ClassCircleProgressBean dealResult;

    @Override
    public String toString() {
        return "OneClassCircleProgressEntity{" +
                "dealResult=" + dealResult +
                '}';
    }
}
