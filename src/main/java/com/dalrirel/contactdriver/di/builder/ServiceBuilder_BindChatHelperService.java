/*
 * Declares the subcomponent that injects ChatHelperService and adds its builder to the service
 * injector map, keyed by the ChatHelperService class.
 */
package com.dalrirel.contactdriver.di.builder;

import android.app.Service;

import com.dalrirel.contactdriver.services.ChatHelperService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ServiceBuilder_BindChatHelperService.ChatHelperServiceSubcomponent.class)
public abstract class ServiceBuilder_BindChatHelperService {
  private ServiceBuilder_BindChatHelperService() {}

  @Binds
  @IntoMap
  @ServiceKey(ChatHelperService.class)
  abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(ChatHelperServiceSubcomponent.Builder builder);

  /**
   * No modules are installed, so this subcomponent offers only the bindings inherited from its
   * parent plus the service instance seeded through the Builder.
   */
  @Subcomponent
  public interface ChatHelperServiceSubcomponent extends AndroidInjector<ChatHelperService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChatHelperService> {}
  }
}
