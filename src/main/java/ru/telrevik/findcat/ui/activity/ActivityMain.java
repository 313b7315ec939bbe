/*
 * Main menu screen. On creation it starts SoundService, obtains the Levels instance, shows the
 * rewards and leaderboard buttons, and lets the account and privacy helpers show their prompts
 * when needed. While the screen is visible it requests fire and music and shows a banner ad. It
 * hides the remove-ads button when Billing reports the full version, checking on each resume and
 * on each purchase change.
 */
package ru.telrevik.findcat.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.telrevik.findcat.R;
import ru.telrevik.findcat.ads.Ads;
import ru.telrevik.findcat.analytics.Analytics;
import ru.telrevik.findcat.billing.Billing;
import ru.telrevik.findcat.billing.Purchase;
import ru.telrevik.findcat.levels.Levels;
import ru.telrevik.findcat.privacy.PrivacyDialog;
import ru.telrevik.findcat.providers.Account;
import ru.telrevik.findcat.sounds.SoundService;
import ru.telrevik.findcat.ui.activity.ctrl.main.CtrlAnimations;
import ru.telrevik.findcat.ui.activity.ctrl.main.CtrlSocial;
import ru.telrevik.findcat.ui.dialogues.DialogStartGame;
import ru.telrevik.findcat.utils.ExternalApps;

public class ActivityMain extends AppActivity {

    private CtrlSocial ctrlSocial;
    private CtrlAnimations ctrlAnimations;

    @BindView(R.id.fvRemoveAds)
    protected TextView fvRemoveAds;
    @BindView(R.id.ivLeaderboard)
    protected ImageView ivLeaderboard;
    @BindView(R.id.ivRewards)
    protected ImageView ivRewards;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        ctrlSocial = new CtrlSocial(this);
        ctrlAnimations = new CtrlAnimations(this);
        // The service may not exist yet when onResume posts playFire and playMusic. Those requests
        // are also stored in SoundService's static flags, so they take effect once its onCreate
        // runs.
        Intent soundService = new Intent(this, SoundService.class);
        startService(soundService);
        Levels.getInstance(this);
        ivRewards.setVisibility(View.VISIBLE);
        ivLeaderboard.setVisibility(View.VISIBLE);
        Account account = Account.getInstance();
        account.signInIsNeed(this);
        PrivacyDialog.showIsNeed(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateUi();
        // Fire is requested on every resume and paused unconditionally in onStop. Music passes to
        // whichever screen calls playMusic next.
        SoundService.playFire();
        SoundService.playMusic(this);
        Ads.getBanner().show(this);
    }

    @Override
    protected void onStop() {
        SoundService.pauseFire();
        SoundService.pauseMusic(this);
        super.onStop();
    }

    @OnClick({R.id.fvStartGame, R.id.fvExit, R.id.fvRate, R.id.vCat, R.id.ivRewards, R.id.ivLeaderboard, R.id.fvRemoveAds, 2131230861})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The cat and the start button both open the start dialog; they differ only in the
            // sound played first.
            case R.id.vCat:
                SoundService.playCat1();
                DialogStartGame.create(this).show();
                break;
            case R.id.fvStartGame:
                SoundService.playNote();
                DialogStartGame.create(this).show();
                break;
            case R.id.fvExit:
                finish();
                break;
            case R.id.fvRate:
                ExternalApps.showGooglePlay(this);
                Analytics.getInstance(this).eventRateGame();
                break;
            case R.id.ivRewards:
                ActivityAchievements.start(this);
                break;
            case R.id.ivLeaderboard:
                ActivityLeaderBoard.start(this);
                break;
            case R.id.fvRemoveAds:
                Billing.getInstance().startPurchaseFullVersion();
                break;
        }
    }

    /**
     * Refreshes the remove-ads button after the base class has handled the purchase change.
     */
    @Override
    public void onBillingPurchasesChanged(boolean changed, Purchase purchase) {
        super.onBillingPurchasesChanged(changed, purchase);
        updateUi();
    }

    public void updateUi() {
        // The button is GONE when the full version is active and VISIBLE otherwise.
        int goneVisible = Billing.getInstance().isActiveFullVersion() ? View.GONE : View.VISIBLE;
        fvRemoveAds.setVisibility(goneVisible);
    }
}
