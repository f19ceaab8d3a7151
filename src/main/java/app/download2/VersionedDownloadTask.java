/*
 * DownloadTask that always carries version 2, set in its only constructor; toString prefixes the
 * version and nests the parent's text, and Builder reuses TaskBuilder unchanged.
 */
package app.download2;

import ToStringHelper.IntFieldAppender;
import app.livecall.TextBuilders;
import StringDecoder.StringDecoder;

import java.io.File;

/**
 * 下载任务任务(final类型)，在下载中无更改
 */
public final class VersionedDownloadTask extends DownloadTask {
    public final int version;


    public VersionedDownloadTask(DownloadPayload request, File file, String fileName, String checksum,  String etag) {

        super(request,file,fileName, checksum,etag);

        this.version  =2;

    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("HPrtketaosdaCr=hmTpatnu(ta"));
        IntFieldAppender.appendInt(builder, this.version, ",s PsmaaTkaabre=");
        // The parent's toString is appended, then ')' closes the outer form.
        return TextBuilders.appendStringChar(builder,super.toString(),')');

    }

    public static final class Builder extends TaskBuilder {
    }


}
