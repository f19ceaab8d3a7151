/*
 * Mixes two audio inputs into an output through a native mixer, reached by a handle that the
 * constructor creates and release frees. Each of the three mix modes (average, direct add and
 * non-average) has a float-array form and a ByteBuffer form. Each form checks the handle and the
 * input sizes and returns false without touching native code when a check fails; otherwise it
 * calls the matching native method and returns true. The ByteBuffer forms also advance all three
 * buffer positions by frameSize, so repeated calls walk through the buffers frame by frame.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

import app.device.util.AppUtils;

import StringDecoder.StringDecoder;

import app.media.Marker;

import java.nio.ByteBuffer;

public class AudioMixer implements Marker {
    private static final String TAG = "AudioMixer";
    static {
        System.loadLibrary(StringDecoder.decode("ajaumbei_odjr"));
    }

    private long mHandle;

    public AudioMixer() {
        // If native_create returns 0, every mix method returns false and release only logs.
        this.mHandle = this.native_create();
    }

    /**
     * In the float overloads, null arrays return false, and an array shorter than frameSize logs
     * and returns false before the native call.
     */
    public boolean averageMix(float[] out, float[] in1, float[] in2, int frameSize)
    {
        if (0 == mHandle) {
            return false;
        }
        if (out == null || in1 == null || in2 == null) {
            AppUtils.logInfo(StringDecoder.decode("AexrdMouii"), StringDecoder.decode("Aegc u i uxMdlvr rsnero dxioassea iiMtrl"));
            return false;
        }
        // This runs only after the null check, so reading the lengths cannot throw here; a
        // frameSize of 0 or less always passes it.
        if (out.length < frameSize || in1.length < frameSize || in2.length < frameSize) {
            AppUtils.logInfo(StringDecoder.decode("AexrdMouii"), StringDecoder.decode("Aegc <SMrrlse xs uv gerstzadpa lenordoieemh itaxi Mi"));
            return false;
        }
        this.native_averageMix(this.mHandle, out, in1, in2, frameSize);
        return true;
    }

    /**
     * Same null and length checks as the float averageMix; only the native mix routine differs.
     */
    public boolean directAddMix(float[] out, float[] in1, float[] in2, int frameSize)
    {
        if (0 == mHandle) {
            return false;
        }
        if (out == null || in1 == null || in2 == null) {
            AppUtils.logInfo(StringDecoder.decode("AexrdMouii"), StringDecoder.decode("Aegc u i uxMdlvr rsnero dxioassea iiMtrl"));
            return false;
        }
        if (out.length < frameSize || in1.length < frameSize || in2.length < frameSize) {
            AppUtils.logInfo(StringDecoder.decode("AexrdMouii"), StringDecoder.decode("Aegc <SMrrlse xs uv gerstzadpa lenordoieemh itaxi Mi"));
            return false;
        }
        this.native_directAddMix(this.mHandle, out, in1, in2, frameSize);
        return true;
    }

    public boolean nonAverageMix(float[] out, float[] in1, float[] in2, int frameSize)
    {
        if (0 == mHandle) {
            return false;
        }
        if (out == null || in1 == null || in2 == null) {
            AppUtils.logInfo(StringDecoder.decode("AexrdMouii"), StringDecoder.decode("Aegc u i uxMdlvr rsnero dxioassea iiMtrl"));
            return false;
        }
        if (out.length < frameSize || in1.length < frameSize || in2.length < frameSize) {
            AppUtils.logInfo(StringDecoder.decode("AexrdMouii"), StringDecoder.decode("Aegc <SMrrlse xs uv gerstzadpa lenordoieemh itaxi Mi"));
            return false;
        }
        this.native_nonAverageMix(this.mHandle, out, in1, in2, frameSize);
        return true;
    }

    /**
     * In the ByteBuffer overloads frameSize is a byte count, because positions advance by it. in2
     * is checked against remaining(), and so are out and in1.
     */
    public boolean averageMix(ByteBuffer out, ByteBuffer in1, ByteBuffer in2, int frameSize) {
        if (0 == mHandle) {
            return false;
        }
        // There are no null checks in this form, so a null in2 throws NullPointerException at this
        // remaining() call.
        if (in2.remaining() < frameSize) {
            return false;
        }

        if (out.remaining() < frameSize || in1.remaining() < frameSize) {
            return false;
        }
        this.native_averageMixByByteBuffer(this.mHandle, out, in1, in2, frameSize);
        // Positions move only after the native call. For example, with frameSize 1024 and all
        // positions at 0, each buffer ends at position 1024, and the next call mixes the following
        // 1024 bytes.
        out.position(out.position() + frameSize);
        in1.position(in1.position() + frameSize);
        in2.position(in2.position() + frameSize);
        return true;
    }

    /**
     * Same remaining() checks and position advance as the ByteBuffer averageMix; only the native
     * mix routine differs.
     */
    public boolean directAddMix(ByteBuffer out, ByteBuffer in1, ByteBuffer in2, int frameSize) {
        if (0 == mHandle) {
            return false;
        }
        if (in2.remaining() < frameSize) {
            return false;
        }

        if (out.remaining() < frameSize || in1.remaining() < frameSize) {
            return false;
        }
        this.native_directAddMixByByteBuffer(this.mHandle, out, in1, in2, frameSize);
        out.position(out.position() + frameSize);
        in1.position(in1.position() + frameSize);
        in2.position(in2.position() + frameSize);
        return true;
    }

    public boolean nonAverageMix(ByteBuffer out, ByteBuffer in1, ByteBuffer in2, int frameSize) {
        if (0 == mHandle) {
            return false;
        }
        if (in2.remaining() < frameSize) {
            return false;
        }

        if (out.remaining() < frameSize || in1.remaining() < frameSize) {
            return false;
        }
        this.native_nonAverageMixByByteBuffer(this.mHandle, out, in1, in2, frameSize);
        out.position(out.position() + frameSize);
        in1.position(in1.position() + frameSize);
        in2.position(in2.position() + frameSize);
        return true;
    }

    /**
     * native_delete frees what native_create returned; that handle is passed as the first argument
     * to every other native method.
     */
    private native long native_create();
    private native void native_delete(long handle);

    public native void native_averageMix(long handle, float[] out, float[] in1, float[] in2, int frameSize);
    private native void native_directAddMix(long handle, float[] out, float[] in1, float[] in2, int frameSize);
    public native void native_nonAverageMix(long handle, float[] out, float[] in1, float[] in2, int frameSize);

    public native void native_averageMixByByteBuffer(long handle, ByteBuffer out, ByteBuffer in1, ByteBuffer in2, int frameSize);
    private native void native_directAddMixByByteBuffer(long handle, ByteBuffer out, ByteBuffer in1, ByteBuffer in2, int frameSize);
    public native void native_nonAverageMixByByteBuffer(long handle, ByteBuffer out, ByteBuffer in1, ByteBuffer in2, int frameSize);

    public void release() {
        if (this.mHandle == 0) {
            // Calling release twice, or on a mixer whose native_create returned 0, only logs and
            // returns.
            AppUtils.logInfo(StringDecoder.decode("AexrdMouii"), StringDecoder.decode("Aeselr soe ia xndhuaiil luMeldrne"));
            return;
        }
        try {
            native_delete(mHandle);
        } finally {
            // Zeroed in finally so that the mix methods return false afterwards, even if
            // native_delete throws.
            this.mHandle = 0;
        }
    }
}
