/*
 * Makes WebViewActivity injectable: declares its subcomponent, which includes
 * WebViewFragmentProvider, and maps the subcomponent's builder under the WebViewActivity class.
 */
package com.dalrirel.contactdriver.di.builder;

import android.app.Activity;

import com.dalrirel.contactdriver.ui.webview.WebViewActivity;
import com.dalrirel.contactdriver.ui.webview.WebViewFragmentProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindWebViewActivity.WebViewActivitySubcomponent.class)
public abstract class ActivityBuilder_BindWebViewActivity {
  private ActivityBuilder_BindWebViewActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(WebViewActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(WebViewActivitySubcomponent.Builder builder);

  @Subcomponent(modules = WebViewFragmentProvider.class)
  public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WebViewActivity> {}
  }
}
