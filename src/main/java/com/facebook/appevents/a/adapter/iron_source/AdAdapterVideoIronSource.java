/*
 * Rewarded-video counterpart of the interstitial adapter, fed by callbacks that
 * AdAdapterIronSource forwards by instance id. preload clears the reward flag and passes the
 * activity and adId to g0.b. The rewarded callback sets the flag, and the closed callback turns it
 * into a reward event or a plain close. show checks the base conditions and g0.b(adId) before
 * calling g0.e.
 */
package com.facebook.appevents.a.adapter.iron_source;

import com.facebook.appevents.a.adapter.AdAdapter;

import h.h.d.g0;
import h.h.d.o1.c_2;
import h.h.d.r1.h_2;
import h.k.c.g_2;

public class AdAdapterVideoIronSource extends AdAdapter implements h_2 {
    
    /**
     * Set by onRewardedVideoAdRewarded and read when the video closes; only preload clears it.
     */
    private boolean isAdRewardGot = false;

    @Override
    public void onRewardedVideoAdClicked(String instanceId) {
        g_2.b("【AD】", "IronSource Video : " + adId + " : Clicked.");
        onSdkAdClicked();
        onPauseGameByAd();
    }

    @Override
    public void onRewardedVideoAdClosed(String instanceId) {
        g_2.b("【AD】", "IronSource Video : " + adId + " : Closed.");
        // The reward callback only marks the flag, so the reward is sent here: if it arrived
        // before the close, onSdkVideoAdRewardGot replaces onSdkAdClosed.
        if (isAdRewardGot) {
            onSdkVideoAdRewardGot();
        } else {
            onSdkAdClosed();
        }
    }

    @Override
    public void onRewardedVideoAdLoadFailed(String instanceId, c_2 error) {
        g_2.b("【AD】", "IronSource Video : " + adId + " : Load Error: " + error.a() + " | " + error.b());
        // 1058: no fill
        onSdkAdLoadError(error.a() == 1058,error.b());
    }

    @Override
    public void onRewardedVideoAdLoadSuccess(String instanceId) {
        g_2.b("【AD】", "IronSource Video : " + adId + " : Loaded.");
        onSdkAdLoaded();
    }

    @Override
    public void onRewardedVideoAdOpened(String instanceId) {
        g_2.b("【AD】", "IronSource Video : " + adId + " : Showing.");
        onPauseGameByAd();
        onSdkAdShowing();
    }

    @Override
    public void onRewardedVideoAdRewarded(String instanceId) {
        g_2.b("【AD】", "IronSource Video : " + adId + " : Reward Got.");
        // No event is sent here; the reward is reported from onRewardedVideoAdClosed.
        isAdRewardGot = true;
    }

    @Override
    public void onRewardedVideoAdShowFailed(String instanceId, c_2 error) {
        g_2.b("【AD】", "IronSource Video : " + adId + " : Show Error: " + error.a() + " | " + error.b());
        // A failed show is reported as a close, so no reward event is sent for this attempt.
        onSdkAdClosed();
    }

    @Override
    public void preload() {
        if (!isAdCanPreload()) {
            g_2.b("【AD】", "IronSource Video : " + adId + " : Error: 不满足加载条件.");
            return;
        }
        // Cleared before the load starts, so a reward from an earlier video does not count for
        // this one.
        isAdRewardGot = false;
        onSdkAdStartLoading();
        g_2.b("【AD】", "IronSource Video : " + adId + " : Preloading.");
        g0.b(activity, adId);
    }

    @Override
    public void show() {
        if (!isAdCanShow()) {
            g_2.b("【AD】", "IronSource Video : " + adId + " : Show Error: 不满足展示条件.");
            onSdkAdClosed();
            return;
        }
        // The single-argument g0.b(adId) must return true before g0.e is called. It is a different
        // overload from the two-argument call in preload.
        if (!g0.b(adId)) {
            g_2.b("【AD】", "IronSource Video : " + adId + " : Show Error: 未加载成功.");
            onSdkAdClosed();
            return;
        }
        g0.e(adId);
    }
}
