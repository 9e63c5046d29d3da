/*
 * Platform-level adapter that sets up g0 for interstitials and rewarded videos and implements both
 * callback interfaces, g_2 and h_2. init passes the application context and idList to g0 once per
 * ad type, then hands this object to g0 as each interface. Each incoming callback carries an
 * instance id, which is looked up in the inherited mapAdapter to find the per-unit adapter. If no
 * suitable adapter is found, a stub that only logs takes the call. onPause and onResume pass the
 * activity on to g0.
 */
package com.facebook.appevents.a.adapter.iron_source;

import android.app.Activity;

import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;

import h.h.d.g0;
import h.h.d.o1.c_2;
import h.h.d.r1.g_2;
import h.h.d.r1.h_2;

public class AdAdapterIronSource extends AdPlatformAdapter implements g_2, h_2 {

    /**
     * Returns the adapter stored under instanceId when it implements g_2, which
     * AdAdapterInterstitialIronSource does. A missing id, a null entry or an adapter of another
     * type all fall through to the stub. For example, the id of a video adapter that does not
     * implement g_2 yields the stub.
     */
    private g_2 findInterstitialListener(String instanceId) {
        if(mapAdapter.containsKey(instanceId)) {
            final AdAdapter adapter = mapAdapter.get(instanceId);
            if (adapter instanceof g_2) {
                return (g_2)adapter;
            }
        }
        // A new stub is built on each miss, so the forwarding methods can call the result without
        // a null check.
        return new g_2() {
            @Override
            public void onInterstitialAdClicked(String id) {
                h.k.c.g_2.b("IronSource", "error , 插屏广告未设置代理");
            }

            @Override
            public void onInterstitialAdClosed(String id) {
                h.k.c.g_2.b("IronSource", "error , 插屏广告未设置代理");
            }

            @Override
            public void onInterstitialAdLoadFailed(String id, c_2 error) {
                h.k.c.g_2.b("IronSource", "error , 插屏广告未设置代理");
            }

            @Override
            public void onInterstitialAdOpened(String id) {
                h.k.c.g_2.b("IronSource", "error , 插屏广告未设置代理");
            }

            @Override
            public void onInterstitialAdReady(String id) {
                h.k.c.g_2.b("IronSource", "error , 插屏广告未设置代理");
            }

            @Override
            public void onInterstitialAdShowFailed(String id, c_2 error) {
                h.k.c.g_2.b("IronSource", "error , 插屏广告未设置代理");
            }
        };
    }

    /**
     * Same lookup for h_2, which AdAdapterVideoIronSource implements; any other entry, or no
     * entry, gets a stub that only logs.
     */
    private h_2 findRewardVideoListener(String instanceId) {
        if(mapAdapter.containsKey(instanceId)) {
            final AdAdapter adapter = mapAdapter.get(instanceId);
            if (adapter instanceof h_2) {
                return (h_2)adapter;
            }
        }
        return new h_2() {
            @Override
            public void onRewardedVideoAdClicked(String id) {
                h.k.c.g_2.b("IronSource", "error , 视频广告未设置代理");
            }

            @Override
            public void onRewardedVideoAdClosed(String id) {
                h.k.c.g_2.b("IronSource", "error , 视频广告未设置代理");
            }

            @Override
            public void onRewardedVideoAdLoadFailed(String id, c_2 error) {
                h.k.c.g_2.b("IronSource", "error , 视频广告未设置代理");
            }

            @Override
            public void onRewardedVideoAdLoadSuccess(String id) {
                h.k.c.g_2.b("IronSource", "error , 视频广告未设置代理");
            }

            @Override
            public void onRewardedVideoAdOpened(String id) {
                h.k.c.g_2.b("IronSource", "error , 视频广告未设置代理");
            }

            @Override
            public void onRewardedVideoAdRewarded(String id) {
                h.k.c.g_2.b("IronSource", "error , 视频广告未设置代理");
            }

            @Override
            public void onRewardedVideoAdShowFailed(String id, c_2 error) {
                h.k.c.g_2.b("IronSource", "error , 视频广告未设置代理");
            }
        };
    }

    @Override
    public void init(Activity activity, int int_adPlatform, String idList) {
        super.init(activity, int_adPlatform, idList);
        // The same idList goes to both ad types, differing only in the g0.a enum value.
        g0.a(
                activity.getApplicationContext(),
                idList,
                g0.a.INTERSTITIAL
        );
        g0.a(
                activity.getApplicationContext(),
                idList,
                g0.a.REWARDED_VIDEO
        );
        g0.c("ExampleStudio");
        // The casts pick which g0.a overload receives this object, one for each callback
        // interface.
        g0.a((g_2) this);
        g0.a((h_2) this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The base class pauses first, then the activity is passed to g0.a; onResume mirrors this
        // with g0.b.
        g0.a(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        g0.b(activity);
    }

    /***** IronSource 回调转发 *****/

    @Override
    public void onInterstitialAdClicked(String instanceId) {
        // Each forwarding method resolves its target at call time, so adapters put into mapAdapter
        // after init still receive their callbacks.
        findInterstitialListener(instanceId).onInterstitialAdClicked(instanceId);
    }

    @Override
    public void onInterstitialAdClosed(String instanceId) {
        findInterstitialListener(instanceId).onInterstitialAdClosed(instanceId);
    }

    @Override
    public void onInterstitialAdLoadFailed(String instanceId, c_2 error) {
        findInterstitialListener(instanceId).onInterstitialAdLoadFailed(instanceId, error);
    }

    @Override
    public void onInterstitialAdOpened(String instanceId) {
        findInterstitialListener(instanceId).onInterstitialAdOpened(instanceId);
    }

    @Override
    public void onInterstitialAdReady(String instanceId) {
        findInterstitialListener(instanceId).onInterstitialAdReady(instanceId);
    }

    @Override
    public void onInterstitialAdShowFailed(String instanceId, c_2 error) {
        findInterstitialListener(instanceId).onInterstitialAdShowFailed(instanceId, error);
    }

    @Override
    public void onRewardedVideoAdClicked(String instanceId) {
        findRewardVideoListener(instanceId).onRewardedVideoAdClicked(instanceId);
    }

    @Override
    public void onRewardedVideoAdClosed(String instanceId) {
        findRewardVideoListener(instanceId).onRewardedVideoAdClosed(instanceId);
    }

    @Override
    public void onRewardedVideoAdLoadFailed(String instanceId, c_2 error) {
        findRewardVideoListener(instanceId).onRewardedVideoAdLoadFailed(instanceId, error);
    }

    @Override
    public void onRewardedVideoAdLoadSuccess(String instanceId) {
        findRewardVideoListener(instanceId).onRewardedVideoAdLoadSuccess(instanceId);
    }

    @Override
    public void onRewardedVideoAdOpened(String instanceId) {
        findRewardVideoListener(instanceId).onRewardedVideoAdOpened(instanceId);
    }

    @Override
    public void onRewardedVideoAdRewarded(String instanceId) {
        findRewardVideoListener(instanceId).onRewardedVideoAdRewarded(instanceId);
    }

    @Override
    public void onRewardedVideoAdShowFailed(String instanceId, c_2 error) {
        findRewardVideoListener(instanceId).onRewardedVideoAdShowFailed(instanceId, error);
    }
}
