/*
 * Tracks whether the device has network connectivity in a static flag that callers read through
 * isConnected. startMonitoring registers a default-network callback on API 24 and later, or a
 * connectivity broadcast receiver on older versions, and each of these updates the flag when the
 * state changes. The flag starts out true, so any read before startMonitoring has run reports a
 * connection.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

public abstract class NetworkMonitor {
    /**
     * This flag is written from the callback or receiver and read from any caller's thread, so
     * volatile makes each write visible to later reads.
     */
    private static volatile boolean isConnected=true;
    private static BroadcastReceiver networkStateReceiver;

    static void setConnected(boolean connected){
        isConnected=connected;
    }

    public static void startMonitoring(Context context){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            context.getSystemService(ConnectivityManager.class).registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    setConnected(true);
                }

                @Override
                public void onLost(Network network) {
                    setConnected(false);
                }
            });
        }else{
            // On older versions each connectivity broadcast triggers a fresh query of the active
            // network, rather than trusting the broadcast's own extras.
            networkStateReceiver=new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    updateConnectionState(context);
                }
            };
            IntentFilter filter=new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(networkStateReceiver,filter);
        }
        // Reads the state at once instead of waiting for the next change, which on API 24 and
        // later never comes while there is no network at all.
        updateConnectionState(context);
    }

    public static boolean isConnected(){
        return isConnected;
    }

    private static void updateConnectionState(Context context){
        ConnectivityManager cm=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(cm!=null){
            NetworkInfo active=cm.getActiveNetworkInfo();
            // A null active network info means there is no network at all, so the flag becomes
            // false.
            isConnected=active!=null && active.isConnected();
        }
    }
}
