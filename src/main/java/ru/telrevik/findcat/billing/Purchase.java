package ru.telrevik.findcat.billing;

/**
 * A purchase that Billing has handled; token identifies it in the store.
 */
public class Purchase {
    public final String sku;
    public final String token;

    public Purchase(String sku, String token) {
        this.sku = sku;
        this.token = token;
    }
}
