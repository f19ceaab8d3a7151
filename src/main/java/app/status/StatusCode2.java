package app.status;

import app.compat.ErrorKind;
import app.state.PackedResult;

/**
 * The result of a media extractor's or encoder's call (prepare, read, finish): {@link #SUCCESS}, a
 * native status wrapped as a codec error, or one of the named failure sets that extend it
 * (ErrorCodes, NetworkCodes, TimeoutCodes, CommonCodes). The type field is 0: the media type
 * registry (app.compat.TypeRegistry) registers none of these classes and answers 0 for them.
 */
public class StatusCode2 extends PackedResult {
    public static final StatusCode2 SUCCESS = new StatusCode2((short) 0, true);

    /** A native status: SUCCESS's kind when {@code success}, else a codec error carrying the status. */
    public StatusCode2(short status, boolean success) {
        super((success ? ErrorKind.SUCCESS : ErrorKind.CODEC_ERROR).getCode(), (short) 0, status, (short) 0);
    }

    /** A failure of one named set ({@code owner}): its kind and its number. */
    protected StatusCode2(ErrorKind kind, String owner, short minor) {
        super(kind.getCode(), (short) 0, minor, (short) 0);
    }
}
