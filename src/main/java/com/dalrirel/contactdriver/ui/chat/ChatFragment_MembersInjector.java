/*
 * Injects a ChatFragment's dependencies. The two logger fields are handed to the base list
 * fragment's injector, and the view model and socket are assigned here. Each call to injectMembers
 * asks every provider for one fresh value.
 */
package com.dalrirel.contactdriver.ui.chat;

import com.dalrirel.android_framework.utils.RestLogger;
import com.dalrirel.android_framework.utils.TimberCrashLogger;
import com.dalrirel.contactdriver.base.fragment.BaseAppListFragment_MembersInjector;

import dagger.MembersInjector;

import io.socket.client.Socket;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<RestLogger> restLoggerProvider;

  private final Provider<TimberCrashLogger> timberCrashLoggerProvider;

  private final Provider<ChatFragmentViewModel> viewModelProvider;

  private final Provider<Socket> socketProvider;

  public ChatFragment_MembersInjector(
      Provider<RestLogger> restLoggerProvider,
      Provider<TimberCrashLogger> timberCrashLoggerProvider,
      Provider<ChatFragmentViewModel> viewModelProvider,
      Provider<Socket> socketProvider) {
    this.restLoggerProvider = restLoggerProvider;
    this.timberCrashLoggerProvider = timberCrashLoggerProvider;
    this.viewModelProvider = viewModelProvider;
    this.socketProvider = socketProvider;
  }

  /**
   * Static factory that gives the same result as the constructor.
   */
  public static MembersInjector<ChatFragment> create(
      Provider<RestLogger> restLoggerProvider,
      Provider<TimberCrashLogger> timberCrashLoggerProvider,
      Provider<ChatFragmentViewModel> viewModelProvider,
      Provider<Socket> socketProvider) {
    return new ChatFragment_MembersInjector(
        restLoggerProvider, timberCrashLoggerProvider, viewModelProvider, socketProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    // Base-class fields are injected before the fragment's own fields.
    BaseAppListFragment_MembersInjector.injectRestLogger(instance, restLoggerProvider.get());
    BaseAppListFragment_MembersInjector.injectTimberCrashLogger(
        instance, timberCrashLoggerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectSocket(instance, socketProvider.get());
  }

  /**
   * These static setters write the fields directly, so ChatFragment's viewModel and socket must be
   * visible to this package.
   */
  public static void injectViewModel(
      ChatFragment instance, ChatFragmentViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSocket(ChatFragment instance, Socket socket) {
    instance.socket = socket;
  }
}
