/*
 * Supplies NewsItemPresenter instances to a Dagger graph. Each one is built from a message list
 * use case, a delete message use case and a news mapper, drawn from the providers on every get.
 * The two use case providers share a type, so only their order says which is which. The presenter
 * casts them to GetMessageList and GetDeleteMessage.
 */
package com.renroria.classring.presentation.presenter.screens;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.presentation.mapper.mapper.NewsModelDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsItemPresenter_Factory implements Factory<NewsItemPresenter> {
  private final Provider<UseCase> messageListUseCaseProvider;

  private final Provider<UseCase> deleteMessageUseCaseProvider;

  private final Provider<NewsModelDataMapper> newsModelDataMapperProvider;

  public NewsItemPresenter_Factory(Provider<UseCase> messageListUseCaseProvider, Provider<UseCase> deleteMessageUseCaseProvider, Provider<NewsModelDataMapper> newsModelDataMapperProvider) {  
    assert messageListUseCaseProvider != null;
    this.messageListUseCaseProvider = messageListUseCaseProvider;  
    assert deleteMessageUseCaseProvider != null;
    this.deleteMessageUseCaseProvider = deleteMessageUseCaseProvider;  
    assert newsModelDataMapperProvider != null;
    this.newsModelDataMapperProvider = newsModelDataMapperProvider;
  }

  @Override
  public NewsItemPresenter get() {    
    // The first use case goes to list loading and the second to deleting. Swapping them compiles
    // but fails at the presenter's cast when the use case runs.
    return new NewsItemPresenter(messageListUseCaseProvider.get(), deleteMessageUseCaseProvider.get(), newsModelDataMapperProvider.get());
  }

  public static Factory<NewsItemPresenter> create(Provider<UseCase> messageListUseCaseProvider, Provider<UseCase> deleteMessageUseCaseProvider, Provider<NewsModelDataMapper> newsModelDataMapperProvider) {    
    return new NewsItemPresenter_Factory(messageListUseCaseProvider, deleteMessageUseCaseProvider, newsModelDataMapperProvider);
  }
}
