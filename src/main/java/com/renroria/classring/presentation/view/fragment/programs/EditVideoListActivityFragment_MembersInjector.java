/*
 * Fills the video list fragment's injected fields. It first runs the BaseFragment injector, then
 * takes a presenter and an adapter from their providers. Each injectMembers call asks both
 * providers again, so whether the fragment gets new objects depends on how the providers are
 * scoped.
 */
package com.renroria.classring.presentation.view.fragment.programs;

import com.renroria.classring.presentation.presenter.programs.VideoListPresenter;
import com.renroria.classring.presentation.view.adapter.EditVideoListAdapter;
import com.renroria.classring.presentation.view.fragment.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditVideoListActivityFragment_MembersInjector
    implements MembersInjector<EditVideoListActivityFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<VideoListPresenter> videoListPresenterProvider;
  private final Provider<EditVideoListAdapter> editVideoListAdapterProvider;

  public EditVideoListActivityFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<VideoListPresenter> videoListPresenterProvider,
      Provider<EditVideoListAdapter> editVideoListAdapterProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider fails
    // later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert videoListPresenterProvider != null;
    this.videoListPresenterProvider = videoListPresenterProvider;
    assert editVideoListAdapterProvider != null;
    this.editVideoListAdapterProvider = editVideoListAdapterProvider;
  }

  @Override
  public void injectMembers(EditVideoListActivityFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment's members are filled before the fragment's own two fields are set.
    supertypeInjector.injectMembers(instance);
    instance.videoListPresenter = videoListPresenterProvider.get();
    instance.editVideoListAdapter = editVideoListAdapterProvider.get();
  }

  /**
   * Static factory that takes the same arguments as the constructor and returns a new injector on
   * each call.
   */
  public static MembersInjector<EditVideoListActivityFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<VideoListPresenter> videoListPresenterProvider,
      Provider<EditVideoListAdapter> editVideoListAdapterProvider) {
    return new EditVideoListActivityFragment_MembersInjector(
        supertypeInjector, videoListPresenterProvider, editVideoListAdapterProvider);
  }
}
