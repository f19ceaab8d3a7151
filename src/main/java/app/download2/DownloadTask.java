/*
 * Describes one download by its request payload, target file, file name, checksum and etag; every
 * field is final, so none can be reassigned after construction. extra is always null from this
 * constructor. toString lists each field in a fixed order.
 */
package app.download2;

import app.dispatch4.FieldAppender;
import app.strings.FieldFinisher;
import StringDecoder.StringDecoder;

import java.io.File;

/**
 * 下载任务，在下载中无更改
 */
public class DownloadTask {
    public final DownloadPayload request;

    public final File file;

    public final String fileName;

    public final Object extra;

    public final String etag;

    public final String checksum;

    public DownloadTask(DownloadPayload request, File file, String fileName,  String checksum,  String etag) {
        this.request = request;
        this.file = file;
        this.fileName = fileName;
        this.extra = null;
        this.etag = etag;
        this.checksum = checksum;
    }


    /**
     * Holds only a target directory and file name; VersionedDownloadTask.Builder extends it
     * without adding fields.
     */
    public static class TaskBuilder {

        public File directory;

        public String fileName;

    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("Tmakw=dlosoaPrUarlnad("));
        builder.append(this.request);
        builder.append(StringDecoder.decode(",Deaprt=rn i"));
        builder.append(this.file);
        builder.append(StringDecoder.decode(",meifla'=n e"));
        FieldAppender.appendField(builder, this.fileName, "'fItn=e ox,");
        builder.append(this.extra);
        builder.append(StringDecoder.decode(",=e'sru co"));
        FieldAppender.appendField(builder, this.checksum, "'re,=r'rre ef");
        return FieldFinisher.finish(builder, this.etag, "')");
    }


}
