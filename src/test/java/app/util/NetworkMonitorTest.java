/*
 * Checks NetworkMonitor on both of its registration paths, using Robolectric's ConnectivityManager
 * shadow. At the default SDK level, startMonitoring registers exactly one NetworkCallback, and the
 * test calls its onAvailable and onLost directly to flip isConnected. With SDK_INT forced to API
 * 23, no callback is registered. Instead, a CONNECTIVITY_ACTION broadcast makes the monitor read
 * the active NetworkInfo, and the main looper has to be idled before the receiver runs.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NetworkMonitorTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowConnectivityManager connectivity =
            shadowOf(context.getSystemService(ConnectivityManager.class));

    @Test
    public void defaultNetworkCallbackFollowsTheNetwork() {
        // The connected flag is static and outlives tests, so it starts at true here; the false
        // read after startMonitoring then shows the monitor set the state from the missing
        // network.
        NetworkMonitor.setConnected(true);
        // No network at the start: the callback reports nothing until one comes.
        connectivity.setActiveNetworkInfo(null);
        NetworkMonitor.startMonitoring(context);
        assertFalse(NetworkMonitor.isConnected());
        Set<ConnectivityManager.NetworkCallback> callbacks = connectivity.getNetworkCallbacks();
        assertEquals(1, callbacks.size());
        ConnectivityManager.NetworkCallback callback = callbacks.iterator().next();

        callback.onAvailable(ShadowNetwork.newInstance(2));
        assertTrue(NetworkMonitor.isConnected());
        callback.onLost(ShadowNetwork.newInstance(2));
        assertFalse(NetworkMonitor.isConnected());
    }

    @Test
    public void belowApi24TheBroadcastReadsTheActiveNetwork() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field. ReflectionHelpers overwrites it so the monitor takes its
        // pre-API-24 branch, and the finally block restores it so later tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.M);
        try {
            connectivity.setActiveNetworkInfo(network(false));
            NetworkMonitor.startMonitoring(context);
            // An empty callback set shows that the pre-API-24 path listens for broadcasts only.
            assertTrue(connectivity.getNetworkCallbacks().isEmpty());
            assertFalse(NetworkMonitor.isConnected());

            connectivity.setActiveNetworkInfo(network(true));
            context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // sendBroadcast only queues delivery on the main looper; idle() runs the receiver so
            // the assert sees the new state.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(NetworkMonitor.isConnected());

            // A null active network must count as disconnected, not throw.
            connectivity.setActiveNetworkInfo(null);
            context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(NetworkMonitor.isConnected());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    private static NetworkInfo network(boolean connected) {
        NetworkInfo.DetailedState state = connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        // The arguments are state, type, subtype, available and connected. Availability is always
        // true, so the state and the connected flag are the only things that differ between the
        // two networks.
        return ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true, connected);
    }
}
