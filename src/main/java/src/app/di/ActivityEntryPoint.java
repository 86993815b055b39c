package app.di;

import components.ActivityComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Declares nothing itself; all members come from its interfaces.
 */
public abstract class ActivityEntryPoint implements dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint, ActivityComponentBuilder, GeneratedComponent {
}
