/*
 * Makes ChatFragment injectable by dagger-android: the subcomponent builder declared here is bound
 * into the injector-factory map under the ChatFragment key, and that subcomponent supplies the
 * bindings from ChatFragmentModule.
 */
package com.dalrirel.contactdriver.ui.chat;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ChatFragmentProvider_ProvideFragmentFactory.ChatFragmentSubcomponent.class
)
public abstract class ChatFragmentProvider_ProvideFragmentFactory {
  /**
   * The private constructor stops anyone from instantiating the module; Dagger only reads its
   * annotations.
   */
  private ChatFragmentProvider_ProvideFragmentFactory() {}

  @Binds
  @IntoMap
  @FragmentKey(ChatFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ChatFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = ChatFragmentModule.class)
  public interface ChatFragmentSubcomponent extends AndroidInjector<ChatFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChatFragment> {
    }
  }
}
