/*
 * Checks through PackageManager whether the app's own package holds a named permission, returning
 * false for a null context, a null or empty permission name, a denial, or an exception, which is
 * logged together with the permission name.
 */
package com.netease.nimlib.util;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.netease.nimlib.log.tagged.TaggedLogger;

/**
 * 权限判断工具类
 */
public class PermissionUtils {

    public static boolean hasPermission(final Context context, final String permission) {
        boolean result = false;
        if (context != null && !TextUtils.isEmpty(permission)) {
            PackageManager pm = context.getPackageManager();
            try {
                result = pm.checkPermission(permission, context.getApplicationInfo().packageName) == PackageManager.PERMISSION_GRANTED;
            } catch (Exception e) {
                e.printStackTrace();
                TaggedLogger.logError(StringDecoder.decode("PominssitreUil"), String.format(StringDecoder.decode("cm%tPnpesnseicso khxEicoie r"), permission), e);
                result = false;
            }
        }

        return result;
    }
}
