/*
 * Holds the fields of a WAV file header in the order WavReader reads them from the file, and
 * renders them all into one debug string.
 */
package audio.wav;

import androidx.annotation.NonNull;

import StringDecoder.StringDecoder;

import app.dispatch4.FieldAppender;
import app.livecall.DebugFieldFormatter.TextBuilders;
import app.strings.BuilderCloser;
import app.text.LongAppender;

import app.media.Marker;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class WavHeader implements Marker {

    /**
     * Each four-byte id array is filled in place by ByteBuffer.get in WavReader, so its length
     * fixes how many bytes are consumed for that id.
     */
    public final byte[] riffId = new byte[4];
    public int riffSize;
    public final byte[] waveId = new byte[4];
    public final byte[] fmtId = new byte[4];
    public int fmtSize;
    public short formatTag;
    public short channels;
    public int sampleRate;
    public int byteRate;
    public short blockAlign;
    public short bitsPerSample;
    public final byte[] dataId = new byte[4];
    public int dataSize;
    /**
     * Byte offset in the file of the first sample, taken from the buffer position just after the
     * data chunk size is read.
     */
    public long dataOffset;

    @NonNull
    @Override
    public final String toString() {
        // Labels come from decoded strings passed to helper appenders. Each id array is turned
        // into text as UTF-8. The last helper appends dataSize and the closing brace and returns
        // the finished text.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("WradTe=ReaFFgHm{vIa"));
        Charset charset = StandardCharsets.UTF_8;
        TextBuilders.append(sb, new String(riffId, charset), ",eRhnFFLtm gI=");
        sb.append(riffSize);
        sb.append(StringDecoder.decode(",ta=mro mF"));
        sb.append(new String(waveId, charset));
        sb.append(StringDecoder.decode(",to ga=FammTr"));
        TextBuilders.append(sb, new String(fmtId, charset), ",t eohnamLtFmgr=");
        FieldAppender.append(sb, fmtSize, ",tFeCmradm oo=");
        FieldAppender.append(sb, formatTag, ",e=lmmnCre auNhbn");
        FieldAppender.append(sb, channels, ",eSeRpmltm aa=");
        FieldAppender.append(sb, sampleRate, ",e=rmceBdn teSyoP");
        FieldAppender.append(sb, byteRate, ",ABnlcokgm il=");
        FieldAppender.append(sb, blockAlign, ",e=rmmsBel taSipP");
        sb.append(bitsPerSample);
        sb.append(StringDecoder.decode(",aatT=Dmga "));
        TextBuilders.append(sb, new String(dataId, charset), ",o iantPasoDmit=");
        LongAppender.append(sb, dataOffset, ",eDhnatLtm ga=");
        return BuilderCloser.appendAndClose(sb, dataSize, '}');
    }
}
