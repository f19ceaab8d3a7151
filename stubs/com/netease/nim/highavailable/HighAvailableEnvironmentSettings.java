/* Stand-in for the NIM high-availability native library (LBS/FCS), which no registry serves: only the members the app calls. The native part is not here, so the library never loads. */
package com.netease.nim.highavailable;

/** The settings the native environment starts with (HighAvailableStarter): kind, name, the two working paths, app key, SDK version name and code, and two flags. */
public class HighAvailableEnvironmentSettings {

    public final int type;
    public final String name;
    public final String dataPath;
    public final String logPath;
    public final String appKey;
    public final String versionName;
    public final int versionCode;
    public final int flag1;
    public final int flag2;

    public HighAvailableEnvironmentSettings(int type, String name, String dataPath, String logPath, String appKey,
                                            String versionName, int versionCode, int flag1, int flag2) {
        this.type = type;
        this.name = name;
        this.dataPath = dataPath;
        this.logPath = logPath;
        this.appKey = appKey;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.flag1 = flag1;
        this.flag2 = flag2;
    }
}
