/*
 * Pairs a display title and description with the Play Billing SkuDetails of one product. All three
 * are final, set once in the constructor, and read through getters only.
 */
package com.dalrirel.contactdriver.data.ui.products;

import com.android.billingclient.api.SkuDetails;

/**
 * A product offered for purchase, with its Play Billing details.
 */
public class Product {
    private final String title;
    private final String description;
    private final SkuDetails skuDetails;

    public Product(String title, String description, SkuDetails skuDetails) {
        this.title = title;
        this.description = description;
        this.skuDetails = skuDetails;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public SkuDetails getSkuDetails() {
        return skuDetails;
    }
}
