/*
 * Supplies a UseCase by pulling a GetSendMessage from its provider on every get(), handing it to
 * the module's wrapSendMessage, and throwing NullPointerException when the outcome is null.
 * Nothing is cached, so each call reflects whatever the provider returns at that moment.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.programs.GetSendMessage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns the provider's GetSendMessage, typed as UseCase by module.wrapSendMessage.
 */
public final class ScreenModule_ProvideSendMessageUseCaseFactory implements Factory<UseCase> {
  private final ScreenModule module;

  private final Provider<GetSendMessage> sendMessageProvider;

  public ScreenModule_ProvideSendMessageUseCaseFactory(
      ScreenModule module, Provider<GetSendMessage> sendMessageProvider) {
    // Java skips assert statements unless they are enabled, so null arguments may be stored here
    // and fail only when get() dereferences them.
    assert module != null;
    this.module = module;
    assert sendMessageProvider != null;
    this.sendMessageProvider = sendMessageProvider;
  }

  @Override
  public UseCase get() {
    UseCase useCase = module.wrapSendMessage(sendMessageProvider.get());
    // The wrap returns its input, so this rejects a null provider result.
    if (useCase == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return useCase;
  }

  public static Factory<UseCase> create(
      ScreenModule module, Provider<GetSendMessage> sendMessageProvider) {
    return new ScreenModule_ProvideSendMessageUseCaseFactory(module, sendMessageProvider);
  }
}
