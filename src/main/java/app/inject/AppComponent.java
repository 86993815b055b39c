/*
 * Builds the SharedService through a builder. module(...) stores an AppModule, build() passes it
 * to the private constructor, and initialize turns that module into seven module providers. Those
 * providers are then combined through SharedServiceFactory into sharedServiceProvider, which get()
 * reads on every call. Instances can only be made through newBuilder().
 */
package app.inject;

import cb.b_2;
import cb.d_2;
import d6.SharedService;
import d6.SharedServiceFactory;
import g6.AppModule;
import g6.ComponentModule;
import g6.ConfigModule;
import g6.DataModule;
import g6.NetworkModule;
import g6.ServiceModule;
import g6.SessionModule;
import g6.StorageModule;
import lc.a_2;

@SuppressWarnings("ALL")
public final class AppComponent implements ComponentProvider {
  private a_2 dataProvider;

  private a_2 storageProvider;

  private a_2 networkProvider;

  private a_2 serviceProvider;

  private a_2 sessionProvider;

  private a_2 componentModuleProvider;

  private a_2 configProvider;

  private a_2 sharedServiceProvider;

  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule module) {
    this.dataProvider = DataModule.create(module);
    this.storageProvider = StorageModule.create(module);
    this.networkProvider = NetworkModule.create(module);
    this.serviceProvider = ServiceModule.create(module);
    this.sessionProvider = SessionModule.create(module);
    this.componentModuleProvider = ComponentModule.create(module);
    this.configProvider = ConfigModule.create(module);

    // All seven providers must be assigned above this line, because the factory receives them as
    // arguments when it is created here.
    this.sharedServiceProvider = b_2.a(SharedServiceFactory.create(dataProvider, storageProvider, networkProvider, serviceProvider, sessionProvider, componentModuleProvider, (ConfigModule) configProvider));
  }

  @Override
  public SharedService get() {
    // The provider's result is cast to SharedService, the type the interface promises.
    return (SharedService) sharedServiceProvider.get();
  }

  private AppComponent(final AppModule module) {
    initialize(module);
  }

  /**
   * Holds the module until build(); module(...) returns this, so module(...).build() can be
   * chained.
   */
  public static final class Builder {
    private AppModule module;

    public ComponentProvider build() {
      d_2.a(this.module, AppModule.class);
      return new AppComponent(this.module);
    }

    public Builder module(final AppModule module) {
      this.module = d_2.b(module);
      return this;
    }

    private Builder() {
    }
  }
}
