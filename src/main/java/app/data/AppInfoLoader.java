package app.data;

import android.app.Application;
import android.content.pm.PackageManager;

import app.device.Logger;

import com.renvero.yapsdk.yap.model.NativeListData;

/**
 * Builds the pay-method row of an installed payment app (its label and icon) and tells a listener about the
 * rows it loads. The work is AvatarTag's: this is the name the pay config screen uses for it.
 */
public final class AppInfoLoader {
    public static final Logger.LogTag logTag = AvatarTag.logTag;

    private AppInfoLoader() {
    }

    /** The row of the installed app {@code packageName}; null when it has no label or icon. */
    public static NativeListData loadAppItem(Application app, String packageName)
            throws PackageManager.NameNotFoundException {
        return AvatarTag.buildNativeData(app, packageName);
    }

    public interface Listener {
        void onLoaded(NativeListData item);
    }
}
