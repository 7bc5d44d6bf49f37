package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's Purchase. The stand-in client completes no purchase.
 */
public class Purchase {
}
