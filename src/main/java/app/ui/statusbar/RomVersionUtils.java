/*
 * Obtains ROM version details in two independent ways: runShellCommand runs a process whose
 * command is a decoded prefix joined with its argument and returns the first line of output, while
 * getRomVersion parses a one-character version from Build.DISPLAY.
 */
package app.ui.statusbar;

import StringDecoder.StringDecoder;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Pattern;

public final class RomVersionUtils {
    public static Integer cachedRomVersion;

    /**
     * Returns the first output line, or null when starting or reading the process throws
     * IOException; other throwables close the reader and propagate.
     */
    public static String runShellCommand(String argument) {
        BufferedReader bufferedReader = null;
        String readLine;
        Process process = null;
        try {
            // The argument is appended directly after the decoded prefix, with no separator added
            // here.
            process = Runtime.getRuntime().exec(StringDecoder.decode("geppot r").concat(argument));
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            // Only one line is read; empty output gives null.
            readLine = bufferedReader.readLine();
            bufferedReader.close();
        } catch (IOException e) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        } catch (Throwable th) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ignored) {
                }
            }
            throw th;
        } finally {
            // Runs on every path, so the process is destroyed even after a successful read.
            if (process != null) {
                process.destroy();
            }
        }
        try {
            bufferedReader.close();
        } catch (IOException ignored) {
        }
        return readLine;
    }

    public static int getRomVersion() {
        String str = Build.DISPLAY;
        // Without a non-empty display string containing the decoded marker, the method falls
        // through to 0.
        if (!TextUtils.isEmpty(str) && str.contains(StringDecoder.decode("Fmyel"))) {
            // Three decoded patterns are removed with replaceAll, then only the first remaining
            // character is kept; an empty remainder makes substring throw.
            String replaceAll = str.replaceAll(StringDecoder.decode("Fmyel"), StringDecoder.decode("")).replaceAll(StringDecoder.decode("OS"), StringDecoder.decode("")).replaceAll(StringDecoder.decode(" "), StringDecoder.decode("")).substring(0, 1);
            // That character must match the decoded pattern before Integer.valueOf parses it.
            if (replaceAll != null && Pattern.compile(StringDecoder.decode("^\\+[+]$\\[?-d]")).matcher(replaceAll).matches()) {
                return Integer.valueOf(replaceAll).intValue();
            }
        }
        return 0;
    }
}
