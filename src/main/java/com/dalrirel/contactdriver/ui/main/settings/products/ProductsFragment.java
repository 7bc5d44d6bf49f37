/*
 * Shows purchasable subscription products in a list and starts a purchase when one is tapped.
 * onCreate builds a BillingClient with this fragment as both purchase and connection listener and
 * starts connecting. Once setup reports OK, a details query for one subscription id fills the view
 * model's data, which the base list fragment shows through ProductsAdapter. A tap passes the
 * item's SkuDetails to launchBillingFlow, purchase results come back through onPurchasesUpdated,
 * and a dropped connection triggers a new connection attempt.
 */
package com.dalrirel.contactdriver.ui.main.settings.products;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.dalrirel.android_framework.base.BaseRVAdapter;
import com.dalrirel.android_framework.base.adapter.BaseAdapter;
import com.dalrirel.android_framework.exceptions.UnexpectedException;
import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.base.BaseAppHandler;
import com.dalrirel.contactdriver.base.fragment.BaseAppListFragment;
import com.dalrirel.contactdriver.data.ui.products.Product;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ProductsFragment extends BaseAppListFragment<BaseAppHandler,
        Product, List<Product>, ProductsFragmentViewModel>
implements PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Set by the members injector; the query callback writes products into its data, so it must be
     * set before that callback fires.
     */
    @Inject
    ProductsFragmentViewModel viewModel;

    /**
     * Built in onCreate and used by the setup callback, the reconnect and buyProduct; it is left
     * unset when onCreate finds no activity.
     */
    private BillingClient billingClient;

    public static ProductsFragment newInstance(){
        return new ProductsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The builder needs the host activity as its Context; without one no client is built and
        // no connection starts.
        if(getActivity() == null)
            return;

        // setListener routes purchase results to onPurchasesUpdated, and enablePendingPurchases
        // lets purchases that are still pending be reported.
        billingClient = BillingClient.newBuilder(getActivity()).setListener(this)
                .enablePendingPurchases().build();

        // The connection is asynchronous: its result arrives in onBillingSetupFinished, and a
        // later loss of the link in onBillingServiceDisconnected.
        billingClient.startConnection(this);
    }

    @Nullable
    @Override
    protected ProductsFragmentViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    @Override
    protected BaseRVAdapter<Product, ?> getAdapter() {
        // Returns a new adapter on each call; it wraps the products between one header row and one
        // footer row.
        return new ProductsAdapter(getContext());
    }

    @Override
    protected void onItemClicked(Product item) {
        // Each Product keeps the SkuDetails it was built from, which is exactly what the billing
        // flow needs.
        buyProduct(item.getSkuDetails());
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // The billing client is ready.
        if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {

            // Only one product id is queried, as a subscription; a setup result other than OK
            // leaves the list untouched.
            List<String> skuList = new ArrayList<>();
            skuList.add("premium_account");

            final SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);

            // The result arrives asynchronously. Each returned id and price is logged and the
            // products go to the list; a null list is ignored.
            billingClient.querySkuDetailsAsync(params.build(),
                    (billingResult1, skuDetailsList) -> {
                        // Process the result.
                        if(skuDetailsList != null) {
                            // Title and description come from the store's details, and the
                            // SkuDetails itself is kept for price display and purchase.
                            List<Product> products = new ArrayList<>();
                            for (SkuDetails skuDetails : skuDetailsList) {
                                String sku = skuDetails.getSku();
                                String price = skuDetails.getPrice();
                                Timber.e("SKU: %s, Price: %s",sku, price);
                                products.add(new Product(skuDetails.getTitle(), skuDetails.getDescription(), skuDetails));
                            }
                            // The whole list is replaced rather than appended to, so a repeated
                            // query after a reconnect does not duplicate products.
                            viewModel.getData().setValue(products);
                        }
                    });
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Reconnects at once with the same listener, so a successful reconnect runs
        // onBillingSetupFinished again and reloads the list.
        billingClient.startConnection(this);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // Purchases are looked at only when the response is OK and the list is non-null.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchases != null) {
            for (Purchase purchase : purchases) {
            }
        }
    }

    /**
     * Opens the store's purchase screen over the host activity; the outcome is reported to
     * onPurchasesUpdated, not returned here.
     */
    private void buyProduct(SkuDetails skuDetails) {
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
        billingClient.launchBillingFlow(getActivity(), billingFlowParams);
    }

    /**
     * Lays out rows as one header, the products, then one footer, shifting positions by
     * HEADER_COUNT to reach products. With 3 products the count is 5: position 0 is the header,
     * positions 1 to 3 are indices 0 to 2, and position 4 is the footer.
     */
    private static class ProductsAdapter extends BaseAdapter<Product, RecyclerView.ViewHolder> {

        private static final int TYPE_HEADER = 0;
        private static final int TYPE_ITEM = 1;
        private static final int TYPE_FOOTER = 2;

        private static final int HEADER_COUNT = 1;
        private static final int FOOTER_COUNT = 1;

        private ProductsAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutXml(int viewType) {
            // Each view type has its own layout; an unknown type throws rather than inflating a
            // wrong row.
            switch (viewType) {
                case TYPE_HEADER:
                    return R.layout.list_item_empty_header;
                case TYPE_ITEM:
                    return R.layout.list_item_product;
                case TYPE_FOOTER:
                    return R.layout.list_item_empty_footer;
                default:
                    throw new UnexpectedException("There is no type that matches the type " +
                            viewType + " + make sure your using types correctly");
            }
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            switch (viewType) {
                case TYPE_HEADER:
                    return new HeaderViewHolder(view);
                case TYPE_ITEM:
                    return new ItemViewHolder(view);
                case TYPE_FOOTER:
                    return new FooterViewHolder(view);
                default:
                    throw new UnexpectedException("There is no type that matches the type " +
                            viewType + " + make sure your using types correctly");
            }
        }

        @Override
        protected void onBindViewHolder(RecyclerView.ViewHolder holder, Product item) {
            // Header and footer holders bind nothing, so only product rows are filled.
            if(holder instanceof ItemViewHolder){

                ItemViewHolder viewHolder = (ItemViewHolder)holder;

                viewHolder.nameView.setText(item.getTitle());

                String price = item.getSkuDetails().getPrice();
                String currencyCode = item.getSkuDetails().getPriceCurrencyCode();
                // Joins price and currency code with one space, so a price of "$4.99" and the code
                // "USD" show as "$4.99 USD".
                viewHolder.priceView.setText(String.format("%s %s", price, currencyCode));

                viewHolder.descriptionView.setText(item.getDescription());
            }
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows, with no header or footer; an empty list still gives 2
            // rows, the header and the footer.
            return items == null ? 0 : items.size() + HEADER_COUNT + FOOTER_COUNT;
        }

        @Override
        public int getItemViewType(int position) {

            if (isPositionHeader(position)) {
                return TYPE_HEADER;
            }
            // The footer is at items.size() + HEADER_COUNT, the last position; with 3 items that
            // is position 4.
            if(isPositionFooter(position)){
                return TYPE_FOOTER;
            }

            return TYPE_ITEM;
        }

        @Override
        protected Product getItem(int position) {
            // Position 0 is the header slot and returns the first product.
            if(position == 0){
                return items.get(position);
            }

            // Only the footer position exceeds items.size(); subtracting both counts gives the
            // last product, so with 3 items position 4 gives index 2.
            if(position > (items.size())){
                return items.get(position - HEADER_COUNT - FOOTER_COUNT);
            }

            // Item positions 1 to size map to indices 0 to size - 1, so position 2 gives index 1.
            return items.get(position - HEADER_COUNT);
        }

        private boolean isPositionHeader(int position) {
            return position == 0;
        }
        private boolean isPositionFooter(int position) {
            return (position == (items.size() + HEADER_COUNT));
        }
    }

    /**
     * Looks up the three text views once per holder, so binding does no findViewById calls.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameView;
        private final TextView priceView;
        private final TextView descriptionView;

        private ItemViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.txt_name);
            priceView = view.findViewById(R.id.txt_price);
            descriptionView = view.findViewById(R.id.txt_description);
        }
    }

    /**
     * Header and footer holders keep no view references; their rows come only from their layouts.
     */
    private static class HeaderViewHolder extends RecyclerView.ViewHolder{
        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static class FooterViewHolder extends RecyclerView.ViewHolder{
        FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
