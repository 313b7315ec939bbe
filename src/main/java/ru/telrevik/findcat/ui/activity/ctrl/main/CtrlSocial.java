/*
 * Reacts to taps on the main screen's four social icons. Each tap plays the pen sound, opens a web
 * page in the browser through ExternalApps and reports a social analytics event with the matching
 * AnalyticsSocial value. Clicks reach this class only through the ButterKnife binding set up in
 * the constructor.
 */
package ru.telrevik.findcat.ui.activity.ctrl.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.telrevik.findcat.R;
import ru.telrevik.findcat.analytics.Analytics;
import ru.telrevik.findcat.analytics.AnalyticsSocial;
import ru.telrevik.findcat.sounds.SoundService;
import ru.telrevik.findcat.ui.activity.ActivityMain;
import ru.telrevik.findcat.utils.ExternalApps;

public class CtrlSocial {

    @BindView(R.id.ivSocialVkontakte)
    protected ImageView ivSocialVkontakte;

    @BindView(R.id.ivSocialFacebook)
    protected ImageView ivSocialFacebook;

    @BindView(R.id.ivSocialGoogle)
    protected ImageView ivSocialGoogle;

    @BindView(R.id.ivSocialTwitter)
    protected ImageView ivSocialTwitter;

    private ActivityMain activity;

    public CtrlSocial(ActivityMain activity) {
        this.activity = activity;
        ButterKnife.bind(this, activity);
    }

    /**
     * One handler serves all four icons and picks the action by view id; an id not listed here
     * does nothing.
     */
    @OnClick({R.id.ivSocialVkontakte, R.id.ivSocialFacebook, R.id.ivSocialGoogle, R.id.ivSocialTwitter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each branch plays the sound, opens the browser, then logs the event, so the
            // analytics event is sent after the browser launch has been requested.
            case R.id.ivSocialVkontakte:
                SoundService.playPen();
                ExternalApps.startBrowser(activity, "https://m.vk.com/examplestudio");
                Analytics.getInstance(activity).eventSocial(AnalyticsSocial.VKONTAKTE);
                break;
            case R.id.ivSocialFacebook:
                SoundService.playPen();
                // The store page address goes into the share link percent-encoded, as the value of
                // the u parameter.
                ExternalApps.startBrowser(activity, "https://www.facebook.com/sharer.php?u=https%3A%2F%2Fplay.google.com%2Fstore%2Fapps%2Fdetails%3Fid%3Dorg.example.findacat&_rdr");
                Analytics.getInstance(activity).eventSocial(AnalyticsSocial.FACEBOOK);
                break;
            case R.id.ivSocialGoogle:
                SoundService.playPen();
                // Here the store address is passed without encoding, as the url parameter.
                ExternalApps.startBrowser(activity, "https://plus.google.com/share?url=https://play.google.com/store/apps/details?id=org.example.findacat");
                Analytics.getInstance(activity).eventSocial(AnalyticsSocial.GOOGLE);
                break;
            case R.id.ivSocialTwitter:
                SoundService.playPen();
                // The store address, percent-encoded, becomes the tweet text, and the url
                // parameter is left empty.
                ExternalApps.startBrowser(activity, "https://twitter.com/intent/tweet?text=https%3A%2F%2Fplay.google.com%2Fstore%2Fapps%2Fdetails%3Fid%3Dorg.example.findacat&url=&original_referer=");
                Analytics.getInstance(activity).eventSocial(AnalyticsSocial.TWITTER);
                break;
        }
    }

}
