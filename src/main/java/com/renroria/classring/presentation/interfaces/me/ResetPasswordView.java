/*
 * Declares the password-reset screen's callbacks, with paired in-progress and finished states for
 * requesting a verification code, a result delivered as a BasicDataModel, and an error message.
 */
package com.renroria.classring.presentation.interfaces.me;

import com.renroria.classring.presentation.interfaces.LoadDataView;
import com.renroria.classring.presentation.model.BasicDataModel;

public interface ResetPasswordView extends LoadDataView {
    void setGetVerifcationEnd();
    void setGetVerifcationIng();
    void resetResult(BasicDataModel result);
    void resultError(String error);
    void initData();
    void getVCode();
    /**
     * Takes the verification code as an int, unlike the String-based methods above.
     */
    void vCodeForReset(int vCode);
}
