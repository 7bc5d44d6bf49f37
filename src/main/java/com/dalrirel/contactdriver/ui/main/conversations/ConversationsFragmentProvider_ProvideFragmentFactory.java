/*
 * Binds the builder of the ConversationsFragment subcomponent as that fragment's injector factory.
 * The subcomponent draws its extra bindings from ConversationsFragmentModule.
 */
package com.dalrirel.contactdriver.ui.main.conversations;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the conversations subcomponent so the fragment can be injected through the
 * dagger.android map keyed by fragment class.
 */
@Module(
    subcomponents = ConversationsFragmentProvider_ProvideFragmentFactory.ConversationsFragmentSubcomponent.class
)
public abstract class ConversationsFragmentProvider_ProvideFragmentFactory {
  /**
   * Private constructor: the class is abstract and is read only for its annotations and bindings.
   */
  private ConversationsFragmentProvider_ProvideFragmentFactory() {}

  @Binds
  @IntoMap
  @FragmentKey(ConversationsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ConversationsFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = ConversationsFragmentModule.class)
  public interface ConversationsFragmentSubcomponent extends AndroidInjector<ConversationsFragment> {
    /**
     * Takes the fragment instance and builds the subcomponent that injects it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ConversationsFragment> {
    }
  }
}
