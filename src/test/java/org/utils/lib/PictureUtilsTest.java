/*
 * Checks PictureUtils's two scaling paths against files in the img folder under Cocos2dxHelper's
 * writable path. The synchronous path reads <name>_bigImg<type> and writes <name><type> scaled, as
 * JPEG when the type is not .png, and logs one ScalePictureCallback even when the source is
 * missing. The threaded path decodes the given bytes on a worker. A picture posts the write and
 * callback to the main looper, while bytes that decode to nothing call back from the worker
 * itself. Callbacks are counted from log lines, and each threaded test checks that the worker
 * ends.
 */
package org.utils.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowLog;

/** Does the host's part: hands the engine stand-in an activity and loads the native stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PictureUtilsTest {
	private File img;

	@Before
	public void setUp() {
		// Loading the same library again in the same class loader is ignored by the JVM, so doing
		// this before every test is harmless.
		System.loadLibrary("gamestub");
		// A device decodes bytes that hold no picture to nothing.
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// This must run before img is built, since getCocos2dxWritablePath reads the activity
		// stored here.
		Cocos2dxHelper.init(activity);
		img = new File(Cocos2dxHelper.getCocos2dxWritablePath(), "img");
		img.mkdirs();
	}

	@Test
	public void scalesThePictureFileAndCallsBack() throws IOException {
		writePng(new File(img, "pic_bigImg.png"));
		PictureUtils.bitmapScaleByPath("pic", ".png", 0.5f);
		// A 40x20 source at scale 0.5 gives 20x10.
		assertSize(new File(img, "pic.png"), 20, 10);
		assertEquals(1, callbacks());
	}

	@Test
	public void nonPngTypeWritesJpeg() throws IOException {
		writePng(new File(img, "pic_bigImg.jpg"));
		PictureUtils.bitmapScaleByPath("pic", ".jpg", 0.5f);
		FileInputStream in = new FileInputStream(new File(img, "pic.jpg"));
		// JPEG data begins with the bytes FF D8, so the output is JPEG even though the source file
		// was PNG.
		assertEquals(0xFF, in.read());
		assertEquals(0xD8, in.read());
		in.close();
		assertEquals(1, callbacks());
	}

	@Test
	public void missingPictureStillCallsBack() {
		PictureUtils.bitmapScaleByPath("none", ".png", 0.5f);
		assertFalse(new File(img, "none.png").exists());
		assertEquals(1, callbacks());
	}

	@Test
	public void scalesBytesOnAWorkerAndCallsBackOnTheMainLooper() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 90, bytes);
		PictureUtils.bitmapScaleByPathOnThread("pic", ".png", bytes.toByteArray(), bytes.size(), 0.5f);

		long deadline = System.currentTimeMillis() + 10000;
		// The loop waits until the worker posts to the main looper. The paused main looper holds
		// that post, so no callback is logged until idle() runs it.
		while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < deadline) {
			Thread.sleep(10);
		}
		assertEquals(0, callbacks());
		shadowOf(Looper.getMainLooper()).idle();
		assertSize(new File(img, "pic.png"), 20, 10);
		assertEquals(1, callbacks());
		assertWorkerEnds();
	}

	@Test
	public void bytesThatDecodeToNothingCallBackOnTheWorker() throws Exception {
		byte[] bytes = "no picture".getBytes();
		PictureUtils.bitmapScaleByPathOnThread("none", ".png", bytes, bytes.length, 0.5f);

		long deadline = System.currentTimeMillis() + 10000;
		while (callbacks() == 0 && System.currentTimeMillis() < deadline) {
			Thread.sleep(10);
		}
		assertEquals(1, callbacks());
		// An idle main looper shows that nothing was posted, so the callback came from the worker
		// thread.
		assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
		assertFalse(new File(img, "none.png").exists());
		assertWorkerEnds();
	}

	private static void writePng(File file) throws IOException {
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 90, out);
		out.close();
	}

	private static void assertSize(File file, int width, int height) {
		Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
		assertEquals(width, bitmap.getWidth());
		assertEquals(height, bitmap.getHeight());
	}

	private static void assertWorkerEnds() throws InterruptedException {
		for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
			// Threads are found by a stack frame from a nested or anonymous PictureUtils class,
			// whose names contain $. Each one gets up to 10 seconds to finish.
			if (Arrays.toString(thread.getValue()).contains(PictureUtils.class.getName() + "$")) {
				thread.getKey().join(10000);
				assertFalse(thread.getKey().isAlive());
			}
		}
	}

	private static long callbacks() {
		// Only messages exactly equal to ScalePictureCallback are counted; other PictureUtils log
		// lines are ignored.
		return ShadowLog.getLogsForTag("PictureUtils").stream()
				.filter(log -> log.msg.equals("ScalePictureCallback")).count();
	}
}
