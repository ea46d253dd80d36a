package com.renroria.classring.presentation.view.fragment;

import android.support.v4.app.Fragment;

import com.renroria.classring.presentation.internal.di.HasComponent;

/**
 * Base {@link Fragment} class for every fragment in this application.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Gets a component for dependency injection by its type. The host activity must implement
     * {@link HasComponent} for that component type.
     */
    @SuppressWarnings("unchecked")
    protected <C> C getComponent(Class<C> componentType) {
        return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
    }
}
