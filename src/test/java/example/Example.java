/*
 * Runs the library's jobs end to end under Robolectric and prints each result instead of
 * asserting. It sets the default locale from the lang property, hands an activity to
 * Cocos2dxHelper and loads the gamestub library. It then prints every AdStrings field after
 * loading and toggles the network through the registered callback. Last, it scales the image named
 * by the image property by the scale property, first synchronously and then on a worker thread,
 * and prints the size of each written file. Cocos2dxHelper.init has to come before any use of
 * getCocos2dxWritablePath, because that path is read from the stored activity.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.util.AdStrings;
import app.util.NetworkMonitor;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetwork;
import org.utils.lib.PictureUtils;

/**
 * The library's example, not a test: it does the host's part (an activity, the engine stand-in,
 * the native stand-in, the device's language and network) and runs each job. See the README:
 * mvn -q test -Dtest=Example -Dlang=fr -Dimage=pic.png -Dscale=0.5
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        // With no -Dlang given, the tag en is used.
        Locale.setDefault(Locale.forLanguageTag(System.getProperty("lang", "en")));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Cocos2dxHelper.init(activity);
        System.loadLibrary("gamestub");
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // Shows the device's log, where the native callback reports each call.
        ShadowLog.stream = System.out;

        AdStrings.loadLocalizedStrings(activity);
        for (Field field : AdStrings.class.getFields()) {
            System.out.println(field.getName() + ": " + field.get(null));
        }

        NetworkMonitor.startMonitoring(activity);
        System.out.println("connected: " + NetworkMonitor.isConnected());
        // Takes the first registered callback. next() throws if startMonitoring registered none,
        // as on levels below API 24, where the monitor uses a broadcast instead.
        ConnectivityManager.NetworkCallback network =
                shadowOf(activity.getSystemService(ConnectivityManager.class)).getNetworkCallbacks().iterator().next();
        network.onLost(ShadowNetwork.newInstance(1));
        System.out.println("network lost, connected: " + NetworkMonitor.isConnected());
        network.onAvailable(ShadowNetwork.newInstance(1));
        System.out.println("network back, connected: " + NetworkMonitor.isConnected());

        File image = new File(System.getProperty("image", "pic.png"));
        float scale = Float.parseFloat(System.getProperty("scale", "0.5"));
        String name = image.getName();
        // The name splits at the last dot: pic.png gives path pic and type .png, a.b.jpg gives a.b
        // and .jpg, and a name with no dot keeps the whole name with an empty type.
        int dot = name.lastIndexOf('.');
        String path = dot < 0 ? name : name.substring(0, dot);
        String type = dot < 0 ? "" : name.substring(dot);
        File img = new File(Cocos2dxHelper.getCocos2dxWritablePath(), "img");
        img.mkdirs();
        byte[] bytes = image.exists() ? Files.readAllBytes(image.toPath()) : new byte[0];
        // The synchronous scaler reads <path>_bigImg<type> from the img folder and writes
        // <path><type>, so pic.png is copied to img/pic_bigImg.png. A missing image is not copied,
        // and the threaded call then gets an empty byte array.
        if (image.exists()) {
            Files.write(new File(img, path + "_bigImg" + type).toPath(), bytes);
        }
        File written = new File(img, path + type);

        System.out.println("bitmapScaleByPath(" + path + ", " + type + ", " + scale + ")");
        PictureUtils.bitmapScaleByPath(path, type, scale);
        printWritten(written);
        // Deleting the output makes the second report show only what the threaded call wrote.
        written.delete();

        System.out.println("bitmapScaleByPathOnThread(" + path + ", " + type + ", " + bytes.length + " bytes, " + scale + ")");
        // The count taken before the call lets the loop below wait for one new PictureUtils log
        // line rather than for any line at all.
        int before = ShadowLog.getLogsForTag("PictureUtils").size();
        PictureUtils.bitmapScaleByPathOnThread(path, type, bytes, bytes.length, scale);
        // The loop polls for up to 10 seconds and idles the main looper on each pass, so a write
        // posted there by the worker gets to run. It stops at the first new PictureUtils log line
        // or at the deadline.
        long deadline = System.currentTimeMillis() + 10000;
        while (ShadowLog.getLogsForTag("PictureUtils").size() == before && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        printWritten(written);
    }

    private static void printWritten(File file) {
        // decodeFile gives null for a missing file, and with invalid data disallowed also for
        // bytes that hold no picture; both print as no file written.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        System.out.println(bitmap == null ? "no file written"
                : "wrote " + file.getName() + ": " + bitmap.getWidth() + "x" + bitmap.getHeight());
    }
}
