package settings;

/**
 * Whether the memory monitor's issues are reported (memorymonitor.ReportSender reads it). Nothing
 * in the tree switches it off, so it stays on.
 */
public final class ReportSettings {
    public static volatile boolean enabled = true;

    private ReportSettings() {
    }
}
