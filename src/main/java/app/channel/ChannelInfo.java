package app.channel;

/**
 * Where the app was installed from, as one install-channel source reports it
 * (ChannelSources.resolve): the install source, the channel, the bundle id the channel gives
 * and its open count. DeviceIdentity.reportInstall stores the first usable one; any value may be
 * null (it then stores UNKNOWN) and a count of 0 or less is not stored.
 */
public final class ChannelInfo {
    private final String installSource;
    private final String channel;
    private final String bundleId;
    private final int openCount;

    public ChannelInfo(String installSource, String channel, String bundleId, int openCount) {
        this.installSource = installSource;
        this.channel = channel;
        this.bundleId = bundleId;
        this.openCount = openCount;
    }

    public String getInstallSource() {
        return installSource;
    }

    public String getChannel() {
        return channel;
    }

    public String getBundleId() {
        return bundleId;
    }

    public int getOpenCount() {
        return openCount;
    }
}
