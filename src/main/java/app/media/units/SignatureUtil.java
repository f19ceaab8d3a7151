package app.media.units;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

/**
 * Checks that an installed package is signed with a known certificate, given as the hex text of
 * the certificate ({@link Signature#toCharsString()}).
 */
public final class SignatureUtil {
    private SignatureUtil() {
    }

    /**
     * True when the package is installed and one of its signing certificates matches the given hex
     * text; false when it is missing, unsigned or signed otherwise.
     */
    public static boolean matchesSignature(Context context, String packageName, String expected) {
        if (context == null || packageName == null || expected == null) {
            return false;
        }
        Signature[] signatures = getSigningCertificates(context, packageName);
        if (signatures == null) {
            return false;
        }
        for (Signature signature : signatures) {
            if (signature != null && expected.equalsIgnoreCase(signature.toCharsString())) {
                return true;
            }
        }
        return false;
    }

    /** The package's signing certificates, or null when it is not installed. */
    @SuppressWarnings("deprecation")
    public static Signature[] getSigningCertificates(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
                if (info.signingInfo == null) {
                    return null;
                }
                return info.signingInfo.hasMultipleSigners()
                        ? info.signingInfo.getApkContentsSigners()
                        : info.signingInfo.getSigningCertificateHistory();
            }
            return pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
