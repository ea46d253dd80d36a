/*
 * Declares the registration screen's callbacks for verification-code requests, code checks and
 * registration results.
 */
package com.renroria.classring.presentation.interfaces.me;

import com.renroria.classring.domain.beans.DataRegister;
import com.renroria.classring.presentation.interfaces.LoadDataView;

public interface UserRegisterView extends LoadDataView {
    void setVerifcationt();
    void setVerifcationf();
    /**
     * Takes the code as an int, while the error callbacks below take Strings.
     */
    void setCode(int code);
    void testCodeEnd(boolean Success, int code);
    void errerRegisterResult(String error);
    void getCodeError(String code);
    /**
     * Delivers an int code together with the DataRegister bean from the domain layer.
     */
    void setRegister(int code, DataRegister register);
    void intiActivityLayout();
    void testCodeError(String message);

}
