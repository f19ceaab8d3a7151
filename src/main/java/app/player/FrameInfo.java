/*
 * Mutable holder of frame and stream properties that PrepareTask checks and GlTextureRenderer
 * turns into vertex data; toString builds a labelled one-line dump through shared appender
 * helpers.
 */
package app.player;

import StringDecoder.StringDecoder;

import org.json.JSONObject;

import textutil.BooleanAppender;
import FieldFormatter.BuilderAppender;
import app.text.TextAppender;

public final class FrameInfo {
    public Rect2 cropRect;
    public int width;
    public int height;
    public Rect2 displayRect;
    /**
     * bitrate and frameCount are the first two arguments GlTextureRenderer passes to
     * fillTextureCoords.
     */
    public int bitrate;
    public int frameCount;
    public int sampleRate;
    public int duration;
    public int fps;
    public boolean keyFrame;
    /**
     * PrepareTask fails a load on it unless buffering, and starts playback directly when it is set
     * after a successful prepare.
     */
    public boolean endOfStream;
    public JSONObject metadata;
    public int speed;

    /**
     * Both rectangles start as zero-size at the origin and speed as 1, so the rectangle fields are
     * non-null before anything fills them.
     */
    public FrameInfo() {
        this.cropRect = new Rect2(0, 0, 0, 0);
        this.displayRect = new Rect2(0, 0, 0, 0);
        this.speed = 1;
    }

    /**
     * Appends the numeric and flag fields in a fixed order, then the two rectangles, and finally
     * endOfStream followed by a closing parenthesis.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        TextAppender.appendLabeled("Aionif=vCnsrnm(gieo", sb, 2, ",rosalaFet mt=");
        BuilderAppender.appendField(sb, this.sampleRate, ", ihtw=d");
        BuilderAppender.appendField(sb, this.width, ",= ehghti");
        BuilderAppender.appendField(sb, this.height, ",id ht=iWovde");
        BuilderAppender.appendField(sb, this.bitrate, ",eitioeHhv gd=");
        BuilderAppender.appendField(sb, this.frameCount, ", rneo=i");
        BuilderAppender.appendField(sb, this.fps, ",fs =p");
        BuilderAppender.appendField(sb, this.duration, ", sxii=M");
        BuilderAppender.appendField(sb, this.keyFrame, ",o=iaRaltc htnpeP");
        return BooleanAppender.appendAndClose(sb.append(this.cropRect)
                .append(StringDecoder.decode(",nreog=t PRtbci"))
                .append(this.displayRect)
                .append(StringDecoder.decode(",uga=tsfCfelni oDi")), this.endOfStream, ')');
    }
}
