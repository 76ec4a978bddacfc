/* Stand-in for the game's native library, which is not rebuilt here. JoeVideoReward.setPriorityArray()
 * returns the ad network order from the Java system property "priority": comma-separated codes such
 * as "6,1"; unset or empty gives an empty array. */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jintArray JNICALL
Java_com_gmail_app_nakayama7_hensaiHan_JoeVideoReward_setPriorityArray(JNIEnv *env, jclass cls) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, "priority"));
    jint codes[64];
    jsize count = 0;
    if (value != NULL) {
        const char *text = (*env)->GetStringUTFChars(env, value, NULL);
        char *end;
        for (const char *p = text; *p != '\0' && count < 64; p = *end != '\0' ? end + 1 : end) {
            codes[count++] = (jint) strtol(p, &end, 10);
        }
        (*env)->ReleaseStringUTFChars(env, value, text);
    }
    jintArray result = (*env)->NewIntArray(env, count);
    (*env)->SetIntArrayRegion(env, result, 0, count, codes);
    return result;
}
