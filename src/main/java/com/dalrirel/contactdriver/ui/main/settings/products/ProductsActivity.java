/*
 * Hosts the products screen by giving the base fragment activity its toolbar title, the container
 * layout and a new ProductsFragment as the main fragment; createIntent builds the Intent that
 * starts it from any Context.
 */
package com.dalrirel.contactdriver.ui.main.settings.products;

import android.content.Context;
import android.content.Intent;

import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.base.activity.BaseAppFragmentActivity;

public class ProductsActivity extends BaseAppFragmentActivity<ProductsFragment>  {


    public static Intent createIntent(Context context){
        return new Intent(context, ProductsActivity.class);
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.settings_products_title_Products);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_container;
    }

    @Override
    protected ProductsFragment createMainFragment() {
        return ProductsFragment.newInstance();
    }
}
