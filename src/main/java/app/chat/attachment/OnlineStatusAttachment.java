package app.chat.attachment;

import StringDecoder.StringDecoder;

import json.JsonObject;
import params.ParamBuilder;

/**
 * Type id 15. The data object is the card's progress (label, count, icon); the status and the
 * remaining time are local state: a received card is parsed as Done with no time left, while the
 * chat screen's countdown puts an Active card into the list and ticks its remaining seconds down.
 */
public final class OnlineStatusAttachment extends BaseAttachment {
    private LiveUserData status;

    private long remainingTime;

    private ProgressAttachment progress;

    public OnlineStatusAttachment(LiveUserData status, long remainingTime, ProgressAttachment progress) {
        super(15);
        this.status = status;
        this.remainingTime = remainingTime;
        this.progress = progress;
    }

    @Override
    public void parsePayload(JsonObject data) {
        this.progress = data != null ? new ProgressAttachment(data) : null;
    }

    @Override
    public JsonObject buildPayload() {
        return progress != null ? progress.getPayload() : null;
    }

    /** Replaces the progress with the parameters collected in the builder. */
    public final void applyParams(ParamBuilder builder) {
        this.progress = new ProgressAttachment(builder.build());
    }

    @Override
    public String getSummary() {
        return progress != null ? progress.getLabel() : StringDecoder.decode("");
    }

    public final LiveUserData getStatus() { return status; }

    public final void setStatus(LiveUserData status) { this.status = status; }

    /** A completed card; only those count for the reward handling on receipt. */
    public final boolean isEnabled() { return status == LiveUserData.Done; }

    public final long getRemainingTime() { return remainingTime; }

    public final void setRemainingTime(long remainingTime) { this.remainingTime = remainingTime; }

    public final long getTimeSeconds() { return remainingTime; }

    public final ProgressAttachment getProgress() { return progress; }

    public final ProgressAttachment getProgressData() { return progress; }

    public final ProgressAttachment getProgressInfo() { return progress; }
}
