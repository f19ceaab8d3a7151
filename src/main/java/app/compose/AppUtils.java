/*
 * Collects unrelated helpers used across the app: 4x4 identity checks and a small least-squares
 * fit, Compose string lookup, argument checks, directory zipping, file decryption, stack-trace
 * text, preference access and analytics events. Most methods are static and independent of each
 * other. solveLeastSquares leans on dotProduct for every projection, norm and right-hand side.
 * setUserAccount writes through the store returned by getPreferences, and all four logging methods
 * build a map with MapUtils.hashMapOf and hand it to AppHelper.sendEventWithParams. The instance
 * methods implement MapProvider and UrlMapper, supplying a fresh HashMap and a cache name derived
 * from a url digest.
 */
package app.compose;

import android.content.Context;
import android.text.TextUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import anim.AnimStartCallback;

import app.cache.UrlMapper;


import checks.Checks;




import app.dispatch4.FieldAppender;

import app.params2.AppLogger;

import app.serialize.AppHelper;


import kotlin.io.FilesKt;



import app.identity2.DeviceIdentity;

import image.glide.GlideOptionsFactory;



import app.download2.KeyGenerator;

import app.core.Logger;


import app.offline2.OfflineResource;

import prefs.PrefManager;
import prefs.PreferenceStore;


import app.locale.DefaultPolicy;

import unnamed.ReflectionUtils;



import Collections2.MapUtils;

import kotlin.Pair;

import strings.StringConcat;

import StringDecoder.StringDecoder;

import StringUtils.StringContains;
import kotlin.text.Charsets;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AppUtils implements MapProvider, UrlMapper, AnimStartCallback {
    public static KeyGenerator instance;

    /**
     * Treats the array as 16 values: diagonal slots 0, 5, 10 and 15 must be exactly 1 and all
     * others exactly 0, with no tolerance. Arrays shorter than 16 give false, and entries past
     * index 15 are ignored.
     */
    public static final boolean isIdentityMatrix(float[] matrix) {
        if (matrix.length < 16) {
            return false;
        }
        return matrix[0] == 1.0f && matrix[1] == 0.0f && matrix[2] == 0.0f && matrix[3] == 0.0f && matrix[4] == 0.0f && matrix[5] == 1.0f && matrix[6] == 0.0f && matrix[7] == 0.0f && matrix[8] == 0.0f && matrix[9] == 0.0f && matrix[10] == 1.0f && matrix[11] == 0.0f && matrix[12] == 0.0f && matrix[13] == 0.0f && matrix[14] == 0.0f && matrix[15] == 1.0f;
    }

    // Least-squares polynomial fit (degree at most 2) via a Gram-Schmidt QR decomposition.
    public static final void solveLeastSquares(float[] x, float[] y, int count, float[] coefficients) {
        // A count of zero is reported through Checks.throwIllegalArgument. x and y must hold at
        // least count entries, and coefficients at least size entries.
        if (count == 0) {
            Checks.throwIllegalArgument("At least one point must be provided");
        }
        // The degree is capped by both 2 and count - 1: one point gives a constant fit (size 1),
        // two give a line (size 2), three or more give a quadratic (size 3).
        int size = Math.min(2, count - 1) + 1;
        float[][] powers = new float[size][];
        for (int i = 0; i < size; i++) {
            powers[i] = new float[count];
        }
        // Row j of powers holds x^j for each point, so the rows are the columns of the design
        // matrix.
        for (int i = 0; i < count; i++) {
            powers[0][i] = 1.0f;
            for (int j = 1; j < size; j++) {
                powers[j][i] = powers[j - 1][i] * x[i];
            }
        }
        float[][] q = new float[size][];
        for (int i = 0; i < size; i++) {
            q[i] = new float[count];
        }
        float[][] r = new float[size][];
        for (int i = 0; i < size; i++) {
            r[i] = new float[size];
        }
        // Gram-Schmidt: each power column is copied into q, has its projections onto earlier q
        // columns removed, then is normalized. r collects the upper-triangular factor with zeros
        // below the diagonal.
        for (int i = 0; i < size; i++) {
            float[] column = q[i];
            System.arraycopy(powers[i], 0, column, 0, count);
            for (int j = 0; j < i; j++) {
                float[] previous = q[j];
                float projection = dotProduct(column, previous);
                for (int k = 0; k < count; k++) {
                    column[k] = column[k] - (previous[k] * projection);
                }
            }
            float norm = (float) Math.sqrt(dotProduct(column, column));
            // Clamping keeps a degenerate column, such as every x being equal, from dividing by
            // zero; the fit then degrades instead of producing infinities.
            if (norm < 1.0E-6f) {
                norm = 1.0E-6f;
            }
            float inverse = 1.0f / norm;
            for (int k = 0; k < count; k++) {
                column[k] = column[k] * inverse;
            }
            float[] row = r[i];
            for (int j = 0; j < size; j++) {
                row[j] = j < i ? 0.0f : dotProduct(column, powers[j]);
            }
        }
        // Back substitution from the last coefficient down, so coefficients[j] for j > i are
        // already set when row i subtracts them. For points (0,1) and (1,3): coefficients[1] =
        // (2/√2)/(1/√2) = 2, then coefficients[0] = (4/√2 - 2/√2)/√2 = 1, giving y = 1 + 2x.
        for (int i = size + (-1); -1 < i; i--) {
            float sum = dotProduct(q[i], y);
            float[] row = r[i];
            int next = i + 1;
            if (next <= size + (-1)) {
                int j = size + (-1);
                while (true) {
                    sum -= row[j] * coefficients[j];
                    if (j == next) {
                        break;
                    }
                    j--;
                }
            }
            coefficients[i] = sum / row[i];
        }
    }

    /**
     * Iterates over a's length, so b must be at least as long; with q and power columns both hold
     * exactly count values.
     */
    public static final float dotProduct(float[] a, float[] b) {
        float f = 0.0f;
        for (int i = 0; i < a.length; i++) {
            f += a[i] * b[i];
        }
        return f;
    }

    public static final String getFormattedString(int resId, Object[] formatArgs, Composer composer) {
        // Reading the configuration local ties the result to configuration changes such as locale,
        // even though the value itself is discarded.
        composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        // Arrays.copyOf hands getString a copy of the format arguments as its varargs.
        return ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources().getString(resId, Arrays.copyOf(formatArgs, formatArgs.length));
    }

    public static final String getString2(int resId, Composer composer) {
        composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        return ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources().getString(resId);
    }

    /**
     * For example (1,1) passes, while (0,2) fails the first check and (3,2) fails the second.
     */
    public static final void checkLineRange(int minLines, int maxLines) {
        if (minLines <= 0 || maxLines <= 0) {
            Checks.throwIllegalArgument("both minLines " + minLines + " and maxLines " + maxLines + " must be greater than zero");
        }
        if (minLines > maxLines) {
            Checks.throwIllegalArgument("minLines " + minLines + " must be less than or equal to maxLines " + maxLines);
        }
    }

    /**
     * Entries are named relative to the starting directory itself, so that directory is not a
     * prefix in the archive. The caller owns the stream and must finish or close it.
     */
    public static final void zipDirectory(ZipOutputStream zipOutputStream, File file) throws IOException {
        zipDirectory(zipOutputStream, file, file);
    }

    private static void zipDirectory(ZipOutputStream zipOutputStream, File file, File root) throws IOException {
        for (File child : file.listFiles()) {
            // Children whose names contain the decoded filter text are skipped; for a directory
            // this skips its whole subtree.
            if (!StringContains.contains(child.getName(), StringDecoder.decode(".zpi"), false)) {
                if (!child.isDirectory()) {
                    byte[] buffer = new byte[2018];
                    FileInputStream fileInputStream = new FileInputStream(child.getPath());
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream, 2018);
                    // URI relativize turns, for example, root /a and file /a/b/c.txt into the
                    // entry name b/c.txt.
                    ZipEntry zipEntry = new ZipEntry(root.toURI().relativize(child.toURI()).getPath());
                    zipEntry.setTime(child.lastModified());
                    zipOutputStream.putNextEntry(zipEntry);
                    while (true) {
                        int read = bufferedInputStream.read(buffer, 0, 2018);
                        if (read == -1) {
                            break;
                        }
                        zipOutputStream.write(buffer, 0, read);
                    }
                    bufferedInputStream.close();
                    continue;
                }
                // Directories get no entry of their own, so an empty directory leaves nothing in
                // the archive.
                zipDirectory(zipOutputStream, child, root);
            }
        }
    }

    /**
     * Zero and negative levels throw IllegalArgumentException.
     */
    public static final void checkParallelism(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException(StringConcat.concat("Expected positive parallelism level, but got ", parallelism));
        }
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest for positive results: 10 dp at density
        // 2.625 is 26.25 + 0.5 = 26.75, giving 26.
        return (int) ((dp * context.getApplicationContext().getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static void decryptFile(String key, String inputPath, String outputPath) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Flag value 2 is ApplicationInfo.FLAG_DEBUGGABLE, so the path log line appears for
        // debuggable builds or when OfflineResource reports debug mode.
        if ((OfflineResource.Companion.getContext().getApplicationInfo().flags & 2) != 0 || OfflineResource.Companion.getDebugMode()) {
            AppLogger.instance.d("d6602e275", StringConcat.concat("455bba8", "***", "ca2ca8234c", inputPath, "7ac8802aea") + outputPath);
        }
        Cipher cipher = Cipher.getInstance(StringDecoder.decode("APdBaCd/g5K/SCSniCEP"));
        // The key bytes serve as both the key and the IV.
        cipher.init(2, new SecretKeySpec(key.getBytes(Charsets.UTF_8), StringDecoder.decode("ASE")), new IvParameterSpec(key.getBytes(Charsets.UTF_8)));
        // The whole input is read into memory and decrypted in one doFinal call before the output
        // file is written.
        FilesKt.writeBytes(new File(outputPath), cipher.doFinal(FilesKt.readBytes(new File(inputPath))));
    }

    public static String getCallerStackTrace() {
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        String separator = StringDecoder.decode("");
        // With fewer than three frames the decoded fallback is returned instead of the header.
        if (stackTrace == null || stackTrace.length < 3) {
            return StringDecoder.decode("");
        }
        StringBuilder sb = new StringBuilder(StringDecoder.decode(" \n"));
        // The first three frames and the last three are left out, so 10 frames yield lines for
        // frames 3 to 6. With six or fewer frames only the header is returned.
        for (int i = 3; i < stackTrace.length - 3 && i < Integer.MAX_VALUE; i++) {
            FieldAppender.append(sb, separator, "a t");
            sb.append(stackTrace[i].getClassName());
            sb.append(StringDecoder.decode(":"));
            sb.append(stackTrace[i].getMethodName());
            sb.append(StringDecoder.decode("(") + stackTrace[i].getLineNumber() + StringDecoder.decode(")"));
            sb.append(StringDecoder.decode("\n"));
        }
        return sb.toString();
    }

    public static PreferenceStore getPreferences() {
        LinkedHashMap linkedHashMap = PrefManager.instances;
        // Gets the store named by the decoded string from PrefManager, passing true for its flag.
        return PrefManager.getStore(StringDecoder.decode("nempa_feih_dsrr"), true);
    }

    /**
     * Sends the source, a stored DefaultPolicy value and the device id. String.valueOf turns a
     * missing stored value into the text null rather than dropping the entry.
     */
    public static void logEvent(String source) {
        AppHelper.sendEventWithParams(StringDecoder.decode("inaoletravfikuln__leis"), MapUtils.hashMapOf(new Pair(StringDecoder.decode("frmo"), source), new Pair(StringDecoder.decode("mmvk"), String.valueOf(DefaultPolicy.store.getString(StringDecoder.decode("end_tsaeidntnsr_i"), null))), new Pair(StringDecoder.decode("mmreyo"), DeviceIdentity.IdentityLocator.getIdentity().getDeviceId())));
    }

    /**
     * Seven parameters: action, source, app key, open count, stored channel, stored count and the
     * amount, with numbers sent as strings.
     */
    public static void logChannelEvent(int amount, String action, String source) {
        DeviceIdentity identity = DeviceIdentity.IdentityLocator.getIdentity();
        AppHelper.sendEventWithParams(StringDecoder.decode("inols_eiavntkl"), MapUtils.hashMapOf(new Pair(StringDecoder.decode("atc"), action), new Pair(StringDecoder.decode("frmo"), source), new Pair(StringDecoder.decode("channel"), identity.getAppKey()), new Pair(StringDecoder.decode("woh"), String.valueOf(DeviceIdentity.getOpenCount())), new Pair(StringDecoder.decode("icsnltlenlahan_"), DeviceIdentity.getStoredChannel()), new Pair(StringDecoder.decode("iwll_otshan"), String.valueOf(DeviceIdentity.getStoredCount())), new Pair(StringDecoder.decode("icannutt_lsol"), String.valueOf(amount))));
    }

    /**
     * Same three parameters as logEvent; only the decoded event name differs, as with logWarning
     * below.
     */
    public static void logDebug(String source) {
        AppHelper.sendEventWithParams(StringDecoder.decode("ieaoie_rdvfgkuln__deit"), MapUtils.hashMapOf(new Pair(StringDecoder.decode("frmo"), source), new Pair(StringDecoder.decode("mmvk"), String.valueOf(DefaultPolicy.store.getString(StringDecoder.decode("end_tsaeidntnsr_i"), null))), new Pair(StringDecoder.decode("mmreyo"), DeviceIdentity.IdentityLocator.getIdentity().getDeviceId())));
    }

    public static void logWarning(String source) {
        AppHelper.sendEventWithParams(StringDecoder.decode("iiaoienr_vfskuln__neig"), MapUtils.hashMapOf(new Pair(StringDecoder.decode("frmo"), source), new Pair(StringDecoder.decode("mmvk"), String.valueOf(DefaultPolicy.store.getString(StringDecoder.decode("end_tsaeidntnsr_i"), null))), new Pair(StringDecoder.decode("mmreyo"), DeviceIdentity.IdentityLocator.getIdentity().getDeviceId())));
    }

    public static final String getStatusLabel(Integer num) {
        // Maps 0 to 3 onto four decoded labels; null and any other value get the decoded fallback.
        return (num == null || num.intValue() != 0) ? (num == null || num.intValue() != 1) ? (num == null || num.intValue() != 2) ? (num == null || num.intValue() != 3) ? StringDecoder.decode("") : StringDecoder.decode("prtvia_moero") : StringDecoder.decode("ptrya") : StringDecoder.decode("gaem") : StringDecoder.decode("liev");
    }

    public static void setUserAccount(String account) {
        // Logs the account before storing it, so the log shows the value even if the write fails.
        Logger.log(StringDecoder.decode("NrPeefeecminrs"), StringDecoder.decode("sAacUtorecnevus=") + account);
        getPreferences().put(StringDecoder.decode("account"), account);
    }

    @Override
    public HashMap createMap() {
        return new HashMap();
    }

    // Name made of the MD5 hex of the url plus its extension, if it has a short one.
    @Override
    public String getProxyUrl(String url) {
        // 46 is '.' and 47 is '/'. An extension is kept only when the last dot comes after the
        // last slash and fewer than five characters follow it: in a/b.mp4 the dot is at 3 and 3 +
        // 6 > 7, so mp4 is kept.
        int dotIndex = url.lastIndexOf(46);
        String extension = (dotIndex == -1 || dotIndex <= url.lastIndexOf(47) || dotIndex + 6 <= url.length()) ? StringDecoder.decode("") : url.substring(dotIndex + 1, url.length());
        try {
            byte[] digest = MessageDigest.getInstance(StringDecoder.decode("M5D")).digest(url.getBytes());
            StringBuffer stringBuffer = new StringBuffer();
            for (byte b : digest) {
                // Each digest byte is appended as a formatted hex string using the decoded format
                // pattern.
                stringBuffer.append(String.format(StringDecoder.decode("%0x2"), Byte.valueOf(b)));
            }
            String hex = stringBuffer.toString();
            // Without an extension the hex string alone is returned; otherwise appendPair joins a
            // builder holding the hex, the dot and the extension.
            return TextUtils.isEmpty(extension) ? hex : GlideOptionsFactory.appendPair(".", ReflectionUtils.newBuilder(hex), extension);
        } catch (NoSuchAlgorithmException e) {
            // NoSuchAlgorithmException is rethrown unchecked, so callers do not have to handle a
            // missing digest algorithm.
            throw new IllegalStateException(e);
        }
    }
}
