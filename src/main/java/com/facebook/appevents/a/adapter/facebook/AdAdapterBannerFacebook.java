/*
 * Shows a Facebook ads SDK banner pinned to the bottom of the activity. init builds two nested
 * LinearLayouts over the whole content area and hides them. Each preload creates a new AdView
 * inside the inner layout and keeps the previous one in oldAdView. The load listener then removes
 * whichever view lost: the new one on error, the old one on success. showBanner and hideBanner
 * only toggle the outer layout's visibility, and onDestroy destroys both AdViews before the base
 * teardown.
 */
package com.facebook.appevents.a.adapter.facebook;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.cfg.AdBannerCfg;

import h.k.c.g_2;

public class AdAdapterBannerFacebook extends AdAdapter {

    /**
     * Full-screen outer container; its visibility is the only thing showBanner and hideBanner
     * change.
     */
    private LinearLayout adLayout;
    /**
     * Inner bar that holds the AdViews, with a black background and a bottom margin taken from
     * AdBannerCfg.
     */
    private LinearLayout adViewLayout;
    /**
     * curAdView is the banner being loaded or shown; oldAdView is the one it replaced, held until
     * the new load succeeds.
     */
    private AdView curAdView = null, oldAdView = null;

    @Override
    public void hideBanner() {
        super.hideBanner();
        // adLayout is created in init, so this needs init to have run; init itself calls
        // hideBanner once the layout exists.
        adLayout.setVisibility(View.GONE);
    }

    @Override
    public void init(Activity activity, String adId, String idList, int int_adPlatform) {
        super.init(activity, adId, idList, int_adPlatform);
        adLayout = new LinearLayout(activity);
        // Bottom gravity keeps the inner bar at the foot of the full-screen outer layout.
        adLayout.setGravity(Gravity.BOTTOM);

        adViewLayout = new LinearLayout(activity);
        adViewLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, AdBannerCfg.getBannerBottomMargin());
        adViewLayout.setLayoutParams(layoutParams);
        adViewLayout.setBackgroundColor(Color.BLACK);
        adLayout.addView(adViewLayout);
        // Added on top of the existing content with MATCH_PARENT in both directions, so the banner
        // overlays the activity's views instead of resizing them.
        activity.addContentView(adLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Starts hidden; nothing shows until showBanner is called.
        hideBanner();
    }

    @Override
    public void onDestroy() {
        if (curAdView != null) {
            curAdView.destroy();
            curAdView = null;
        }
        if (oldAdView != null) {
            oldAdView.destroy();
            oldAdView = null;
        }
        super.onDestroy();
    }

    @Override
    public void preload() {
        g_2.b("bannerTest2", "facebook_preload");
        super.preload();
        onSdkAdStartLoading();
        // The current banner becomes oldAdView, so it stays in the layout until onAdLoaded of the
        // new one removes it.
        oldAdView = curAdView;
        curAdView = new AdView(activity, adId, AdBannerCfg.getFacebookBannerSize());
        // Both axes use the same config value, so the banner keeps its aspect ratio.
        curAdView.setScaleX(AdBannerCfg.getBannerScale());
        curAdView.setScaleY(AdBannerCfg.getBannerScale());
        // The new view joins adViewLayout before it loads, so old and new are both children until
        // the listener removes one of them.
        adViewLayout.addView(curAdView);
        curAdView.loadAd(
                curAdView.buildLoadAdConfig()
                        .withAdListener(new AdListener() {
                            @Override
                            public void onError(Ad ad, AdError error) {
                                g_2.b("bannerTest2", "facebook_onError(" + error.getErrorCode() + ")" + error.getErrorMessage() + "--ADID:" + ad.getPlacementId());
                                // The boolean tells the base class whether the failure was a
                                // no-fill rather than some other error.
                                onSdkAdLoadError(error.getErrorCode() == AdError.NO_FILL_ERROR_CODE,"banner(" + error.getErrorCode() + ")" + error.getErrorMessage());
                                // On failure only the new banner is dropped and taken out of the
                                // layout. oldAdView stays, so the previous banner can keep showing.
                                if (curAdView != null) {
                                    adViewLayout.removeView(curAdView);
                                    curAdView.destroy();
                                    curAdView = null;
                                }
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                g_2.b("bannerTest2", "facebook_onAdLoaded: " + ad.getPlacementId());
                                // The base class hears of the load first, and only then is the old
                                // banner removed.
                                onSdkAdLoaded();
                                // The new banner is in place, so the previous one can be taken out
                                // and released.
                                if (oldAdView != null) {
                                    adViewLayout.removeView(oldAdView);
                                    oldAdView.destroy();
                                    oldAdView = null;
                                }
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                                g_2.b("bannerTest", "facebook_onAdClicked： " + ad.getPlacementId());
                                // A click is reported and also pauses the game through the base
                                // class.
                                onSdkAdClicked();
                                onPauseGameByAd();
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                                g_2.b("bannerTest2", "facebook_onLoggingImpression： " + ad.getPlacementId());
                            }
                        })
                        .build()
        );
    }

    @Override
    public void showBanner() {
        super.showBanner();
        // The base call runs first, then the outer layout built in init is made visible.
        adLayout.setVisibility(View.VISIBLE);
    }
}
