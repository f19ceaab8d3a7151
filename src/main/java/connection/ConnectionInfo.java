package connection;

import app.api.ConnectionResult2;
import app.api.MediaInfo;
import app.compat.TypeRegistry;

/**
 * The outcome of one step of building a media graph (preparing a node, linking two nodes or pins,
 * finding a free pin). A failed step keeps what MediaPipeline packs into its error code: the
 * stage's type code as category, the type codes of the two ends as sourceId and targetId, and the
 * link result (or, where there is none, the step's own negative code).
 */
public final class ConnectionInfo {
    /** Every step succeeded. */
    public static final ConnectionInfo SUCCESS = new ConnectionInfo();

    public final boolean connected;

    /** The failed prepare() result, or null when the failure was a link or a missing pin. */
    public final MediaInfo failure;

    /** Set when the failure belongs to one node alone (no free pin), not to a link of two ends. */
    public final boolean closed;

    public final short category;

    public final short sourceId;

    public final short targetId;

    /** The link's result, or null when the step had none. */
    public final ConnectionResult2 status;

    /** The step's own code where there is no link result (-1: no free input pin, -2: no free output pin). */
    public final short code;

    private ConnectionInfo() {
        this.connected = true;
        this.failure = null;
        this.closed = false;
        this.category = 0;
        this.sourceId = 0;
        this.targetId = 0;
        this.status = ConnectionResult2.CONNECTED_SUCCESS;
        this.code = 0;
    }

    /** A node whose prepare() failed. */
    public ConnectionInfo(MediaInfo failure) {
        this.connected = false;
        this.failure = failure;
        this.closed = false;
        this.category = 0;
        this.sourceId = 0;
        this.targetId = 0;
        this.status = null;
        this.code = 0;
    }

    /** Linking source to target during stage failed with result. */
    public ConnectionInfo(Class<?> stage, Object source, Object target, ConnectionResult2 result) {
        this.connected = ConnectionResult2.isSuccess(result);
        this.failure = null;
        this.closed = false;
        this.category = typeCode(stage);
        this.sourceId = typeCode(source == null ? null : source.getClass());
        this.targetId = typeCode(target == null ? null : target.getClass());
        this.status = result;
        this.code = 0;
    }

    /** A step of stage on node failed with its own code (for example a missing free pin). */
    public ConnectionInfo(Class<?> stage, Object node, short code) {
        this.connected = false;
        this.failure = null;
        this.closed = true;
        this.category = typeCode(stage);
        this.sourceId = typeCode(node == null ? null : node.getClass());
        this.targetId = 0;
        this.status = null;
        this.code = code;
    }

    /** The registry's code of the class, 0 for an unregistered one. */
    private static short typeCode(Class<?> type) {
        return type == null ? (short) 0 : TypeRegistry.INSTANCE.getTypeCode(type.getName());
    }
}
