package api;

import FieldFormatter.BuilderAppender;

import StringDecoder.StringDecoder;

import ToStringHelper.StringAppender;

/**
 * Response wrapper; no setters are present, so the fields are only read through the getters and
 * toString.
 */
public class ApiResponse<T> {
    private T data;
    private String abtag;
    private int status;
    private String msg;
    private int next;

    /**
     * Getter for the data field.
     *
     * @return T - the stored value, may be null
     */
    public T getData() {
        return data;
    }

    /**
     * Getter for the msg field.
     *
     * @return result of getMsg() as java.lang.String
     */
    public String getMsg() {
        return msg;
    }

    /**
     * Getter for the next field.
     *
     * @return result of getNext() as int
     */
    public int getNext() {
        return next;
    }

    /**
     * Only status 1 counts as success; any other value, including the default 0, is a failure.
     */
    public boolean isSuccess() {
        return status == 1;
    }

    /**
     * Getter for the status field.
     *
     * @return result of getStatus() as int
     */
    public int getStatus() {
        return status;
    }

    /**
     * Returns a string representation of this response.
     *
     * @return result of toString() as java.lang.String
     */
    @Override
    public String toString() {
        // Prints status, msg, abtag and data in that order, closing with '}'.
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("Bey=ssetsEuns{uRtaaqtiett"));
        BuilderAppender.appendValue(builder, status, ", msg='");
        BuilderAppender.appendWithChar(builder, msg, '\'', ",' bgaa=t");
        BuilderAppender.appendWithChar(builder, abtag, '\'', ", data=");
        return StringAppender.finish(builder, data, '}');
    }
}
