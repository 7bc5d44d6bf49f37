/*
 * Starts the products activity through its createIntent and checks what it lists from the SKU
 * details set on BillingClient, and the purchase flow a tap starts. Each test sets the details
 * through BillingClient's static setter before building the activity, and reads the last flow back
 * the same way. sku builds SkuDetails from the JSON that Play Billing uses, and start builds the
 * activity and idles the looper.
 */
package com.dalrirel.contactdriver.ui.main.settings.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.dalrirel.contactdriver.AppTestCase;
import com.dalrirel.contactdriver.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Products, started through createIntent (nothing in the app opens it): what Play Billing finds
 * of the premium_account subscription, a tap buying it.
 */
public class ProductsTest extends AppTestCase {

    @Test
    public void unpaidBillingListsNoProducts() {
        // With an empty details list the title is still set and the adapter has no items.
        BillingClient.setSkuDetails(new ArrayList<>());
        ProductsActivity products = start();
        assertEquals("Products", products.getSupportActionBar().getTitle());
        assertEquals(0, ((RecyclerView) products.findViewById(R.id.list)).getAdapter().getItemCount());
    }

    @Test
    public void productsAreListedFromTheSkuDetailsAndATapBuys() throws Exception {
        SkuDetails premium = sku("premium_account", "subs", "Premium account", "4,99 €");
        // Three details are given, including an inapp product with the same id and another
        // subscription, and all three rows are expected in the order given, so the premium
        // subscription sits at position 1.
        BillingClient.setSkuDetails(Arrays.asList(sku("premium_account", "inapp", "One month", "1,99 €"),
                premium, sku("gold_account", "subs", "Gold account", "9,99 €")));
        RecyclerView list = start().findViewById(R.id.list);
        waitUntil(() -> list.getChildCount() == 3);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Premium account", text(row, R.id.txt_name));
        // The price text is the price followed by the currency code: "4,99 €" and "EUR" give "4,99
        // € EUR".
        assertEquals("4,99 € EUR", text(row, R.id.txt_price));
        // sku derives each description as the title plus " description".
        assertEquals("Premium account description", text(row, R.id.txt_description));

        row.performClick();
        // The flow must carry the very SkuDetails object the row was built from, checked by
        // identity.
        assertSame(premium, BillingClient.getLastBillingFlow().getSkuDetails());
    }

    private static ProductsActivity start() {
        ProductsActivity products = Robolectric.buildActivity(ProductsActivity.class,
                ProductsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Idling runs the posted billing callbacks and list updates before the caller reads the
        // list.
        idle();
        return products;
    }

    /** A product as Play Billing describes it. */
    private static SkuDetails sku(String id, String type, String title, String price) throws Exception {
        return new SkuDetails(new JSONObject().put("productId", id).put("type", type).put("title", title)
                .put("description", title + " description").put("price", price).put("price_currency_code", "EUR")
                .toString());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
