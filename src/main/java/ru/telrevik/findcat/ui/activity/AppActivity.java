package ru.telrevik.findcat.ui.activity;

import android.os.Bundle;

import ru.telrevik.findcat.billing.Billing;
import ru.telrevik.findcat.billing.Purchase;
import ru.telrevik.findcat.providers.RegistratorGoogle;
import ru.telrevik.findcat.zlib.activity.BasicActivity;

/**
 * Base of the screens that sign the player in and take purchases.
 */
public abstract class AppActivity extends BasicActivity {

    public RegistratorGoogle registratorGoogle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registratorGoogle = new RegistratorGoogle(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Purchase flows start from, and report to, the shown screen.
        Billing.getInstance().setActivity(this);
    }

    /**
     * Billing calls this on the shown screen for each purchase it handles; changed is true when
     * the purchase was new to the game.
     */
    public void onBillingPurchasesChanged(boolean changed, Purchase purchase) {
    }
}
