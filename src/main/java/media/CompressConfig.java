/*
 * Describes one compression job as a SourceProvider: context, a source Uri parsed from videoUri,
 * and outputPath as its name. Start is fixed at zero, end at Long.MAX_VALUE and size at 720x1280.
 * getHeight carries the quality percentage and getWidth returns 20.
 */
package media;

import audio.sync.Timestamp;

import app.support.Bitmap2;

import app.source.SourceProvider;

import app.source.Size2;

import android.content.Context;
import android.net.Uri;

public final class CompressConfig implements SourceProvider {
    public final Context context;
    public final String videoUri;
    public final String outputPath;
    public final int targetPercent;

    public CompressConfig(int targetPercent, Context context, String videoUri, String outputPath) {
        this.context = context;
        this.videoUri = videoUri;
        this.outputPath = outputPath;
        this.targetPercent = targetPercent;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Uri getUri() {
        // Parses the string again on each call.
        return Uri.parse(videoUri);
    }

    @Override
    public String getName() {
        return outputPath;
    }

    @Override
    public Bitmap2 getPrimaryImage() {
        // A zero start with a Long.MAX_VALUE end selects the whole clip; VideoCompressor caps the
        // end at the real duration.
        return new Bitmap2(new Timestamp(0L));
    }

    @Override
    public Bitmap2 getSecondaryImage() {
        return new Bitmap2(new Timestamp(Long.MAX_VALUE));
    }

    @Override
    public Size2 getSize() {
        return new Size2(720, 1280);
    }

    @Override
    public int getWidth() {
        return 20;
    }

    @Override
    public int getHeight() {
        // Returns the quality percentage, not a pixel height.
        return targetPercent;
    }

}
