/*
 * Registers the PolicyFragment injector with Dagger. The subcomponent installs
 * PolicyFragmentModule, and its builder is bound into the injector-factory map under the
 * PolicyFragment key.
 */
package com.dalrirel.contactdriver.ui.policy;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = PolicyFragmentProvider_ProvideFragmentFactory.PolicyFragmentSubcomponent.class
)
public abstract class PolicyFragmentProvider_ProvideFragmentFactory {
  /**
   * Holds only bindings and is never instantiated.
   */
  private PolicyFragmentProvider_ProvideFragmentFactory() {}

  /**
   * This map entry is how a dispatching injector finds the builder for a PolicyFragment instance.
   */
  @Binds
  @IntoMap
  @FragmentKey(PolicyFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(PolicyFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = PolicyFragmentModule.class
  )
  public interface PolicyFragmentSubcomponent extends AndroidInjector<PolicyFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PolicyFragment> {
    }
  }
}
