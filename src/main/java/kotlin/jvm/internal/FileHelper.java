package kotlin.jvm.internal;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.device2.DeviceIds;
import app.identity2.DeviceIdentity;
import app.locale.CountryDetector;
import app.locale.InstallerLookup;
import app.media5.AppUtils;
import app.chat.message.ContextHolder;
import app.params2.AppLogger;
import app.serialize.AppHelper;
import app.chat.session.MessageUtils;
import app.util.text.TextBuilders;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * File helpers plus one method that gathers device and app values into a map of strings; errors
 * are logged or swallowed rather than thrown.
 */
public final class FileHelper {
    public static void Cl(Context context, String path) {
        File file = new File(path);
        Intent intent = new Intent(StringDecoder.decode("aicE.tne.dointWanorn.IVtdi"));
        // 268435456 is FLAG_ACTIVITY_NEW_TASK, needed because the context may not be an Activity.
        intent.setFlags(268435456);
        String type = StringDecoder.decode("aiapap/ogeni-i.kpdacrhnrvcdlcdotnavi.ae");
        if (Build.VERSION.SDK_INT >= 24) {
            // Flag 1 grants the receiving app read access to the content URI.
            intent.addFlags(1);
            // The authority built here must match a FileProvider declared in the manifest, or
            // getUriForFile throws.
            intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file), type);
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
        }
        context.startActivity(intent);
    }

    /**
     * Copies the stream into path, truncating any existing file. Always closes the caller's
     * stream, even on failure.
     */
    public static boolean copyStreamToFile(FileInputStream inputStream, String path) {
        File file = fileOrNull(path);
        // Fails when path is null or blank, a directory sits there, or the parent directory cannot
        // be made.
        if (!ensureFile(file)) {
            Log.e(StringDecoder.decode("FiUOtsellIi"), StringDecoder.decode("citr e<af ele") + file + StringDecoder.decode(">. aelfdi"));
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return false;
        }
        OutputStream outputStream = null;
        try {
            // 524288 bytes = 512 KiB, used both for the stream buffer and for each read chunk.
            outputStream = new BufferedOutputStream(new FileOutputStream(file, false), 524288);
            byte[] buffer = new byte[524288];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    return true;
                }
                outputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void writeText(String content, String path) {
        File file = new File(path);
        // The result is ignored, so a failed create only shows up as an error from the open below.
        ensureFile(file);
        OutputStreamWriter outputStreamWriter = null;
        try {
            outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), StringDecoder.decode("U-F8T"));
            outputStreamWriter.write(content);
        } catch (Exception e) {
            // Write errors are logged, not thrown, so callers cannot tell that the write failed.
            AppLogger.instance.e("6c6f2b", "f3cee16a" + file.getAbsoluteFile(), e);
        } finally {
            if (outputStreamWriter != null) {
                try {
                    outputStreamWriter.close();
                } catch (Exception e) {
                    AppLogger.instance.e("6c6f2b", "5d39dca", e);
                }
            }
        }
    }

    /**
     * Copies one regular file. Returns false for a null target, identical paths, a missing or
     * non-file source, or an undeletable target.
     */
    public static boolean copyFile(File source, File target) {
        if (target == null) {
            return false;
        }
        if (Intrinsics.areEqual(source, target)) {
            return false;
        }
        if (source.exists() && source.isFile()) {
            // The old target is removed before copying, so a later failure leaves no file or a
            // partial one.
            if (target.exists() && !target.delete()) {
                return false;
            }
            if (ensureDirectory(target.getParentFile())) {
                try {
                    return copyStreamToFile(new FileInputStream(source), target.getAbsolutePath());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * True only if a directory now exists at file. A regular file in its place or a null argument
     * gives false.
     */
    public static boolean ensureDirectory(File file) {
        if (file != null) {
            return file.exists() ? file.isDirectory() : file.mkdirs();
        }
        return false;
    }

    /**
     * Recursively copies a directory tree and stops at the first failing entry, leaving a partial
     * copy.
     */
    public static boolean copyDirectory(File source, File target) {
        if (target == null) {
            return false;
        }
        // The trailing separator keeps "/a/bc" from counting as inside "/a/b": "/a/bc/" does not
        // start with "/a/b/".
        String sourcePath = source.getPath() + File.separator;
        String targetPath = target.getPath() + File.separator;
        // refuses to copy a directory into itself
        if (StringUtils.StringUtils.startsWith(targetPath, sourcePath, false)) {
            return false;
        }
        if (source.exists() && source.isDirectory()) {
            if (!ensureDirectory(target)) {
                return false;
            }
            File[] listFiles = source.listFiles();
            // An empty directory, or a null listing from an I/O error, still yields an empty
            // target directory and true.
            if (listFiles != null && listFiles.length != 0) {
                for (File child : listFiles) {
                    File childTarget = new File(unnamed.ReflectionUtils.newBuilder(targetPath).append(child.getName()).toString());
                    if (child.isFile()) {
                        if (!copyFile(child, childTarget)) {
                            return false;
                        }
                    } else if (child.isDirectory() && !copyDirectory(child, childTarget)) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Ensures a regular file exists. An existing directory gives false; a parent is created when
     * needed.
     */
    public static boolean ensureFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.isFile();
        }
        if (ensureDirectory(file.getParentFile())) {
            try {
                // createNewFile returns false if something else created the file first.
                return file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * A path that does not exist counts as deleted and returns true.
     */
    public static boolean delete(File file) {
        if (file == null) {
            return false;
        }
        if (file.isDirectory()) {
            return deleteDirectory(file);
        }
        if (!file.exists() || (file.isFile() && file.delete())) {
            return true;
        }
        return false;
    }

    /**
     * Deletes depth-first, because a directory can only be removed once empty. Stops at the first
     * failure.
     */
    public static boolean deleteDirectory(File file) {
        if (!file.exists()) {
            return true;
        }
        // Regular files are handled by delete, so here they give false.
        if (!file.isDirectory()) {
            return false;
        }
        File[] listFiles = file.listFiles();
        if (!(listFiles == null || listFiles.length == 0)) {
            for (File child : listFiles) {
                if (child.isFile()) {
                    if (!child.delete()) {
                        return false;
                    }
                } else if (child.isDirectory() && !deleteDirectory(child)) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    public static void deletePath(String path) {
        // A null or blank path makes fileOrNull return null, and delete then does nothing.
        delete(fileOrNull(path));
    }

    public static String inBrackets(String value) {
        return "[" + value + "]";
    }

    /**
     * keepBase wins over withMarker. Otherwise the suffix from ContextHolder is appended, with an
     * extra decoded marker in between when withMarker is set.
     */
    public static String localFileName(String base, String value, boolean keepBase, boolean withMarker) {
        if (keepBase) {
            return base;
        }
        if (withMarker) {
            return unnamed.ReflectionUtils.newBuilder(base.concat(StringDecoder.decode("_tpm"))).append(ContextHolder.suffixOf(value)).toString();
        }
        return base.concat(ContextHolder.suffixOf(value));
    }

    /**
     * Null or blank input gives null, not a File, so callers must handle null.
     */
    public static File fileOrNull(String path) {
        if (path == null || StringUtils.StringUtils.isBlank(path)) {
            return null;
        }
        return new File(path);
    }

    /**
     * Every value is a string. A failed read falls back to an empty string or 0, so each key is
     * still present.
     */
    public static HashMap deviceParams() {
        HashMap hashMap = new HashMap();
        String locale = DeviceIdentity.IdentityLocator.getIdentity().getLocale();
        String deviceId = DeviceIdentity.IdentityLocator.getIdentity().getDeviceId();
        String idKey = StringDecoder.decode("di");
        String resolvedLocale = MessageUtils.resolveOrEmpty(locale);
        String resolvedDeviceId = MessageUtils.resolveOrEmpty(deviceId);
        String joinKeyValue = MessageUtils.formatParam(StringDecoder.decode("adi"), resolvedLocale);
        String joined;
        if (TextUtils.isEmpty(joinKeyValue)) {
            joined = MessageUtils.formatParam(StringDecoder.decode("gadi"), resolvedDeviceId);
        } else {
            // The two parts are joined with a comma only when the first one is non-empty.
            joined = TextBuilders.newBuilderWithChar(joinKeyValue, ',').append(MessageUtils.formatParam(StringDecoder.decode("gadi"), resolvedDeviceId)).toString();
        }
        hashMap.put(idKey, !TextUtils.isEmpty(joined) ? MessageUtils.resolveOrEmpty(joined) : StringDecoder.decode(""));
        hashMap.put(StringDecoder.decode("sw"), String.valueOf(AppHelper.getScreenWidth(AppUtils.getAppContext())));
        hashMap.put(StringDecoder.decode("sh"), String.valueOf(AppHelper.getScreenHeight(AppUtils.getAppContext())));

        String firstKey = StringDecoder.decode("cup");
        int defaultValue = 0;
        String numberText = null;
        // value after the separator on the first line of the file
        String lineValue;
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        try {
            fileReader = new FileReader(StringDecoder.decode("/ucpfnoopcri/"));
            bufferedReader = new BufferedReader(fileReader);
            String line = bufferedReader.readLine();
            Pattern pattern = Pattern.compile(StringDecoder.decode(":\\+s"));
            StringUtils.StringUtils.checkSplitLimit(2);
            // A limit of 2 keeps any later separators inside the value in parts[1].
            String[] parts = (String[]) ((Collection) Arrays.asList(pattern.split(line, 2))).toArray(new String[0]);
            lineValue = parts[1];
        } catch (Exception e) {
            e.printStackTrace();
            lineValue = null;
        } finally {
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        hashMap.put(firstKey, lineValue == null ? StringDecoder.decode("") : lineValue);

        String secondKey = StringDecoder.decode("cpfu");
        int parseInt;
        FileReader secondFileReader = null;
        BufferedReader secondBufferedReader = null;
        try {
            secondFileReader = new FileReader(StringDecoder.decode("/itcfi_/suunrvm/pfccr_sepme/cs//ypo/qeesfpqac0uesyxud"));
            secondBufferedReader = new BufferedReader(secondFileReader);
            parseInt = Integer.parseInt(secondBufferedReader.readLine().trim());
        } catch (Exception e) {
            e.printStackTrace();
            parseInt = 0;
        } finally {
            if (secondFileReader != null) {
                try {
                    secondFileReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (secondBufferedReader != null) {
                try {
                    secondBufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Integer division truncates: 1800000 becomes "1800", and a failed read gives "0".
        hashMap.put(secondKey, String.valueOf(parseInt / 1000));

        String thirdKey = StringDecoder.decode("rma");
        String thirdPath = StringDecoder.decode("/mcpfnooemri/");
        BufferedReader thirdBufferedReader = null;
        try {
            FileReader thirdFileReader = new FileReader(thirdPath);
            thirdBufferedReader = new BufferedReader(thirdFileReader, 8192);
            // Element [1] is used, so any text before the first match is skipped.
            numberText = Pattern.compile(StringDecoder.decode("[^0-9]+")).split(thirdBufferedReader.readLine())[1];
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (thirdBufferedReader != null) {
                try {
                    thirdBufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Rounds up to whole units of 1024: 3882456 / 1024 = 3791.46, stored as "3792".
        hashMap.put(thirdKey, String.valueOf(numberText != null ? (int) Math.ceil(Float.valueOf(numberText).floatValue() / 1024.0) : defaultValue));

        String brandKey = StringDecoder.decode("bdr");
        boolean initialized = DeviceIds.initialized;
        hashMap.put(brandKey, StringUtils.StringUtils.trim(Build.BRAND).toString());
        hashMap.put(StringDecoder.decode("mdo"), StringUtils.StringUtils.trim(Build.MODEL).toString());
        String packageKey = StringDecoder.decode("pgk");
        String packageName = AppUtils.getAppContext().getPackageName();
        hashMap.put(packageKey, packageName == null ? StringDecoder.decode("") : packageName);
        hashMap.put(StringDecoder.decode("lastver"), DeviceIdentity.IdentityLocator.getIdentity().getLastVersion());
        hashMap.put(StringDecoder.decode("fstopen"), String.valueOf(DeviceIdentity.IdentityLocator.getIdentity().getTimestamp()));
        hashMap.put(StringDecoder.decode("intfnsoi"), DeviceIdentity.IdentityLocator.getIdentity().getInstallSourceName());
        hashMap.put(StringDecoder.decode("sbu"), DeviceIdentity.IdentityLocator.getIdentity().getUserAgent());
        String storedValueKey = StringDecoder.decode("intmiset");
        DeviceIdentity.IdentityLocator.getIdentity();
        hashMap.put(storedValueKey, String.valueOf(DeviceIdentity.getInstallTime()));
        String launchCountKey = StringDecoder.decode("woh");
        DeviceIdentity.IdentityLocator.getIdentity();
        hashMap.put(launchCountKey, String.valueOf(DeviceIdentity.getOpenCount()));

        String countryKey = StringDecoder.decode("stuony_mrci");
        CountryDetector detector = CountryDetector.INSTANCE;
        Context context = AppUtils.getAppContext();
        String country = null;
        // Holds the detector's monitor, so this is serialized with any other code that locks the
        // same instance.
        synchronized (detector) {
            try {
                String simCountryIso = ((TelephonyManager) context.getSystemService(StringDecoder.decode("pnoeh"))).getSimCountryIso();
                if (!StringUtils.StringUtils.isBlank(simCountryIso)) {
                    // The upper-casing depends on the default locale. A blank or unreadable SIM
                    // country becomes an empty string.
                    country = simCountryIso.toUpperCase(Locale.getDefault());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (country == null) {
                country = StringDecoder.decode("");
            }
        }
        hashMap.put(countryKey, country);

        String installerKey = StringDecoder.decode("sormo_etfr");
        String installerTag = InstallerLookup.tag;
        hashMap.put(installerKey, InstallerLookup.getInstallerPackage(AppUtils.getAppContext()));
        return hashMap;
    }

    /**
     * Any exception, such as from a null path, is reported as false.
     */
    public static boolean exists(String path) {
        try {
            return new File(path).exists();
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Returns an empty string both when the file is missing and when reading fails; the two cases
     * look the same to callers.
     */
    public static String readText(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return StringDecoder.decode("");
        }
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(new FileInputStream(file), StringDecoder.decode("U-F8T"));
            return kotlin.io.TextStreamsKt.readText(inputStreamReader);
        } catch (Exception e) {
            AppLogger.instance.e("6c6f2b", "b0aac2ee" + file.getAbsoluteFile(), e);
            return StringDecoder.decode("");
        } finally {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (Exception e) {
                    AppLogger.instance.e("6c6f2b", "5d39dca", e);
                }
            }
        }
    }

    public static final void showLongToast(Context context, String message) {
        try {
            // Duration 1 is Toast.LENGTH_LONG. A RuntimeException is thrown, for example, when
            // called from a thread without a Looper.
            Toast.makeText(context, message, 1).show();
        } catch (RuntimeException e) {
            org.acra.log.ACRALog logger = org.acra.ACRA.log;
            String tag = app.anr.AnrConfig.INSTANCE.getTag();
            String warning = StringDecoder.decode("CtrsoaoeTnh  stcndl  aodus");
            logger.getClass();
            Log.w(tag, warning, e);
        }
    }
}
