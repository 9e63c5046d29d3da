/*
 * Loads and shows a Facebook rewarded video using the rewarded-interstitial experience. preload
 * replaces any earlier ad, resets the reward flag and starts a load. The listener sets the flag
 * when the video completes and, on close, reports either a reward or a plain close depending on
 * that flag. The game is paused on the impression and on clicks, not in show.
 */
package com.facebook.appevents.a.adapter.facebook;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdExperienceType;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.appevents.a.adapter.AdAdapter;

import h.k.c.g_2;

public class AdAdapterVideoFacebook extends AdAdapter {

    private RewardedVideoAd rewardedVideoAd = null;
    /**
     * Set by onRewardedVideoCompleted and read in onRewardedVideoClosed; preload clears it, so
     * each load starts without a reward.
     */
    private boolean isAdRewardGot = false;

    @Override
    public void onDestroy() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void preload() {
        g_2.b("", "bugAdVideo_preload:" + isAdCanPreload());
        if (isAdCanPreload()) {
            if (rewardedVideoAd != null) {
                rewardedVideoAd.destroy();
                rewardedVideoAd = null;
            }
            rewardedVideoAd = new RewardedVideoAd(activity, adId);
            RewardedVideoAd.RewardedVideoLoadAdConfig config = rewardedVideoAd.buildLoadAdConfig()
                    .withAdListener(new RewardedVideoAdListener() {
                        @Override
                        public void onError(Ad ad, AdError error) {
                            onSdkAdLoadError(error.getErrorCode() == AdError.NO_FILL_ERROR_CODE,"【" + error.getErrorCode() + "】" + error.getErrorMessage());
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            // The impression callback is where this adapter pauses the game for a
                            // showing video.
                            onPauseGameByAd();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            onSdkAdLoaded();
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            onSdkAdClicked();
                            onPauseGameByAd();
                        }

                        @Override
                        public void onRewardedVideoCompleted() {
                            isAdRewardGot = true;
                        }

                        @Override
                        public void onRewardedVideoClosed() {
                            // Each close yields one end event. If the video completed first, a
                            // reward is reported. If the user closes before completion, the flag
                            // is still false and onSdkAdClosed is sent.
                            if (isAdRewardGot) {
                                onSdkVideoAdRewardGot();
                            } else {
                                onSdkAdClosed();
                            }
                        }
                    })
                    .withFailOnCacheFailureEnabled(true)
                    .withAdExperience(AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL)
                    .build();
            // Cleared just before loadAd, so a completion from the previous ad cannot turn this
            // ad's close into a reward.
            isAdRewardGot = false;
            onSdkAdStartLoading();
            rewardedVideoAd.loadAd(config);
            g_2.b("", "bugAdVideo_preload:finished");
        }
    }

    @Override
    public void show() {
        if (isAdCanShow()) {
            onSdkAdShowing();
            rewardedVideoAd.show();
        } else {
            // A refused show is reported as a close, so the caller still gets an end event.
            onSdkAdClosed();
        }
    }

}
