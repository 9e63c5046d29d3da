/*
 * Interstitial adapter for one instance id, driven by callbacks that AdAdapterIronSource forwards
 * to it by that id. preload and show check the base class's conditions and pass adId to static
 * calls on g0. Every callback maps to one base onSdk* event. Each refusal or failed show is
 * reported as a close.
 */
package com.facebook.appevents.a.adapter.iron_source;

import com.facebook.appevents.a.adapter.AdAdapter;

import h.h.d.g0;
import h.h.d.o1.c_2;
import h.h.d.r1.g_2;

/**
 * The g_2 callbacks below reach this object through AdAdapterIronSource, which looks it up by
 * instance id in its map.
 */
public class AdAdapterInterstitialIronSource extends AdAdapter implements g_2{

    @Override
    public void onInterstitialAdClicked(String instanceId) {
        h.k.c.g_2.b("【AD】", "IronSource Interstitial : " + adId + " : Clicked.");
        onSdkAdClicked();
        onPauseGameByAd();
    }

    @Override
    public void onInterstitialAdClosed(String instanceId) {
        h.k.c.g_2.b("【AD】", "IronSource Interstitial : " + adId + " : Closed.");
        onSdkAdClosed();
    }

    @Override
    public void onInterstitialAdLoadFailed(String instanceId, c_2 error) {
        h.k.c.g_2.b("【AD】", "IronSource Interstitial : " + adId + " : Load Error: " + error.a() + " | " + error.b());
        // 1158: no fill
        onSdkAdLoadError(error.a() == 1158,error.b());
    }

    @Override
    public void onInterstitialAdOpened(String instanceId) {
        onPauseGameByAd();
        // The game is paused before the showing event is sent.
        onSdkAdShowing();
        h.k.c.g_2.b("【AD】", "IronSource Interstitial : " + adId + " : Showing.");
    }

    @Override
    public void onInterstitialAdReady(String instanceId) {
        h.k.c.g_2.b("【AD】", "IronSource Interstitial : " + adId + " : Loaded.");
        onSdkAdLoaded();
    }

    @Override
    public void onInterstitialAdShowFailed(String instanceId, c_2 error) {
        h.k.c.g_2.b("【AD】", "IronSource Interstitial : " + adId + " : Show Error: " + error.a() + " | " + error.b());
        // A failed show ends like the early exits in show, with a close event.
        onSdkAdClosed();
    }

    @Override
    public void preload() {
        if (!isAdCanPreload()) {
            h.k.c.g_2.b("【AD】", "IronSource Interstitial : " + adId + " : Error: 不满足加载条件.");
            return;
        }
        // The start event is sent before the g0 call that takes the activity and adId.
        onSdkAdStartLoading();
        h.k.c.g_2.b("【AD】", "IronSource Interstitial : " + adId + " : Preloading.");
        g0.a(activity, adId);
    }

    @Override
    public void show() {
        if (!isAdCanShow()) {
            h.k.c.g_2.b("【AD】", "IronSource Interstitial : " + adId + " : Show Error: 不满足展示条件.");
            onSdkAdClosed();
            return;
        }
        // Second gate: g0.a(adId) must return true before g0.d is called. Otherwise a close is
        // reported and nothing is shown.
        if (!g0.a(adId)) {
            h.k.c.g_2.b("【AD】", "IronSource Interstitial : " + adId + " : Show Error: 未加载成功.");
            onSdkAdClosed();
            return;
        }
        g0.d(adId);
    }
}
