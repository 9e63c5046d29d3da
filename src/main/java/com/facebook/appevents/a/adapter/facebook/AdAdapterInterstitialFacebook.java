/*
 * Loads and shows a Facebook interstitial for one placement id. preload creates a fresh
 * InterstitialAd each time isAdCanPreload allows it, and maps the SDK listener callbacks onto the
 * base class's onSdk* events. show and showWithAlpha display the ad only if one exists and
 * isAdCanShow agrees. Otherwise they report a close, so the caller still receives an end event.
 */
package com.facebook.appevents.a.adapter.facebook;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.appevents.a.adapter.AdAdapter;

import h.k.c.g_2;

import java.util.EnumSet;

public class AdAdapterInterstitialFacebook extends AdAdapter {

    private InterstitialAd interstitialAd = null;

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void preload() {
        g_2.b("【ad】", "facebookBug_preload_lastState");
        // When the base class refuses, nothing loads and any ad already held is kept.
        if (isAdCanPreload()) {
            g_2.b("【ad】", "facebookBug_preload_开始加载");
            // The previous ad is destroyed before it is replaced, so only one InterstitialAd is
            // held at a time.
            if (interstitialAd != null) {
                interstitialAd.destroy();
                interstitialAd = null;
            }
            interstitialAd = new InterstitialAd(activity, adId);
            InterstitialAd.InterstitialLoadAdConfig config = interstitialAd.buildLoadAdConfig()
                    .withAdListener(new InterstitialAdListener() {
                        @Override
                        public void onError(Ad ad, AdError error) {
                            onSdkAdLoadError(error.getErrorCode() == AdError.NO_FILL_ERROR_CODE,"【" + error.getErrorCode() + "】" + error.getErrorMessage());
                        }

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // The game pauses when the ad is displayed; the matching close event
                            // comes from onInterstitialDismissed.
                            onPauseGameByAd();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            onSdkAdLoaded();
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            onSdkAdClicked();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            onSdkAdClosed();
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    })
                    .withCacheFlags(EnumSet.of(CacheFlag.VIDEO))
                    .build();
            // The start event is sent after the listener is built but before loadAd, so it comes
            // before any callback from this load.
            onSdkAdStartLoading();
            interstitialAd.loadAd(config);
        } else {
            g_2.b("【ad】", "facebookBug_preload_没有加载等待超时");
        }
    }

    @Override
    public void show() {
        super.show();
        if (interstitialAd != null && isAdCanShow()) {
            onSdkAdShowing();
            interstitialAd.show();
        } else {
            // A refusal is reported as a close, the same event a dismissed ad produces.
            onSdkAdClosed();
        }
    }

    @Override
    public void showWithAlpha(float alpha) {
        // Same checks and outcome as show, without the call to super.show().
        if (interstitialAd != null && isAdCanShow()) {
            onSdkAdShowing();
            interstitialAd.show();
        } else {
            onSdkAdClosed();
        }
    }

}
