/*
 * Stand-in for the game engine's Cocos2dxHelper, which is not rebuilt here: only the members that
 * PictureUtils calls, and init(), through which the host hands over its activity.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxHelper {
	private static Activity sActivity;

	public static void init(Activity activity) {
		sActivity = activity;
	}

	public static Activity getActivity() {
		return sActivity;
	}

	/** The activity's files folder. */
	public static String getCocos2dxWritablePath() {
		return sActivity.getFilesDir().getAbsolutePath();
	}
}
