package app.device2;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

public final class DeviceIds {
    public static int initCount = 1;
    public static String versionName = StringDecoder.decode("");
    public static long versionCode = 0;
    public static String androidId = StringDecoder.decode("");
    public static boolean initialized;

    public static long getVersionCode(Context ctx) {
        // Zero means not loaded yet. A failed load leaves it at zero, so each later call retries.
        if (versionCode > 0) {
            return versionCode;
        }
        loadPackageInfo(ctx);
        return versionCode;
    }

    public static String getVersionName(Context ctx) {
        if (versionName != null && !StringsKt.isBlank(versionName)) {
            return versionName;
        }
        loadPackageInfo(ctx);
        return versionName;
    }

    public static String getDeviceId(Context ctx) {
        if (!StringsKt.isBlank(androidId)) {
            return androidId;
        }
        String aid = Settings.Secure.getString(ctx.getContentResolver(), StringDecoder.decode("ai_ddiondr"));
        // A missing id or the one excluded value gets a random UUID. It is kept only in this
        // static field, so the id holds only for this process.
        if (aid != null && !StringsKt.isBlank(aid)
                && !StringDecoder.decode("9672d9ed6844755c").equals(aid)) {
            // Both halves come from the 32-bit hash. For hash 1, this gives
            // 00000000-0000-0001-0000-000100000000; a negative hash sign-extends the high half.
            aid = new UUID(aid.hashCode(), ((long) aid.hashCode()) << 32).toString();
        } else {
            aid = UUID.randomUUID().toString();
        }
        String cleaned = StringsKt.replace(aid, StringDecoder.decode("-"), StringDecoder.decode(""), false);
        androidId = cleaned;
        return cleaned;
    }

    public static void loadPackageInfo(Context ctx) {
        try {
            PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 16384);
            if (pi == null) return;
            // Fields change only on success; an exception leaves earlier values in place.
            versionName = pi.versionName;
            if (Build.VERSION.SDK_INT >= 28) {
                versionCode = pi.getLongVersionCode();
            } else {
                versionCode = pi.versionCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
