package app.di;

import components.ServiceComponentBuilder;
import factories.ServiceFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Declares no members; everything comes from the implemented interfaces.
 */
public abstract class ServiceEntryPoint implements ServiceComponentBuilder, ServiceFactories.FactoryEntryPoint, GeneratedComponent {
}
