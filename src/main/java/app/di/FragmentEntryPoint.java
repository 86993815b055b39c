/*
 * Declares an abstract Hilt singleton component that also implements AppInitializer, the fragment
 * getContext-fix entry point, and the builder entry point for activity-retained components.
 */
package app.di;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentEntryPoint implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, AppInitializer, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
}
