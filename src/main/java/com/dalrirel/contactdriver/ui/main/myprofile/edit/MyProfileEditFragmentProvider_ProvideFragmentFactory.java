/*
 * Links MyProfileEditFragment to a subcomponent built from MyProfileEditFragmentModule. The
 * subcomponent builder is bound into the map of fragment injector factories under the fragment's
 * class key. The dispatching injector finds it there when a MyProfileEditFragment asks to be
 * injected.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.edit;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

//<editor-fold desc="Dagger 2 generated">
@Module(subcomponents = MyProfileEditFragmentProvider_ProvideFragmentFactory.MyProfileEditFragmentSubcomponent.class)
public abstract class MyProfileEditFragmentProvider_ProvideFragmentFactory {
  /**
   * The private constructor means the class cannot be instantiated; it only carries annotations
   * and abstract bindings.
   */
  private MyProfileEditFragmentProvider_ProvideFragmentFactory() {}

  @Binds
  @IntoMap
  @FragmentKey(MyProfileEditFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MyProfileEditFragmentSubcomponent.Builder builder);

  @Subcomponent(
    modules = MyProfileEditFragmentModule.class
  )
  public interface MyProfileEditFragmentSubcomponent extends AndroidInjector<MyProfileEditFragment> {
    /**
     * The map entry exposes this builder as an AndroidInjector.Factory. Each injection builds a
     * new subcomponent with its own module bindings.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MyProfileEditFragment> {}
  }
}
//</editor-fold>
