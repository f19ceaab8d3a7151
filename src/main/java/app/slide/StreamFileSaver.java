/*
 * Acts both as a StreamWriter that copies an InputStream into a File and as a FrameDecoder that
 * wraps a decoded frame as a bitmap resource. The single bufferPool field changes meaning with
 * use. writeStreamToFile casts it to a ByteArrayPool and decodeFrame casts it to a BitmapPool. The
 * JSON constructor fills it with a SparseArray of LayoutParser entries. An instance must therefore
 * be built with the object that the method it will serve expects.
 */
package app.slide;

import load.AnchorChangeAvatarNotifyType;
import load.StreamWriter;

import engine.Resource;

import bitmaps.BitmapResources;

import pools.BitmapPool;
import pools.ByteArrayPool;

import StringDecoder.StringDecoder;

import transcode.FrameDecoder;

import app.layout.LayoutParser;

import android.util.Log;
import android.util.SparseArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StreamFileSaver implements StreamWriter, FrameDecoder {
    public final Object bufferPool;

    public StreamFileSaver(Object bufferPool) {
        this.bufferPool = bufferPool;
    }

    public StreamFileSaver(JSONObject extractionJson) throws JSONException {
        bufferPool = new SparseArray<LayoutParser>();
        JSONArray regionsJson = extractionJson.getJSONArray(StringDecoder.decode("fmaer"));
        int regionCount = regionsJson != null ? regionsJson.length() : 0;
        for (int i = 0; i < regionCount; i++) {
            JSONObject regionJson = regionsJson != null ? regionsJson.getJSONObject(i) : null;
            if (regionJson != null) {
                // Each array element becomes a LayoutParser keyed by its revision; a later element
                // with the same revision replaces the earlier one.
                LayoutParser region = new LayoutParser(regionJson);
                ((SparseArray<LayoutParser>) bufferPool).put(region.revision, region);
            }
        }
    }

    @Override
    public final boolean writeStreamToFile(Object input, File file, AnchorChangeAvatarNotifyType options) {
        InputStream stream = (InputStream) input;
        ByteArrayPool pool = (ByteArrayPool) bufferPool;
        int bufferSize = 65536;
        
        // A 64 KiB buffer is borrowed from the pool and returned in the finally block whether the
        // copy succeeds or fails.
        byte[] buffer = pool.get(bufferSize, byte[].class);
        OutputStream outputStream = null;
        boolean success = false;
        
        try {
            outputStream = new FileOutputStream(file);
            int bytesRead;
            // The copy runs until read returns -1; the input stream is left open for the caller.
            while ((bytesRead = stream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.close();
            success = true;
        } catch (IOException e) {
            // On an I/O failure the method returns false, and it logs only when debug logging is
            // enabled for the tag.
            if (Log.isLoggable(StringDecoder.decode("ScatedrenErom"), Log.DEBUG)) {
                Log.d(StringDecoder.decode("ScatedrenErom"), StringDecoder.decode("Fo tue eopan OmcntdtteaSehl it uaoartd edto"), e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            pool.put(buffer);
        }
        
        return success;
    }

    @Override
    public final Resource decodeFrame(Resource resource, AnchorChangeAvatarNotifyType options) {
        com.github.penfeizhou.animation.decode.eu frame = (com.github.penfeizhou.animation.decode.eu) resource.get();
        try {
            // The frame's oN() value is passed with the pool to BitmapResources.obtain; an
            // IOException makes the method return null.
            return BitmapResources.obtain(frame.oN(), (BitmapPool) bufferPool);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
