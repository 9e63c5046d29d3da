/*
 * Gives the game's native code static entry points, while its native declarations let Java call
 * back into the engine. Many entry points pass straight to GameBridge, and others only return a
 * fixed value. Level events turn the int level into a decimal string id before reporting it.
 * Shared static state here is the game-map flag, the current video type, and a cache of per-level
 * counters backed by GameUtils storage. The cache is filled lazily on the first read of each key.
 */
package org.utils.lib;

import com.tencent.bugly.crashreport.BuglyLog;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

import bridge.GameBridge;

import util.GameUtils;

public class NativeUtils {

	/**
	 * Shared by every caller in the process; SetIsGameMap writes it and logs the new value, and
	 * getIsGameMap reads it.
	 */
	public static boolean mIsGameMap = false;

	/**
	 * Mirrors counters saved through GameUtils under keys of the form
	 * "finishRate_<level>_<state>"; a key is loaded from storage once and then served from memory.
	 */
	private static Map<String, Integer> mLevelStateNumMap = new HashMap<String, Integer>();

	/**
	 * Codes meant for mVideoType; setVideoType stores any int without checking it against them.
	 */
	public static int VideoType_Nothing = 0;

	public static int VideoType_ChartBoost = 1;

	public static int VideoType_UnityAds = 2;

	public static int VideoType_Applovin = 3;

	public static int mVideoType = VideoType_Nothing;

	public static String GetUserIconName() {
		return GameBridge.getUserIconName();
	}

	public static String GetCacheDir() {
		// Absolute path of the app's cache directory, taken from the cocos2d-x activity context.
		return Cocos2dxActivity.getContext().getCacheDir().getAbsolutePath();
	}
	public static String getPackageName()
	{
		return Cocos2dxActivity.getContext().getPackageName();
	}
	public static void ShowOtherShare() {
		// Passes an empty string as the share argument.
		GameBridge.showOtherShare("");
	}

	public static String GetUserIconPath() {
		return GameBridge.getUserIconPath();
	}

	public static void ShowInviteFriends() {
	}

	public static void FaceBookLogIn() {
		GameBridge.facebookLogin();
	}

	public static boolean IsFacebookLogin() {
		return GameBridge.isFacebookLogin();
	}

	public static void SendRequestUserFriends() {
		GameBridge.sendRequestUserFriends();
	}

	public static String GetUserFriendNameListStr() {
		return GameBridge.getUserFriendNameListStr();
	}

	public static void FacebookLogout() {
		GameBridge.facebookLogout();
	}

	public static boolean IsNetwork() {
		return GameBridge.isNetwork();
	}

	public static void ShowFaceBookShare() {
		GameBridge.showFacebookShare();
	}

	public static void ShowUpdateVersionDialog() {
		GameBridge.showUpdateVersionDialog();
	}

	public static void buglyLog(String str) {
		// Writes at debug level under the fixed tag "dzy".
		BuglyLog.d("dzy", str);
	}

	public static void statisticsLevelForFirstAndNoUm(String levelId) {
		GameBridge.statisticsLevel(levelId);
	}

	public static void onEvent_levelState(String level, boolean isFirst) {
		//根据自己的需求实现
	}

	public static void onEvent_levelState(int level, boolean isFirst) {
		//根据自己的需求实现
	}

	public static void onEvent_startLevel(int mapType, int level) {
		// Concatenating with an empty string gives the decimal id, so level 7 becomes "7".
		String levelId = "" + level;
		GameBridge.onLevelStart(levelId);
	}

	/**
	 * Uses the same decimal level id as onEvent_startLevel, so start and finish reports share a
	 * key.
	 */
	public static void onEvent_finishLevel(int mapType, int level, int failCount, int costTime, int receiveStar, int reward, int useProp, int usePropCount, String propNames) {
		String levelId = "" + level;
		GameBridge.onLevelFinish(levelId);
	}

	public static boolean IsMaxVersion() {
		return GameBridge.isMaxVersion();
	}

	public static void onEvent_failLevel(int mapType, int level, int failCount, int costTime, String failByPlayer) {
		String levelId = "" + level;
		GameBridge.onLevelFail(levelId);
	}

	public static void onEvent_quitLevel(int mapType, int level, int costTime, int type, String name) {
		//根据自己的需求实现
	}

	public static void onEvent(String name) {
		GameBridge.onEvent(name);
	}

	// / native 调用
	// intAdPromptNum 提示窗口
	public static native void nativeAdPromptCount(int intAdPromptNum);

	// 提示窗口Max
	public static native void nativeMaxAdPromptNum(int intMax);

	// 显示提示窗口
	public static native void nativeShowAdPrompt();

	// 底部图标状态交给一个函数来
	public static native void nativeSetAdMobGameLaunchFinished(String pos);

	//底部图标状态交给一个函数来
	public static native void nativeSetAdPosGameLaunchFinished(String pos);

	// / 设置提示窗口关闭位置信息 右上 +、 左下 -
	public static native void nativeSetBtnCloseOffset(int _offSet);

	// 首次进入设置提示窗口个数
	public static native void nativeOnLoadingBackAds();

	// 测试Facebook Game 结束Ad
	public static native void nativeSetFbGameOverCount(int facebook);

	/**
	 * Like the native declarations above, the body lives in the engine's native library, so
	 * calling it before that library is loaded throws UnsatisfiedLinkError.
	 */
	public static native void nativeSetUnLockMapAnimType(int i);

	public static native void nativeOnShareSuccess();

	/**
	 * The boolean result comes from native code.
	 */
	public static native boolean onBackKeyPressed();

	public static native void nativeOnLoginSuccess();

	public static native void nativeSetShootFeedBack(int feedbackLevel);

	public static native void nativeOnVideoFinishCallBack(String adPos);

	public static native boolean downloadFinished(int downloadNum);

	public static native void nativeOnUserIconChange();

	public static native void nativeOnUserFriendNumCallback(int fridendNum, int userFriendCount);

	public static native void nativeSetGameLevelType(int i);

	public static native void nativeSetHertPowerType(int type);

	public static void callAdmobAdPos(int id, String adPos) {

	}

	public static void callFacebookAdPos(int id, int key, String adPos) {

	}

	public static boolean IsHaveFaceBookAd(String pos) {
		return false;
	}

	public static void CloseCurrentDayAd() {

	}

	public static void SetCurLevel(int level) {

	}

	public static void CallFaceBookRewardAd(int AdVideoType, String key) {

	}

	public static void SetIsTempVip(boolean b) {

	}

	public static boolean IsFaceBookRewardAdLoad(String adPos) {
		return false;
	}

	public static boolean isFacebookNativeRandomAd(String adPos) {
		return false;
	}

	public static boolean isFacebookNativeAdLoaded(String adPos) {
		return false;
	}

	public static String getFacebookGameAdContent(String pos) {
		return "";
	}

	public static void SetBannerOffsetForPosition(String pos) {

	}

	public static void SetBannerOffsetForLastPosition() {

	}

	public static void ShowAdDeclare() {
		GameBridge.showAdDeclare();
	}

	public static void ShowEvaluateGame() {
		GameBridge.showEvaluateGame();
	}

	public static boolean ShowAdForPosition(String pos) {
		// Returns true for any pos, including null, without consulting any ad state.
		return true;
	}

	/**
	 * Writes the in-memory cache first and then persistent storage under the same key; level 3
	 * with state 1 uses "finishRate_3_1".
	 */
	private static void setLevelStateNum(int level, int levelState, int num) {
		mLevelStateNumMap.put("finishRate_" + level + "_" + levelState, num);
		GameUtils.putInt("finishRate_" + level + "_" + levelState, num);
		GameUtils.log("finishRate_set", "level:" + level + ",levelState:" + levelState + ",num:" + num);
	}


	// / 统计通关率
	private static int getLevelStateNum(int level, int levelState) {
		// Whatever GameUtils.getInt returns for this key is cached, including for a key never
		// written, so later reads skip storage.
		if (!mLevelStateNumMap.containsKey("finishRate_" + level + "_" + levelState)) {
			int num = GameUtils.getInt("finishRate_" + level + "_" + levelState);
			mLevelStateNumMap.put("finishRate_" + level + "_" + levelState, num);
		}

		// The key is present at this point, so unboxing the stored Integer cannot meet null.
		int num = mLevelStateNumMap.get("finishRate_" + level + "_" + levelState);
		GameUtils.log("finishRate_get", "level:" + level + ",levelState:" + levelState + ",num:" + num);
		return num;
	}

	// / 加一
	private static void addLevelStateNum(int mapType, int level) {
		// The mapType value fills the level slot and level fills the state slot; for (2, 5) the
		// key is "finishRate_2_5", and a stored 4 becomes 5 in both cache and storage.
		int num = getLevelStateNum(mapType, level);
		num++;
		setLevelStateNum(mapType, level, num);
	}

	//是否是game界面
	public static void SetIsGameMap(boolean isGame) {
		mIsGameMap = isGame;
		GameUtils.log("resetGame", "mIsGameMap" + mIsGameMap);

	}

	public static boolean getIsGameMap() {
		return mIsGameMap;
	}

	public static void setVideoType(int videoType) {
		// Stores the value as given.
		mVideoType = videoType;
	}

	public static int getTotalMemorySize() {
		// Passes the activity context to DeviceInfo and returns its result unchanged.
		return DeviceInfo.getTotalMemorySize(Cocos2dxActivity.getContext());
	}

	public static void showHeyzapVideoAd(String adPos) {//heyzap
	}

	public static boolean isHasHeyzapVideoAd(String adPos) {//heyzap
		return false;
	}
}
