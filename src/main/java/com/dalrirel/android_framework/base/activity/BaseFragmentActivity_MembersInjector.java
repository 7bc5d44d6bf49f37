/*
 * Sets the package-private fragmentDispatchingAndroidInjector field of a BaseFragmentActivity,
 * which supportFragmentInjector later returns. injectMembers takes a value from the provider and
 * passes it to the static injectFragmentDispatchingAndroidInjector, which
 * BaseActivity_MembersInjector also calls directly. BaseFragmentActivity.onCreate requests
 * injection before super.onCreate, so the field is set before fragments attach.
 */
package com.dalrirel.android_framework.base.activity;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseFragmentActivity_MembersInjector<FRAGMENT extends Fragment> implements MembersInjector<BaseFragmentActivity<FRAGMENT>> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  public BaseFragmentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static <FRAGMENT extends Fragment> MembersInjector<BaseFragmentActivity<FRAGMENT>> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new BaseFragmentActivity_MembersInjector<FRAGMENT>(fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(BaseFragmentActivity<FRAGMENT> instance) {
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }

  /**
   * Assigns the field directly with no null check. This works only because the field is
   * package-private and this class is in the same package.
   */
  public static <FRAGMENT extends Fragment> void injectFragmentDispatchingAndroidInjector(
      BaseFragmentActivity<FRAGMENT> instance,
      DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }
}
