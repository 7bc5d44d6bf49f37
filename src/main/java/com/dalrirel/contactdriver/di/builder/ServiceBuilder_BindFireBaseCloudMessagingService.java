/*
 * Registers FireBaseCloudMessagingService for injection: its subcomponent builder goes into the
 * map of service injector factories under that service's class key, using @ServiceKey rather than
 * @ActivityKey.
 */
package com.dalrirel.contactdriver.di.builder;

import android.app.Service;

import com.dalrirel.contactdriver.services.FireBaseCloudMessagingService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ServiceBuilder_BindFireBaseCloudMessagingService.FireBaseCloudMessagingServiceSubcomponent.class)
public abstract class ServiceBuilder_BindFireBaseCloudMessagingService {
  private ServiceBuilder_BindFireBaseCloudMessagingService() {}

  /**
   * This map is keyed by Service types and is separate from the activity map, so the service is
   * injected through the service side of the dispatching injector.
   */
  @Binds
  @IntoMap
  @ServiceKey(FireBaseCloudMessagingService.class)
  abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(FireBaseCloudMessagingServiceSubcomponent.Builder builder);

  @Subcomponent
  public interface FireBaseCloudMessagingServiceSubcomponent extends AndroidInjector<FireBaseCloudMessagingService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FireBaseCloudMessagingService> {}
  }
}
