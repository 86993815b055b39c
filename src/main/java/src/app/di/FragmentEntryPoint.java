package app.di;

import dagger.hilt.android.internal.managers.b_2;
import context.ContextUtils;
import generated.ComponentMarker;

/**
 * Adds no members beyond those of the implemented interfaces.
 */
public abstract class FragmentEntryPoint implements ContextUtils.ContextEntryPoint, StoreRepository, b_2.b_3, ComponentMarker {
}
