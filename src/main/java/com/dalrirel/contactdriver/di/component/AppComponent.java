/*
 * Defines the singleton-scoped graph that combines Android injection support, the application
 * module and the activity and service binding modules, and injects the App once it is built.
 */
package com.dalrirel.contactdriver.di.component;

import android.app.Application;

import com.dalrirel.contactdriver.App;
import com.dalrirel.contactdriver.di.builder.ActivityBuilder;
import com.dalrirel.contactdriver.di.builder.ServiceBuilder;
import com.dalrirel.contactdriver.di.module.AppModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AndroidInjectionModule.class,
        AppModule.class,
        ActivityBuilder.class,
        ServiceBuilder.class
})
public interface AppComponent {

    void inject(App application);

    @Component.Builder
    interface Builder {

        /**
         * The Application passed here becomes a binding, and AppModule turns it into the Context
         * the rest of the graph uses.
         */
        @BindsInstance
        Builder application(Application application);

        AppComponent build();

    }

}
