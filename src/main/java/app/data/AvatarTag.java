package app.data;

import StringDecoder.StringDecoder;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.device.Logger;
import app.device.PrefsStore;

import com.renvero.yapsdk.yap.model.NativeListData;
import com.renvero.yapsdk.yap.model.TranOption;

public final class AvatarTag {

    public static final Logger.LogTag logTag = new Logger.LogTag(StringDecoder.decode("HtyrUltsioi"));

    /**
     * Marker type. Every caller casts it to NativeItemCallback.
     */
    public interface Listener {

    }

    /**
     * A null context is ignored. Otherwise the stored preference is set to TranOption.NULL, which
     * drops the chosen option.
     */
    public static void resetTranOption(Context context) {
        if (context == null) {
            return;
        }
        String msg = StringDecoder.decode("ctHaersyrilo");
        Logger.logInfo(logTag, msg);
        String pref = StringDecoder.decode("hrnaspytoiirOnotT");
        PrefsStore.putPref(context, TranOption.NULL, pref);
    }

    /**
     * Throws NameNotFoundException when the package is not installed. Returns null when package
     * info, label or icon is missing, so callers must handle null.
     */
    public static NativeListData buildNativeData(Application app, String pn)
            throws PackageManager.NameNotFoundException {
        PackageManager pm = app.getApplicationContext().getPackageManager();
        PackageInfo pi = pm.getPackageInfo(pn, 256);
        if (pi == null) {
            return null;
        }
        ApplicationInfo ai = pi.applicationInfo;
        String label = ai.loadLabel(pm).toString();
        Drawable icon = ai.loadIcon(pm);
        if (TextUtils.isEmpty(pn) ||
                TextUtils.isEmpty(label) ||
                icon == null) {
            return null;
        }
        return new NativeListData.Builder(3, label)
                .code(pn)
                .enable(1)
                .icon(icon)
                .build();
    }


}
