/*
 * Callback view: errerResult delivers a failure message, resultSetUserData a success code.
 */
package com.renroria.classring.presentation.interfaces;

public interface BeanView {
    void errerResult(String msg);
    void resultSetUserData(int successCode);
}
