/*
 * Maps each injectable activity to the modules its own Dagger subcomponent receives. Every
 * @ContributesAndroidInjector method yields one subcomponent for its return type and enters that
 * subcomponent's builder into a map keyed by the activity class; the ActivityBuilder_Bind* modules
 * in this package write the same thing out in long form. The methods are never called, and only
 * their return types and annotation arguments matter. An activity not listed here cannot be
 * injected, and a module listed for an activity supplies bindings only inside that activity's
 * subcomponent.
 */
package com.dalrirel.contactdriver.di.builder;

import com.dalrirel.contactdriver.ui.chat.ChatActivity;
import com.dalrirel.contactdriver.ui.chat.ChatFragmentProvider;
import com.dalrirel.contactdriver.ui.login.LoginActivity;
import com.dalrirel.contactdriver.ui.login.LoginFragmentProvider;
import com.dalrirel.contactdriver.ui.main.MainActivity;
import com.dalrirel.contactdriver.ui.main.MainActivityModule;
import com.dalrirel.contactdriver.ui.main.conversations.ConversationsFragmentProvider;
import com.dalrirel.contactdriver.ui.main.myprofile.MyProfileFragmentProvider;
import com.dalrirel.contactdriver.ui.main.myprofile.car.CarFragmentProvider;
import com.dalrirel.contactdriver.ui.main.myprofile.cardetail.CarDetailActivity;
import com.dalrirel.contactdriver.ui.main.myprofile.cardetail.CarDetailFragmentProvider;
import com.dalrirel.contactdriver.ui.main.myprofile.carregistration.CarRegistrationActivity;
import com.dalrirel.contactdriver.ui.main.myprofile.carregistration.CarRegistrationFragmentProvider;
import com.dalrirel.contactdriver.ui.main.myprofile.edit.MyProfileEditActivity;
import com.dalrirel.contactdriver.ui.main.myprofile.edit.MyProfileEditFragmentProvider;
import com.dalrirel.contactdriver.ui.main.settings.SettingsFragmentProvider;
import com.dalrirel.contactdriver.ui.main.settings.libraries.LibrariesActivity;
import com.dalrirel.contactdriver.ui.main.settings.libraries.LibrariesFragmentProvider;
import com.dalrirel.contactdriver.ui.main.settings.products.ProductsActivity;
import com.dalrirel.contactdriver.ui.main.settings.products.ProductsFragmentProvider;
import com.dalrirel.contactdriver.ui.main.stolencars.StolenCarsFragmentProvider;
import com.dalrirel.contactdriver.ui.main.stolencars.list.StolenCarsListFragmentProvider;
import com.dalrirel.contactdriver.ui.main.stolencars.map.StolenCarsMapFragmentProvider;
import com.dalrirel.contactdriver.ui.policy.PolicyActivity;
import com.dalrirel.contactdriver.ui.policy.PolicyFragmentProvider;
import com.dalrirel.contactdriver.ui.startup.StartupActivity;
import com.dalrirel.contactdriver.ui.startup.StartupFragmentProvider;
import com.dalrirel.contactdriver.ui.tutorial.TutorialActivity;
import com.dalrirel.contactdriver.ui.tutorial.TutorialFragmentProvider;
import com.dalrirel.contactdriver.ui.webview.WebViewActivity;
import com.dalrirel.contactdriver.ui.webview.WebViewFragmentProvider;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Creates the AndroidInjector subcomponents that inject Activity instances.
 * The fragments of each activity are bound in the listed fragment provider modules.
 */
@Module
abstract public class ActivityBuilder {

    /**
     * MainActivity alone takes several modules: its own module plus fragment providers for
     * conversations, profile, car, the stolen-cars container, list and map, and settings. All
     * these fragments are therefore injected within the main activity's subcomponent and can use
     * what MainActivityModule binds.
     */
    @ContributesAndroidInjector(modules = {
            MainActivityModule.class,
            ConversationsFragmentProvider.class, MyProfileFragmentProvider.class,
            CarFragmentProvider.class, StolenCarsFragmentProvider.class,
            StolenCarsListFragmentProvider.class, StolenCarsMapFragmentProvider.class,
            SettingsFragmentProvider.class
    })
    abstract MainActivity bindMainActivity();

    /**
     * Each remaining entry gives one activity exactly one fragment provider;
     * ActivityBuilder_BindStartupActivity holds this same declaration spelled out.
     */
    @ContributesAndroidInjector(modules = StartupFragmentProvider.class)
    abstract StartupActivity bindStartupActivity();

    @ContributesAndroidInjector(modules = LoginFragmentProvider.class)
    abstract LoginActivity bindLoginActivity();

    @ContributesAndroidInjector(modules = PolicyFragmentProvider.class)
    abstract PolicyActivity bindPolicyActivity();

    @ContributesAndroidInjector(modules = TutorialFragmentProvider.class)
    abstract TutorialActivity bindTutorialActivity();

    @ContributesAndroidInjector(modules = CarRegistrationFragmentProvider.class)
    abstract CarRegistrationActivity bindCarRegistrationActivity();

    @ContributesAndroidInjector(modules = CarDetailFragmentProvider.class)
    abstract CarDetailActivity bindCarDetailActivity();

    /**
     * The method is named bindWebProductsActivity yet binds ProductsActivity; the matching
     * long-form module carries the WebProducts name, so search by that name when tracing it.
     */
    @ContributesAndroidInjector(modules = ProductsFragmentProvider.class)
    abstract ProductsActivity bindWebProductsActivity();

    @ContributesAndroidInjector(modules = MyProfileEditFragmentProvider.class)
    abstract MyProfileEditActivity bindMyProfileEditActivity();

    @ContributesAndroidInjector(modules = LibrariesFragmentProvider.class)
    abstract LibrariesActivity bindLibrariesActivity();

    /**
     * Chat fragments come from ChatFragmentProvider here and are injected inside ChatActivity's
     * subcomponent, not MainActivity's.
     */
    @ContributesAndroidInjector(modules = ChatFragmentProvider.class)
    abstract ChatActivity bindChatActivity();

    /**
     * To add an activity, add another method like these with its fragment provider; without an
     * entry, injecting that activity fails at runtime because no factory is found for its class.
     */
    @ContributesAndroidInjector(modules = WebViewFragmentProvider.class)
    abstract WebViewActivity bindWebViewActivity();
}
