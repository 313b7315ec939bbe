/*
 * Exercises the in-game hint store and the menu's remove-ads button against Payments billing,
 * which the tests switch between unpaid and paid. Hint credits are counted through the
 * EventBuyHelps events this test receives on the default event bus. The tests also check the hint
 * count read through Helps and the count shown on screen. Payments is reset before and after each
 * test, bracketing the paid setting of the second test.
 */
package ru.telrevik.findcat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Payments;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ru.telrevik.findcat.billing.Billing;
import ru.telrevik.findcat.events.EventBuyHelps;
import ru.telrevik.findcat.privacy.PrivacySettings;
import ru.telrevik.findcat.settings.Helps;
import ru.telrevik.findcat.ui.activity.ActivityGame;
import ru.telrevik.findcat.ui.activity.ActivityMain;
import ru.telrevik.findcat.ui.dialogues.DialogStore;

/**
 * The store, billing and remove ads: jobs J9 and J10.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /**
     * Collects every EventBuyHelps posted while this test is registered, in posting order.
     */
    private final List<EventBuyHelps> bought = new ArrayList<>();

    @Subscribe
    public void onEvent(EventBuyHelps event) {
        bought.add(event);
    }

    @Before
    public void boot() throws Exception {
        Payments.reset();
        Host.boot();
        // Registration must follow Host.boot, which drops the default EventBus instance.
        // Registered earlier, this test would sit on the discarded bus and see no events.
        EventBus.getDefault().register(this);
    }

    @After
    public void unpaid() {
        Payments.reset();
    }

    private static RecyclerView openStore(ActivityGame game) {
        Host.click(game.findViewById(R.id.ivHelps));
        // The cast assumes the helps click opened the store as the latest dialog.
        DialogStore store = (DialogStore) ShadowDialog.getLatestDialog();
        assertTrue(store.isShowing());
        return store.findViewById(R.id.rvProducts);
    }

    private static View row(RecyclerView products, int position) {
        return products.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void storeListsPacksUnpaidBuysNothingVideoGivesAHint() {
        ActivityGame game = GameTest.startGame(R.id.ivModeEasy, 0);
        RecyclerView products = openStore(game);

        // the video row first (a rewarded ad is loaded), then the five packs with prices
        assertEquals(6, products.getAdapter().getItemCount());
        assertEquals("+1 hint", GameTest.text(row(products, 0), R.id.tvName));
        assertEquals("", GameTest.text(row(products, 0), R.id.tvPrice));
        assertEquals("+5 hints", GameTest.text(row(products, 1), R.id.tvName));
        assertEquals("$0.99", GameTest.text(row(products, 1), R.id.tvPrice));
        assertEquals("+50 hints", GameTest.text(row(products, 5), R.id.tvName));

        // With no payment, tapping a pack closes the store, leaves the starting five hints and
        // posts no event.
        Host.click(row(products, 1).findViewById(R.id.lRoot));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(5, new Helps(game).getHelps());
        assertTrue(bought.isEmpty());

        products = openStore(game);
        // The video row credits one hint, so 5 + 1 = 6, and the screen shows the same count.
        Host.click(row(products, 0).findViewById(R.id.lRoot));
        assertEquals(6, new Helps(game).getHelps());
        assertEquals("6", GameTest.text(game.getWindow().getDecorView(), R.id.tvHelps));
    }

    @Test
    public void paidPackIsCreditedOnceAndFullVersionRemovesAds() {
        Payments.setPaid(true);
        ActivityGame game = GameTest.startGame(R.id.ivModeEasy, 0);
        RecyclerView products = openStore(game);
        // Row 2 is the third row. The jump from 5 to 15 below shows that it adds 10 hints.
        Host.click(row(products, 2).findViewById(R.id.lRoot));

        assertEquals(15, new Helps(game).getHelps());
        assertEquals(1, bought.size());
        assertEquals("15", GameTest.text(game.getWindow().getDecorView(), R.id.tvHelps));

        // the store hands the same purchase over again: no second credit
        Helps helps = new Helps(game);
        // Both deliveries carry the same token, and only one adds 10. That takes the hints from 15
        // to 25 and the event count from 1 to 2.
        Payments.deliver(Billing.getInstance(), "telrevik.findcat.add.helps.v2", "token-1");
        Payments.deliver(Billing.getInstance(), "telrevik.findcat.add.helps.v2", "token-1");
        assertEquals(25, helps.getHelps());
        assertEquals(2, bought.size());

        Host.controller(game).pause().stop().destroy();
        // The menu opens with privacy confirmed, so no dialog covers the button.
        new PrivacySettings(RuntimeEnvironment.getApplication()).setConfirmed(true);
        ActivityMain menu = Host.start(ActivityMain.class);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.fvRemoveAds).getVisibility());
        // With payment on, the click buys the full version. The button hides at once, and the
        // banner hides after pause, resume and idle.
        Host.click(menu.findViewById(R.id.fvRemoveAds));

        assertTrue(Billing.getInstance().isActiveFullVersion());
        assertEquals(View.GONE, menu.findViewById(R.id.fvRemoveAds).getVisibility());
        Host.controller(menu).pause().resume();
        Host.idle();
        assertEquals(View.GONE, menu.findViewById(R.id.avBanner).getVisibility());
    }
}
