/*
 * Computes a device tier from 0 to 3. getDeviceTier first checks Build.MODEL against three decoded
 * model lists and, on a match, returns that tier without caching it. Otherwise it buckets total
 * RAM into five memory levels, reads a hardware name and the highest core frequency from system
 * files, and maps the frequency to a level whose thresholds depend on markers in the hardware
 * name. It then combines both levels into the tier stored in cachedTier. readCpuIndex,
 * cpuCoreDirFilter and parseLeadingInt are helpers for the core count and the frequency fallback,
 * and the memory bounds come from MemoryCallbacks.settings when it is set.
 */
package app.memory;

import StringDecoder.StringDecoder;

import app.image.config.ImageConfig;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Rates the device from 0 (weakest) to 3 from its model, its total memory and its highest CPU frequency.
 * The result is cached once it has been computed from memory and CPU.
 */
public final class DeviceTier {
    /**
     * A value of -1 means nothing has been computed yet, and any value above -1 is returned at
     * once by getDeviceTier. Only the memory and CPU path writes it, so a model-list match is
     * looked up again on every call.
     */
    public static int cachedTier = -1;
    /**
     * Accepts entries whose name starts with the decoded prefix and whose characters from index 3
     * onward are all digits. Used to count per-core directories when both index files fail.
     */
    public static final FileFilter cpuCoreDirFilter = new FileFilter() {
        @Override // java.io.FileFilter
        public final boolean accept(File file) {
            String name = file.getName();
            if (name.startsWith(StringDecoder.decode("cup"))) {
                // A name of length 3 or less skips this loop and is accepted once the prefix check
                // has passed.
                for (int i = 3; i < name.length(); i++) {
                    if (!Character.isDigit(name.charAt(i))) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    };
    /**
     * Matched against Build.MODEL with String.equals, so case and spaces must match exactly. Lists
     * are checked tier 3, then tier 2, then tier 1, so a model in several lists gets the highest
     * tier.
     */
    public static final String[] tier3Models = {StringDecoder.decode("MH-0LA0A"), StringDecoder.decode("VK-0LY0A"), StringDecoder.decode("PP6  oexrli")};
    public static final String[] tier1Models = {StringDecoder.decode("")};
    public static final String[] tier2Models = {StringDecoder.decode("P O6R"), StringDecoder.decode("PulsO 7RP "), StringDecoder.decode("V022A0"), StringDecoder.decode("Pexli"), StringDecoder.decode("V881A3"), StringDecoder.decode("PC0A0M"), StringDecoder.decode("MC201J094")};

    /**
     * Returns the number after the first two characters of the file's first line plus one,
     * or -1 if the file can't be read or the line doesn't match.
     */
    public static int readCpuIndex(String str) {
        // i stays -1 unless the first line matches the decoded pattern, and a file with no first
        // line also gives -1. For example, a tail after the first two characters that parses as 7
        // returns 8.
        int i = -1;
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(str);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String readLine = bufferedReader.readLine();
            bufferedReader.close();
            if (readLine != null && readLine.matches(StringDecoder.decode("0-\\+][$d"))) {
                // A NumberFormatException here is not an IOException, so it goes to the Throwable
                // branch, which closes the stream and rethrows it.
                i = Integer.valueOf(readLine.substring(2)).intValue() + 1;
            }
        } catch (IOException e) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException unused) {
                }
            }
            return -1;
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException unused) {
                }
            }
            throw th;
        }
        // Reached only when the try finished normally, so inputStream is non-null here and close
        // errors are ignored.
        try {
            inputStream.close();
        } catch (IOException unused) {
        }
        return i;
    }

    /**
     * Returns the cached tier when present, then tries the model lists, and only after that reads
     * memory and system files. The Context is used only to look up the activity service.
     */
    public static int getDeviceTier(Context context) {
        int cached = cachedTier;
        if (cached > -1) {
            return cached;
        }
        String model = StringDecoder.decode("");
        String buildModel = Build.MODEL;
        if (buildModel != null) {
            model = buildModel;
        }
        int modelTier;
        // Labeled block: each loop breaks out with its tier on the first match, and falling
        // through all three leaves -1, meaning no model override.
        modelLookup:
        {
            for (String tier3Model : tier3Models) {
                if (tier3Model.equals(model)) {
                    modelTier = 3;
                    break modelLookup;
                }
            }
            for (String tier2Model : tier2Models) {
                if (tier2Model.equals(model)) {
                    modelTier = 2;
                    break modelLookup;
                }
            }
            for (String tier1Model : tier1Models) {
                if (tier1Model.equals(model)) {
                    modelTier = 1;
                    break modelLookup;
                }
            }
            modelTier = -1;
        }
        if (MemoryCallbacks.instance.isDebugEnabled()) {
            Log.i(StringDecoder.decode("DiUetsivlce"), StringDecoder.decode("secevlaDcepii=") + modelTier);
        }
        // A model match returns here without writing cachedTier.
        if (modelTier >= 0) {
            return modelTier;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode("acitityv"));
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Bytes are truncated to whole mebibytes. For example, with no settings 3500 MB is above
        // 3072 and at most 4096, so memoryLevel is 2.
        long totalMemMb = memoryInfo.totalMem / 1048576;
        ImageConfig settings = MemoryCallbacks.settings;
        int memoryLevel;
        // Each bound comes from settings when present, else from the default in the ternary.
        // Buckets include their upper bound, so exactly 2048 MB is level 0.
        if (totalMemMb <= (settings != null ? settings.smallBucketSize : 2048)) {
            memoryLevel = 0;
        } else if (totalMemMb <= (settings != null ? settings.mediumBucketSize : 3072)) {
            memoryLevel = 1;
        } else if (totalMemMb <= (settings != null ? settings.largeBucketSize : 4096)) {
            memoryLevel = 2;
        } else if (totalMemMb <= (settings != null ? settings.xlargeBucketSize : 6144)) {
            memoryLevel = 3;
        } else {
            memoryLevel = 4;
        }
        // The hardware name comes from the last line of the CPU info file, else from Build.HARDWARE.
        String hardware;
        hardwareLookup:
        {
            // Every line is read only to keep the last one, and only that line is checked for the
            // decoded marker.
            try (BufferedReader bufferedReader = new BufferedReader(new FileReader(StringDecoder.decode("/ucpfnoopcri/")))) {
                String lastLine = StringDecoder.decode("");
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    lastLine = readLine;
                }
                if (lastLine.contains(StringDecoder.decode("Hadrarew"))) {
                    // Splits once on the decoded pattern and keeps the right-hand part. If the
                    // line has no separator, index 1 throws, the generic catch logs it and
                    // Build.HARDWARE is used instead.
                    hardware = lastLine.split(StringDecoder.decode(":\\+s"), 2)[1];
                    break hardwareLookup;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            hardware = Build.HARDWARE;
        }
        int maxFreq;
        try {
            // maxFreq keeps the largest per-core reading. Any IOException from opening or closing
            // a core file jumps to the outer catch and resets it to -1, dropping readings already
            // taken.
            maxFreq = -1;
            // The core count is computed again on every pass, trying the first index file, then
            // the second, then counting matching directories. If all three fail the count is -1
            // and the loop ends at cpu 0.
            for (int cpu = 0; ; cpu++) {
                int cpuCount;
                try {
                    cpuCount = readCpuIndex(StringDecoder.decode("/itpse/ieesvcessso/lmdy/ub/syspc"));
                    if (cpuCount == -1) {
                        cpuCount = readCpuIndex(StringDecoder.decode("/itpyscnc/t//dmse/ueersypsveess"));
                    }
                    if (cpuCount == -1) {
                        cpuCount = new File(StringDecoder.decode("/itse/dssy/mc/cs/euvepsy")).listFiles(cpuCoreDirFilter).length;
                    }
                } catch (SecurityException | NullPointerException e) {
                    cpuCount = -1;
                }
                if (cpu >= cpuCount) {
                    break;
                }
                String freqPath = StringDecoder.decode("/itcespc/syssymv/c/seud/peu") + cpu + StringDecoder.decode("//_qcauneuripmqff_ceofrxp");
                File file = new File(freqPath);
                if (file.exists() && file.canRead()) {
                    // Only the leading digit run of a single read is parsed. A file with no
                    // leading digits makes parseInt fail on an empty string, and that core is
                    // skipped through the NumberFormatException catch.
                    byte[] buffer = new byte[128];
                    FileInputStream fileInputStream = new FileInputStream(file);
                    try {
                        fileInputStream.read(buffer);
                        int length = 0;
                        while (Character.isDigit(buffer[length]) && length < 128) {
                            length++;
                        }
                        Integer freq = Integer.parseInt(new String(buffer, 0, length));
                        if (freq.intValue() > maxFreq) {
                            maxFreq = freq;
                        }
                    } catch (NumberFormatException unused) {
                    } finally {
                        fileInputStream.close();
                    }
                }
            }
            // Runs only when no per-core value could be read.
            if (maxFreq == -1) {
                // Fall back to the first "cpu MHz" entry of the CPU info file.
                FileInputStream cpuInfoStream = new FileInputStream(StringDecoder.decode("/ucpfnoopcri/"));
                int mhz;
                search:
                {
                    try {
                        String key = StringDecoder.decode("cpu MHz");
                        byte[] buffer = new byte[1024];
                        try {
                            int read = cpuInfoStream.read(buffer);
                            // Scans the single block read, at most 1024 bytes, for the decoded key
                            // at a line start, meaning offset 0 or just after byte 10 (newline). A
                            // key beyond the block is not found, and if read returns -1 the loop
                            // never runs and mhz becomes -1.
                            for (int start = 0; start < read; start++) {
                                byte b = buffer[start];
                                if (b == 10 || start == 0) {
                                    if (b == 10) {
                                        start++;
                                    }
                                    for (int pos = start; pos < read; pos++) {
                                        int offset = pos - start;
                                        // Any mismatched byte abandons this line start. Reaching
                                        // the key's last character is a full match, and number
                                        // parsing starts from that byte.
                                        if (buffer[pos] != key.charAt(offset)) {
                                            break;
                                        }
                                        if (offset == key.length() - 1) {
                                            mhz = parseLeadingInt(buffer, pos);
                                            break search;
                                        }
                                    }
                                }
                            }
                        } catch (IOException | NumberFormatException e) {
                        }
                    } catch (Throwable th) {
                        cpuInfoStream.close();
                        throw th;
                    }
                    // Reached when there was no match or a read or parse error.
                    mhz = -1;
                }
                // Multiplied by 1024 so the later division by 1024 gives mhz back. A failed search
                // gives -1 * 1024 = -1024, which is not above -1, so maxFreq stays -1.
                int khz = mhz * 1024;
                if (khz > maxFreq) {
                    maxFreq = khz;
                }
                cpuInfoStream.close();
            }
        } catch (IOException e) {
            maxFreq = -1;
        }
        // Integer division truncates toward zero, so a failed read of -1 becomes 0 and lands in
        // level 0. For example, 2400000 / 1024 = 2343, which is level 2 in the default branch.
        int freqMhz = maxFreq / 1024;
        boolean hasHardware = !TextUtils.isEmpty(hardware);
        int freqLevel;
        // The first three branches are picked by decoded markers in the hardware name, tested in
        // this order, so a name with markers from several families takes the first. Inside this
        // branch a second marker caps the level at 1 whatever the frequency.
        if (hasHardware && (hardware.contains(StringDecoder.decode("qcmo")) || hardware.contains(StringDecoder.decode("Qulmoamc")))) {
            if (hardware.contains(StringDecoder.decode("MMS"))) {
                freqLevel = freqMhz <= 1600 ? 0 : 1;
            } else if (freqMhz <= 1600) {
                freqLevel = 0;
            } else if (freqMhz <= 2000) {
                freqLevel = 1;
            } else if (freqMhz <= 2500) {
                freqLevel = 2;
            } else {
                freqLevel = 3;
            }
        } else if (hasHardware && (hardware.contains(StringDecoder.decode("hi")) || hardware.contains(StringDecoder.decode("kirni")))) {
            if (hardware.startsWith(StringDecoder.decode("hi"))) {
                freqLevel = freqMhz <= 1600 ? 0 : 1;
            } else if (freqMhz <= 1600) {
                freqLevel = 0;
            } else if (freqMhz <= 2000) {
                freqLevel = 1;
            } else if (freqMhz <= 2500) {
                freqLevel = 2;
            } else {
                freqLevel = 3;
            }
        } else if (hasHardware && hardware.contains(StringDecoder.decode("MT"))) {
            int hardwareNumber;
            // The four characters at indices 2 to 5 are read as a number. A name of length 5 or
            // less, or a slice that is not numeric, gives -1 and the thresholds 1600/2200/2700.
            // Numbers below 6771 cap the level at 1, and larger ones use 1600/1900/2500.
            if (hardware.length() > 5) {
                String substring = hardware.substring(2, 6);
                try {
                    hardwareNumber = Integer.valueOf(substring);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    hardwareNumber = -1;
                }
            } else {
                hardwareNumber = -1;
            }
            if (hardwareNumber == -1) {
                if (freqMhz <= 1600) {
                    freqLevel = 0;
                } else if (freqMhz <= 2200) {
                    freqLevel = 1;
                } else if (freqMhz <= 2700) {
                    freqLevel = 2;
                } else {
                    freqLevel = 3;
                }
            } else if (hardwareNumber < 6771) {
                freqLevel = freqMhz <= 1600 ? 0 : 1;
            } else if (freqMhz <= 1600) {
                freqLevel = 0;
            } else if (freqMhz <= 1900) {
                freqLevel = 1;
            } else if (freqMhz <= 2500) {
                freqLevel = 2;
            } else {
                freqLevel = 3;
            }
        } else if (freqMhz > 1600) {
            if (freqMhz <= 1950) {
                freqLevel = 1;
            } else if (freqMhz <= 2500) {
                freqLevel = 2;
            } else {
                freqLevel = 3;
            }
        } else {
            freqLevel = 0;
        }
        // Either level at 0 forces tier 0, and either at 1 gives tier 1. Otherwise tier 3 needs
        // freqLevel 3, and memory above level 2 never raises the tier: memoryLevel 4 with
        // freqLevel 2 gives 2, while memoryLevel 2 with freqLevel 3 gives 3.
        if (memoryLevel != 0 && freqLevel != 0) {
            if (memoryLevel == 1 || freqLevel == 1) {
                cachedTier = 1;
            } else if (freqLevel > 2) {
                cachedTier = 3;
            } else {
                cachedTier = 2;
            }
        } else {
            cachedTier = 0;
        }
        if (MemoryCallbacks.instance.isDebugEnabled()) {
            Log.i(StringDecoder.decode("DiUetsivlce"), StringDecoder.decode("lvle=e") + cachedTier);
        }
        return cachedTier;
    }

    /** Parses the first run of digits from the given position up to the end of the line, or returns -1. */
    public static int parseLeadingInt(byte[] bytes, int i) {
        // Skips non-digit bytes but stops at byte 10 (newline) or at the array end and returns -1,
        // so only the rest of the current line is searched.
        int digitStart;
        while (true) {
            if (i >= bytes.length) {
                digitStart = -1;
                break;
            } else if (bytes[i] == 10) {
                digitStart = -1;
                break;
            } else if (!Character.isDigit(bytes[i])) {
                i++;
            } else {
                digitStart = i;
                break;
            }
        }
        if (digitStart >= 0) {
            int end = digitStart + 1;
            while (end < bytes.length && Character.isDigit(bytes[end])) {
                end++;
            }
            // Uses the String constructor with a high byte of 0, which maps each byte straight to
            // a char. For example, the bytes ": 1800" followed by a newline give 1800, and a run
            // too long for an int throws NumberFormatException back to the caller.
            return Integer.parseInt(new String(bytes, 0, digitStart, end - digitStart));
        }
        return -1;
    }
}
