/*
 * Registers the TutorialFragment subcomponent for Dagger's Android injection: the subcomponent
 * installs TutorialFragmentModule, and its builder is bound into the fragment injector-factory
 * map.
 */
package com.dalrirel.contactdriver.ui.tutorial;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TutorialFragmentProvider_ProvideFragmentFactory.TutorialFragmentSubcomponent.class)
public abstract class TutorialFragmentProvider_ProvideFragmentFactory {
  private TutorialFragmentProvider_ProvideFragmentFactory() {}

  /**
   * The FragmentKey entry lets a dispatching injector find this builder when asked to inject a
   * TutorialFragment.
   */
  @Binds
  @IntoMap
  @FragmentKey(TutorialFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(TutorialFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = TutorialFragmentModule.class)
  public interface TutorialFragmentSubcomponent extends AndroidInjector<TutorialFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TutorialFragment> {}
  }
}
