/*
 * Holds static helpers for reading numbers from text and bytes, plus a directory-name filter and
 * three fixed string arrays, all built in the static block. readIndexFile reads a file's first
 * line. parseFirstNumber scans a byte buffer for the first run of digits on the current line.
 */
package app.live;

import StringDecoder.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class DeviceCpuUtils {

    /**
     * Accepts a file whose name starts with the decoded prefix and whose characters from index 3
     * onward are all digits. A name with nothing after index 3 is accepted.
     */
    public static final FileFilter cpuDirFilter;
    public static final String[] codesPrimary;
    public static final String[] codesBlank;
    public static final String[] codesExtended;

    // Reads the file's first line; if it matches the pattern, returns the number after its first two characters plus one, else -1
    public static int readIndexFile(final String s) {
        int index = -1;
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(s);
            final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            final String line = bufferedReader.readLine();
            bufferedReader.close();
            if (line != null && line.matches(StringDecoder.decode("0-\\+][$d"))) {
                // The text from index 2 on is parsed and one is added, so a matching line whose
                // tail is "7" gives 8.
                index = Integer.valueOf(line.substring(2)) + 1;
            }
        }
        catch (IOException ex) {
            // An unreadable or missing file gives -1, the same value as a first line that does not
            // match.
            return -1;
        }
        finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                }
                catch (IOException ex) {}
            }
        }
        return index;
    }

    /**
     * Scans from offset n and stops at the first newline byte (10) or at the end, returning -1 if
     * no digit appears first. At the first digit it extends over the following digits and parses
     * that run. For example, bytes "ab 42x" scanned from 0 return 42.
     */
    public static int parseFirstNumber(final byte[] array, int n) {
        while (n < array.length) {
            if (array[n] == 10) {
                break;
            }
            if (Character.isDigit(array[n])) {
                int n2;
                for (n2 = n + 1; n2 < array.length && Character.isDigit(array[n2]); ++n2) {}
                // This String constructor takes the low byte of each char from the array, so it
                // suits ASCII digits; the span is n2 - n bytes starting at n.
                return Integer.parseInt(new String(array, 0, n, n2 - n));
            }
            n++;
        }
        return -1;
    }

    static {
        cpuDirFilter = new FileFilter() {
            @Override
            public final boolean accept(final File file) {
                final String name = file.getName();
                if (name.startsWith(StringDecoder.decode("cup"))) {
                    for (int i = 3; i < name.length(); ++i) {
                        if (!Character.isDigit(name.charAt(i))) {
                            return false;
                        }
                    }
                    return true;
                }
                return false;
            }
        };
        codesPrimary = new String[] { StringDecoder.decode("MH-0LA0A"), StringDecoder.decode("VK-0LY0A"), StringDecoder.decode("PP6  oexrli") };
        codesBlank = new String[] { StringDecoder.decode("") };
        codesExtended = new String[] { StringDecoder.decode("P O6R"), StringDecoder.decode("PulsO 7RP "), StringDecoder.decode("V022A0"), StringDecoder.decode("Pexli"), StringDecoder.decode("V881A3"), StringDecoder.decode("PC0A0M"), StringDecoder.decode("MC201J094") };
    }
}
