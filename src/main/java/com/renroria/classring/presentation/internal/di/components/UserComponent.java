/*
 * Declares thirteen inject overloads, all resolved from this one component's bindings. Twelve take
 * types from the activity packages and one takes a type from the fragment package.
 */
package com.renroria.classring.presentation.internal.di.components;

import com.renroria.classring.presentation.view.activity.LoginActivity;
import com.renroria.classring.presentation.view.activity.StartActivity;
import com.renroria.classring.presentation.view.activity.me.AccountAddrActivity;
import com.renroria.classring.presentation.view.activity.me.AccountIconActivity;
import com.renroria.classring.presentation.view.activity.me.AccountRegisterActivity;
import com.renroria.classring.presentation.view.activity.me.AccountSettingActivity;
import com.renroria.classring.presentation.view.activity.me.AccountShopDataActivity;
import com.renroria.classring.presentation.view.activity.me.AccountShopNameActivity;
import com.renroria.classring.presentation.view.activity.me.AccountTelActivity;
import com.renroria.classring.presentation.view.activity.me.FeedbackActivity;
import com.renroria.classring.presentation.view.activity.me.FindBackActivity;
import com.renroria.classring.presentation.view.activity.screens.ActivityScan;
import com.renroria.classring.presentation.view.fragment.me.MeFragment;

/**
 * A component for the user screens (dependency: ApplicationComponent; modules: ActivityModule,
 * UserModule).
 */
public interface UserComponent {
  /**
   * The overloads differ only in parameter type. A class that is not listed here fails to compile
   * when passed, unless it subclasses a listed type, in which case it goes to that parent's
   * overload.
   */
  void inject(StartActivity startActivity);

  void inject(LoginActivity loginActivity);

  void inject(AccountTelActivity accountTelActivity);

  void inject(AccountSettingActivity accountSettingActivity);

  void inject(AccountShopNameActivity accountShopNameActivity);

  void inject(FeedbackActivity feedbackActivity);

  void inject(AccountRegisterActivity accountRegisterActivity);

  void inject(AccountShopDataActivity accountShopDataActivity);

  void inject(FindBackActivity findBackActivity);

  /**
   * ActivityScan sits in the screens package but is injected here, so it uses this component's
   * bindings and not the screen component's.
   */
  void inject(ActivityScan activityScan);

  void inject(AccountAddrActivity accountAddrActivity);

  void inject(AccountIconActivity accountIconActivity);

  void inject(MeFragment meFragment);
}
