/*
 * Registers WebViewFragment the same way as the conversations fragment. The fragment's
 * subcomponent builder is bound into the injector factory map keyed by fragment class, and the
 * subcomponent takes its bindings from WebViewFragmentModule.
 */
package com.dalrirel.contactdriver.ui.webview;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the web view subcomponent so the fragment can be injected through the dagger.android
 * map keyed by fragment class.
 */
@Module(
    subcomponents = WebViewFragmentProvider_ProvideFragmentFactory.WebViewFragmentSubcomponent.class
)
public abstract class WebViewFragmentProvider_ProvideFragmentFactory {
  /**
   * Private constructor: the class is abstract and is only read for its bindings.
   */
  private WebViewFragmentProvider_ProvideFragmentFactory() {}

  /**
   * The key must be the exact class being injected; a duplicate key for WebViewFragment in the
   * same map would be rejected.
   */
  @Binds
  @IntoMap
  @FragmentKey(WebViewFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      WebViewFragmentSubcomponent.Builder builder);

  /**
   * WebViewFragmentModule adds its bindings on top of what the parent component already provides.
   */
  @Subcomponent(modules = WebViewFragmentModule.class)
  public interface WebViewFragmentSubcomponent extends AndroidInjector<WebViewFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WebViewFragment> {
    }
  }
}
