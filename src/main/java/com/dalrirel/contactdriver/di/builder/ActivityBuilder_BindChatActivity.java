/*
 * Supplies the injector for ChatActivity: its subcomponent builder is bound into the map of
 * activity injector factories under the ChatActivity class.
 */
package com.dalrirel.contactdriver.di.builder;

import android.app.Activity;

import com.dalrirel.contactdriver.ui.chat.ChatActivity;
import com.dalrirel.contactdriver.ui.chat.ChatFragmentProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.class)
public abstract class ActivityBuilder_BindChatActivity {
  private ActivityBuilder_BindChatActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ChatActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ChatActivitySubcomponent.Builder builder);

  @Subcomponent(modules = ChatFragmentProvider.class)
  public interface ChatActivitySubcomponent extends AndroidInjector<ChatActivity> {
    /**
     * AndroidInjector.Builder takes the activity through seedInstance before build, so
     * ChatActivity itself can be injected into anything inside this subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChatActivity> {}
  }
}
