package app.push;

import java.io.Serializable;

/**
 * What a push notification carries for the report made when it is opened (NotificationHandleActivity reads it from
 * the intent): the pushed model's id, the anchor's id, the event-tracking and extra-log values. Nothing in the tree
 * builds one yet.
 */
public final class PushEventData implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String modelId;
    private final String anchorId;
    private final String eventTracking;
    private final String extLog;

    public PushEventData(String modelId, String anchorId, String eventTracking, String extLog) {
        this.modelId = modelId;
        this.anchorId = anchorId;
        this.eventTracking = eventTracking;
        this.extLog = extLog;
    }

    public String getModelId() {
        return modelId;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getEventTracking() {
        return eventTracking;
    }

    public String getExtLog() {
        return extLog;
    }

    @Override
    public String toString() {
        return "PushEventData(modelId=" + modelId + ", anchorId=" + anchorId + ", eventTracking=" + eventTracking
                + ", extLog=" + extLog + ")";
    }
}
