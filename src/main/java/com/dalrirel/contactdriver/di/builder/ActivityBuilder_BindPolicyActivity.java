/*
 * Provides the injector for PolicyActivity by declaring its subcomponent and binding that
 * subcomponent's builder into the activity factory map under PolicyActivity.class.
 */
package com.dalrirel.contactdriver.di.builder;

import android.app.Activity;

import com.dalrirel.contactdriver.ui.policy.PolicyActivity;
import com.dalrirel.contactdriver.ui.policy.PolicyFragmentProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindPolicyActivity.PolicyActivitySubcomponent.class)
public abstract class ActivityBuilder_BindPolicyActivity {
  private ActivityBuilder_BindPolicyActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(PolicyActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(PolicyActivitySubcomponent.Builder builder);

  /**
   * Only PolicyFragmentProvider is added here; other bindings come from the parent component this
   * module is installed in, and a fresh subcomponent is built for each activity injected.
   */
  @Subcomponent(modules = PolicyFragmentProvider.class)
  public interface PolicyActivitySubcomponent extends AndroidInjector<PolicyActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PolicyActivity> {}
  }
}
