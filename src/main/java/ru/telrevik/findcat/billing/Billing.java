/*
 * Keeps one process-wide link to the Play billing service for the game's six in-app products: five
 * hint packs and the full version. setContext must run first, since it builds the client that
 * every other method uses. Once the connection reports OK, it loads product details into details
 * and replays purchases already owned. A purchase flow starts only when the product's details are
 * loaded and an AppActivity is shown. Each purchase, new or replayed, goes through onPurchases,
 * which credits hints by token through Helps and consumes the pack, or sets fullVersion and turns
 * ads off, then tells the shown activity.
 */
package ru.telrevik.findcat.billing;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import ru.telrevik.findcat.ads.Ads;
import ru.telrevik.findcat.events.EventBuyHelps;
import ru.telrevik.findcat.settings.Helps;
import ru.telrevik.findcat.ui.activity.AppActivity;

/**
 * In-app purchases: hint packs (consumed, each credited once) and the full version (kept, turns
 * the ads off).
 */
public class Billing implements PurchasesUpdatedListener {

    /**
     * Created when the class loads; the private constructor leaves getInstance as the only way to
     * reach it.
     */
    private static final Billing INSTANCE = new Billing();

    private static final String SKU_FULL_VERSION = "telrevik.findcat.full.version";
    private static final List<String> SKU_HELPS = Arrays.asList(
            "telrevik.findcat.add.helps.v1",
            "telrevik.findcat.add.helps.v2",
            "telrevik.findcat.add.helps.v3",
            "telrevik.findcat.add.helps.v4",
            "telrevik.findcat.add.helps.v5");
    /**
     * Hints in each pack, in the order of SKU_HELPS.
     */
    private static final int[] HELPS = {5, 10, 15, 20, 50};

    private Context context;
    private BillingClient client;
    /**
     * Filled only by the answer to queryProducts, keyed by SKU. A SKU the store does not list
     * stays absent, and purchase flows for it do nothing.
     */
    private Map<String, SkuDetails> details = new HashMap<>();
    /**
     * Reset to false by each setContext and set to true only when a full-version purchase is
     * handled. Until the owned purchases are replayed after connecting, it reads false even for a
     * buyer.
     */
    private boolean fullVersion;
    /**
     * The shown AppActivity: it starts purchase flows and hears of purchases.
     */
    private WeakReference<AppActivity> activity = new WeakReference<>(null);

    private Billing() {
    }

    /**
     * Calling this again drops the earlier product details and flag and builds a new client, so
     * product details and the flag from the previous context do not carry over.
     */
    public void setContext(Context context) {
        this.context = context;
        details.clear();
        fullVersion = false;

        client = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Any other setup result leaves details empty and replays no purchases.
                // getAvailableHelps then returns an empty list and purchase flows do nothing.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryProducts();
                    // Purchases made earlier, e.g. the full version on a new start.
                    onPurchases(client.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public void setActivity(AppActivity activity) {
        this.activity = new WeakReference<>(activity);
    }

    /**
     * Asks for all six SKUs in one INAPP query. The answer arrives later through the callback, and
     * a null list leaves details as it was.
     */
    private void queryProducts() {
        List<String> skus = new ArrayList<>(SKU_HELPS);
        skus.add(SKU_FULL_VERSION);
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(BillingClient.SkuType.INAPP).build();
        client.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            if (skuDetailsList != null) {
                for (SkuDetails skuDetails : skuDetailsList) {
                    details.put(skuDetails.getSku(), skuDetails);
                }
            }
        });
    }

    /**
     * The hint packs that the store lists, with their prices; empty until the store has answered.
     */
    public List<Product> getAvailableHelps() {
        List<Product> products = new ArrayList<>();
        // Walks SKU_HELPS rather than details, so packs come out in pack order, e.g. the 5-hint
        // pack before the 50-hint one, whatever order the store answered in.
        for (String sku : SKU_HELPS) {
            SkuDetails skuDetails = details.get(sku);
            if (skuDetails != null) {
                products.add(new Product(sku, skuDetails.getPrice()));
            }
        }
        return products;
    }

    public void startPurchaseProduct(Product product) {
        startPurchase(product.sku);
    }

    public void startPurchaseFullVersion() {
        startPurchase(SKU_FULL_VERSION);
    }

    /**
     * Returns without doing anything if the SKU's details are not loaded yet or the shown activity
     * is gone, because launchBillingFlow needs both.
     */
    private void startPurchase(String sku) {
        SkuDetails skuDetails = details.get(sku);
        AppActivity activity = this.activity.get();
        if (skuDetails != null && activity != null) {
            client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
        }
    }

    public boolean isActiveFullVersion() {
        return fullVersion;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<com.android.billingclient.api.Purchase> purchases) {
        // Results other than OK, such as a cancelled flow, are dropped, so nothing is credited or
        // reported for them.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            onPurchases(purchases);
        }
    }

    private void onPurchases(List<com.android.billingclient.api.Purchase> purchases) {
        // Both callers can hand over null, which counts as no purchases.
        if (purchases == null) {
            return;
        }
        for (com.android.billingclient.api.Purchase storePurchase : purchases) {
            Purchase purchase = new Purchase(storePurchase.getSku(), storePurchase.getPurchaseToken());
            boolean changed = false;
            // The position in SKU_HELPS picks the pack size from HELPS. For example,
            // telrevik.findcat.add.helps.v3 is at index 2, so 15 hints are added; -1 means the SKU
            // is not a hint pack.
            int pack = SKU_HELPS.indexOf(purchase.sku);
            if (pack >= 0) {
                Helps helps = new Helps(context);
                // A token that Helps has seen before adds nothing, so the same purchase delivered
                // again, as when owned purchases are replayed at connection, is credited only
                // once.
                if (!helps.isAddedPurchase(purchase.token)) {
                    helps.addHelps(HELPS[pack], purchase.token);
                    changed = true;
                    EventBus.getDefault().post(new EventBuyHelps());
                }
                // Consumed, so the same pack can be bought again.
                client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.token).build(), (billingResult, token) -> {
                });
            } else if (SKU_FULL_VERSION.equals(purchase.sku)) {
                // changed is true only the first time the full version is seen since setContext,
                // while ads are turned off on every delivery.
                changed = !fullVersion;
                fullVersion = true;
                Ads.get().setEnabled(false);
            }

            // Every purchase is reported, including already-credited packs and unknown SKUs, and
            // changed is false for those.
            AppActivity activity = this.activity.get();
            if (activity != null) {
                activity.onBillingPurchasesChanged(changed, purchase);
            }
        }
    }

    public static Billing getInstance() {
        return INSTANCE;
    }
}
