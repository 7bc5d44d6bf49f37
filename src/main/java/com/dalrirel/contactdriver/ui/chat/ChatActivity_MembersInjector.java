/*
 * Fills ChatActivity's injected fields for Dagger. It keeps one Provider per dependency, and on
 * injectMembers takes a value from each and assigns it. The base classes' fields go through their
 * own injectors first: the fragment dispatching injector, then the authorization manager, database
 * helper and scheduler provider. ChatActivity's own NotificationsManager is set last.
 */
package com.dalrirel.contactdriver.ui.chat;

import androidx.fragment.app.Fragment;

import com.dalrirel.android_framework.base.activity.BaseFragmentActivity_MembersInjector;
import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.base.activity.BaseAppFragmentActivity_MembersInjector;
import com.dalrirel.contactdriver.data.db.DbHelper;
import com.dalrirel.contactdriver.manager.AuthorizationManager;
import com.dalrirel.contactdriver.manager.NotificationsManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
	/**
	 * Providers are held instead of instances, so get() runs on each injection, and the bindings'
	 * scopes decide whether instances are shared.
	 */
	private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

	private final Provider<AuthorizationManager> authorizationManagerProvider;

	private final Provider<DbHelper> dbHelperProvider;

	private final Provider<SchedulerProvider> schedulerProvider;

	private final Provider<NotificationsManager> notificationsManagerProvider;

	public ChatActivity_MembersInjector(
			Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider, Provider<AuthorizationManager> authorizationManagerProvider, Provider<DbHelper> dbHelperProvider, Provider<SchedulerProvider> schedulerProvider, Provider<NotificationsManager> notificationsManagerProvider) {
		this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
		this.authorizationManagerProvider = authorizationManagerProvider;
		this.dbHelperProvider = dbHelperProvider;
		this.schedulerProvider = schedulerProvider;
		this.notificationsManagerProvider = notificationsManagerProvider;
	}

	/**
	 * Static factory equivalent to the constructor, taking the providers in the same order.
	 */
	public static MembersInjector<ChatActivity> create(
			Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider, Provider<AuthorizationManager> authorizationManagerProvider, Provider<DbHelper> dbHelperProvider, Provider<SchedulerProvider> schedulerProvider, Provider<NotificationsManager> notificationsManagerProvider) {
		return new ChatActivity_MembersInjector(
				fragmentDispatchingAndroidInjectorProvider, authorizationManagerProvider, dbHelperProvider, schedulerProvider, notificationsManagerProvider);
	}

	@Override
	public void injectMembers(ChatActivity instance) {
		BaseFragmentActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
		BaseAppFragmentActivity_MembersInjector.injectAuthorizationManager(instance, authorizationManagerProvider.get());
		BaseAppFragmentActivity_MembersInjector.injectDbHelper(instance, dbHelperProvider.get());
		BaseAppFragmentActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
		injectNotificationsManager(instance, notificationsManagerProvider.get());
	}

	/**
	 * Writes the field directly, which works only because the field is package-private and this
	 * class shares its package.
	 */
	public static void injectNotificationsManager(ChatActivity instance,
			NotificationsManager notificationsManager) {
		instance.notificationsManager = notificationsManager;
	}
}
