package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

import app.device.util.AppUtils;

import app.media.Marker;

import StringDecoder.StringDecoder;

import java.nio.ByteBuffer;

/**
 * Applies a gain to raw sample data in native code. Each public method validates its arguments
 * before the native call.
 */
public class AudioAmplitudeModifier implements Marker {
    public static final String/*tag*/TAG = "AudioAmplitudeModifier";

    native private void native_modifyFloat(byte[] data, float gain, int offset);

    native private void native_modifyFloatByteBuffer(ByteBuffer data, float gain, int offset);


    native private void native_modifyInt16(byte[] data, float gain, int offset);

    native private void native_modifyInt16ByteBuffer(ByteBuffer data, float gain, int offset);

    /**
     * @param data   raw
     * @param gain   must not be negative.
     * @param offset must not be negative; 0 does nothing.
     */
    public boolean/*success*/modifyFloat(byte[] data, float gain, int offset) {
        // Only a negative offset or a negative gain is rejected. NaN gain passes, because every
        // comparison with NaN is false.
        if ((offset >= 0) && !(gain < 0.0f)) {
            // An offset of 0 returns true without a native call, so the data is left untouched.
            if (offset == 0) {
                return true;
            }

            native_modifyFloat(data, gain, offset);

            return true;
        } else {
            // Invalid arguments only log at debug level and return false. The data is not
            // modified.
            AppUtils.logDebug(StringDecoder.decode("AldidrteudopoifumMeAii"), StringDecoder.decode("Aldo1<gutiyz|0urt  pe6 dMf= on md0Aiaeio isd|mi<ni  efiI"));
            return false;
        }
    }

    /**
     * @param data   raw
     * @param gain   must not be negative.
     * @param offset must not be negative; 0 does nothing.
     */
    public boolean/*success*/modifyFloatByteBuffer(ByteBuffer data, float gain, int offset) {
        // The checks are the same as in modifyFloat. This variant hands the ByteBuffer itself to
        // native code.
        if ((offset >= 0) && !(gain < 0.0f)) {
            if (offset == 0) {
                return true;
            }

            native_modifyFloatByteBuffer(data, gain, offset);

            return true;
        } else {
            AppUtils.logDebug(StringDecoder.decode("AldidrteudopoifumMeAii"), StringDecoder.decode("Aldoafe| piiy 0 mfyB aooFf 0ddu ditz<MB=Amsu iiogr|e lirteufeniet<"));
            return false;
        }
    }

    /**
     * @param data   raw array (16bit)
     * @param gain   must not be negative.
     * @param offset must not be negative; 0 does nothing.
     */
    public boolean/*success*/modifyInt16(byte[] data, float gain, int offset) {
        // The checks are the same as in modifyFloat. The data is treated as 16-bit samples.
        if ((offset >= 0) && !(gain < 0.0f)) {
            if (offset == 0) {
                return true;
            }

            native_modifyInt16(data, gain, offset);

            return true;
        } else {
            AppUtils.logDebug(StringDecoder.decode("AldidrteudopoifumMeAii"), StringDecoder.decode("Aldo1<gutiyz|0urt  pe6 dMf= on md0Aiaeio isd|mi<ni  efiI"));
            return false;
        }
    }

    /**
     * @param data   raw (16bit)
     * @param gain   must not be negative.
     * @param offset must not be negative; 0 does nothing.
     */
    public boolean/*success*/modifyInt16ByteBuffer(ByteBuffer data, float gain, int offset) {
        // The checks are the same as in modifyFloat, for 16-bit samples in a ByteBuffer.
        if ((offset >= 0) && !(gain < 0.0f)) {
            if (offset == 0) {
                return true;
            }

            native_modifyInt16ByteBuffer(data, gain, offset);

            return true;
        } else {
            AppUtils.logDebug(StringDecoder.decode("AldidrteudopoifumMeAii"), StringDecoder.decode("Aldo1fe| piiy 0 mfyB aooIf 0ddu di6z<MB=Amsu iitgr|e nirteufeniet<"));
            return false;
        }
    }

    static {
        System.loadLibrary(StringDecoder.decode("ajaumbei_odjr"));
    }
}
