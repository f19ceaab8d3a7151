/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.apm.event.config;

/**
 * How the APM events are uploaded (ApmConfigManager, from the server's reply): where to, how long
 * the first upload waits, the longer and shorter intervals between uploads, and how many events
 * one upload takes.
 */
public class EventConfig {

    private String reportUrl;
    private long delayMillis;
    private long upperIntervalMillis;
    private long lowerIntervalMillis;
    private int batchSize;

    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public long getUpperIntervalMillis() {
        return upperIntervalMillis;
    }

    public void setUpperIntervalMillis(long upperIntervalMillis) {
        this.upperIntervalMillis = upperIntervalMillis;
    }

    public long getLowerIntervalMillis() {
        return lowerIntervalMillis;
    }

    public void setLowerIntervalMillis(long lowerIntervalMillis) {
        this.lowerIntervalMillis = lowerIntervalMillis;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }
}
