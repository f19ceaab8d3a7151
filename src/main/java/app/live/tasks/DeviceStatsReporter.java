/*
 * Computes a device performance tier and reports it with device and network details from a
 * coroutine body that runs after a package scan finishes. invokeSuspend first waits on
 * PackageScanner, then looks the model up in three fixed lists. When the model is in none of them,
 * it derives the tier from total memory and from a CPU level built from the hardware name and the
 * highest core frequency. It then builds the ABI list, and dispatches one analytics event only
 * while a stored boolean flag is unset. The flag is set after dispatch, so later runs skip the
 * event, while AppReporter.logDeviceInfo runs on every pass that gets that far.
 */
package app.live.tasks;

import StringDecoder.StringDecoder;

import app.game.web.SplashActivity;
import app.live.DeviceCpuUtils;
import app.analytics3.PackageScanner;
import app.util7.NetworkChecker;
import app.core4.Logger;
import app.ui12.KvStore;
import app.ui12.AppReporter;
import app.analytics.AppInfo;
import app.context5.App;
import app.context5.Flags;
import app.media5.MediaHelper;
import app.analytics4.EventBuilder;
import log.api.Analytics;
import app.service.ServiceLocator;
import kotlin.collections.ArraysKt;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Works out a device performance tier from known model lists, total memory and CPU frequency,
 * then reports it together with device and network details while a stored flag is unset.
 */
public final class DeviceStatsReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Coroutine label: 0 before the package scan has been started, 1 once it has been started;
     * invokeSuspend throws for any other value.
     */
    public int state;
    /**
     * Only used to obtain the application context for the memory query.
     */
    public final SplashActivity activity;
    /**
     * Copied into the event as its first parameter.
     */
    public final String source;

    /**
     * Arity 2 matches the Function2 interface this lambda implements.
     */
    public DeviceStatsReporter(SplashActivity activity, String source, Continuation<? super DeviceStatsReporter> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.source = source;
    }

    /**
     * Builds a fresh instance carrying the same activity and source, so each invocation starts
     * with state 0.
     */
    @Override
    public final Continuation<Unit> create(Object variableOrValue, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DeviceStatsReporter(this.activity, this.source, (Continuation) completion);
    }

    /**
     * Creates a new instance and runs it immediately; the first argument is not used by the body.
     */
    @Override
    public final Object invoke(Object variableOrValue, Object continuation) {
        return ((DeviceStatsReporter) (Object) create(variableOrValue, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object variableOrValue) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resumed call arrives with state 1 and skips straight to the result check, so the scan
        // is not started twice.
        int i = this.state;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(variableOrValue);
        } else {
            ResultKt.throwOnFailure(variableOrValue);
            PackageScanner ignoredPrefixChecker = PackageScanner.INSTANCE;
            // Set before the call so that, if the scan suspends, the resumed call takes the state
            // 1 path.
            this.state = 1;
            // Returning the suspension marker hands control back to the caller; the body continues
            // only when resumed.
            if (ignoredPrefixChecker.ensurePackagesScanned(this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        Context context = this.activity.getApplicationContext();
        String model = StringDecoder.decode("");
        // Build.MODEL replaces the decoded default only when it is non-null.
        String buildModel = Build.MODEL;
        if (buildModel != null) {
            model = buildModel;
        }

        // Known models map straight to a level; the lists are checked in this order.
        int deviceLevel = -1;
        // A model listed in more than one list takes the level of the first list that contains it.
        for (String code : DeviceCpuUtils.codesPrimary) {
            if (code.equals(model)) {
                deviceLevel = 2;
                break;
            }
        }
        if (deviceLevel < 0) {
            for (String code : DeviceCpuUtils.codesExtended) {
                if (code.equals(model)) {
                    deviceLevel = 1;
                    break;
                }
            }
        }
        if (deviceLevel < 0) {
            for (String code : DeviceCpuUtils.codesBlank) {
                if (code.equals(model)) {
                    deviceLevel = 0;
                    break;
                }
            }
        }

        // Only reached for a model missing from all three lists; this branch replaces deviceLevel
        // with a computed 0, 1 or 2.
        if (deviceLevel < 0) {
            int memoryLevel;
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ((ActivityManager) context.getSystemService(StringDecoder.decode("acitityv"))).getMemoryInfo(memoryInfo);
            // Bytes to MiB. For example, totalMem of 4,080,000,000 bytes gives 3890, which falls
            // in the 3000 to 4000 band and yields memoryLevel 2.
            long j = memoryInfo.totalMem / 1048576;
            if (j <= 2000) {
                memoryLevel = 0;
            } else if (j <= 3000) {
                memoryLevel = 1;
            } else if (j <= 4000) {
                memoryLevel = 2;
            } else if (j <= 6000) {
                memoryLevel = 3;
            } else {
                memoryLevel = 4;
            }
            String hardware = null;
            try {
                // The first line containing the key is checked, or else the last line read. A
                // split that yields a single part throws, is caught below, and leaves hardware null.
                FileReader fileReader = new FileReader(StringDecoder.decode("/ucpfnoopcri/"));
                try (BufferedReader bufferedReader = new BufferedReader(fileReader)) {
                    String str4 = StringDecoder.decode("");
                    while (true) {
                        String it = bufferedReader.readLine();
                        if (it == null) {
                            break;
                        }
                        str4 = it;
                        if (str4.contains(StringDecoder.decode("Hadrarew"))) {
                            break;
                        }
                    }
                    if (str4.contains(StringDecoder.decode("Hadrarew"))) {
                        hardware = str4.split(StringDecoder.decode(":\\+s"), 2)[1];
                    }
                }
            } catch (FileNotFoundException unused2) {
                unused2.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (hardware == null) {
                // Used when the file is missing, has no matching line, or cannot be split.
                hardware = Build.HARDWARE;
            }

            // Highest CPU frequency in kHz, or -1 when it cannot be read.
            int max;
            try {
                int i3 = 0;
                max = -1;
                while (true) {
                    int cpuNum;
                    try {
                        // Core count is recomputed on every pass: two index files are tried, then
                        // matching directory entries are counted. A SecurityException, or a null
                        // listing giving a NullPointerException, yields -1, so the per-core loop
                        // does not run.
                        cpuNum = DeviceCpuUtils.readIndexFile(StringDecoder.decode("/itpse/ieesvcessso/lmdy/ub/syspc"));
                        if (cpuNum == -1) {
                            cpuNum = DeviceCpuUtils.readIndexFile(StringDecoder.decode("/itpyscnc/t//dmse/ueersypsveess"));
                        }
                        if (cpuNum == -1) {
                            cpuNum = new File(StringDecoder.decode("/itse/dssy/mc/cs/euvepsy")).listFiles(DeviceCpuUtils.cpuDirFilter).length;
                        }
                    } catch (SecurityException | NullPointerException unused) {
                        cpuNum = -1;
                    }
                    // Each core index below the count is probed once; the loop exits to the
                    // fallback when i3 reaches cpuNum.
                    if (i3 < cpuNum) {
                        File file = new File(StringDecoder.decode("/itcespc/syssymv/c/seud/peu") + i3 + StringDecoder.decode("//_qcauneuripmqff_ceofrxp"));
                        // Cores whose frequency file is missing or unreadable are skipped and do
                        // not lower max.
                        if (file.exists() && file.canRead()) {
                            byte[] bytes = new byte[128];
                            FileInputStream fis = new FileInputStream(file);
                            try {
                                fis.read(bytes);
                                int i4;
                                // Counts the leading ASCII digits so that trailing bytes such as a
                                // newline are left out of the parsed number.
                                for (i4 = 0; Character.isDigit(bytes[i4]) && i4 < 128; i4++) {
                                }
                                Integer valueOf = Integer.parseInt(new String(bytes, 0, i4));
                                if (valueOf.intValue() > max) {
                                    max = valueOf;
                                }
                            } catch (NumberFormatException unused3) {
                            } finally {
                                fis.close();
                            }
                        }
                        i3++;
                        continue;
                    }
                    // Fallback when no core file yielded a value: a single read of at most 1024
                    // bytes is scanned for a line starting with the decoded key.
                    if (max == -1) {
                        FileInputStream fis2 = new FileInputStream(StringDecoder.decode("/ucpfnoopcri/"));
                        int mhz;
                        parse:
                        {
                            try {
                                String key = StringDecoder.decode("cpu MHz");
                                byte[] tempBytes = new byte[1024];
                                try {
                                    int length = fis2.read(tempBytes);
                                    for (int i6 = 0; i6 < length; i6++) {
                                        byte b = tempBytes[i6];
                                        // Matching is attempted only at the start of the buffer or
                                        // just after a newline byte (10); for a newline the start
                                        // moves one byte past it.
                                        if (b == 10 || i6 == 0) {
                                            if (b == 10) {
                                                i6++;
                                            }
                                            for (int i7 = i6; i7 < length; i7++) {
                                                int i8 = i7 - i6;
                                                // i8 is the offset into the key; the first differing
                                                // byte abandons this line start.
                                                if (tempBytes[i7] != key.charAt(i8)) {
                                                    break;
                                                }
                                                if (i8 == key.length() - 1) {
                                                    // parseFirstNumber is given the index of the last
                                                    // key byte, so it reads the number that follows the
                                                    // key.
                                                    mhz = DeviceCpuUtils.parseFirstNumber(tempBytes, i7);
                                                    break parse;
                                                }
                                            }
                                        }
                                    }
                                } catch (IOException | NumberFormatException unused4) {
                                    // frequency stays unknown
                                }
                            } catch (Throwable th) {
                                fis2.close();
                                throw th;
                            }
                            // Reached only when no line matched or reading failed; the labeled
                            // break skips this assignment on success.
                            mhz = -1;
                        }
                        // Scales to the same unit as the per-core values, so dividing by 1024
                        // later recovers mhz. With mhz -1, the result -1024 is not above max -1
                        // and max is left unchanged.
                        int i52 = mhz * 1024;
                        if (i52 > max) {
                            max = i52;
                        }
                        fis2.close();
                    }
                    break;
                }
            } catch (IOException unused) {
                max = -1;
            }
            // For example, 2,400,000 gives 2343; a max of -1 gives 0, which every table below
            // places in the lowest level.
            int i2 = max / 1024;

            int cpuLevel = -1;
            if (!TextUtils.isEmpty(hardware)) {
                // The first decoded marker pair takes priority over the later pairs; a name
                // matching none of them leaves cpuLevel at -1 for the generic table.
                if (hardware.contains(StringDecoder.decode("qcmo")) || hardware.contains(StringDecoder.decode("Qulmoamc"))) {
                    if (hardware.contains(StringDecoder.decode("MMS"))) {
                        // Within this family, names that also contain the third marker are capped
                        // at level 1.
                        cpuLevel = i2 <= 1600 ? 0 : 1;
                    } else if (i2 <= 1600) {
                        cpuLevel = 0;
                    } else if (i2 <= 2000) {
                        cpuLevel = 1;
                    } else if (i2 <= 2500) {
                        cpuLevel = 2;
                    } else {
                        cpuLevel = 3;
                    }
                } else if (hardware.contains(StringDecoder.decode("hi")) || hardware.contains(StringDecoder.decode("kirni"))) {
                    if (hardware.startsWith(StringDecoder.decode("hi"))) {
                        // Names starting with the marker get 1 only for 1600 < i2 <= 2000; both
                        // slower and faster values give 0.
                        cpuLevel = (i2 <= 1600 || i2 > 2000) ? 0 : 1;
                    } else if (i2 <= 1600) {
                        cpuLevel = 0;
                    } else if (i2 <= 2000) {
                        cpuLevel = 1;
                    } else if (i2 <= 2500) {
                        cpuLevel = 2;
                    } else {
                        cpuLevel = 3;
                    }
                } else if (hardware.contains(StringDecoder.decode("MT"))) {
                    int parseInt;
                    if (hardware.length() > 5) {
                        // Characters 2 to 5 are read as a four-digit number, so the name must be
                        // at least 6 characters. For example, a name whose characters 2 to 5 are
                        // 6765 gives 6765, which is below 6771 and caps the level at 1.
                        String substring = hardware.substring(2, 6);
                        try {
                            parseInt = Integer.valueOf(substring);
                        } catch (NumberFormatException e2) {
                            e2.printStackTrace();
                            parseInt = -1;
                        }
                    } else {
                        parseInt = -1;
                    }
                    // An unparsable or short name falls back to this table, whose middle bands are
                    // wider than those of the other families.
                    if (parseInt == -1) {
                        if (i2 <= 1600) {
                            cpuLevel = 0;
                        } else if (i2 <= 2200) {
                            cpuLevel = 1;
                        } else if (i2 <= 2700) {
                            cpuLevel = 2;
                        } else {
                            cpuLevel = 3;
                        }
                    } else if (parseInt < 6771) {
                        cpuLevel = i2 <= 1600 ? 0 : 1;
                    } else if (i2 <= 1600) {
                        cpuLevel = 0;
                    } else if (i2 <= 1900) {
                        cpuLevel = 1;
                    } else if (i2 <= 2500) {
                        cpuLevel = 2;
                    } else {
                        cpuLevel = 3;
                    }
                }
            }
            // Generic table for empty hardware names and for names matching no family.
            if (cpuLevel == -1) {
                if (i2 <= 1600) {
                    cpuLevel = 0;
                } else if (i2 <= 1950) {
                    cpuLevel = 1;
                } else if (i2 <= 2500) {
                    cpuLevel = 2;
                } else {
                    cpuLevel = 3;
                }
            }

            int level = 1;
            // Low memory (levels 0 or 1) or the lowest CPU level forces tier 0; otherwise tier 2
            // needs cpuLevel above 1. For example, memoryLevel 2 with cpuLevel 1 gives 1, and
            // memoryLevel 3 with cpuLevel 3 gives 2.
            if (memoryLevel != 0 && memoryLevel != 1 && cpuLevel != 0) {
                if (cpuLevel > 1) {
                    level = 2;
                }
            } else {
                level = 0;
            }
            deviceLevel = level;
        }

        String source = this.source;
        boolean isRooted = NetworkChecker.isRooted();
        boolean hasVpn2 = NetworkChecker.hasVpnInterface();
        try {
            String[] abis = Build.SUPPORTED_ABIS;
            StringBuilder sb = new StringBuilder();
            // Each ABI is appended followed by the decoded separator, so the string ends with a
            // trailing separator. A failure while appending logs the error and keeps whatever was
            // built so far.
            if (abis != null) {
                List list = ArraysKt.asList(abis);
                if (list != null) {
                    Iterator it3 = list.iterator();
                    while (it3.hasNext()) {
                        try {
                            sb.append((String) it3.next());
                            sb.append(StringDecoder.decode(","));
                        } catch (Exception e4) {
                            Logger.Logger.e(StringDecoder.decode("xhs-log"), StringDecoder.decode("dic t srrFoo-hrerrquaEcey") + e4);
                            break;
                        }
                    }
                }
            }
            Logger.log(StringDecoder.decode("depflRrreqeHePop-tr"), StringDecoder.decode("sdpsAtreIpuBo=") + sb);
            String str8 = StringDecoder.decode("heatcf_llcn_sioo");
            Boolean valueOf2 = Boolean.FALSE;
            // Dispatch happens only while the stored flag is false; it is set to true right after
            // dispatch, so the event goes out at most once per stored state.
            if (!KvStore.getBoolean(str8, valueOf2)) {
                String sessionId = ((AppInfo) ServiceLocator.get(AppInfo.class)).getSessionId();
                String packageName = ((AppInfo) ServiceLocator.get(AppInfo.class)).getPackageName();
                Logger.log(StringDecoder.decode("depflRrreqeHePop-tr"), StringDecoder.decode("o,=cCntryrnauoete") + sessionId + StringDecoder.decode(",rnut=Cpyoi") + packageName);
                Application appContext = App.instance;
                TelephonyManager telMgr = MediaHelper.getTelephonyManager(appContext);
                // The decoded value depends on Flags.DISABLED_ALIAS and is sent as a parameter as
                // well as logged.
                String subChannel = StringDecoder.decode(Flags.DISABLED_ALIAS.booleanValue() ? "avm8r" : "avm7r");
                EventBuilder eventBuilder = new EventBuilder(StringDecoder.decode("atp_atprs"));
                eventBuilder.putParam(StringDecoder.decode("reeerfrr"), source);
                // When no TelephonyManager is returned, String.valueOf turns the null into the
                // text "null".
                eventBuilder.putParam(StringDecoder.decode("sim_cou"), String.valueOf(telMgr != null ? telMgr.getSimCountryIso() : null));
                eventBuilder.putParam(StringDecoder.decode("net_cou"), String.valueOf(telMgr != null ? telMgr.getNetworkCountryIso() : null));
                eventBuilder.putParam(StringDecoder.decode("locucelo_a"), Locale.getDefault().getCountry());
                eventBuilder.putParam(StringDecoder.decode("aocutevc_i"), sessionId);
                eventBuilder.putParam(StringDecoder.decode("irty_uopnc"), packageName);
                eventBuilder.putParam(StringDecoder.decode("is_root"), String.valueOf(isRooted));
                eventBuilder.putParam(StringDecoder.decode("has_vpn"), String.valueOf(hasVpn2));
                eventBuilder.putParam(StringDecoder.decode("sdpi_trebpuaos"), sb.toString());
                eventBuilder.putParam(StringDecoder.decode("cp_cruha"), subChannel);
                eventBuilder.putParam(StringDecoder.decode("deeivclle_ev"), String.valueOf(deviceLevel));
                Analytics.EventDispatcher.dispatch(eventBuilder, false, 3);
                String str11 = StringDecoder.decode("heatcf_llcn_sioo");
                KvStore.putValue(Boolean.TRUE, str11);
                Logger.log(StringDecoder.decode("depflRrreqeHePop-tr"),
                        StringDecoder.decode("ruAn dgpsoeetpIsiSroBrtrtp=") + sb + StringDecoder.decode(",ib=a") + subChannel);
            }
            AppReporter.logDeviceInfo();
        } catch (Exception exception) {
            // reporting is best effort
        }
        return Unit.INSTANCE;
    }
}
