/*
 * Builds the app's dependency graph with Dagger and hands it out through dagger.android injectors.
 * The root component holds one-per-component providers for logging, HTTP and REST access, the
 * local database, the REST services and the repositories built on top of them. The App object is
 * injected with two dispatching injectors, one keyed by activity class and one keyed by service
 * class. Each entry yields a fresh subcomponent builder, and each activity subcomponent in turn
 * exposes a fragment dispatcher keyed by fragment class. Fragment subcomponents build their view
 * models from the root singletons through a per-fragment module, reaching the root through
 * DaggerAppComponent.this, so every screen and service shares the same singleton instances. An
 * Application must be supplied before build(), and no dependency object is created until some
 * provider's get() is first called.
 */
package com.dalrirel.contactdriver.di.component;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dalrirel.android_framework.base.activity.BaseFragmentActivity_MembersInjector;
import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.android_framework.managers.AppVersionManager;
import com.dalrirel.android_framework.utils.RestLogger;
import com.dalrirel.android_framework.utils.TimberCrashLogger;
import com.dalrirel.contactdriver.App;
import com.dalrirel.contactdriver.App_MembersInjector;
import com.dalrirel.contactdriver.base.activity.BaseAppActivity_MembersInjector;
import com.dalrirel.contactdriver.base.activity.BaseAppFragmentActivity_MembersInjector;
import com.dalrirel.contactdriver.base.fragment.BaseAppFragment_MembersInjector;
import com.dalrirel.contactdriver.base.fragment.BaseAppListFragment_MembersInjector;
import com.dalrirel.contactdriver.data.db.AppDatabase;
import com.dalrirel.contactdriver.data.db.AppDbHelper;
import com.dalrirel.contactdriver.data.db.AppDbHelper_Factory;
import com.dalrirel.contactdriver.data.db.DbHelper;
import com.dalrirel.contactdriver.di.builder.ActivityBuilder_BindCarDetailActivity;
import com.dalrirel.contactdriver.di.builder.ActivityBuilder_BindCarRegistrationActivity;
import com.dalrirel.contactdriver.di.builder.ActivityBuilder_BindChatActivity;
import com.dalrirel.contactdriver.di.builder.ActivityBuilder_BindLibrariesActivity;
import com.dalrirel.contactdriver.di.builder.ActivityBuilder_BindLoginActivity;
import com.dalrirel.contactdriver.di.builder.ActivityBuilder_BindMainActivity;
import com.dalrirel.contactdriver.di.builder.ActivityBuilder_BindMyProfileEditActivity;
import com.dalrirel.contactdriver.di.builder.ActivityBuilder_BindPolicyActivity;
import com.dalrirel.contactdriver.di.builder.ActivityBuilder_BindStartupActivity;
import com.dalrirel.contactdriver.di.builder.ActivityBuilder_BindTutorialActivity;
import com.dalrirel.contactdriver.di.builder.ActivityBuilder_BindWebProductsActivity;
import com.dalrirel.contactdriver.di.builder.ActivityBuilder_BindWebViewActivity;
import com.dalrirel.contactdriver.di.builder.ServiceBuilder_BindChatHelperService;
import com.dalrirel.contactdriver.di.builder.ServiceBuilder_BindFireBaseCloudMessagingService;
import com.dalrirel.contactdriver.di.module.AppModule;
import com.dalrirel.contactdriver.di.module.AppModule_ProvideAppDatabaseFactory;
import com.dalrirel.contactdriver.di.module.AppModule_ProvideAppVersionManagerFactory;
import com.dalrirel.contactdriver.di.module.AppModule_ProvideAuthorizationManagerFactory;
import com.dalrirel.contactdriver.di.module.AppModule_ProvideAuthorizationRepositoryFactory;
import com.dalrirel.contactdriver.di.module.AppModule_ProvideAuthorizationServiceFactory;
import com.dalrirel.contactdriver.di.module.AppModule_ProvideChatRepositoryFactory;
import com.dalrirel.contactdriver.di.module.AppModule_ProvideChatServiceFactory;
import com.dalrirel.contactdriver.di.module.AppModule_ProvideConfigRepositoryFactory;
import com.dalrirel.contactdriver.di.module.AppModule_ProvideConfigServiceFactory;
import com.dalrirel.contactdriver.di.module.AppModule_ProvideContextFactory;
import com.dalrirel.contactdriver.di.module.AppModule_ProvideDatabaseNameFactory;
import com.dalrirel.contactdriver.di.module.AppModule_ProvideDbHelperFactory;
import com.dalrirel.contactdriver.di.module.AppModule_ProvideHttpLoggingInterceptorFactory;
import com.dalrirel.contactdriver.di.module.AppModule_ProvideMyProfileRepositoryFactory;
import com.dalrirel.contactdriver.di.module.AppModule_ProvideMyProfileServiceFactory;
import com.dalrirel.contactdriver.di.module.AppModule_ProvideNotificationsManagerFactory;
import com.dalrirel.contactdriver.di.module.AppModule_ProvideOkHttpClientFactory;
import com.dalrirel.contactdriver.di.module.AppModule_ProvideRestAdapterFactory;
import com.dalrirel.contactdriver.di.module.AppModule_ProvideRestLoggerFactory;
import com.dalrirel.contactdriver.di.module.AppModule_ProvideSchedulerProviderFactory;
import com.dalrirel.contactdriver.di.module.AppModule_ProvideSocketIOFactory;
import com.dalrirel.contactdriver.di.module.AppModule_ProvideStolenCarsRepositoryFactory;
import com.dalrirel.contactdriver.di.module.AppModule_ProvideStolenCarsServiceFactory;
import com.dalrirel.contactdriver.di.module.AppModule_ProvideTimberCrashLoggerFactory;
import com.dalrirel.contactdriver.manager.AuthorizationManager;
import com.dalrirel.contactdriver.manager.NotificationsManager;
import com.dalrirel.contactdriver.repository.AuthorizationRepository;
import com.dalrirel.contactdriver.repository.ChatRepository;
import com.dalrirel.contactdriver.repository.ConfigRepository;
import com.dalrirel.contactdriver.repository.MyProfileRepository;
import com.dalrirel.contactdriver.repository.StolenCarsRepository;
import com.dalrirel.contactdriver.services.ChatHelperService;
import com.dalrirel.contactdriver.services.ChatHelperService_MembersInjector;
import com.dalrirel.contactdriver.services.FireBaseCloudMessagingService;
import com.dalrirel.contactdriver.services.FireBaseCloudMessagingService_MembersInjector;
import com.dalrirel.contactdriver.services.rest.AuthorizationService;
import com.dalrirel.contactdriver.services.rest.ChatService;
import com.dalrirel.contactdriver.services.rest.ConfigService;
import com.dalrirel.contactdriver.services.rest.MyProfileService;
import com.dalrirel.contactdriver.services.rest.StolenCarsService;
import com.dalrirel.contactdriver.ui.chat.ChatActivity;
import com.dalrirel.contactdriver.ui.chat.ChatActivity_MembersInjector;
import com.dalrirel.contactdriver.ui.chat.ChatFragment;
import com.dalrirel.contactdriver.ui.chat.ChatFragmentModule;
import com.dalrirel.contactdriver.ui.chat.ChatFragmentModule_ProvideFragmentViewModelFactory;
import com.dalrirel.contactdriver.ui.chat.ChatFragmentProvider_ProvideFragmentFactory;
import com.dalrirel.contactdriver.ui.chat.ChatFragmentViewModel;
import com.dalrirel.contactdriver.ui.chat.ChatFragment_MembersInjector;
import com.dalrirel.contactdriver.ui.login.LoginActivity;
import com.dalrirel.contactdriver.ui.login.LoginFragment;
import com.dalrirel.contactdriver.ui.login.LoginFragmentModule;
import com.dalrirel.contactdriver.ui.login.LoginFragmentModule_ProvideFragmentViewModelFactory;
import com.dalrirel.contactdriver.ui.login.LoginFragmentProvider_ProvideFragmentFactory;
import com.dalrirel.contactdriver.ui.login.LoginFragmentViewModel;
import com.dalrirel.contactdriver.ui.login.LoginFragment_MembersInjector;
import com.dalrirel.contactdriver.ui.main.MainActivity;
import com.dalrirel.contactdriver.ui.main.MainActivityModule;
import com.dalrirel.contactdriver.ui.main.MainActivityModule_ProvideActivityViewModelFactory;
import com.dalrirel.contactdriver.ui.main.MainActivityViewModel;
import com.dalrirel.contactdriver.ui.main.MainActivity_MembersInjector;
import com.dalrirel.contactdriver.ui.main.conversations.ConversationsFragment;
import com.dalrirel.contactdriver.ui.main.conversations.ConversationsFragmentModule;
import com.dalrirel.contactdriver.ui.main.conversations.ConversationsFragmentModule_ProvideFragmentViewModelFactory;
import com.dalrirel.contactdriver.ui.main.conversations.ConversationsFragmentProvider_ProvideFragmentFactory;
import com.dalrirel.contactdriver.ui.main.conversations.ConversationsFragmentViewModel;
import com.dalrirel.contactdriver.ui.main.conversations.ConversationsFragment_MembersInjector;
import com.dalrirel.contactdriver.ui.main.myprofile.MyProfileFragment;
import com.dalrirel.contactdriver.ui.main.myprofile.MyProfileFragmentModule;
import com.dalrirel.contactdriver.ui.main.myprofile.MyProfileFragmentModule_ProvideFragmentViewModelFactory;
import com.dalrirel.contactdriver.ui.main.myprofile.MyProfileFragmentProvider_ProvideFragmentFactory;
import com.dalrirel.contactdriver.ui.main.myprofile.MyProfileFragmentViewModel;
import com.dalrirel.contactdriver.ui.main.myprofile.MyProfileFragment_MembersInjector;
import com.dalrirel.contactdriver.ui.main.myprofile.car.CarFragment;
import com.dalrirel.contactdriver.ui.main.myprofile.car.CarFragmentModule;
import com.dalrirel.contactdriver.ui.main.myprofile.car.CarFragmentModule_ProvideFragmentViewModelFactory;
import com.dalrirel.contactdriver.ui.main.myprofile.car.CarFragmentProvider_ProvideFragmentFactory;
import com.dalrirel.contactdriver.ui.main.myprofile.car.CarFragmentViewModel;
import com.dalrirel.contactdriver.ui.main.myprofile.car.CarFragment_MembersInjector;
import com.dalrirel.contactdriver.ui.main.myprofile.cardetail.CarDetailActivity;
import com.dalrirel.contactdriver.ui.main.myprofile.cardetail.CarDetailFragment;
import com.dalrirel.contactdriver.ui.main.myprofile.cardetail.CarDetailFragmentModule;
import com.dalrirel.contactdriver.ui.main.myprofile.cardetail.CarDetailFragmentModule_ProvideFragmentViewModelFactory;
import com.dalrirel.contactdriver.ui.main.myprofile.cardetail.CarDetailFragmentProvider_ProvideFragmentFactory;
import com.dalrirel.contactdriver.ui.main.myprofile.cardetail.CarDetailFragmentViewModel;
import com.dalrirel.contactdriver.ui.main.myprofile.cardetail.CarDetailFragment_MembersInjector;
import com.dalrirel.contactdriver.ui.main.myprofile.carregistration.CarRegistrationActivity;
import com.dalrirel.contactdriver.ui.main.myprofile.carregistration.CarRegistrationFragment;
import com.dalrirel.contactdriver.ui.main.myprofile.carregistration.CarRegistrationFragmentModule;
import com.dalrirel.contactdriver.ui.main.myprofile.carregistration.CarRegistrationFragmentModule_ProvideFragmentViewModelFactory;
import com.dalrirel.contactdriver.ui.main.myprofile.carregistration.CarRegistrationFragmentProvider_ProvideFragmentFactory;
import com.dalrirel.contactdriver.ui.main.myprofile.carregistration.CarRegistrationFragmentViewModel;
import com.dalrirel.contactdriver.ui.main.myprofile.carregistration.CarRegistrationFragment_MembersInjector;
import com.dalrirel.contactdriver.ui.main.myprofile.edit.MyProfileEditActivity;
import com.dalrirel.contactdriver.ui.main.myprofile.edit.MyProfileEditFragment;
import com.dalrirel.contactdriver.ui.main.myprofile.edit.MyProfileEditFragmentModule;
import com.dalrirel.contactdriver.ui.main.myprofile.edit.MyProfileEditFragmentModule_ProvideFragmentViewModelFactory;
import com.dalrirel.contactdriver.ui.main.myprofile.edit.MyProfileEditFragmentProvider_ProvideFragmentFactory;
import com.dalrirel.contactdriver.ui.main.myprofile.edit.MyProfileEditFragmentViewModel;
import com.dalrirel.contactdriver.ui.main.myprofile.edit.MyProfileEditFragment_MembersInjector;
import com.dalrirel.contactdriver.ui.main.settings.SettingsFragment;
import com.dalrirel.contactdriver.ui.main.settings.SettingsFragmentModule;
import com.dalrirel.contactdriver.ui.main.settings.SettingsFragmentModule_ProvideFragmentViewModelFactory;
import com.dalrirel.contactdriver.ui.main.settings.SettingsFragmentProvider_ProvideFragmentFactory;
import com.dalrirel.contactdriver.ui.main.settings.SettingsFragmentViewModel;
import com.dalrirel.contactdriver.ui.main.settings.SettingsFragment_MembersInjector;
import com.dalrirel.contactdriver.ui.main.settings.libraries.LibrariesActivity;
import com.dalrirel.contactdriver.ui.main.settings.libraries.LibrariesFragment;
import com.dalrirel.contactdriver.ui.main.settings.libraries.LibrariesFragmentModule;
import com.dalrirel.contactdriver.ui.main.settings.libraries.LibrariesFragmentModule_ProvideFragmentViewModelFactory;
import com.dalrirel.contactdriver.ui.main.settings.libraries.LibrariesFragmentProvider_ProvideFragmentFactory;
import com.dalrirel.contactdriver.ui.main.settings.libraries.LibrariesFragmentViewModel;
import com.dalrirel.contactdriver.ui.main.settings.libraries.LibrariesFragment_MembersInjector;
import com.dalrirel.contactdriver.ui.main.settings.products.ProductsActivity;
import com.dalrirel.contactdriver.ui.main.settings.products.ProductsFragment;
import com.dalrirel.contactdriver.ui.main.settings.products.ProductsFragmentModule;
import com.dalrirel.contactdriver.ui.main.settings.products.ProductsFragmentModule_ProvideFragmentViewModelFactory;
import com.dalrirel.contactdriver.ui.main.settings.products.ProductsFragmentProvider_ProvideFragmentFactory;
import com.dalrirel.contactdriver.ui.main.settings.products.ProductsFragmentViewModel;
import com.dalrirel.contactdriver.ui.main.settings.products.ProductsFragment_MembersInjector;
import com.dalrirel.contactdriver.ui.main.stolencars.StolenCarsFragment;
import com.dalrirel.contactdriver.ui.main.stolencars.StolenCarsFragmentModule;
import com.dalrirel.contactdriver.ui.main.stolencars.StolenCarsFragmentModule_ProvideFragmentViewModelFactory;
import com.dalrirel.contactdriver.ui.main.stolencars.StolenCarsFragmentProvider_ProvideFragmentFactory;
import com.dalrirel.contactdriver.ui.main.stolencars.StolenCarsFragmentViewModel;
import com.dalrirel.contactdriver.ui.main.stolencars.StolenCarsFragment_MembersInjector;
import com.dalrirel.contactdriver.ui.main.stolencars.list.StolenCarsListFragment;
import com.dalrirel.contactdriver.ui.main.stolencars.list.StolenCarsListFragmentModule;
import com.dalrirel.contactdriver.ui.main.stolencars.list.StolenCarsListFragmentModule_ProvideFragmentViewModelFactory;
import com.dalrirel.contactdriver.ui.main.stolencars.list.StolenCarsListFragmentProvider_ProvideFragmentFactory;
import com.dalrirel.contactdriver.ui.main.stolencars.list.StolenCarsListFragmentViewModel;
import com.dalrirel.contactdriver.ui.main.stolencars.list.StolenCarsListFragment_MembersInjector;
import com.dalrirel.contactdriver.ui.main.stolencars.map.StolenCarsMapFragment;
import com.dalrirel.contactdriver.ui.main.stolencars.map.StolenCarsMapFragmentModule;
import com.dalrirel.contactdriver.ui.main.stolencars.map.StolenCarsMapFragmentModule_ProvideFragmentViewModelFactory;
import com.dalrirel.contactdriver.ui.main.stolencars.map.StolenCarsMapFragmentProvider_ProvideFragmentFactory;
import com.dalrirel.contactdriver.ui.main.stolencars.map.StolenCarsMapFragmentViewModel;
import com.dalrirel.contactdriver.ui.main.stolencars.map.StolenCarsMapFragment_MembersInjector;
import com.dalrirel.contactdriver.ui.policy.PolicyActivity;
import com.dalrirel.contactdriver.ui.policy.PolicyFragment;
import com.dalrirel.contactdriver.ui.policy.PolicyFragmentModule;
import com.dalrirel.contactdriver.ui.policy.PolicyFragmentModule_ProvideFragmentViewModelFactory;
import com.dalrirel.contactdriver.ui.policy.PolicyFragmentProvider_ProvideFragmentFactory;
import com.dalrirel.contactdriver.ui.policy.PolicyFragmentViewModel;
import com.dalrirel.contactdriver.ui.policy.PolicyFragment_MembersInjector;
import com.dalrirel.contactdriver.ui.startup.StartupActivity;
import com.dalrirel.contactdriver.ui.startup.StartupActivity_MembersInjector;
import com.dalrirel.contactdriver.ui.startup.StartupFragment;
import com.dalrirel.contactdriver.ui.startup.StartupFragmentModule;
import com.dalrirel.contactdriver.ui.startup.StartupFragmentModule_ProvideFragmentViewModelFactory;
import com.dalrirel.contactdriver.ui.startup.StartupFragmentProvider_ProvideFragmentFactory;
import com.dalrirel.contactdriver.ui.startup.StartupFragmentViewModel;
import com.dalrirel.contactdriver.ui.startup.StartupFragment_MembersInjector;
import com.dalrirel.contactdriver.ui.tutorial.TutorialActivity;
import com.dalrirel.contactdriver.ui.tutorial.TutorialFragment;
import com.dalrirel.contactdriver.ui.tutorial.TutorialFragmentModule;
import com.dalrirel.contactdriver.ui.tutorial.TutorialFragmentModule_ProvideFragmentViewModelFactory;
import com.dalrirel.contactdriver.ui.tutorial.TutorialFragmentProvider_ProvideFragmentFactory;
import com.dalrirel.contactdriver.ui.tutorial.TutorialFragmentViewModel;
import com.dalrirel.contactdriver.ui.tutorial.TutorialFragment_MembersInjector;
import com.dalrirel.contactdriver.ui.webview.WebViewActivity;
import com.dalrirel.contactdriver.ui.webview.WebViewFragment;
import com.dalrirel.contactdriver.ui.webview.WebViewFragmentModule;
import com.dalrirel.contactdriver.ui.webview.WebViewFragmentModule_ProvideFragmentViewModelFactory;
import com.dalrirel.contactdriver.ui.webview.WebViewFragmentProvider_ProvideFragmentFactory;
import com.dalrirel.contactdriver.ui.webview.WebViewFragmentViewModel;
import com.dalrirel.contactdriver.ui.webview.WebViewFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import io.socket.client.Socket;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Root implementation of AppComponent, constructed only through builder(). Its fields fall into
 * two groups. The first fourteen are providers of subcomponent builders, covering twelve
 * activities and two services. The rest are singleton providers that every nested subcomponent
 * reads through DaggerAppComponent.this. All fields are assigned once in initialize() and are
 * never reassigned afterwards.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Provider fields of this kind hand out a new, unscoped subcomponent builder on every get().
   * Each activity or service injection therefore starts from its own builder and its own
   * subcomponent instance. The field is stored with its exact builder type and is cast to the
   * generic AndroidInjector.Factory type only when it is placed into a dispatch map.
   */
  private Provider<ActivityBuilder_BindStartupActivity.StartupActivitySubcomponent.Builder>
      startupActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindPolicyActivity.PolicyActivitySubcomponent.Builder>
      policyActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindTutorialActivity.TutorialActivitySubcomponent.Builder>
      tutorialActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent.Builder>
      loginActivitySubcomponentBuilderProvider;

  /**
   * MainActivity's builder is the only activity builder that carries its own module
   * (MainActivityModule). That module supplies the activity-level view model, which the other
   * activities do not receive.
   */
  private Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.Builder>
      chatActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindMyProfileEditActivity.MyProfileEditActivitySubcomponent.Builder>
      myProfileEditActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindCarRegistrationActivity.CarRegistrationActivitySubcomponent.Builder>
      carRegistrationActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindCarDetailActivity.CarDetailActivitySubcomponent.Builder>
      carDetailActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindLibrariesActivity.LibrariesActivitySubcomponent.Builder>
      librariesActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindWebViewActivity.WebViewActivitySubcomponent.Builder>
      webViewActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindWebProductsActivity.ProductsActivitySubcomponent.Builder>
      productsActivitySubcomponentBuilderProvider;

  /**
   * Service builder providers are kept apart from the activity ones because they feed the separate
   * Service-keyed map. That map is dispatched by its own injector in App.
   */
  private Provider<ServiceBuilder_BindFireBaseCloudMessagingService.FireBaseCloudMessagingServiceSubcomponent.Builder>
      fireBaseCloudMessagingServiceSubcomponentBuilderProvider;

  private Provider<ServiceBuilder_BindChatHelperService.ChatHelperServiceSubcomponent.Builder>
      chatHelperServiceSubcomponentBuilderProvider;

  /**
   * TimberCrashLogger singleton. It is injected into App and into the base class of every
   * fragment, so all of them log through one shared instance.
   */
  private Provider<TimberCrashLogger> provideTimberCrashLoggerProvider;

  private Provider<AppVersionManager> provideAppVersionManagerProvider;

  /**
   * Shared AuthorizationManager. Most activities and the login and profile-edit fragments receive
   * it, so login state seen by one screen is the same object seen by the others.
   */
  private Provider<AuthorizationManager> provideAuthorizationManagerProvider;

  private Provider<RestLogger> provideRestLoggerProvider;

  /**
   * SchedulerProvider singleton. It is passed to every view model factory and to both services, so
   * all asynchronous work is scheduled through one instance.
   */
  private Provider<SchedulerProvider> provideSchedulerProvider;

  /**
   * The HTTP chain is built from fields in this order: RestLogger feeds the logging interceptor,
   * the interceptor feeds OkHttpClient, and the client feeds Retrofit. Every REST service below is
   * derived from that single Retrofit adapter.
   */
  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRestAdapterProvider;

  private Provider<ConfigService> provideConfigServiceProvider;

  private Provider<ConfigRepository> provideConfigRepositoryProvider;

  /**
   * Held as the concrete factory rather than wrapped in DoubleCheck, so every get() calls the
   * module's database-name method again instead of caching the result. It is read only when the
   * AppDatabase singleton is first created, so in practice it is called once.
   */
  private AppModule_ProvideDatabaseNameFactory provideDatabaseNameProvider;

  /**
   * Wraps the Application passed to the builder so that it can be used wherever a Provider is
   * expected. Its only consumer here is the Context provider.
   */
  private Provider<Application> applicationProvider;

  private Provider<Context> provideContextProvider;

  /**
   * The database chain runs from the name and Context to AppDatabase, then to AppDbHelper, then to
   * the DbHelper interface. The profile and chat services and repositories depend on DbHelper, so
   * they share one database handle.
   */
  private Provider<AppDatabase> provideAppDatabaseProvider;

  /**
   * AppDbHelper is created through its own constructor factory rather than through AppModule.
   * AppModule then exposes it as DbHelper through provideDbHelperProvider.
   */
  private Provider<AppDbHelper> appDbHelperProvider;

  private Provider<DbHelper> provideDbHelperProvider;

  /**
   * Authorization service and repository. The repository is handed to most fragment view models
   * and to the cloud messaging service.
   */
  private Provider<AuthorizationService> provideAuthorizationServiceProvider;

  private Provider<AuthorizationRepository> provideAuthorizationRepositoryProvider;

  private Provider<MyProfileService> provideMyProfileServiceProvider;

  private Provider<MyProfileRepository> provideMyProfileRepositoryProvider;

  private Provider<ChatService> provideChatServiceProvider;

  private Provider<ChatRepository> provideChatRepositoryProvider;

  /**
   * NotificationsManager singleton built from AppModule alone. It is shared by
   * ConversationsFragment, ChatActivity and the cloud messaging service.
   */
  private Provider<NotificationsManager> provideNotificationsManagerProvider;

  private Provider<StolenCarsService> provideStolenCarsServiceProvider;

  private Provider<StolenCarsRepository> provideStolenCarsRepositoryProvider;

  /**
   * Socket singleton. Its only consumer in this graph is ChatFragment, but because it is scoped to
   * the root, every ChatFragment injection receives the same Socket object.
   */
  private Provider<Socket> provideSocketIOProvider;

  /**
   * Private so that instances can only come from Builder.build(), which has already checked that
   * an Application is present. All wiring is delegated to initialize().
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating the graph. Callers must set application(...) before build(),
   * otherwise build() throws IllegalStateException.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh map on every call, keyed by exact activity class, with the matching builder
   * provider as the value. The raw Provider cast bridges the generic mismatch between
   * Provider<SomeSubcomponent.Builder> and Provider<AndroidInjector.Factory<? extends Activity>>.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // The size argument is the expected number of entries and matches the twelve puts below. A new
    // activity needs its own put here, or dispatch for that class fails when the activity is
    // injected.
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(12)
        .put(StartupActivity.class, (Provider) startupActivitySubcomponentBuilderProvider)
        .put(PolicyActivity.class, (Provider) policyActivitySubcomponentBuilderProvider)
        .put(TutorialActivity.class, (Provider) tutorialActivitySubcomponentBuilderProvider)
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .put(ChatActivity.class, (Provider) chatActivitySubcomponentBuilderProvider)
        .put(MyProfileEditActivity.class, (Provider) myProfileEditActivitySubcomponentBuilderProvider)
        .put(CarRegistrationActivity.class, (Provider) carRegistrationActivitySubcomponentBuilderProvider)
        .put(CarDetailActivity.class, (Provider) carDetailActivitySubcomponentBuilderProvider)
        .put(LibrariesActivity.class, (Provider) librariesActivitySubcomponentBuilderProvider)
        .put(WebViewActivity.class, (Provider) webViewActivitySubcomponentBuilderProvider)
        .put(ProductsActivity.class, (Provider) productsActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Wraps the activity map in a dagger.android dispatcher. For an incoming activity, the
   * dispatcher looks up that activity's class, calls the provider's get() to obtain a new builder,
   * seeds the builder with the activity, builds a subcomponent and injects through it. Each call
   * creates a new dispatcher around a new map, but the map values are always the same provider
   * fields.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Service counterpart of the activity map, with two entries: FireBaseCloudMessagingService and
   * ChatHelperService. A service not listed here cannot be injected through App's service
   * dispatcher.
   */
  private Map<
          Class<? extends Service>,
          Provider<AndroidInjector.Factory<? extends Service>>>
      getMapOfClassOfAndProviderOfFactoryOfService() {
    return MapBuilder
        .<Class<? extends Service>,
            Provider<AndroidInjector.Factory<? extends Service>>>
                newMapBuilder(2)
        .put(FireBaseCloudMessagingService.class, (Provider) fireBaseCloudMessagingServiceSubcomponentBuilderProvider)
        .put(ChatHelperService.class, (Provider) chatHelperServiceSubcomponentBuilderProvider)
        .build();
  }

  /**
   * Creates the dispatcher that App receives for services. It works the same way as the activity
   * dispatcher but is keyed by Service classes.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOfService());
  }

  /**
   * Wires every root provider. Each create(...) call captures the current value of the fields it
   * is given, so a provider has to be assigned before any line that passes it as a dependency.
   * Moving a line above its dependency would leave a null captured inside a factory. Nothing is
   * instantiated here: DoubleCheck defers each object until its first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The anonymous builder providers read no root fields when they are created, so they can be
    // assigned first. Their get() methods build inner subcomponent builders, which reach the root
    // singletons only later, at injection time.
    this.startupActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindStartupActivity.StartupActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindStartupActivity.StartupActivitySubcomponent.Builder get() {
            return new StartupActivitySubcomponentBuilder();
          }
        };
    this.policyActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindPolicyActivity.PolicyActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindPolicyActivity.PolicyActivitySubcomponent.Builder get() {
            return new PolicyActivitySubcomponentBuilder();
          }
        };
    this.tutorialActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindTutorialActivity.TutorialActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindTutorialActivity.TutorialActivitySubcomponent.Builder get() {
            return new TutorialActivitySubcomponentBuilder();
          }
        };
    this.loginActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent.Builder get() {
            return new LoginActivitySubcomponentBuilder();
          }
        };
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.chatActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.Builder get() {
            return new ChatActivitySubcomponentBuilder();
          }
        };
    // Same pattern as above for the profile editing screen. A new
    // MyProfileEditActivitySubcomponentBuilder is returned per get(), so each activity instance
    // gets its own builder.
    this.myProfileEditActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindMyProfileEditActivity.MyProfileEditActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindMyProfileEditActivity.MyProfileEditActivitySubcomponent.Builder
              get() {
            return new MyProfileEditActivitySubcomponentBuilder();
          }
        };
    this.carRegistrationActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindCarRegistrationActivity.CarRegistrationActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindCarRegistrationActivity.CarRegistrationActivitySubcomponent
                  .Builder
              get() {
            return new CarRegistrationActivitySubcomponentBuilder();
          }
        };
    this.carDetailActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindCarDetailActivity.CarDetailActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindCarDetailActivity.CarDetailActivitySubcomponent.Builder get() {
            return new CarDetailActivitySubcomponentBuilder();
          }
        };
    this.librariesActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindLibrariesActivity.LibrariesActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindLibrariesActivity.LibrariesActivitySubcomponent.Builder get() {
            return new LibrariesActivitySubcomponentBuilder();
          }
        };
    this.webViewActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindWebViewActivity.WebViewActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindWebViewActivity.WebViewActivitySubcomponent.Builder get() {
            return new WebViewActivitySubcomponentBuilder();
          }
        };
    this.productsActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindWebProductsActivity.ProductsActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindWebProductsActivity.ProductsActivitySubcomponent.Builder get() {
            return new ProductsActivitySubcomponentBuilder();
          }
        };
    // Service builder providers follow the same new-builder-per-get() pattern. They are placed
    // into the Service-keyed map rather than the Activity one.
    this.fireBaseCloudMessagingServiceSubcomponentBuilderProvider =
        new Provider<ServiceBuilder_BindFireBaseCloudMessagingService.FireBaseCloudMessagingServiceSubcomponent.Builder>() {
          @Override
          public ServiceBuilder_BindFireBaseCloudMessagingService
                  .FireBaseCloudMessagingServiceSubcomponent.Builder
              get() {
            return new FireBaseCloudMessagingServiceSubcomponentBuilder();
          }
        };
    this.chatHelperServiceSubcomponentBuilderProvider =
        new Provider<ServiceBuilder_BindChatHelperService.ChatHelperServiceSubcomponent.Builder>() {
          @Override
          public ServiceBuilder_BindChatHelperService.ChatHelperServiceSubcomponent.Builder get() {
            return new ChatHelperServiceSubcomponentBuilder();
          }
        };
    // DoubleCheck wraps a factory so that the first get() creates the object and every later get()
    // returns that same instance. The check is thread-safe, which makes each of these providers a
    // single instance for the lifetime of this component.
    this.provideTimberCrashLoggerProvider =
        DoubleCheck.provider(AppModule_ProvideTimberCrashLoggerFactory.create(builder.appModule));
    this.provideAppVersionManagerProvider =
        DoubleCheck.provider(AppModule_ProvideAppVersionManagerFactory.create(builder.appModule));
    this.provideAuthorizationManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideAuthorizationManagerFactory.create(builder.appModule));
    this.provideRestLoggerProvider =
        DoubleCheck.provider(AppModule_ProvideRestLoggerFactory.create(builder.appModule));
    this.provideSchedulerProvider =
        DoubleCheck.provider(AppModule_ProvideSchedulerProviderFactory.create(builder.appModule));
    // The interceptor factory is given provideRestLoggerProvider, so the RestLogger field must
    // already be set above. The first interceptor get() also triggers creation of the RestLogger
    // singleton.
    this.provideHttpLoggingInterceptorProvider =
        DoubleCheck.provider(
            AppModule_ProvideHttpLoggingInterceptorFactory.create(
                builder.appModule, provideRestLoggerProvider));
    // OkHttpClient depends on the interceptor provider assigned just above. Requesting the client
    // for the first time therefore builds the interceptor and the RestLogger with it.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            AppModule_ProvideOkHttpClientFactory.create(
                builder.appModule, provideHttpLoggingInterceptorProvider));
    // Retrofit sits at the end of the HTTP chain. A first get() of any REST service, for example
    // StolenCarsService, cascades from Retrofit through OkHttpClient and the interceptor to
    // RestLogger, creating each one once.
    this.provideRestAdapterProvider =
        DoubleCheck.provider(
            AppModule_ProvideRestAdapterFactory.create(builder.appModule, provideOkHttpClientProvider));
    // Config service and repository depend only on the REST adapter, so they may sit anywhere
    // after provideRestAdapterProvider.
    this.provideConfigServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideConfigServiceFactory.create(builder.appModule, provideRestAdapterProvider));
    this.provideConfigRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideConfigRepositoryFactory.create(
                builder.appModule, provideConfigServiceProvider));
    // Deliberately left unscoped by the lack of a DoubleCheck wrapper, so each get() calls the
    // module method again. The only consumer is the AppDatabase singleton, which reads it on first
    // creation.
    this.provideDatabaseNameProvider = AppModule_ProvideDatabaseNameFactory.create(builder.appModule);
    // Wraps the exact Application instance that was passed to Builder.application(...). Every
    // get() returns that same object.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // Context is derived from the Application by AppModule and cached. Because both the
    // Application and the module are fixed for this component, the same Context is returned on
    // every call.
    this.provideContextProvider =
        DoubleCheck.provider(
            AppModule_ProvideContextFactory.create(builder.appModule, applicationProvider));
    // The database needs both the name and the Context providers, so both must be assigned above
    // this line. The first DbHelper request walks this chain in order: Context, then AppDatabase,
    // then AppDbHelper, then DbHelper.
    this.provideAppDatabaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideAppDatabaseFactory.create(
                builder.appModule, provideDatabaseNameProvider, provideContextProvider));
    // Constructor-injected helper over the cached AppDatabase. Scoping it here keeps a single
    // helper shared by every DbHelper consumer.
    this.appDbHelperProvider =
        DoubleCheck.provider(AppDbHelper_Factory.create(provideAppDatabaseProvider));
    // Publishes the AppDbHelper instance under the DbHelper interface. Activities and the profile
    // and chat layers depend on this interface rather than on the concrete helper.
    this.provideDbHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvideDbHelperFactory.create(builder.appModule, appDbHelperProvider));
    // Uses the shared Retrofit adapter to produce the authorization REST service, cached like the
    // other services.
    this.provideAuthorizationServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideAuthorizationServiceFactory.create(
                builder.appModule, provideRestAdapterProvider));
    // The authorization repository depends only on its service. It is the one repository that the
    // cloud messaging service receives.
    this.provideAuthorizationRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideAuthorizationRepositoryFactory.create(
                builder.appModule, provideAuthorizationServiceProvider));
    // The profile service takes both Retrofit and DbHelper, so the database chain must be wired
    // before this line as well as the HTTP chain.
    this.provideMyProfileServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideMyProfileServiceFactory.create(
                builder.appModule, provideRestAdapterProvider, provideDbHelperProvider));
    // The profile repository receives DbHelper and the profile service. Its dependencies are
    // passed in a different order from the service's, as AppModule's method declares them.
    this.provideMyProfileRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideMyProfileRepositoryFactory.create(
                builder.appModule, provideDbHelperProvider, provideMyProfileServiceProvider));
    // The chat service mirrors the profile service and depends on Retrofit plus DbHelper.
    this.provideChatServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideChatServiceFactory.create(
                builder.appModule, provideRestAdapterProvider, provideDbHelperProvider));
    // The chat repository depends on DbHelper and the chat service. It is shared by MainActivity's
    // view model, the conversations and chat fragments, and ChatHelperService.
    this.provideChatRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideChatRepositoryFactory.create(
                builder.appModule, provideDbHelperProvider, provideChatServiceProvider));
    // Built from AppModule with no other graph inputs, so its position in initialize() is free.
    this.provideNotificationsManagerProvider =
        DoubleCheck.provider(AppModule_ProvideNotificationsManagerFactory.create(builder.appModule));
    // The stolen-cars service and repository depend only on Retrofit. Only StolenCarsFragment's
    // view model uses the repository in this graph.
    this.provideStolenCarsServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideStolenCarsServiceFactory.create(
                builder.appModule, provideRestAdapterProvider));
    this.provideStolenCarsRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideStolenCarsRepositoryFactory.create(
                builder.appModule, provideStolenCarsServiceProvider));
    // The Socket comes from AppModule with no graph inputs. It is created lazily on the first
    // ChatFragment injection and reused afterwards.
    this.provideSocketIOProvider =
        DoubleCheck.provider(AppModule_ProvideSocketIOFactory.create(builder.appModule));
  }

  /**
   * Interface method called to inject the App instance. It delegates to injectApp.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Sets the App's members in a fixed order: the activity dispatcher, the service dispatcher, then
   * the crash logger. The first two are freshly built dispatchers backed by the long-lived builder
   * providers. Injecting App does not instantiate any network or database object; only
   * TimberCrashLogger is created here.
   */
  private App injectApp(App instance) {
    App_MembersInjector.injectActivityDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    App_MembersInjector.injectServiceDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfService());
    // This is usually the first get() on the crash logger, so TimberCrashLogger is created here.
    // Later fragment injections reuse the same instance.
    App_MembersInjector.injectTimberCrashLogger(instance, provideTimberCrashLoggerProvider.get());
    return instance;
  }

  /**
   * Per-activity builder obtained from the dispatch map. dagger.android seeds it with the activity
   * and then calls build(). The seed must be set before build() or construction fails.
   */
  private final class StartupActivitySubcomponentBuilder
      extends ActivityBuilder_BindStartupActivity.StartupActivitySubcomponent.Builder {
    private StartupActivity seedInstance;

    @Override
    public ActivityBuilder_BindStartupActivity.StartupActivitySubcomponent build() {
      // Guards against build() being called without a seed. For example, the resulting message is
      // "com.dalrirel.contactdriver.ui.startup.StartupActivity must be set".
      if (seedInstance == null) {
        throw new IllegalStateException(StartupActivity.class.getCanonicalName() + " must be set");
      }
      return new StartupActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StartupActivity activity) {
      // Preconditions.checkNotNull throws NullPointerException on a null activity, so the null
      // check in build() can only fire when seedInstance was never called.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for one StartupActivity. It holds a single fragment builder provider, for
   * StartupFragment, and pulls AppVersionManager and AuthorizationManager from the root.
   */
  private final class StartupActivitySubcomponentImpl
      implements ActivityBuilder_BindStartupActivity.StartupActivitySubcomponent {
    private Provider<StartupFragmentProvider_ProvideFragmentFactory.StartupFragmentSubcomponent.Builder>
        startupFragmentSubcomponentBuilderProvider;

    private StartupActivitySubcomponentImpl(StartupActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * A single-entry immutable map, so StartupFragment is the only fragment this activity's
     * dispatcher can inject. Any other fragment class hosted here would fail dispatch.
     */
    private Map<
            Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections
          .<Class<? extends Fragment>,
              Provider<AndroidInjector.Factory<? extends Fragment>>>
                  singletonMap(
              StartupFragment.class, (Provider) startupFragmentSubcomponentBuilderProvider);
    }

    /**
     * Builds a new fragment dispatcher around the one-entry map. It is installed into the activity
     * through BaseFragmentActivity's member injector.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final StartupActivitySubcomponentBuilder builder) {
      // Each get() returns a new fragment builder. Every StartupFragment instance, including one
      // recreated later, therefore gets its own subcomponent and its own StartupFragmentModule.
      this.startupFragmentSubcomponentBuilderProvider =
          new Provider<StartupFragmentProvider_ProvideFragmentFactory.StartupFragmentSubcomponent.Builder>() {
            @Override
            public StartupFragmentProvider_ProvideFragmentFactory.StartupFragmentSubcomponent.Builder
                get() {
              return new StartupFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(StartupActivity activity) {
      injectStartupActivity(activity);
    }

    /**
     * Injects the base class member first (the fragment dispatcher), then StartupActivity's own
     * fields. Unlike most other activities, it receives no DbHelper or SchedulerProvider through a
     * base injector.
     */
    private StartupActivity injectStartupActivity(StartupActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      StartupActivity_MembersInjector.injectAppVersionManager(
          instance, DaggerAppComponent.this.provideAppVersionManagerProvider.get());
      StartupActivity_MembersInjector.injectAuthorizationManager(
          instance, DaggerAppComponent.this.provideAuthorizationManagerProvider.get());
      return instance;
    }

    /**
     * Fragment-level builder. Beyond the seed fragment, it owns the module instance that the
     * subcomponent will use to create the view model.
     */
    private final class StartupFragmentSubcomponentBuilder
        extends StartupFragmentProvider_ProvideFragmentFactory.StartupFragmentSubcomponent.Builder {
      private StartupFragmentModule startupFragmentModule;

      private StartupFragment seedInstance;

      @Override
      public StartupFragmentProvider_ProvideFragmentFactory.StartupFragmentSubcomponent build() {
        // No code here sets the module before build(), so each build creates a new
        // StartupFragmentModule and the fragment subcomponent never shares one.
        if (startupFragmentModule == null) {
          this.startupFragmentModule = new StartupFragmentModule();
        }
        // The module default is applied before the seed check. A missing seed still throws
        // IllegalStateException, and the module created just before it is discarded.
        if (seedInstance == null) {
          throw new IllegalStateException(StartupFragment.class.getCanonicalName() + " must be set");
        }
        return new StartupFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(StartupFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for one StartupFragment. Its only state is the module copied from the builder;
     * everything else is read from the root.
     */
    private final class StartupFragmentSubcomponentImpl
        implements StartupFragmentProvider_ProvideFragmentFactory.StartupFragmentSubcomponent {
      private StartupFragmentModule startupFragmentModule;

      private StartupFragmentSubcomponentImpl(StartupFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * Calls the module's provider method on every call, passing the shared SchedulerProvider and
       * ConfigRepository. Nothing here caches the view model, so each injection asks the module
       * again.
       */
      private StartupFragmentViewModel getStartupFragmentViewModel() {
        // The first call here is where ConfigRepository, and through it ConfigService and the
        // whole HTTP chain, may first be created.
        return StartupFragmentModule_ProvideFragmentViewModelFactory.proxyProvideFragmentViewModel(
            startupFragmentModule,
            DaggerAppComponent.this.provideSchedulerProvider.get(),
            DaggerAppComponent.this.provideConfigRepositoryProvider.get());
      }

      @SuppressWarnings("unchecked")
      private void initialize(StartupFragmentSubcomponentBuilder builder) {
        // Copies the module reference from the builder, which build() has already filled in, so
        // the field is never null when the view model getter runs.
        this.startupFragmentModule = builder.startupFragmentModule;
      }

      @Override
      public void inject(StartupFragment fragment) {
        injectStartupFragment(fragment);
      }

      /**
       * Fills BaseAppFragment's RestLogger and TimberCrashLogger first, then the fragment's view
       * model. Both loggers are the root singletons shared with every other fragment.
       */
      private StartupFragment injectStartupFragment(StartupFragment instance) {
        BaseAppFragment_MembersInjector.injectRestLogger(
            instance, DaggerAppComponent.this.provideRestLoggerProvider.get());
        BaseAppFragment_MembersInjector.injectTimberCrashLogger(
            instance, DaggerAppComponent.this.provideTimberCrashLoggerProvider.get());
        StartupFragment_MembersInjector.injectViewModel(instance, getStartupFragmentViewModel());
        return instance;
      }
    }
  }

  /**
   * Builder for PolicyActivity's subcomponent. Apart from the activity type, it follows the same
   * seed-then-build contract as the startup builder.
   */
  private final class PolicyActivitySubcomponentBuilder
      extends ActivityBuilder_BindPolicyActivity.PolicyActivitySubcomponent.Builder {
    private PolicyActivity seedInstance;

    @Override
    public ActivityBuilder_BindPolicyActivity.PolicyActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PolicyActivity.class.getCanonicalName() + " must be set");
      }
      return new PolicyActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PolicyActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for one PolicyActivity, exposing only PolicyFragment to its fragment dispatcher.
   */
  private final class PolicyActivitySubcomponentImpl
      implements ActivityBuilder_BindPolicyActivity.PolicyActivitySubcomponent {
    private Provider<PolicyFragmentProvider_ProvideFragmentFactory.PolicyFragmentSubcomponent.Builder>
        policyFragmentSubcomponentBuilderProvider;

    private PolicyActivitySubcomponentImpl(PolicyActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<
            Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections
          .<Class<? extends Fragment>,
              Provider<AndroidInjector.Factory<? extends Fragment>>>
                  singletonMap(
              PolicyFragment.class, (Provider) policyFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PolicyActivitySubcomponentBuilder builder) {
      this.policyFragmentSubcomponentBuilderProvider =
          new Provider<PolicyFragmentProvider_ProvideFragmentFactory.PolicyFragmentSubcomponent.Builder>() {
            @Override
            public PolicyFragmentProvider_ProvideFragmentFactory.PolicyFragmentSubcomponent.Builder
                get() {
              return new PolicyFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(PolicyActivity activity) {
      injectPolicyActivity(activity);
    }

    /**
     * Uses BaseAppFragmentActivity's injector for authorization, DbHelper and scheduler. Obtaining
     * DbHelper here can trigger the first creation of the database chain if nothing has requested
     * it yet.
     */
    private PolicyActivity injectPolicyActivity(PolicyActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAppFragmentActivity_MembersInjector.injectAuthorizationManager(
          instance, DaggerAppComponent.this.provideAuthorizationManagerProvider.get());
      BaseAppFragmentActivity_MembersInjector.injectDbHelper(
          instance, DaggerAppComponent.this.provideDbHelperProvider.get());
      BaseAppFragmentActivity_MembersInjector.injectSchedulerProvider(
          instance, DaggerAppComponent.this.provideSchedulerProvider.get());
      return instance;
    }

    /**
     * Creates a PolicyFragmentModule on build when none is set, which in this code is every time.
     */
    private final class PolicyFragmentSubcomponentBuilder
        extends PolicyFragmentProvider_ProvideFragmentFactory.PolicyFragmentSubcomponent.Builder {
      private PolicyFragmentModule policyFragmentModule;

      private PolicyFragment seedInstance;

      @Override
      public PolicyFragmentProvider_ProvideFragmentFactory.PolicyFragmentSubcomponent build() {
        if (policyFragmentModule == null) {
          this.policyFragmentModule = new PolicyFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(PolicyFragment.class.getCanonicalName() + " must be set");
        }
        return new PolicyFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PolicyFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for one PolicyFragment. Its view model needs only the SchedulerProvider.
     */
    private final class PolicyFragmentSubcomponentImpl
        implements PolicyFragmentProvider_ProvideFragmentFactory.PolicyFragmentSubcomponent {
      private PolicyFragmentModule policyFragmentModule;

      private PolicyFragmentSubcomponentImpl(PolicyFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * Takes just the shared scheduler. No repository is requested, so injecting this fragment
       * creates no network or database objects.
       */
      private PolicyFragmentViewModel getPolicyFragmentViewModel() {
        return PolicyFragmentModule_ProvideFragmentViewModelFactory.proxyProvideFragmentViewModel(
            policyFragmentModule, DaggerAppComponent.this.provideSchedulerProvider.get());
      }

      @SuppressWarnings("unchecked")
      private void initialize(PolicyFragmentSubcomponentBuilder builder) {
        this.policyFragmentModule = builder.policyFragmentModule;
      }

      @Override
      public void inject(PolicyFragment fragment) {
        injectPolicyFragment(fragment);
      }

      /**
       * Same injection order as the other BaseAppFragment screens: the two loggers first, then the
       * view model.
       */
      private PolicyFragment injectPolicyFragment(PolicyFragment instance) {
        BaseAppFragment_MembersInjector.injectRestLogger(
            instance, DaggerAppComponent.this.provideRestLoggerProvider.get());
        BaseAppFragment_MembersInjector.injectTimberCrashLogger(
            instance, DaggerAppComponent.this.provideTimberCrashLoggerProvider.get());
        PolicyFragment_MembersInjector.injectViewModel(instance, getPolicyFragmentViewModel());
        return instance;
      }
    }
  }

  private final class TutorialActivitySubcomponentBuilder
      extends ActivityBuilder_BindTutorialActivity.TutorialActivitySubcomponent.Builder {
    private TutorialActivity seedInstance;

    @Override
    public ActivityBuilder_BindTutorialActivity.TutorialActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TutorialActivity.class.getCanonicalName() + " must be set");
      }
      return new TutorialActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TutorialActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for one TutorialActivity, with TutorialFragment as the only entry in its fragment
   * map.
   */
  private final class TutorialActivitySubcomponentImpl
      implements ActivityBuilder_BindTutorialActivity.TutorialActivitySubcomponent {
    private Provider<TutorialFragmentProvider_ProvideFragmentFactory.TutorialFragmentSubcomponent.Builder>
        tutorialFragmentSubcomponentBuilderProvider;

    private TutorialActivitySubcomponentImpl(TutorialActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<
            Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections
          .<Class<? extends Fragment>,
              Provider<AndroidInjector.Factory<? extends Fragment>>>
                  singletonMap(
              TutorialFragment.class, (Provider) tutorialFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TutorialActivitySubcomponentBuilder builder) {
      this.tutorialFragmentSubcomponentBuilderProvider =
          new Provider<TutorialFragmentProvider_ProvideFragmentFactory.TutorialFragmentSubcomponent.Builder>() {
            @Override
            public TutorialFragmentProvider_ProvideFragmentFactory.TutorialFragmentSubcomponent
                    .Builder
                get() {
              return new TutorialFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(TutorialActivity activity) {
      injectTutorialActivity(activity);
    }

    /**
     * TutorialActivity receives only the fragment dispatcher. No authorization manager, DbHelper
     * or scheduler is injected into it.
     */
    private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private final class TutorialFragmentSubcomponentBuilder
        extends TutorialFragmentProvider_ProvideFragmentFactory.TutorialFragmentSubcomponent.Builder {
      private TutorialFragmentModule tutorialFragmentModule;

      private TutorialFragment seedInstance;

      @Override
      public TutorialFragmentProvider_ProvideFragmentFactory.TutorialFragmentSubcomponent build() {
        if (tutorialFragmentModule == null) {
          this.tutorialFragmentModule = new TutorialFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(
              TutorialFragment.class.getCanonicalName() + " must be set");
        }
        return new TutorialFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(TutorialFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    private final class TutorialFragmentSubcomponentImpl
        implements TutorialFragmentProvider_ProvideFragmentFactory.TutorialFragmentSubcomponent {
      private TutorialFragmentModule tutorialFragmentModule;

      private TutorialFragmentSubcomponentImpl(TutorialFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * The tutorial view model is built from the module and the shared scheduler alone.
       */
      private TutorialFragmentViewModel getTutorialFragmentViewModel() {
        return TutorialFragmentModule_ProvideFragmentViewModelFactory.proxyProvideFragmentViewModel(
            tutorialFragmentModule, DaggerAppComponent.this.provideSchedulerProvider.get());
      }

      @SuppressWarnings("unchecked")
      private void initialize(TutorialFragmentSubcomponentBuilder builder) {
        this.tutorialFragmentModule = builder.tutorialFragmentModule;
      }

      @Override
      public void inject(TutorialFragment fragment) {
        injectTutorialFragment(fragment);
      }

      /**
       * After the base loggers and the view model, TutorialFragment also receives the
       * AppVersionManager singleton, the same one StartupActivity gets.
       */
      private TutorialFragment injectTutorialFragment(TutorialFragment instance) {
        BaseAppFragment_MembersInjector.injectRestLogger(
            instance, DaggerAppComponent.this.provideRestLoggerProvider.get());
        BaseAppFragment_MembersInjector.injectTimberCrashLogger(
            instance, DaggerAppComponent.this.provideTimberCrashLoggerProvider.get());
        TutorialFragment_MembersInjector.injectViewModel(instance, getTutorialFragmentViewModel());
        TutorialFragment_MembersInjector.injectAppVersionManager(
            instance, DaggerAppComponent.this.provideAppVersionManagerProvider.get());
        return instance;
      }
    }
  }

  private final class LoginActivitySubcomponentBuilder
      extends ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for one LoginActivity, dispatching only LoginFragment.
   */
  private final class LoginActivitySubcomponentImpl
      implements ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent {
    private Provider<LoginFragmentProvider_ProvideFragmentFactory.LoginFragmentSubcomponent.Builder>
        loginFragmentSubcomponentBuilderProvider;

    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<
            Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections
          .<Class<? extends Fragment>,
              Provider<AndroidInjector.Factory<? extends Fragment>>>
                  singletonMap(
              LoginFragment.class, (Provider) loginFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginActivitySubcomponentBuilder builder) {
      this.loginFragmentSubcomponentBuilderProvider =
          new Provider<LoginFragmentProvider_ProvideFragmentFactory.LoginFragmentSubcomponent.Builder>() {
            @Override
            public LoginFragmentProvider_ProvideFragmentFactory.LoginFragmentSubcomponent.Builder
                get() {
              return new LoginFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Like TutorialActivity, LoginActivity gets only the fragment dispatcher, so login-related
     * dependencies reach the screen through its fragment instead.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private final class LoginFragmentSubcomponentBuilder
        extends LoginFragmentProvider_ProvideFragmentFactory.LoginFragmentSubcomponent.Builder {
      private LoginFragmentModule loginFragmentModule;

      private LoginFragment seedInstance;

      @Override
      public LoginFragmentProvider_ProvideFragmentFactory.LoginFragmentSubcomponent build() {
        if (loginFragmentModule == null) {
          this.loginFragmentModule = new LoginFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(LoginFragment.class.getCanonicalName() + " must be set");
        }
        return new LoginFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LoginFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    private final class LoginFragmentSubcomponentImpl
        implements LoginFragmentProvider_ProvideFragmentFactory.LoginFragmentSubcomponent {
      private LoginFragmentModule loginFragmentModule;

      private LoginFragmentSubcomponentImpl(LoginFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * The login view model receives the scheduler plus the authorization and profile
       * repositories. The first login screen can therefore trigger creation of both the HTTP chain
       * and the database chain, because the profile repository depends on DbHelper.
       */
      private LoginFragmentViewModel getLoginFragmentViewModel() {
        return LoginFragmentModule_ProvideFragmentViewModelFactory.proxyProvideFragmentViewModel(
            loginFragmentModule,
            DaggerAppComponent.this.provideSchedulerProvider.get(),
            DaggerAppComponent.this.provideAuthorizationRepositoryProvider.get(),
            DaggerAppComponent.this.provideMyProfileRepositoryProvider.get());
      }

      @SuppressWarnings("unchecked")
      private void initialize(LoginFragmentSubcomponentBuilder builder) {
        this.loginFragmentModule = builder.loginFragmentModule;
      }

      @Override
      public void inject(LoginFragment fragment) {
        injectLoginFragment(fragment);
      }

      /**
       * LoginFragment is given the AuthorizationManager directly, in addition to its view model,
       * once the base loggers have been set.
       */
      private LoginFragment injectLoginFragment(LoginFragment instance) {
        BaseAppFragment_MembersInjector.injectRestLogger(
            instance, DaggerAppComponent.this.provideRestLoggerProvider.get());
        BaseAppFragment_MembersInjector.injectTimberCrashLogger(
            instance, DaggerAppComponent.this.provideTimberCrashLoggerProvider.get());
        LoginFragment_MembersInjector.injectViewModel(instance, getLoginFragmentViewModel());
        LoginFragment_MembersInjector.injectAuthorizationManager(
            instance, DaggerAppComponent.this.provideAuthorizationManagerProvider.get());
        return instance;
      }
    }
  }

  /**
   * MainActivity's builder also carries MainActivityModule, which it defaults before checking the
   * seed, in the same way fragment builders default their modules.
   */
  private final class MainActivitySubcomponentBuilder
      extends ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder {
    private MainActivityModule mainActivityModule;

    private MainActivity seedInstance;

    @Override
    public ActivityBuilder_BindMainActivity.MainActivitySubcomponent build() {
      // Nothing else in this code sets the module, so a new MainActivityModule is created for each
      // MainActivity subcomponent.
      if (mainActivityModule == null) {
        this.mainActivityModule = new MainActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for one MainActivity. It holds the activity module and seven fragment builder
   * providers, and it also builds an activity-level view model.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {
    private MainActivityModule mainActivityModule;

    private Provider<ConversationsFragmentProvider_ProvideFragmentFactory.ConversationsFragmentSubcomponent.Builder>
        conversationsFragmentSubcomponentBuilderProvider;

    private Provider<MyProfileFragmentProvider_ProvideFragmentFactory.MyProfileFragmentSubcomponent.Builder>
        myProfileFragmentSubcomponentBuilderProvider;

    private Provider<CarFragmentProvider_ProvideFragmentFactory.CarFragmentSubcomponent.Builder>
        carFragmentSubcomponentBuilderProvider;

    private Provider<StolenCarsFragmentProvider_ProvideFragmentFactory.StolenCarsFragmentSubcomponent.Builder>
        stolenCarsFragmentSubcomponentBuilderProvider;

    private Provider<StolenCarsListFragmentProvider_ProvideFragmentFactory.StolenCarsListFragmentSubcomponent.Builder>
        stolenCarsListFragmentSubcomponentBuilderProvider;

    private Provider<StolenCarsMapFragmentProvider_ProvideFragmentFactory.StolenCarsMapFragmentSubcomponent.Builder>
        stolenCarsMapFragmentSubcomponentBuilderProvider;

    private Provider<SettingsFragmentProvider_ProvideFragmentFactory.SettingsFragmentSubcomponent.Builder>
        settingsFragmentSubcomponentBuilderProvider;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Seven entries: conversations, profile, car, stolen cars, stolen cars list, stolen cars map
     * and settings. Each fragment class hosted by MainActivity must appear here to be injectable.
     */
    private Map<
            Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends Fragment>,
              Provider<AndroidInjector.Factory<? extends Fragment>>>
                  newMapBuilder(7)
          .put(ConversationsFragment.class, (Provider) conversationsFragmentSubcomponentBuilderProvider)
          .put(MyProfileFragment.class, (Provider) myProfileFragmentSubcomponentBuilderProvider)
          .put(CarFragment.class, (Provider) carFragmentSubcomponentBuilderProvider)
          .put(StolenCarsFragment.class, (Provider) stolenCarsFragmentSubcomponentBuilderProvider)
          .put(StolenCarsListFragment.class, (Provider) stolenCarsListFragmentSubcomponentBuilderProvider)
          .put(StolenCarsMapFragment.class, (Provider) stolenCarsMapFragmentSubcomponentBuilderProvider)
          .put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * The richest activity view model: scheduler plus the authorization, profile and chat
     * repositories. Each injection calls the module method again.
     */
    private MainActivityViewModel getMainActivityViewModel() {
      return MainActivityModule_ProvideActivityViewModelFactory.proxyProvideActivityViewModel(
          mainActivityModule,
          DaggerAppComponent.this.provideSchedulerProvider.get(),
          DaggerAppComponent.this.provideAuthorizationRepositoryProvider.get(),
          DaggerAppComponent.this.provideMyProfileRepositoryProvider.get(),
          DaggerAppComponent.this.provideChatRepositoryProvider.get());
    }

    /**
     * Assigns the seven fragment builder providers and then copies the module from the builder.
     * The module is read only later, when the view model getter runs, so its position within
     * initialize() does not matter.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      this.conversationsFragmentSubcomponentBuilderProvider =
          new Provider<ConversationsFragmentProvider_ProvideFragmentFactory.ConversationsFragmentSubcomponent.Builder>() {
            @Override
            public ConversationsFragmentProvider_ProvideFragmentFactory.ConversationsFragmentSubcomponent
                    .Builder
                get() {
              return new ConversationsFragmentSubcomponentBuilder();
            }
          };
      this.myProfileFragmentSubcomponentBuilderProvider =
          new Provider<MyProfileFragmentProvider_ProvideFragmentFactory.MyProfileFragmentSubcomponent.Builder>() {
            @Override
            public MyProfileFragmentProvider_ProvideFragmentFactory.MyProfileFragmentSubcomponent
                    .Builder
                get() {
              return new MyProfileFragmentSubcomponentBuilder();
            }
          };
      this.carFragmentSubcomponentBuilderProvider =
          new Provider<CarFragmentProvider_ProvideFragmentFactory.CarFragmentSubcomponent.Builder>() {
            @Override
            public CarFragmentProvider_ProvideFragmentFactory.CarFragmentSubcomponent.Builder get() {
              return new CarFragmentSubcomponentBuilder();
            }
          };
      this.stolenCarsFragmentSubcomponentBuilderProvider =
          new Provider<StolenCarsFragmentProvider_ProvideFragmentFactory.StolenCarsFragmentSubcomponent.Builder>() {
            @Override
            public StolenCarsFragmentProvider_ProvideFragmentFactory.StolenCarsFragmentSubcomponent
                    .Builder
                get() {
              return new StolenCarsFragmentSubcomponentBuilder();
            }
          };
      this.stolenCarsListFragmentSubcomponentBuilderProvider =
          new Provider<StolenCarsListFragmentProvider_ProvideFragmentFactory.StolenCarsListFragmentSubcomponent.Builder>() {
            @Override
            public StolenCarsListFragmentProvider_ProvideFragmentFactory
                .StolenCarsListFragmentSubcomponent.Builder
                get() {
              return new StolenCarsListFragmentSubcomponentBuilder();
            }
          };
      this.stolenCarsMapFragmentSubcomponentBuilderProvider =
          new Provider<StolenCarsMapFragmentProvider_ProvideFragmentFactory.StolenCarsMapFragmentSubcomponent.Builder>() {
            @Override
            public StolenCarsMapFragmentProvider_ProvideFragmentFactory
                .StolenCarsMapFragmentSubcomponent.Builder
                get() {
              return new StolenCarsMapFragmentSubcomponentBuilder();
            }
          };
      this.settingsFragmentSubcomponentBuilderProvider =
          new Provider<SettingsFragmentProvider_ProvideFragmentFactory.SettingsFragmentSubcomponent.Builder>() {
            @Override
            public SettingsFragmentProvider_ProvideFragmentFactory.SettingsFragmentSubcomponent
                    .Builder
                get() {
              return new SettingsFragmentSubcomponentBuilder();
            }
          };
      this.mainActivityModule = builder.mainActivityModule;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * MainActivity extends a different base than the other activities: its auth, DbHelper and
     * scheduler arrive through BaseAppActivity's injector. The view model is set last, after the
     * base fields.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAppActivity_MembersInjector.injectAuthorizationManager(
          instance, DaggerAppComponent.this.provideAuthorizationManagerProvider.get());
      BaseAppActivity_MembersInjector.injectDbHelper(
          instance, DaggerAppComponent.this.provideDbHelperProvider.get());
      BaseAppActivity_MembersInjector.injectSchedulerProvider(
          instance, DaggerAppComponent.this.provideSchedulerProvider.get());
      MainActivity_MembersInjector.injectViewModel(instance, getMainActivityViewModel());
      return instance;
    }

    /**
     * Builder for ConversationsFragment. It follows the module-default and seed-required rules of
     * every fragment builder in this component.
     */
    private final class ConversationsFragmentSubcomponentBuilder
        extends ConversationsFragmentProvider_ProvideFragmentFactory.ConversationsFragmentSubcomponent.Builder {
      private ConversationsFragmentModule conversationsFragmentModule;

      private ConversationsFragment seedInstance;

      @Override
      public ConversationsFragmentProvider_ProvideFragmentFactory.ConversationsFragmentSubcomponent
          build() {
        if (conversationsFragmentModule == null) {
          this.conversationsFragmentModule = new ConversationsFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(
              ConversationsFragment.class.getCanonicalName() + " must be set");
        }
        return new ConversationsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ConversationsFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for one ConversationsFragment hosted by MainActivity.
     */
    private final class ConversationsFragmentSubcomponentImpl
        implements ConversationsFragmentProvider_ProvideFragmentFactory.ConversationsFragmentSubcomponent {
      private ConversationsFragmentModule conversationsFragmentModule;

      private ConversationsFragmentSubcomponentImpl(ConversationsFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * Passes the scheduler, the authorization repository and the chat repository. The profile
       * repository is not used here.
       */
      private ConversationsFragmentViewModel getConversationsFragmentViewModel() {
        return ConversationsFragmentModule_ProvideFragmentViewModelFactory
            .proxyProvideFragmentViewModel(
                conversationsFragmentModule,
                DaggerAppComponent.this.provideSchedulerProvider.get(),
                DaggerAppComponent.this.provideAuthorizationRepositoryProvider.get(),
                DaggerAppComponent.this.provideChatRepositoryProvider.get());
      }

      @SuppressWarnings("unchecked")
      private void initialize(ConversationsFragmentSubcomponentBuilder builder) {
        this.conversationsFragmentModule = builder.conversationsFragmentModule;
      }

      @Override
      public void inject(ConversationsFragment fragment) {
        injectConversationsFragment(fragment);
      }

      /**
       * ConversationsFragment is a list screen, so its loggers go through BaseAppListFragment's
       * injector rather than BaseAppFragment's.
       */
      private ConversationsFragment injectConversationsFragment(ConversationsFragment instance) {
        BaseAppListFragment_MembersInjector.injectRestLogger(
            instance, DaggerAppComponent.this.provideRestLoggerProvider.get());
        BaseAppListFragment_MembersInjector.injectTimberCrashLogger(
            instance, DaggerAppComponent.this.provideTimberCrashLoggerProvider.get());
        ConversationsFragment_MembersInjector.injectViewModel(
            instance, getConversationsFragmentViewModel());
        // Also receives the NotificationsManager singleton, the same instance that ChatActivity
        // and the cloud messaging service get.
        ConversationsFragment_MembersInjector.injectNotificationsManager(
            instance, DaggerAppComponent.this.provideNotificationsManagerProvider.get());
        return instance;
      }
    }

    /**
     * Builder for MyProfileFragment inside MainActivity.
     */
    private final class MyProfileFragmentSubcomponentBuilder
        extends MyProfileFragmentProvider_ProvideFragmentFactory.MyProfileFragmentSubcomponent.Builder {
      private MyProfileFragmentModule myProfileFragmentModule;

      private MyProfileFragment seedInstance;

      @Override
      public MyProfileFragmentProvider_ProvideFragmentFactory.MyProfileFragmentSubcomponent
          build() {
        if (myProfileFragmentModule == null) {
          this.myProfileFragmentModule = new MyProfileFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(
              MyProfileFragment.class.getCanonicalName() + " must be set");
        }
        return new MyProfileFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MyProfileFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    private final class MyProfileFragmentSubcomponentImpl
        implements MyProfileFragmentProvider_ProvideFragmentFactory.MyProfileFragmentSubcomponent {
      private MyProfileFragmentModule myProfileFragmentModule;

      private MyProfileFragmentSubcomponentImpl(MyProfileFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * The profile view model takes the scheduler with the authorization and profile
       * repositories. It matches the settings, profile edit, car registration and car detail
       * fragments in its inputs.
       */
      private MyProfileFragmentViewModel getMyProfileFragmentViewModel() {
        return MyProfileFragmentModule_ProvideFragmentViewModelFactory
            .proxyProvideFragmentViewModel(
                myProfileFragmentModule,
                DaggerAppComponent.this.provideSchedulerProvider.get(),
                DaggerAppComponent.this.provideAuthorizationRepositoryProvider.get(),
                DaggerAppComponent.this.provideMyProfileRepositoryProvider.get());
      }

      @SuppressWarnings("unchecked")
      private void initialize(MyProfileFragmentSubcomponentBuilder builder) {
        this.myProfileFragmentModule = builder.myProfileFragmentModule;
      }

      @Override
      public void inject(MyProfileFragment fragment) {
        injectMyProfileFragment(fragment);
      }

      private MyProfileFragment injectMyProfileFragment(MyProfileFragment instance) {
        BaseAppFragment_MembersInjector.injectRestLogger(
            instance, DaggerAppComponent.this.provideRestLoggerProvider.get());
        BaseAppFragment_MembersInjector.injectTimberCrashLogger(
            instance, DaggerAppComponent.this.provideTimberCrashLoggerProvider.get());
        MyProfileFragment_MembersInjector.injectViewModel(instance, getMyProfileFragmentViewModel());
        return instance;
      }
    }

    /**
     * Builder for CarFragment inside MainActivity.
     */
    private final class CarFragmentSubcomponentBuilder
        extends CarFragmentProvider_ProvideFragmentFactory.CarFragmentSubcomponent.Builder {
      private CarFragmentModule carFragmentModule;

      private CarFragment seedInstance;

      @Override
      public CarFragmentProvider_ProvideFragmentFactory.CarFragmentSubcomponent build() {
        if (carFragmentModule == null) {
          this.carFragmentModule = new CarFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(CarFragment.class.getCanonicalName() + " must be set");
        }
        return new CarFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CarFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    private final class CarFragmentSubcomponentImpl
        implements CarFragmentProvider_ProvideFragmentFactory.CarFragmentSubcomponent {
      private CarFragmentModule carFragmentModule;

      private CarFragmentSubcomponentImpl(CarFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * The car view model depends only on the scheduler, even though it sits under the profile
       * section.
       */
      private CarFragmentViewModel getCarFragmentViewModel() {
        return CarFragmentModule_ProvideFragmentViewModelFactory.proxyProvideFragmentViewModel(
            carFragmentModule, DaggerAppComponent.this.provideSchedulerProvider.get());
      }

      @SuppressWarnings("unchecked")
      private void initialize(CarFragmentSubcomponentBuilder builder) {
        this.carFragmentModule = builder.carFragmentModule;
      }

      @Override
      public void inject(CarFragment fragment) {
        injectCarFragment(fragment);
      }

      private CarFragment injectCarFragment(CarFragment instance) {
        BaseAppFragment_MembersInjector.injectRestLogger(
            instance, DaggerAppComponent.this.provideRestLoggerProvider.get());
        BaseAppFragment_MembersInjector.injectTimberCrashLogger(
            instance, DaggerAppComponent.this.provideTimberCrashLoggerProvider.get());
        CarFragment_MembersInjector.injectViewModel(instance, getCarFragmentViewModel());
        return instance;
      }
    }

    /**
     * Builder for StolenCarsFragment inside MainActivity.
     */
    private final class StolenCarsFragmentSubcomponentBuilder
        extends StolenCarsFragmentProvider_ProvideFragmentFactory.StolenCarsFragmentSubcomponent
                .Builder {
      private StolenCarsFragmentModule stolenCarsFragmentModule;

      private StolenCarsFragment seedInstance;

      @Override
      public StolenCarsFragmentProvider_ProvideFragmentFactory.StolenCarsFragmentSubcomponent
          build() {
        if (stolenCarsFragmentModule == null) {
          this.stolenCarsFragmentModule = new StolenCarsFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(
              StolenCarsFragment.class.getCanonicalName() + " must be set");
        }
        return new StolenCarsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(StolenCarsFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    private final class StolenCarsFragmentSubcomponentImpl
        implements StolenCarsFragmentProvider_ProvideFragmentFactory.StolenCarsFragmentSubcomponent {
      private StolenCarsFragmentModule stolenCarsFragmentModule;

      private StolenCarsFragmentSubcomponentImpl(StolenCarsFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * The stolen cars view model is the only consumer of StolenCarsRepository. The first call
       * here creates the stolen-cars service and repository on top of the shared Retrofit.
       */
      private StolenCarsFragmentViewModel getStolenCarsFragmentViewModel() {
        return StolenCarsFragmentModule_ProvideFragmentViewModelFactory
            .proxyProvideFragmentViewModel(
                stolenCarsFragmentModule,
                DaggerAppComponent.this.provideSchedulerProvider.get(),
                DaggerAppComponent.this.provideAuthorizationRepositoryProvider.get(),
                DaggerAppComponent.this.provideStolenCarsRepositoryProvider.get());
      }

      @SuppressWarnings("unchecked")
      private void initialize(StolenCarsFragmentSubcomponentBuilder builder) {
        this.stolenCarsFragmentModule = builder.stolenCarsFragmentModule;
      }

      @Override
      public void inject(StolenCarsFragment fragment) {
        injectStolenCarsFragment(fragment);
      }

      private StolenCarsFragment injectStolenCarsFragment(StolenCarsFragment instance) {
        BaseAppFragment_MembersInjector.injectRestLogger(
            instance, DaggerAppComponent.this.provideRestLoggerProvider.get());
        BaseAppFragment_MembersInjector.injectTimberCrashLogger(
            instance, DaggerAppComponent.this.provideTimberCrashLoggerProvider.get());
        StolenCarsFragment_MembersInjector.injectViewModel(
            instance, getStolenCarsFragmentViewModel());
        return instance;
      }
    }

    /**
     * Builder for StolenCarsListFragment inside MainActivity.
     */
    private final class StolenCarsListFragmentSubcomponentBuilder
        extends StolenCarsListFragmentProvider_ProvideFragmentFactory
            .StolenCarsListFragmentSubcomponent.Builder {
      private StolenCarsListFragmentModule stolenCarsListFragmentModule;

      private StolenCarsListFragment seedInstance;

      @Override
      public StolenCarsListFragmentProvider_ProvideFragmentFactory.StolenCarsListFragmentSubcomponent
          build() {
        if (stolenCarsListFragmentModule == null) {
          this.stolenCarsListFragmentModule = new StolenCarsListFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(
              StolenCarsListFragment.class.getCanonicalName() + " must be set");
        }
        return new StolenCarsListFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(StolenCarsListFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    private final class StolenCarsListFragmentSubcomponentImpl
        implements StolenCarsListFragmentProvider_ProvideFragmentFactory
            .StolenCarsListFragmentSubcomponent {
      private StolenCarsListFragmentModule stolenCarsListFragmentModule;

      private StolenCarsListFragmentSubcomponentImpl(
          StolenCarsListFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * The list view model receives only the scheduler, not the stolen cars repository used by
       * the parent stolen cars screen.
       */
      private StolenCarsListFragmentViewModel getStolenCarsListFragmentViewModel() {
        return StolenCarsListFragmentModule_ProvideFragmentViewModelFactory
            .proxyProvideFragmentViewModel(
                stolenCarsListFragmentModule,
                DaggerAppComponent.this.provideSchedulerProvider.get());
      }

      @SuppressWarnings("unchecked")
      private void initialize(StolenCarsListFragmentSubcomponentBuilder builder) {
        this.stolenCarsListFragmentModule = builder.stolenCarsListFragmentModule;
      }

      @Override
      public void inject(StolenCarsListFragment fragment) {
        injectStolenCarsListFragment(fragment);
      }

      /**
       * Injects the loggers through the list-fragment base injector, then the view model.
       */
      private StolenCarsListFragment injectStolenCarsListFragment(StolenCarsListFragment instance) {
        BaseAppListFragment_MembersInjector.injectRestLogger(
            instance, DaggerAppComponent.this.provideRestLoggerProvider.get());
        BaseAppListFragment_MembersInjector.injectTimberCrashLogger(
            instance, DaggerAppComponent.this.provideTimberCrashLoggerProvider.get());
        StolenCarsListFragment_MembersInjector.injectViewModel(
            instance, getStolenCarsListFragmentViewModel());
        return instance;
      }
    }

    /**
     * Builder for StolenCarsMapFragment inside MainActivity.
     */
    private final class StolenCarsMapFragmentSubcomponentBuilder
        extends StolenCarsMapFragmentProvider_ProvideFragmentFactory
            .StolenCarsMapFragmentSubcomponent.Builder {
      private StolenCarsMapFragmentModule stolenCarsMapFragmentModule;

      private StolenCarsMapFragment seedInstance;

      @Override
      public StolenCarsMapFragmentProvider_ProvideFragmentFactory.StolenCarsMapFragmentSubcomponent
          build() {
        if (stolenCarsMapFragmentModule == null) {
          this.stolenCarsMapFragmentModule = new StolenCarsMapFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(
              StolenCarsMapFragment.class.getCanonicalName() + " must be set");
        }
        return new StolenCarsMapFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(StolenCarsMapFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    private final class StolenCarsMapFragmentSubcomponentImpl
        implements StolenCarsMapFragmentProvider_ProvideFragmentFactory
            .StolenCarsMapFragmentSubcomponent {
      private StolenCarsMapFragmentModule stolenCarsMapFragmentModule;

      private StolenCarsMapFragmentSubcomponentImpl(
          StolenCarsMapFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * Like the list screen, the map view model is built from the module and the scheduler only.
       */
      private StolenCarsMapFragmentViewModel getStolenCarsMapFragmentViewModel() {
        return StolenCarsMapFragmentModule_ProvideFragmentViewModelFactory
            .proxyProvideFragmentViewModel(
                stolenCarsMapFragmentModule, DaggerAppComponent.this.provideSchedulerProvider.get());
      }

      @SuppressWarnings("unchecked")
      private void initialize(StolenCarsMapFragmentSubcomponentBuilder builder) {
        this.stolenCarsMapFragmentModule = builder.stolenCarsMapFragmentModule;
      }

      @Override
      public void inject(StolenCarsMapFragment fragment) {
        injectStolenCarsMapFragment(fragment);
      }

      private StolenCarsMapFragment injectStolenCarsMapFragment(StolenCarsMapFragment instance) {
        BaseAppFragment_MembersInjector.injectRestLogger(
            instance, DaggerAppComponent.this.provideRestLoggerProvider.get());
        BaseAppFragment_MembersInjector.injectTimberCrashLogger(
            instance, DaggerAppComponent.this.provideTimberCrashLoggerProvider.get());
        StolenCarsMapFragment_MembersInjector.injectViewModel(
            instance, getStolenCarsMapFragmentViewModel());
        return instance;
      }
    }

    /**
     * Builder for SettingsFragment, the last of MainActivity's seven fragment builders.
     */
    private final class SettingsFragmentSubcomponentBuilder
        extends SettingsFragmentProvider_ProvideFragmentFactory.SettingsFragmentSubcomponent
                .Builder {
      private SettingsFragmentModule settingsFragmentModule;

      private SettingsFragment seedInstance;

      @Override
      public SettingsFragmentProvider_ProvideFragmentFactory.SettingsFragmentSubcomponent build() {
        if (settingsFragmentModule == null) {
          this.settingsFragmentModule = new SettingsFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(
              SettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new SettingsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SettingsFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    private final class SettingsFragmentSubcomponentImpl
        implements SettingsFragmentProvider_ProvideFragmentFactory.SettingsFragmentSubcomponent {
      private SettingsFragmentModule settingsFragmentModule;

      private SettingsFragmentSubcomponentImpl(SettingsFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * Settings uses the scheduler together with the authorization and profile repositories.
       */
      private SettingsFragmentViewModel getSettingsFragmentViewModel() {
        return SettingsFragmentModule_ProvideFragmentViewModelFactory
            .proxyProvideFragmentViewModel(
                settingsFragmentModule,
                DaggerAppComponent.this.provideSchedulerProvider.get(),
                DaggerAppComponent.this.provideAuthorizationRepositoryProvider.get(),
                DaggerAppComponent.this.provideMyProfileRepositoryProvider.get());
      }

      @SuppressWarnings("unchecked")
      private void initialize(SettingsFragmentSubcomponentBuilder builder) {
        this.settingsFragmentModule = builder.settingsFragmentModule;
      }

      @Override
      public void inject(SettingsFragment fragment) {
        injectSettingsFragment(fragment);
      }

      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        BaseAppFragment_MembersInjector.injectRestLogger(
            instance, DaggerAppComponent.this.provideRestLoggerProvider.get());
        BaseAppFragment_MembersInjector.injectTimberCrashLogger(
            instance, DaggerAppComponent.this.provideTimberCrashLoggerProvider.get());
        SettingsFragment_MembersInjector.injectViewModel(instance, getSettingsFragmentViewModel());
        return instance;
      }
    }
  }

  /**
   * Builder for ChatActivity's subcomponent, following the same seed check as the others.
   */
  private final class ChatActivitySubcomponentBuilder
      extends ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.Builder {
    private ChatActivity seedInstance;

    @Override
    public ActivityBuilder_BindChatActivity.ChatActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ChatActivity.class.getCanonicalName() + " must be set");
      }
      return new ChatActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChatActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for one ChatActivity, dispatching only ChatFragment.
   */
  private final class ChatActivitySubcomponentImpl
      implements ActivityBuilder_BindChatActivity.ChatActivitySubcomponent {
    private Provider<ChatFragmentProvider_ProvideFragmentFactory.ChatFragmentSubcomponent.Builder>
        chatFragmentSubcomponentBuilderProvider;

    private ChatActivitySubcomponentImpl(ChatActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<
            Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections
          .<Class<? extends Fragment>,
              Provider<AndroidInjector.Factory<? extends Fragment>>>
                  singletonMap(
              ChatFragment.class, (Provider) chatFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChatActivitySubcomponentBuilder builder) {
      this.chatFragmentSubcomponentBuilderProvider =
          new Provider<ChatFragmentProvider_ProvideFragmentFactory.ChatFragmentSubcomponent.Builder>() {
            @Override
            public ChatFragmentProvider_ProvideFragmentFactory.ChatFragmentSubcomponent.Builder get() {
              return new ChatFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(ChatActivity activity) {
      injectChatActivity(activity);
    }

    /**
     * After the three BaseAppFragmentActivity fields, ChatActivity also gets the
     * NotificationsManager singleton. It is the only activity in this graph that does.
     */
    private ChatActivity injectChatActivity(ChatActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAppFragmentActivity_MembersInjector.injectAuthorizationManager(
          instance, DaggerAppComponent.this.provideAuthorizationManagerProvider.get());
      BaseAppFragmentActivity_MembersInjector.injectDbHelper(
          instance, DaggerAppComponent.this.provideDbHelperProvider.get());
      BaseAppFragmentActivity_MembersInjector.injectSchedulerProvider(
          instance, DaggerAppComponent.this.provideSchedulerProvider.get());
      ChatActivity_MembersInjector.injectNotificationsManager(
          instance, DaggerAppComponent.this.provideNotificationsManagerProvider.get());
      return instance;
    }

    /**
     * Builder for ChatFragment. It gets a new ChatFragmentModule on each build.
     */
    private final class ChatFragmentSubcomponentBuilder
        extends ChatFragmentProvider_ProvideFragmentFactory.ChatFragmentSubcomponent.Builder {
      private ChatFragmentModule chatFragmentModule;

      private ChatFragment seedInstance;

      @Override
      public ChatFragmentProvider_ProvideFragmentFactory.ChatFragmentSubcomponent build() {
        if (chatFragmentModule == null) {
          this.chatFragmentModule = new ChatFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(ChatFragment.class.getCanonicalName() + " must be set");
        }
        return new ChatFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ChatFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    private final class ChatFragmentSubcomponentImpl
        implements ChatFragmentProvider_ProvideFragmentFactory.ChatFragmentSubcomponent {
      private ChatFragmentModule chatFragmentModule;

      private ChatFragmentSubcomponentImpl(ChatFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * Takes four graph inputs: scheduler, authorization, profile and chat repositories. Together
       * they pull in both the HTTP and the database chains on first use.
       */
      private ChatFragmentViewModel getChatFragmentViewModel() {
        return ChatFragmentModule_ProvideFragmentViewModelFactory.proxyProvideFragmentViewModel(
            chatFragmentModule,
            DaggerAppComponent.this.provideSchedulerProvider.get(),
            DaggerAppComponent.this.provideAuthorizationRepositoryProvider.get(),
            DaggerAppComponent.this.provideMyProfileRepositoryProvider.get(),
            DaggerAppComponent.this.provideChatRepositoryProvider.get());
      }

      @SuppressWarnings("unchecked")
      private void initialize(ChatFragmentSubcomponentBuilder builder) {
        this.chatFragmentModule = builder.chatFragmentModule;
      }

      @Override
      public void inject(ChatFragment fragment) {
        injectChatFragment(fragment);
      }

      /**
       * ChatFragment uses the list-fragment base injector. After its view model, it receives the
       * root Socket, so all chat fragments share one socket instance.
       */
      private ChatFragment injectChatFragment(ChatFragment instance) {
        BaseAppListFragment_MembersInjector.injectRestLogger(
            instance, DaggerAppComponent.this.provideRestLoggerProvider.get());
        BaseAppListFragment_MembersInjector.injectTimberCrashLogger(
            instance, DaggerAppComponent.this.provideTimberCrashLoggerProvider.get());
        ChatFragment_MembersInjector.injectViewModel(instance, getChatFragmentViewModel());
        ChatFragment_MembersInjector.injectSocket(
            instance, DaggerAppComponent.this.provideSocketIOProvider.get());
        return instance;
      }
    }
  }

  /**
   * Builder for the profile editing activity. The seed is required before build().
   */
  private final class MyProfileEditActivitySubcomponentBuilder
      extends ActivityBuilder_BindMyProfileEditActivity.MyProfileEditActivitySubcomponent.Builder {
    private MyProfileEditActivity seedInstance;

    @Override
    public ActivityBuilder_BindMyProfileEditActivity.MyProfileEditActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            MyProfileEditActivity.class.getCanonicalName() + " must be set");
      }
      return new MyProfileEditActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyProfileEditActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for one MyProfileEditActivity, exposing only MyProfileEditFragment.
   */
  private final class MyProfileEditActivitySubcomponentImpl
      implements ActivityBuilder_BindMyProfileEditActivity.MyProfileEditActivitySubcomponent {
    private Provider<MyProfileEditFragmentProvider_ProvideFragmentFactory.MyProfileEditFragmentSubcomponent.Builder>
        myProfileEditFragmentSubcomponentBuilderProvider;

    private MyProfileEditActivitySubcomponentImpl(MyProfileEditActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<
            Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections
          .<Class<? extends Fragment>,
              Provider<AndroidInjector.Factory<? extends Fragment>>>
                  singletonMap(
              MyProfileEditFragment.class, (Provider) myProfileEditFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MyProfileEditActivitySubcomponentBuilder builder) {
      this.myProfileEditFragmentSubcomponentBuilderProvider =
          new Provider<MyProfileEditFragmentProvider_ProvideFragmentFactory.MyProfileEditFragmentSubcomponent.Builder>() {
            @Override
            public MyProfileEditFragmentProvider_ProvideFragmentFactory.MyProfileEditFragmentSubcomponent
                    .Builder
                get() {
              return new MyProfileEditFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(MyProfileEditActivity activity) {
      injectMyProfileEditActivity(activity);
    }

    /**
     * Receives the standard BaseAppFragmentActivity trio of authorization manager, DbHelper and
     * scheduler, with no activity-specific fields.
     */
    private MyProfileEditActivity injectMyProfileEditActivity(MyProfileEditActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAppFragmentActivity_MembersInjector.injectAuthorizationManager(
          instance, DaggerAppComponent.this.provideAuthorizationManagerProvider.get());
      BaseAppFragmentActivity_MembersInjector.injectDbHelper(
          instance, DaggerAppComponent.this.provideDbHelperProvider.get());
      BaseAppFragmentActivity_MembersInjector.injectSchedulerProvider(
          instance, DaggerAppComponent.this.provideSchedulerProvider.get());
      return instance;
    }

    private final class MyProfileEditFragmentSubcomponentBuilder
        extends MyProfileEditFragmentProvider_ProvideFragmentFactory.MyProfileEditFragmentSubcomponent
                .Builder {
      private MyProfileEditFragmentModule myProfileEditFragmentModule;

      private MyProfileEditFragment seedInstance;

      @Override
      public MyProfileEditFragmentProvider_ProvideFragmentFactory.MyProfileEditFragmentSubcomponent
          build() {
        if (myProfileEditFragmentModule == null) {
          this.myProfileEditFragmentModule = new MyProfileEditFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(
              MyProfileEditFragment.class.getCanonicalName() + " must be set");
        }
        return new MyProfileEditFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MyProfileEditFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    private final class MyProfileEditFragmentSubcomponentImpl
        implements MyProfileEditFragmentProvider_ProvideFragmentFactory.MyProfileEditFragmentSubcomponent {
      private MyProfileEditFragmentModule myProfileEditFragmentModule;

      private MyProfileEditFragmentSubcomponentImpl(MyProfileEditFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * The edit view model takes the scheduler and the authorization and profile repositories,
       * the same inputs as the profile screen it edits.
       */
      private MyProfileEditFragmentViewModel getMyProfileEditFragmentViewModel() {
        return MyProfileEditFragmentModule_ProvideFragmentViewModelFactory
            .proxyProvideFragmentViewModel(
                myProfileEditFragmentModule,
                DaggerAppComponent.this.provideSchedulerProvider.get(),
                DaggerAppComponent.this.provideAuthorizationRepositoryProvider.get(),
                DaggerAppComponent.this.provideMyProfileRepositoryProvider.get());
      }

      @SuppressWarnings("unchecked")
      private void initialize(MyProfileEditFragmentSubcomponentBuilder builder) {
        this.myProfileEditFragmentModule = builder.myProfileEditFragmentModule;
      }

      @Override
      public void inject(MyProfileEditFragment fragment) {
        injectMyProfileEditFragment(fragment);
      }

      /**
       * Besides the loggers and view model, the edit fragment receives the AuthorizationManager
       * directly, the second fragment to do so after LoginFragment.
       */
      private MyProfileEditFragment injectMyProfileEditFragment(MyProfileEditFragment instance) {
        BaseAppFragment_MembersInjector.injectRestLogger(
            instance, DaggerAppComponent.this.provideRestLoggerProvider.get());
        BaseAppFragment_MembersInjector.injectTimberCrashLogger(
            instance, DaggerAppComponent.this.provideTimberCrashLoggerProvider.get());
        MyProfileEditFragment_MembersInjector.injectViewModel(
            instance, getMyProfileEditFragmentViewModel());
        MyProfileEditFragment_MembersInjector.injectAuthorizationManager(
            instance, DaggerAppComponent.this.provideAuthorizationManagerProvider.get());
        return instance;
      }
    }
  }

  /**
   * Builder for CarRegistrationActivity's subcomponent.
   */
  private final class CarRegistrationActivitySubcomponentBuilder
      extends ActivityBuilder_BindCarRegistrationActivity.CarRegistrationActivitySubcomponent.Builder {
    private CarRegistrationActivity seedInstance;

    @Override
    public ActivityBuilder_BindCarRegistrationActivity.CarRegistrationActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CarRegistrationActivity.class.getCanonicalName() + " must be set");
      }
      return new CarRegistrationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CarRegistrationActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for one CarRegistrationActivity, dispatching only CarRegistrationFragment.
   */
  private final class CarRegistrationActivitySubcomponentImpl
      implements ActivityBuilder_BindCarRegistrationActivity.CarRegistrationActivitySubcomponent {
    private Provider<CarRegistrationFragmentProvider_ProvideFragmentFactory.CarRegistrationFragmentSubcomponent.Builder>
        carRegistrationFragmentSubcomponentBuilderProvider;

    private CarRegistrationActivitySubcomponentImpl(
        CarRegistrationActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<
            Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections
          .<Class<? extends Fragment>,
              Provider<AndroidInjector.Factory<? extends Fragment>>>
                  singletonMap(
              CarRegistrationFragment.class, (Provider) carRegistrationFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CarRegistrationActivitySubcomponentBuilder builder) {
      this.carRegistrationFragmentSubcomponentBuilderProvider =
          new Provider<CarRegistrationFragmentProvider_ProvideFragmentFactory.CarRegistrationFragmentSubcomponent.Builder>() {
            @Override
            public CarRegistrationFragmentProvider_ProvideFragmentFactory
                    .CarRegistrationFragmentSubcomponent.Builder
                get() {
              return new CarRegistrationFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(CarRegistrationActivity activity) {
      injectCarRegistrationActivity(activity);
    }

    /**
     * Same base-activity injection as the other BaseAppFragmentActivity screens, in the same
     * order.
     */
    private CarRegistrationActivity injectCarRegistrationActivity(CarRegistrationActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAppFragmentActivity_MembersInjector.injectAuthorizationManager(
          instance, DaggerAppComponent.this.provideAuthorizationManagerProvider.get());
      BaseAppFragmentActivity_MembersInjector.injectDbHelper(
          instance, DaggerAppComponent.this.provideDbHelperProvider.get());
      BaseAppFragmentActivity_MembersInjector.injectSchedulerProvider(
          instance, DaggerAppComponent.this.provideSchedulerProvider.get());
      return instance;
    }

    private final class CarRegistrationFragmentSubcomponentBuilder
        extends CarRegistrationFragmentProvider_ProvideFragmentFactory.CarRegistrationFragmentSubcomponent
                .Builder {
      private CarRegistrationFragmentModule carRegistrationFragmentModule;

      private CarRegistrationFragment seedInstance;

      @Override
      public CarRegistrationFragmentProvider_ProvideFragmentFactory.CarRegistrationFragmentSubcomponent
          build() {
        if (carRegistrationFragmentModule == null) {
          this.carRegistrationFragmentModule = new CarRegistrationFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(
              CarRegistrationFragment.class.getCanonicalName() + " must be set");
        }
        return new CarRegistrationFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CarRegistrationFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    private final class CarRegistrationFragmentSubcomponentImpl
        implements CarRegistrationFragmentProvider_ProvideFragmentFactory.CarRegistrationFragmentSubcomponent {
      private CarRegistrationFragmentModule carRegistrationFragmentModule;

      private CarRegistrationFragmentSubcomponentImpl(
          CarRegistrationFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * Car registration uses the authorization and profile repositories with the scheduler, not a
       * car-specific repository.
       */
      private CarRegistrationFragmentViewModel getCarRegistrationFragmentViewModel() {
        return CarRegistrationFragmentModule_ProvideFragmentViewModelFactory
            .proxyProvideFragmentViewModel(
                carRegistrationFragmentModule,
                DaggerAppComponent.this.provideSchedulerProvider.get(),
                DaggerAppComponent.this.provideAuthorizationRepositoryProvider.get(),
                DaggerAppComponent.this.provideMyProfileRepositoryProvider.get());
      }

      @SuppressWarnings("unchecked")
      private void initialize(CarRegistrationFragmentSubcomponentBuilder builder) {
        this.carRegistrationFragmentModule = builder.carRegistrationFragmentModule;
      }

      @Override
      public void inject(CarRegistrationFragment fragment) {
        injectCarRegistrationFragment(fragment);
      }

      /**
       * Injects the two shared loggers and then the registration view model.
       */
      private CarRegistrationFragment injectCarRegistrationFragment(
          CarRegistrationFragment instance) {
        BaseAppFragment_MembersInjector.injectRestLogger(
            instance, DaggerAppComponent.this.provideRestLoggerProvider.get());
        BaseAppFragment_MembersInjector.injectTimberCrashLogger(
            instance, DaggerAppComponent.this.provideTimberCrashLoggerProvider.get());
        CarRegistrationFragment_MembersInjector.injectViewModel(
            instance, getCarRegistrationFragmentViewModel());
        return instance;
      }
    }
  }

  /**
   * Builder for CarDetailActivity's subcomponent.
   */
  private final class CarDetailActivitySubcomponentBuilder
      extends ActivityBuilder_BindCarDetailActivity.CarDetailActivitySubcomponent.Builder {
    private CarDetailActivity seedInstance;

    @Override
    public ActivityBuilder_BindCarDetailActivity.CarDetailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CarDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new CarDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CarDetailActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for one CarDetailActivity, dispatching only CarDetailFragment.
   */
  private final class CarDetailActivitySubcomponentImpl
      implements ActivityBuilder_BindCarDetailActivity.CarDetailActivitySubcomponent {
    private Provider<CarDetailFragmentProvider_ProvideFragmentFactory.CarDetailFragmentSubcomponent.Builder>
        carDetailFragmentSubcomponentBuilderProvider;

    private CarDetailActivitySubcomponentImpl(CarDetailActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<
            Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections
          .<Class<? extends Fragment>,
              Provider<AndroidInjector.Factory<? extends Fragment>>>
                  singletonMap(
              CarDetailFragment.class, (Provider) carDetailFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CarDetailActivitySubcomponentBuilder builder) {
      this.carDetailFragmentSubcomponentBuilderProvider =
          new Provider<CarDetailFragmentProvider_ProvideFragmentFactory.CarDetailFragmentSubcomponent.Builder>() {
            @Override
            public CarDetailFragmentProvider_ProvideFragmentFactory.CarDetailFragmentSubcomponent
                    .Builder
                get() {
              return new CarDetailFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(CarDetailActivity activity) {
      injectCarDetailActivity(activity);
    }

    /**
     * Applies the authorization manager, DbHelper and scheduler after the fragment dispatcher.
     */
    private CarDetailActivity injectCarDetailActivity(CarDetailActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAppFragmentActivity_MembersInjector.injectAuthorizationManager(
          instance, DaggerAppComponent.this.provideAuthorizationManagerProvider.get());
      BaseAppFragmentActivity_MembersInjector.injectDbHelper(
          instance, DaggerAppComponent.this.provideDbHelperProvider.get());
      BaseAppFragmentActivity_MembersInjector.injectSchedulerProvider(
          instance, DaggerAppComponent.this.provideSchedulerProvider.get());
      return instance;
    }

    private final class CarDetailFragmentSubcomponentBuilder
        extends CarDetailFragmentProvider_ProvideFragmentFactory.CarDetailFragmentSubcomponent
                .Builder {
      private CarDetailFragmentModule carDetailFragmentModule;

      private CarDetailFragment seedInstance;

      @Override
      public CarDetailFragmentProvider_ProvideFragmentFactory.CarDetailFragmentSubcomponent build() {
        if (carDetailFragmentModule == null) {
          this.carDetailFragmentModule = new CarDetailFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(
              CarDetailFragment.class.getCanonicalName() + " must be set");
        }
        return new CarDetailFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CarDetailFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    private final class CarDetailFragmentSubcomponentImpl
        implements CarDetailFragmentProvider_ProvideFragmentFactory.CarDetailFragmentSubcomponent {
      private CarDetailFragmentModule carDetailFragmentModule;

      private CarDetailFragmentSubcomponentImpl(CarDetailFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * Car detail mirrors car registration in its view model inputs: scheduler, authorization
       * repository and profile repository.
       */
      private CarDetailFragmentViewModel getCarDetailFragmentViewModel() {
        return CarDetailFragmentModule_ProvideFragmentViewModelFactory
            .proxyProvideFragmentViewModel(
                carDetailFragmentModule,
                DaggerAppComponent.this.provideSchedulerProvider.get(),
                DaggerAppComponent.this.provideAuthorizationRepositoryProvider.get(),
                DaggerAppComponent.this.provideMyProfileRepositoryProvider.get());
      }

      @SuppressWarnings("unchecked")
      private void initialize(CarDetailFragmentSubcomponentBuilder builder) {
        this.carDetailFragmentModule = builder.carDetailFragmentModule;
      }

      @Override
      public void inject(CarDetailFragment fragment) {
        injectCarDetailFragment(fragment);
      }

      /**
       * Sets the base loggers, then the car detail view model.
       */
      private CarDetailFragment injectCarDetailFragment(CarDetailFragment instance) {
        BaseAppFragment_MembersInjector.injectRestLogger(
            instance, DaggerAppComponent.this.provideRestLoggerProvider.get());
        BaseAppFragment_MembersInjector.injectTimberCrashLogger(
            instance, DaggerAppComponent.this.provideTimberCrashLoggerProvider.get());
        CarDetailFragment_MembersInjector.injectViewModel(instance, getCarDetailFragmentViewModel());
        return instance;
      }
    }
  }

  /**
   * Builder for LibrariesActivity's subcomponent.
   */
  private final class LibrariesActivitySubcomponentBuilder
      extends ActivityBuilder_BindLibrariesActivity.LibrariesActivitySubcomponent.Builder {
    private LibrariesActivity seedInstance;

    @Override
    public ActivityBuilder_BindLibrariesActivity.LibrariesActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LibrariesActivity.class.getCanonicalName() + " must be set");
      }
      return new LibrariesActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LibrariesActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for one LibrariesActivity, dispatching only LibrariesFragment.
   */
  private final class LibrariesActivitySubcomponentImpl
      implements ActivityBuilder_BindLibrariesActivity.LibrariesActivitySubcomponent {
    private Provider<LibrariesFragmentProvider_ProvideFragmentFactory.LibrariesFragmentSubcomponent.Builder>
        librariesFragmentSubcomponentBuilderProvider;

    private LibrariesActivitySubcomponentImpl(LibrariesActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<
            Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections
          .<Class<? extends Fragment>,
              Provider<AndroidInjector.Factory<? extends Fragment>>>
                  singletonMap(
              LibrariesFragment.class, (Provider) librariesFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LibrariesActivitySubcomponentBuilder builder) {
      this.librariesFragmentSubcomponentBuilderProvider =
          new Provider<LibrariesFragmentProvider_ProvideFragmentFactory.LibrariesFragmentSubcomponent.Builder>() {
            @Override
            public LibrariesFragmentProvider_ProvideFragmentFactory.LibrariesFragmentSubcomponent
                    .Builder
                get() {
              return new LibrariesFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(LibrariesActivity activity) {
      injectLibrariesActivity(activity);
    }

    /**
     * Standard BaseAppFragmentActivity injection. DbHelper is requested even though the libraries
     * view model below needs no repository.
     */
    private LibrariesActivity injectLibrariesActivity(LibrariesActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAppFragmentActivity_MembersInjector.injectAuthorizationManager(
          instance, DaggerAppComponent.this.provideAuthorizationManagerProvider.get());
      BaseAppFragmentActivity_MembersInjector.injectDbHelper(
          instance, DaggerAppComponent.this.provideDbHelperProvider.get());
      BaseAppFragmentActivity_MembersInjector.injectSchedulerProvider(
          instance, DaggerAppComponent.this.provideSchedulerProvider.get());
      return instance;
    }

    private final class LibrariesFragmentSubcomponentBuilder
        extends LibrariesFragmentProvider_ProvideFragmentFactory.LibrariesFragmentSubcomponent
                .Builder {
      private LibrariesFragmentModule librariesFragmentModule;

      private LibrariesFragment seedInstance;

      @Override
      public LibrariesFragmentProvider_ProvideFragmentFactory.LibrariesFragmentSubcomponent build() {
        if (librariesFragmentModule == null) {
          this.librariesFragmentModule = new LibrariesFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(
              LibrariesFragment.class.getCanonicalName() + " must be set");
        }
        return new LibrariesFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LibrariesFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    private final class LibrariesFragmentSubcomponentImpl
        implements LibrariesFragmentProvider_ProvideFragmentFactory.LibrariesFragmentSubcomponent {
      private LibrariesFragmentModule librariesFragmentModule;

      private LibrariesFragmentSubcomponentImpl(LibrariesFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * The libraries view model needs only the scheduler.
       */
      private LibrariesFragmentViewModel getLibrariesFragmentViewModel() {
        return LibrariesFragmentModule_ProvideFragmentViewModelFactory
            .proxyProvideFragmentViewModel(
                librariesFragmentModule, DaggerAppComponent.this.provideSchedulerProvider.get());
      }

      @SuppressWarnings("unchecked")
      private void initialize(LibrariesFragmentSubcomponentBuilder builder) {
        this.librariesFragmentModule = builder.librariesFragmentModule;
      }

      @Override
      public void inject(LibrariesFragment fragment) {
        injectLibrariesFragment(fragment);
      }

      /**
       * A list fragment, so the loggers arrive through BaseAppListFragment's injector.
       */
      private LibrariesFragment injectLibrariesFragment(LibrariesFragment instance) {
        BaseAppListFragment_MembersInjector.injectRestLogger(
            instance, DaggerAppComponent.this.provideRestLoggerProvider.get());
        BaseAppListFragment_MembersInjector.injectTimberCrashLogger(
            instance, DaggerAppComponent.this.provideTimberCrashLoggerProvider.get());
        LibrariesFragment_MembersInjector.injectViewModel(instance, getLibrariesFragmentViewModel());
        return instance;
      }
    }
  }

  /**
   * Builder for WebViewActivity's subcomponent.
   */
  private final class WebViewActivitySubcomponentBuilder
      extends ActivityBuilder_BindWebViewActivity.WebViewActivitySubcomponent.Builder {
    private WebViewActivity seedInstance;

    @Override
    public ActivityBuilder_BindWebViewActivity.WebViewActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(WebViewActivity.class.getCanonicalName() + " must be set");
      }
      return new WebViewActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WebViewActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for one WebViewActivity, dispatching only WebViewFragment.
   */
  private final class WebViewActivitySubcomponentImpl
      implements ActivityBuilder_BindWebViewActivity.WebViewActivitySubcomponent {
    private Provider<WebViewFragmentProvider_ProvideFragmentFactory.WebViewFragmentSubcomponent.Builder>
        webViewFragmentSubcomponentBuilderProvider;

    private WebViewActivitySubcomponentImpl(WebViewActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<
            Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections
          .<Class<? extends Fragment>,
              Provider<AndroidInjector.Factory<? extends Fragment>>>
                  singletonMap(
              WebViewFragment.class, (Provider) webViewFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WebViewActivitySubcomponentBuilder builder) {
      this.webViewFragmentSubcomponentBuilderProvider =
          new Provider<WebViewFragmentProvider_ProvideFragmentFactory.WebViewFragmentSubcomponent.Builder>() {
            @Override
            public WebViewFragmentProvider_ProvideFragmentFactory.WebViewFragmentSubcomponent
                    .Builder
                get() {
              return new WebViewFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(WebViewActivity activity) {
      injectWebViewActivity(activity);
    }

    /**
     * Same base-activity fields as the other BaseAppFragmentActivity screens.
     */
    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAppFragmentActivity_MembersInjector.injectAuthorizationManager(
          instance, DaggerAppComponent.this.provideAuthorizationManagerProvider.get());
      BaseAppFragmentActivity_MembersInjector.injectDbHelper(
          instance, DaggerAppComponent.this.provideDbHelperProvider.get());
      BaseAppFragmentActivity_MembersInjector.injectSchedulerProvider(
          instance, DaggerAppComponent.this.provideSchedulerProvider.get());
      return instance;
    }

    private final class WebViewFragmentSubcomponentBuilder
        extends WebViewFragmentProvider_ProvideFragmentFactory.WebViewFragmentSubcomponent.Builder {
      private WebViewFragmentModule webViewFragmentModule;

      private WebViewFragment seedInstance;

      @Override
      public WebViewFragmentProvider_ProvideFragmentFactory.WebViewFragmentSubcomponent build() {
        if (webViewFragmentModule == null) {
          this.webViewFragmentModule = new WebViewFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(WebViewFragment.class.getCanonicalName() + " must be set");
        }
        return new WebViewFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(WebViewFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    private final class WebViewFragmentSubcomponentImpl
        implements WebViewFragmentProvider_ProvideFragmentFactory.WebViewFragmentSubcomponent {
      private WebViewFragmentModule webViewFragmentModule;

      private WebViewFragmentSubcomponentImpl(WebViewFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * The web view model is built from the module and the shared scheduler only.
       */
      private WebViewFragmentViewModel getWebViewFragmentViewModel() {
        return WebViewFragmentModule_ProvideFragmentViewModelFactory.proxyProvideFragmentViewModel(
            webViewFragmentModule, DaggerAppComponent.this.provideSchedulerProvider.get());
      }

      @SuppressWarnings("unchecked")
      private void initialize(WebViewFragmentSubcomponentBuilder builder) {
        this.webViewFragmentModule = builder.webViewFragmentModule;
      }

      @Override
      public void inject(WebViewFragment fragment) {
        injectWebViewFragment(fragment);
      }

      /**
       * Sets the base loggers and the web view model, with no other fragment fields.
       */
      private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
        BaseAppFragment_MembersInjector.injectRestLogger(
            instance, DaggerAppComponent.this.provideRestLoggerProvider.get());
        BaseAppFragment_MembersInjector.injectTimberCrashLogger(
            instance, DaggerAppComponent.this.provideTimberCrashLoggerProvider.get());
        WebViewFragment_MembersInjector.injectViewModel(instance, getWebViewFragmentViewModel());
        return instance;
      }
    }
  }

  /**
   * Builder for ProductsActivity, registered in the activity map under ProductsActivity.class.
   */
  private final class ProductsActivitySubcomponentBuilder
      extends ActivityBuilder_BindWebProductsActivity.ProductsActivitySubcomponent.Builder {
    private ProductsActivity seedInstance;

    @Override
    public ActivityBuilder_BindWebProductsActivity.ProductsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ProductsActivity.class.getCanonicalName() + " must be set");
      }
      return new ProductsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProductsActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for one ProductsActivity, dispatching only ProductsFragment.
   */
  private final class ProductsActivitySubcomponentImpl
      implements ActivityBuilder_BindWebProductsActivity.ProductsActivitySubcomponent {
    private Provider<ProductsFragmentProvider_ProvideFragmentFactory.ProductsFragmentSubcomponent.Builder>
        productsFragmentSubcomponentBuilderProvider;

    private ProductsActivitySubcomponentImpl(ProductsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<
            Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections
          .<Class<? extends Fragment>,
              Provider<AndroidInjector.Factory<? extends Fragment>>>
                  singletonMap(
              ProductsFragment.class, (Provider) productsFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProductsActivitySubcomponentBuilder builder) {
      this.productsFragmentSubcomponentBuilderProvider =
          new Provider<ProductsFragmentProvider_ProvideFragmentFactory.ProductsFragmentSubcomponent.Builder>() {
            @Override
            public ProductsFragmentProvider_ProvideFragmentFactory.ProductsFragmentSubcomponent
                    .Builder
                get() {
              return new ProductsFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(ProductsActivity activity) {
      injectProductsActivity(activity);
    }

    /**
     * Standard BaseAppFragmentActivity injection of authorization manager, DbHelper and scheduler.
     */
    private ProductsActivity injectProductsActivity(ProductsActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAppFragmentActivity_MembersInjector.injectAuthorizationManager(
          instance, DaggerAppComponent.this.provideAuthorizationManagerProvider.get());
      BaseAppFragmentActivity_MembersInjector.injectDbHelper(
          instance, DaggerAppComponent.this.provideDbHelperProvider.get());
      BaseAppFragmentActivity_MembersInjector.injectSchedulerProvider(
          instance, DaggerAppComponent.this.provideSchedulerProvider.get());
      return instance;
    }

    private final class ProductsFragmentSubcomponentBuilder
        extends ProductsFragmentProvider_ProvideFragmentFactory.ProductsFragmentSubcomponent
                .Builder {
      private ProductsFragmentModule productsFragmentModule;

      private ProductsFragment seedInstance;

      @Override
      public ProductsFragmentProvider_ProvideFragmentFactory.ProductsFragmentSubcomponent build() {
        if (productsFragmentModule == null) {
          this.productsFragmentModule = new ProductsFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(
              ProductsFragment.class.getCanonicalName() + " must be set");
        }
        return new ProductsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ProductsFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    private final class ProductsFragmentSubcomponentImpl
        implements ProductsFragmentProvider_ProvideFragmentFactory.ProductsFragmentSubcomponent {
      private ProductsFragmentModule productsFragmentModule;

      private ProductsFragmentSubcomponentImpl(ProductsFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * The products view model depends on the scheduler alone.
       */
      private ProductsFragmentViewModel getProductsFragmentViewModel() {
        return ProductsFragmentModule_ProvideFragmentViewModelFactory
            .proxyProvideFragmentViewModel(
                productsFragmentModule, DaggerAppComponent.this.provideSchedulerProvider.get());
      }

      @SuppressWarnings("unchecked")
      private void initialize(ProductsFragmentSubcomponentBuilder builder) {
        this.productsFragmentModule = builder.productsFragmentModule;
      }

      @Override
      public void inject(ProductsFragment fragment) {
        injectProductsFragment(fragment);
      }

      /**
       * Uses the list-fragment base injector for the loggers, then sets the view model.
       */
      private ProductsFragment injectProductsFragment(ProductsFragment instance) {
        BaseAppListFragment_MembersInjector.injectRestLogger(
            instance, DaggerAppComponent.this.provideRestLoggerProvider.get());
        BaseAppListFragment_MembersInjector.injectTimberCrashLogger(
            instance, DaggerAppComponent.this.provideTimberCrashLoggerProvider.get());
        ProductsFragment_MembersInjector.injectViewModel(instance, getProductsFragmentViewModel());
        return instance;
      }
    }
  }

  /**
   * Builder for the cloud messaging service subcomponent. It has no module, so build() only checks
   * that a service was seeded.
   */
  private final class FireBaseCloudMessagingServiceSubcomponentBuilder
      extends ServiceBuilder_BindFireBaseCloudMessagingService.FireBaseCloudMessagingServiceSubcomponent.Builder {
    private FireBaseCloudMessagingService seedInstance;

    @Override
    public ServiceBuilder_BindFireBaseCloudMessagingService.FireBaseCloudMessagingServiceSubcomponent
        build() {
      // For example, calling build() with no seed throws IllegalStateException whose message is
      // the service's canonical name followed by " must be set".
      if (seedInstance == null) {
        throw new IllegalStateException(
            FireBaseCloudMessagingService.class.getCanonicalName() + " must be set");
      }
      return new FireBaseCloudMessagingServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FireBaseCloudMessagingService service) {
      this.seedInstance = Preconditions.checkNotNull(service);
    }
  }

  /**
   * Service subcomponents have no fragment map and no module. The builder argument is accepted but
   * holds nothing that the implementation needs.
   */
  private final class FireBaseCloudMessagingServiceSubcomponentImpl
      implements ServiceBuilder_BindFireBaseCloudMessagingService.FireBaseCloudMessagingServiceSubcomponent {
    private FireBaseCloudMessagingServiceSubcomponentImpl(
        FireBaseCloudMessagingServiceSubcomponentBuilder builder) {}

    @Override
    public void inject(FireBaseCloudMessagingService service) {
      injectFireBaseCloudMessagingService(service);
    }

    /**
     * Injects the scheduler, the authorization repository and the NotificationsManager. Reaching
     * the repository here can create the HTTP chain the first time a message arrives before any
     * screen has done so.
     */
    private FireBaseCloudMessagingService injectFireBaseCloudMessagingService(
        FireBaseCloudMessagingService instance) {
      FireBaseCloudMessagingService_MembersInjector.injectSchedulerProvider(
          instance, DaggerAppComponent.this.provideSchedulerProvider.get());
      FireBaseCloudMessagingService_MembersInjector.injectAuthorizationRepository(
          instance, DaggerAppComponent.this.provideAuthorizationRepositoryProvider.get());
      FireBaseCloudMessagingService_MembersInjector.injectNotificationsManager(
          instance, DaggerAppComponent.this.provideNotificationsManagerProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ChatHelperService's subcomponent, following the same seed rule as the messaging
   * service.
   */
  private final class ChatHelperServiceSubcomponentBuilder
      extends ServiceBuilder_BindChatHelperService.ChatHelperServiceSubcomponent.Builder {
    private ChatHelperService seedInstance;

    @Override
    public ServiceBuilder_BindChatHelperService.ChatHelperServiceSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ChatHelperService.class.getCanonicalName() + " must be set");
      }
      return new ChatHelperServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChatHelperService service) {
      this.seedInstance = Preconditions.checkNotNull(service);
    }
  }

  /**
   * Stateless subcomponent for one ChatHelperService. Every dependency it injects comes from the
   * root.
   */
  private final class ChatHelperServiceSubcomponentImpl
      implements ServiceBuilder_BindChatHelperService.ChatHelperServiceSubcomponent {
    private ChatHelperServiceSubcomponentImpl(ChatHelperServiceSubcomponentBuilder builder) {}

    @Override
    public void inject(ChatHelperService service) {
      injectChatHelperService(service);
    }

    /**
     * Gives the service the shared scheduler and ChatRepository, so it operates on the same
     * repository instance as the chat screens.
     */
    private ChatHelperService injectChatHelperService(ChatHelperService instance) {
      ChatHelperService_MembersInjector.injectSchedulerProvider(
          instance, DaggerAppComponent.this.provideSchedulerProvider.get());
      ChatHelperService_MembersInjector.injectChatRepository(
          instance, DaggerAppComponent.this.provideChatRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Collects the inputs for the root component. Only the Application can be set from outside;
   * AppModule is always defaulted in build(), since no setter for it exists here.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private Application application;

    private Builder() {}

    /**
     * Applies the module default before validating the Application, then hands this builder to the
     * private constructor. The constructor reads both fields during initialize().
     */
    @Override
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // The Application is required because the Context provider, and through it the whole
      // database chain, is derived from it.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(Application application) {
      // Rejects null immediately with NullPointerException through Preconditions.checkNotNull, so
      // build() only sees a null Application when this setter was never called. Returning this
      // lets calls be chained, for example builder().application(app).build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
