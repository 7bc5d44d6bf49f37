/*
 * Dagger members injector for ConversationsFragment. It holds one provider per injected field, and
 * each injectMembers call asks every provider for a value and writes that value into the fragment.
 * Base-class fields are written through the static helpers of BaseAppListFragment_MembersInjector,
 * not directly. The static inject methods let other code set single fields the same way.
 */
package com.dalrirel.contactdriver.ui.main.conversations;

import com.dalrirel.android_framework.utils.RestLogger;
import com.dalrirel.android_framework.utils.TimberCrashLogger;
import com.dalrirel.contactdriver.base.fragment.BaseAppListFragment_MembersInjector;
import com.dalrirel.contactdriver.manager.NotificationsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the base list fragment loggers first, then the view model and notifications manager of
 * ConversationsFragment.
 */
public final class ConversationsFragment_MembersInjector implements MembersInjector<ConversationsFragment> {
  /**
   * Providers are kept instead of values, so each value is fetched at injection time; whether it
   * is a new one depends on the binding's scope.
   */
  private final Provider<RestLogger> restLoggerProvider;

  private final Provider<TimberCrashLogger> timberCrashLoggerProvider;

  private final Provider<ConversationsFragmentViewModel> viewModelProvider;

  private final Provider<NotificationsManager> notificationsManagerProvider;

  public ConversationsFragment_MembersInjector(
      Provider<RestLogger> restLoggerProvider,
      Provider<TimberCrashLogger> timberCrashLoggerProvider,
      Provider<ConversationsFragmentViewModel> viewModelProvider,
      Provider<NotificationsManager> notificationsManagerProvider) {
    this.restLoggerProvider = restLoggerProvider;
    this.timberCrashLoggerProvider = timberCrashLoggerProvider;
    this.viewModelProvider = viewModelProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
  }

  /**
   * Same as the constructor, with the same argument order; it exists so callers need not use new.
   */
  public static MembersInjector<ConversationsFragment> create(
      Provider<RestLogger> restLoggerProvider,
      Provider<TimberCrashLogger> timberCrashLoggerProvider,
      Provider<ConversationsFragmentViewModel> viewModelProvider,
      Provider<NotificationsManager> notificationsManagerProvider) {
    return new ConversationsFragment_MembersInjector(
        restLoggerProvider, timberCrashLoggerProvider, viewModelProvider, notificationsManagerProvider);
  }

  @Override
  public void injectMembers(ConversationsFragment instance) {
    // get() is called once per provider per injection. A provider that throws stops the sequence,
    // leaving the fields after it unset.
    BaseAppListFragment_MembersInjector.injectRestLogger(instance, restLoggerProvider.get());
    BaseAppListFragment_MembersInjector.injectTimberCrashLogger(
        instance, timberCrashLoggerProvider.get());
    // The view model comes after the base-class loggers, so anything set on it can rely on the
    // loggers already being present.
    injectViewModel(instance, viewModelProvider.get());
    injectNotificationsManager(instance, notificationsManagerProvider.get());
  }

  /**
   * Assigns the field directly, so viewModel in ConversationsFragment must not be private.
   */
  public static void injectViewModel(
      ConversationsFragment instance, ConversationsFragmentViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Same direct write as above, for notificationsManager.
   */
  public static void injectNotificationsManager(
      ConversationsFragment instance, NotificationsManager notificationsManager) {
    instance.notificationsManager = notificationsManager;
  }
}
