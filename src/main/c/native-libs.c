/*
 * native-libs: the JNI side of the app's device-integrity checks.
 *
 * RootDetection     checkRootFiles, checkTestKeys, checkSuperuser, checkDeviceIntegrity
 * EmulationDetection isEmulator
 * DebugDetection    isDebugEnabled, isWifiDebugEnabled
 *
 * Every check looks plainly at the machine it runs on. A JNI call that throws is treated as
 * "nothing found": the exception is cleared and the check answers false (or, for
 * checkDeviceIntegrity, "intact").
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>
#include <unistd.h>

#define COUNT(a) (sizeof(a) / sizeof((a)[0]))

/* ---- helpers ---------------------------------------------------------------------------- */

/* Clears a pending Java exception; returns 1 when there was one. */
static int clear_exception(JNIEnv *env)
{
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        return 1;
    }
    return 0;
}

static int any_path_exists(const char *const *paths, size_t n)
{
    for (size_t i = 0; i < n; i++) {
        if (access(paths[i], F_OK) == 0)
            return 1;
    }
    return 0;
}

/* Case-insensitive substring search (ASCII). */
static int contains_ci(const char *haystack, const char *needle)
{
    size_t hn = strlen(haystack), nn = strlen(needle);
    if (nn == 0)
        return 1;
    for (size_t i = 0; i + nn <= hn; i++) {
        size_t j = 0;
        while (j < nn) {
            char a = haystack[i + j], b = needle[j];
            if (a >= 'A' && a <= 'Z')
                a = (char)(a - 'A' + 'a');
            if (b >= 'A' && b <= 'Z')
                b = (char)(b - 'A' + 'a');
            if (a != b)
                break;
            j++;
        }
        if (j == nn)
            return 1;
    }
    return 0;
}

/*
 * Reads the static String field android.os.Build.<name> into buf (empty string when the class or
 * field is missing, the value is null, or a call throws). Returns 1 when a value was read.
 */
static int read_build_field(JNIEnv *env, const char *name, char *buf, size_t size)
{
    int ok = 0;
    buf[0] = '\0';

    jclass build = (*env)->FindClass(env, "android/os/Build");
    if (clear_exception(env) || build == NULL)
        return 0;

    jfieldID fid = (*env)->GetStaticFieldID(env, build, name, "Ljava/lang/String;");
    if (!clear_exception(env) && fid != NULL) {
        jstring value = (jstring)(*env)->GetStaticObjectField(env, build, fid);
        if (!clear_exception(env) && value != NULL) {
            const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
            if (!clear_exception(env) && chars != NULL) {
                snprintf(buf, size, "%s", chars);
                (*env)->ReleaseStringUTFChars(env, value, chars);
                ok = 1;
            }
            (*env)->DeleteLocalRef(env, value);
        }
    }
    (*env)->DeleteLocalRef(env, build);
    return ok;
}

/*
 * Settings.Global.getInt(context.getContentResolver(), name, 0) through JNI; 0 when anything
 * on the way is missing or throws.
 */
static jint global_setting(JNIEnv *env, jobject context, const char *name)
{
    jint result = 0;
    if (context == NULL)
        return 0;

    jclass ctx_class = (*env)->GetObjectClass(env, context);
    if (clear_exception(env) || ctx_class == NULL)
        return 0;
    jmethodID get_resolver = (*env)->GetMethodID(env, ctx_class, "getContentResolver",
                                                 "()Landroid/content/ContentResolver;");
    (*env)->DeleteLocalRef(env, ctx_class);
    if (clear_exception(env) || get_resolver == NULL)
        return 0;

    jobject resolver = (*env)->CallObjectMethod(env, context, get_resolver);
    if (clear_exception(env) || resolver == NULL)
        return 0;

    jclass global = (*env)->FindClass(env, "android/provider/Settings$Global");
    if (clear_exception(env) || global == NULL) {
        (*env)->DeleteLocalRef(env, resolver);
        return 0;
    }
    jmethodID get_int = (*env)->GetStaticMethodID(env, global, "getInt",
                                                  "(Landroid/content/ContentResolver;Ljava/lang/String;I)I");
    if (!clear_exception(env) && get_int != NULL) {
        jstring key = (*env)->NewStringUTF(env, name);
        if (!clear_exception(env) && key != NULL) {
            jint value = (*env)->CallStaticIntMethod(env, global, get_int, resolver, key, (jint)0);
            if (!clear_exception(env))
                result = value;
            (*env)->DeleteLocalRef(env, key);
        }
    }
    (*env)->DeleteLocalRef(env, global);
    (*env)->DeleteLocalRef(env, resolver);
    return result;
}

/* ---- RootDetection ---------------------------------------------------------------------- */

/* su binaries and other files a rooted device usually carries. */
JNIEXPORT jboolean JNICALL
Java_com_lanvirio_android_authenticator_ui_screens_detectorScreen_rootDetection_RootDetection_checkRootFiles(
    JNIEnv *env, jobject self)
{
    static const char *const paths[] = {
        "/system/bin/su",
        "/system/xbin/su",
        "/sbin/su",
        "/su/bin/su",
        "/system/su",
        "/system/bin/.ext/.su",
        "/system/usr/we-need-root/su-backup",
        "/system/xbin/mu",
        "/system/sd/xbin/su",
        "/system/bin/failsafe/su",
        "/data/local/su",
        "/data/local/bin/su",
        "/data/local/xbin/su",
        "/cache/su",
        "/data/su",
        "/dev/su",
        "/system/app/Superuser.apk",
        "/system/xbin/daemonsu",
        "/system/etc/init.d/99SuperSUDaemon",
    };
    (void)env;
    (void)self;
    return any_path_exists(paths, COUNT(paths)) ? JNI_TRUE : JNI_FALSE;
}

/* Build.TAGS containing "test-keys": a build signed with the public test keys. */
JNIEXPORT jboolean JNICALL
Java_com_lanvirio_android_authenticator_ui_screens_detectorScreen_rootDetection_RootDetection_checkTestKeys(
    JNIEnv *env, jobject self)
{
    char tags[256];
    (void)self;
    if (!read_build_field(env, "TAGS", tags, sizeof tags))
        return JNI_FALSE;
    return strstr(tags, "test-keys") != NULL ? JNI_TRUE : JNI_FALSE;
}

/* Files and data directories of the known superuser / root manager apps. */
JNIEXPORT jboolean JNICALL
Java_com_lanvirio_android_authenticator_ui_screens_detectorScreen_rootDetection_RootDetection_checkSuperuser(
    JNIEnv *env, jobject self)
{
    static const char *const paths[] = {
        "/system/app/Superuser.apk",
        "/system/app/Superuser",
        "/system/app/SuperSU",
        "/system/app/SuperSU.apk",
        "/data/data/eu.chainfire.supersu",
        "/data/data/com.noshufou.android.su",
        "/data/data/com.koushikdutta.superuser",
        "/data/data/com.thirdparty.superuser",
        "/data/data/com.topjohnwu.magisk",
        "/data/adb/magisk",
        "/sbin/.magisk",
    };
    (void)env;
    (void)self;
    return any_path_exists(paths, COUNT(paths)) ? JNI_TRUE : JNI_FALSE;
}

/*
 * True while the device looks intact: false only when /system is mounted read-write according
 * to /proc/mounts. Without /proc/mounts nothing can be found, so the answer is "intact".
 */
JNIEXPORT jboolean JNICALL
Java_com_lanvirio_android_authenticator_ui_screens_detectorScreen_rootDetection_RootDetection_checkDeviceIntegrity(
    JNIEnv *env, jobject self)
{
    char line[1024];
    int tampered = 0;
    (void)env;
    (void)self;

    FILE *mounts = fopen("/proc/mounts", "r");
    if (mounts == NULL)
        return JNI_TRUE;
    while (!tampered && fgets(line, sizeof line, mounts) != NULL) {
        char device[256], mount_point[256], type[64], options[512];
        if (sscanf(line, "%255s %255s %63s %511s", device, mount_point, type, options) != 4)
            continue;
        if (strcmp(mount_point, "/system") != 0)
            continue;
        /* The first option is "rw" or "ro". */
        if (strcmp(options, "rw") == 0 || strncmp(options, "rw,", 3) == 0)
            tampered = 1;
    }
    fclose(mounts);
    return tampered ? JNI_FALSE : JNI_TRUE;
}

/* ---- EmulationDetection ----------------------------------------------------------------- */

/* Build values and device files of the Android emulator (goldfish/ranchu), Genymotion, etc. */
JNIEXPORT jboolean JNICALL
Java_com_lanvirio_android_authenticator_ui_screens_detectorScreen_emulatorDetection_EmulationDetection_isEmulator(
    JNIEnv *env, jobject self)
{
    static const char *const fields[] = {
        "FINGERPRINT", "MODEL", "MANUFACTURER", "HARDWARE", "PRODUCT", "BRAND", "DEVICE",
    };
    static const char *const markers[] = {
        "generic",
        "goldfish",
        "ranchu",
        "sdk_gphone",
        "google_sdk",
        "emulator",
        "Android SDK built for x86",
        "vbox86",
        "genymotion",
    };
    static const char *const files[] = {
        "/dev/qemu_pipe",
        "/dev/socket/qemud",
        "/dev/goldfish_pipe",
        "/system/lib/libc_malloc_debug_qemu.so",
        "/system/bin/qemu-props",
        "/sys/qemu_trace",
    };
    char value[512];
    (void)self;

    for (size_t i = 0; i < COUNT(fields); i++) {
        if (!read_build_field(env, fields[i], value, sizeof value))
            continue;
        for (size_t j = 0; j < COUNT(markers); j++) {
            if (contains_ci(value, markers[j]))
                return JNI_TRUE;
        }
    }
    return any_path_exists(files, COUNT(files)) ? JNI_TRUE : JNI_FALSE;
}

/* ---- DebugDetection --------------------------------------------------------------------- */

/* USB debugging: Settings.Global "adb_enabled" != 0. */
JNIEXPORT jboolean JNICALL
Java_com_lanvirio_android_authenticator_ui_screens_detectorScreen_debugDetection_DebugDetection_isDebugEnabled(
    JNIEnv *env, jobject self, jobject context)
{
    (void)self;
    return global_setting(env, context, "adb_enabled") != 0 ? JNI_TRUE : JNI_FALSE;
}

/* Wireless debugging: Settings.Global "adb_wifi_enabled" != 0. */
JNIEXPORT jboolean JNICALL
Java_com_lanvirio_android_authenticator_ui_screens_detectorScreen_debugDetection_DebugDetection_isWifiDebugEnabled(
    JNIEnv *env, jobject self, jobject context)
{
    (void)self;
    return global_setting(env, context, "adb_wifi_enabled") != 0 ? JNI_TRUE : JNI_FALSE;
}
