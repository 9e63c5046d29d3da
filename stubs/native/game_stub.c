/*
 * Stand-in for the game's C++ side, which is not rebuilt here: it implements only
 * PictureUtils.ScalePictureCallback() and reports each call through android.util.Log,
 * as the game's own log would show it.
 */
#include <jni.h>

JNIEXPORT void JNICALL Java_org_utils_lib_PictureUtils_ScalePictureCallback(JNIEnv *env, jclass clazz) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "PictureUtils"),
			(*env)->NewStringUTF(env, "ScalePictureCallback"));
}
