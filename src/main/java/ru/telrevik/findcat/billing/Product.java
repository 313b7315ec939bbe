package ru.telrevik.findcat.billing;

/**
 * A store product with its price as the store formats it, e.g. "$0.99".
 */
public class Product {
    public final String sku;
    public final String price;

    public Product(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }
}
