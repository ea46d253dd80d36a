/*
 * Copies the error code, message and result of a domain Common response into a BasicDataModel for
 * the presentation layer. A null input yields null, so callers must check before reading fields.
 */
package com.renroria.classring.presentation.mapper.mapper;

import com.renroria.classring.domain.beans.Common;
import com.renroria.classring.presentation.model.BasicDataModel;

public class BasicDataMapper {

    public BasicDataMapper() {
    }
    public BasicDataModel mapCommon(Common common)
    {
        BasicDataModel basicDataModel = null;
        if(common != null)
        {
            basicDataModel = new BasicDataModel();
            basicDataModel.errorCode = common.errorCode;
            basicDataModel.msg = common.msg;
            basicDataModel.result = common.result;
        }
        return basicDataModel;
    }
}
