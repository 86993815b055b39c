package app.di;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Adds no members beyond those of the implemented interfaces.
 */
public abstract class FragmentEntryPoint implements DefaultViewModelFactories.FragmentEntryPoint, StoreRepository, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
}
