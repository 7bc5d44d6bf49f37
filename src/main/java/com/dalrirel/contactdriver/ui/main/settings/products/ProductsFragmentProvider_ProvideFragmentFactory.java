/*
 * Registers an injector for ProductsFragment: a subcomponent built with ProductsFragmentModule is
 * bound into the fragment injector map under the ProductsFragment class key. A dispatching
 * injector looks up that key to find the builder, then injects the fragment.
 */
package com.dalrirel.contactdriver.ui.main.settings.products;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ProductsFragmentProvider_ProvideFragmentFactory.ProductsFragmentSubcomponent.class
)
public abstract class ProductsFragmentProvider_ProvideFragmentFactory {
  /**
   * Private constructor, because the module is used only through its abstract bindings.
   */
  private ProductsFragmentProvider_ProvideFragmentFactory() {}

  @Binds
  @IntoMap
  @FragmentKey(ProductsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ProductsFragmentSubcomponent.Builder builder);

  @Subcomponent(
    modules = ProductsFragmentModule.class
  )
  public interface ProductsFragmentSubcomponent extends AndroidInjector<ProductsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProductsFragment> {}
  }
}
