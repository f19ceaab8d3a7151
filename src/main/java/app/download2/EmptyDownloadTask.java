/*
 * DownloadTask subclass whose request, file, name, checksum and etag are all null; the constructor
 * is protected, so only this class and its package can create one.
 */
package app.download2;

import app.livecall.TextBuilders;
import StringDecoder.StringDecoder;

/**
 * 下载任务任务(final类型)，在下载中无更改
 */
public final class EmptyDownloadTask extends DownloadTask{


    protected EmptyDownloadTask() {

        super(null,  null,  null, null,null);


    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("BrKsaTtaka'e(ms=Pkyat"));
        builder.append((String) null);
        builder.append(StringDecoder.decode("'B,Fhsikctec le="));
        builder.append((Object) null);
        builder.append(StringDecoder.decode(",s PsmaaTkaabre="));
        // Wraps the parent's toString, which prints the null fields, and closes with ')'.
        return TextBuilders.appendStringChar(builder, super.toString(), ')');
    }

}
