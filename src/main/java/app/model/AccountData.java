package app.model;

/**
 * The account/install details the config, account and session requests return and the device
 * identity keeps: the region assigned to the device, its platform tag, when that was last
 * updated and when the app was installed, plus the app-config fields ({@link ConfigData}). The
 * client also builds one from its stored values.
 */
public class AccountData implements ConfigData {
    private long updateTime;
    private String region;
    private String platform;
    private long installTime;
    private String regionCode;
    private int reportFlag;

    public AccountData() {
    }

    public AccountData(long updateTime, String region, String platform, long installTime) {
        this.updateTime = updateTime;
        this.region = region;
        this.platform = platform;
        this.installTime = installTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getRegion() {
        return region;
    }

    /** The region as the install reports call it (the value they send as the new one). */
    public String getServerAddress() {
        return region;
    }

    public String getPlatform() {
        return platform;
    }

    public long getInstallTime() {
        return installTime;
    }

    @Override
    public String getRegionCode() {
        return regionCode;
    }

    @Override
    public int getReportFlag() {
        return reportFlag;
    }
}
