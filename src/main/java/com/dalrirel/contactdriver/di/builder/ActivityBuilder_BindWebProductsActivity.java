/*
 * Wires injection for ProductsActivity despite the WebProducts name: the subcomponent includes
 * ProductsFragmentProvider, and its builder is mapped under ProductsActivity.class.
 */
package com.dalrirel.contactdriver.di.builder;

import android.app.Activity;

import com.dalrirel.contactdriver.ui.main.settings.products.ProductsActivity;
import com.dalrirel.contactdriver.ui.main.settings.products.ProductsFragmentProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * The module's name matches the bindWebProductsActivity method in ActivityBuilder, while the
 * subcomponent and the key both use ProductsActivity.
 */
@Module(subcomponents = ActivityBuilder_BindWebProductsActivity.ProductsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindWebProductsActivity {
  private ActivityBuilder_BindWebProductsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ProductsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ProductsActivitySubcomponent.Builder builder);

  @Subcomponent(modules = ProductsFragmentProvider.class)
  public interface ProductsActivitySubcomponent extends AndroidInjector<ProductsActivity> {
    /**
     * The Builder receives the ProductsActivity instance through seedInstance.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProductsActivity> {}
  }
}
