package app.di;

import components.ActivityComponentBuilder;
import generated.ComponentMarker;

/**
 * Declares nothing itself; all members come from its interfaces.
 */
public abstract class ActivityEntryPoint implements dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.b_2.d_2, ActivityComponentBuilder, ComponentMarker {
}
