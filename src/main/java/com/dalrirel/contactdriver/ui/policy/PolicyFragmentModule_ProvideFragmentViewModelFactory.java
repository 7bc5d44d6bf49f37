/*
 * Lets Dagger get a PolicyFragmentViewModel from PolicyFragmentModule. get() first resolves a
 * SchedulerProvider from its Provider and then calls the module method. That method builds a new
 * object, so every get() returns a separate view model.
 */
package com.dalrirel.contactdriver.ui.policy;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PolicyFragmentModule_ProvideFragmentViewModelFactory implements Factory<PolicyFragmentViewModel> {
  private final PolicyFragmentModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  public PolicyFragmentModule_ProvideFragmentViewModelFactory(PolicyFragmentModule module,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PolicyFragmentViewModel get() {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(module.provideFragmentViewModel(schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PolicyFragmentModule_ProvideFragmentViewModelFactory create(PolicyFragmentModule module,
      Provider<SchedulerProvider> schedulerProvider) {
    return new PolicyFragmentModule_ProvideFragmentViewModelFactory(module, schedulerProvider);
  }

  /**
   * Works like get() but takes the module and SchedulerProvider directly instead of through
   * Providers.
   */
  public static PolicyFragmentViewModel proxyProvideFragmentViewModel(PolicyFragmentModule instance,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(instance.provideFragmentViewModel(schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
