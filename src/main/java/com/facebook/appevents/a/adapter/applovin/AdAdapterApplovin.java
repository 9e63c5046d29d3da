/*
 * Gates one ad platform on the Android API level. It logs the platform id and id list when it
 * initialises, and leaves the rest of the setup to AdPlatformAdapter.
 */
package com.facebook.appevents.a.adapter.applovin;

import android.app.Activity;

import com.facebook.appevents.a.adapter.AdPlatformAdapter;

import common.platform;

import h.k.c.g_2;

public class AdAdapterApplovin extends AdPlatformAdapter{

    /**
     * Returns false for API levels 16, 17 and 19 and true for every other level. For example,
     * level 21 passes.
     */
    public static boolean isSupportAndroidAPI(){
        if (
                platform.getAndroidAPIVersion() == 19
                        || platform.getAndroidAPIVersion() == 17
                        || platform.getAndroidAPIVersion() == 16
        ) {
            g_2.b("【AD】", "Applovin : Android API Version is 16 or 17 or 19, not support");
            return false;
        }
        return true;
    }


    @Override
    public void init(Activity activity, int int_adPlatform, String idList) {
        // The base init runs before the log line, and this class adds no setup of its own.
        super.init(activity, int_adPlatform, idList);
        g_2.b("【AD】"+AdAdapterApplovin.class.getSimpleName(), "int_adPlatform:"+int_adPlatform+", idList:" +idList);
    }
}
