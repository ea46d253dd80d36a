/*
 * Adds no members of its own, so its entire contract is inherited from BeanView.
 */
package com.renroria.classring.presentation.interfaces.me;

import com.renroria.classring.presentation.interfaces.BeanView;

public interface UserDataSettingView extends BeanView {


}
