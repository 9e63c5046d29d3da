/*
 * Scales an image by a single factor and writes it under the writable path's "img" folder, then
 * tells native code through ScalePictureCallback. bitmapScaleByPath reads the source from a file
 * and does all the work on the caller's thread. bitmapScaleByPathOnThread decodes a byte array on
 * a new thread and posts its callbacks to the main looper. Both save the output as PNG when the
 * type contains ".png" and as JPEG otherwise, at quality 90, after deleting any existing file.
 */
package org.utils.lib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.cocos2dx.lib.Cocos2dxHelper;

public class PictureUtils {
	/**
	 * Implemented natively; some paths call it on the current thread, while others reach it
	 * through ScalePictureCallbackJava.
	 */
	public native static void ScalePictureCallback();

	// c++传给Java调用
	public native static byte[] nativegetByteArray(String path);

	/**
	 * java缩放后回调c++
	 */
	public static void ScalePictureCallbackJava(Handler handler) {
		// Posting runs the callback on the handler's looper thread after its pending work, not on
		// the caller's thread.
		handler.post(new Runnable() {
			@Override
			public void run() {
				ScalePictureCallback();
			}
		});
	}

	/**
	 * With path "a" and type ".png", it reads "img/a_bigImg.png" and writes "img/a.png".
	 */
	public static void bitmapScaleByPath(String path, String type, float scale) {
		FileInputStream is = null;
		try {
			is = new FileInputStream(Cocos2dxHelper.getCocos2dxWritablePath() + "/img/" + path + "_bigImg" + type);

		} catch (IOException e) {

			// If opening fails, is stays null and execution continues to the decode and to the
			// null check before close.
			e.printStackTrace();
		}
		Bitmap btm = BitmapFactory.decodeStream(is);
		try {
			if (is != null) {
				is.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		// A missing or undecodable source still gets a callback, so the native side hears back
		// without an output file.
		if (btm == null) {
			ScalePictureCallback();
			return;
		}
		int width = btm.getWidth(); // 获取位图的宽
		int height = btm.getHeight(); // 获取位图的高
		Matrix matrix = new Matrix(); // 矩阵类
		// Scales both axes alike; a 1000x800 bitmap with scale 0.5 comes out near 500x400.
		matrix.postScale(scale, scale); // 实现缩放
		Bitmap map = Bitmap.createBitmap(btm, 0, 0, width, height, matrix, true); // 重新绘制
		File pictureName = new File(Cocos2dxHelper.getCocos2dxWritablePath() + "/img/" + path + type);
		// Removes any earlier output before the new file is opened.
		if (pictureName.exists()) {
			pictureName.delete();
		}
		try (FileOutputStream fileOutputStream = new FileOutputStream(pictureName)) {
			// Matches ".png" anywhere in type; every other type, ".jpg" included, is written as
			// JPEG.
			if (type.indexOf(".png") != -1) {
				if (map.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream)) {
					fileOutputStream.flush();
					// Closed before the callback so native code reads a complete file;
					// try-with-resources closes it again, which FileOutputStream allows.
					fileOutputStream.close();
					// The callback fires when compression succeeds, and when the file can't be opened.
					ScalePictureCallback();

				}
			} else if (map.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream)) {
				fileOutputStream.flush();
				fileOutputStream.close();
				ScalePictureCallback();
			}
			// Reached whether or not compress succeeded; an exception thrown above skips it.
			btm.recycle();
			map.recycle();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			ScalePictureCallback();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns at once; the work runs on a new thread that decodes the first len bytes of data.
	 */
	public static void bitmapScaleByPathOnThread(final String path, final String type, final byte[] data, final int len, final float scale) {

		// Bound to the activity's main looper, so the callbacks sent through
		// ScalePictureCallbackJava run on the main thread.
		final Handler handler = new Handler(Cocos2dxHelper.getActivity().getMainLooper());

		new Thread(new Runnable() {

			@Override
			public void run() {
				// Each exit path below quits this looper and then runs Looper.loop(), which pairs
				// with this prepare, handles what was already posted and returns, so the thread ends.
				Looper.prepare();

				Bitmap btm = BitmapFactory.decodeByteArray(data, 0, len);

				if (btm == null) {
					// On a failed decode the callback runs directly on the worker thread, not
					// through the handler.
					ScalePictureCallback();
					Looper.myLooper().quitSafely();
					Looper.loop();
					return;
				}
				int width = btm.getWidth(); // 获取位图的宽
				int height = btm.getHeight(); // 获取位图的高
				Matrix matrix = new Matrix(); // 矩阵类
				matrix.postScale(scale, scale); // 实现缩放
				Bitmap map = Bitmap.createBitmap(btm, 0, 0, width, height, matrix, true); // 重新绘制
				File pictureName = new File(Cocos2dxHelper.getCocos2dxWritablePath() + "/img/" + path + type);
				if (pictureName.exists()) {
					pictureName.delete();
				}
				try (FileOutputStream fileOutputStream = new FileOutputStream(pictureName)) {
					if (type.indexOf(".png") != -1) {
						if (map.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream)) {
							fileOutputStream.flush();
							fileOutputStream.close();
							ScalePictureCallbackJava(handler);

						}
					} else if (map.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream)) {
						fileOutputStream.flush();
						fileOutputStream.close();
						ScalePictureCallbackJava(handler);
					}
					btm.recycle();
					map.recycle();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					ScalePictureCallbackJava(handler);
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					// Runs after every outcome of the try, including exceptions, so the worker's
					// looper is always quit before the thread ends.
					Looper.myLooper().quitSafely();
					Looper.loop();
				}
			}

		}).start();

	}

	public static void saveBitmap(Bitmap bitmap, String path) {
	}

}
