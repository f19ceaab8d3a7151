/*
 * Wraps a native channel converter held through a handle. The constructor gets the handle, each
 * public method checks it and its arguments in Java, then passes arrays or buffers to the matching
 * native routine, and release frees it. The conversions go from one channel count to another for
 * float, short, byte-array and ByteBuffer data. The split methods spread one input buffer over a
 * list of per-channel outputs, and one of them also passes a source channel index. A zero handle
 * marks a converter that was released or never created, and every public method then logs and
 * returns false, -1 or nothing without reaching native code.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

import app.device.util.AppUtils;

import StringDecoder.StringDecoder;

import app.media.Marker;

import app.format.AudioFormatInfo;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class AudioChannelConvertor implements Marker
{
    private static final String TAG = "AudioChannelConvertor";
    /**
     * Native converter address, where 0 means there is none. Every public method checks it before
     * calling native code. It is set in the constructor and cleared only by release.
     */
    private long mHandle;

    static {
        // Loads the shared library holding the native_ methods once, when the class initialises,
        // so it is in place before the constructor calls native_create.
        System.loadLibrary(StringDecoder.decode("ajaumbei_odjr"));
    }

    public AudioChannelConvertor()
    {
        // The returned handle is stored as is: a 0 result is not rejected here, but it sends every
        // later call down its no-handle branch.
        this.mHandle = native_create();
    }

    private native void native_delete(long handle);
    private native int native_convertChannelByFloat(long handle, float[] in, float[] out, int inChannelCount, int outChannelCount, int frameCount);
    private native int native_convertChannelByBuffer(long handle, byte[] in, byte[] out, int inChannelCount, int outChannelCount, int frameCount, int isFloat);
    private native int native_convertChannelByInt16(long handle, short[] in, short[] out, int inChannelCount, int outChannelCount, int frameCount);
    private native int native_convertChannelByByteBuffer(long handle, ByteBuffer in, ByteBuffer out, int inChannelCount, int outChannelCount, int frameCount, int isFloat);
    private native int native_splitChannel(long handle, float[] in, ArrayList<float[]> out, int channelCount, int frameCount);
    private native int native_splitAndDuplicateChannel(long handle, ByteBuffer in, int bitPerSample, int channelCount, int srcChannelIndex, int frameCount, ArrayList<ByteBuffer> out, int frameCount1);
    private native long native_create();
    private native int native_splitChannelByByteBuffer(long handle, ByteBuffer in, int bitPerSample, int channelCount, int frameCount, ArrayList<ByteBuffer> out, int frameCount1);

    public void release()
    {
        // Calling release twice does no harm, since after the first call the handle is 0 and later
        // calls only log.
        if (mHandle == 0) {
            AppUtils.logInfo(StringDecoder.decode("AneoodCivarrlenohCtnu"), StringDecoder.decode("AnelnnCnedlno  arauosuCedt lleerla hovesirih"));
            return;
        }
        native_delete(mHandle);
        // Zeroing the handle after native_delete keeps every method from passing the freed handle
        // to native code again.
        mHandle = 0;
    }

    /**
     * Converts float samples from inChannelCount to outChannelCount channels over frameCount
     * frames. It returns false when the handle is gone, when either array is null or when either
     * channel count is 0. A true result only means the native call was made, because the int that
     * native code returns is not read.
     */
    public boolean convertChannel(float[] in, float[] out, int inChannelCount, int outChannelCount, int frameCount)
    {
        if (this.mHandle == 0) {
            AppUtils.logInfo(StringDecoder.decode("AneoodCivarrlenohCtnu"), StringDecoder.decode("Anennduhvve dCcniortnunCea hiranrnost eC hololllael"));
            return false;
        }
        if (in == null || out == null) {
            AppUtils.logInfo(StringDecoder.decode("AneoodCivarrlenohCtnu"), StringDecoder.decode("Anenn  =dlrCrl=onvlu Crt=duvh  nocterll =lc|aeuannhnoCs its o|e"));
            return false;
        }
        if (inChannelCount == 0 || outChannelCount == 0) {
            AppUtils.logInfo(StringDecoder.decode("AneoodCivarrlenohCtnu"), StringDecoder.decode("AnennCo0Co0ntr e=tudCcnn=htCrCh a=eosns=otn|nlhCni adoetCollr uleane uvh | ncra v"));
            return false;
        }
        this.native_convertChannelByFloat(this.mHandle, in, out, inChannelCount, outChannelCount, frameCount);
        return true;
    }

    /**
     * Passes float input and the out list to native_splitChannel for channelCount channels and
     * frameCount frames. Unlike the ByteBuffer overload it returns nothing, so a rejected call
     * shows up only in the log.
     */
    public void splitChannel(float[] in, ArrayList<float[]> out, int channelCount, int frameCount)
    {
        if (this.mHandle == 0) {
            AppUtils.logInfo(StringDecoder.decode("AneoodCivarrlenohCtnu"), StringDecoder.decode("AneleelntCanhrhduCphlot C nosilniadnelrnu ao lvsi"));
            return;
        }
        if (in == null || out == null) {
            AppUtils.logInfo(StringDecoder.decode("AneoodCivarrlenohCtnu"), StringDecoder.decode("Anele=| oosn dlnoa=suCir|lnCn=ap =ln Ctlhl tlvurthincs d ru e"));
            return;
        }
        // A frame count of 0 is turned away here, before any native code runs.
        if (frameCount == 0) {
            AppUtils.logInfo(StringDecoder.decode("AneoodCivarrlenohCtnu"), StringDecoder.decode("AneleandlraCuiop l0Cirtholoash rs=tnCh=t CocvnCeunnnen "));
            return;
        }
        this.native_splitChannel(this.mHandle, in, out, channelCount, frameCount);
    }

    /**
     * Same checks and same meaning of the boolean result as the float overload, but for 16-bit
     * samples held as shorts, which go to native_convertChannelByInt16.
     */
    public boolean convertChannel(short[] in, short[] out, int inChannelCount, int outChannelCount, int frameCount)
    {
        if (this.mHandle == 0) {
            AppUtils.logInfo(StringDecoder.decode("AneoodCivarrlenohCtnu"), StringDecoder.decode("Anennduhvve dCcniortnunCea hiranrnost eC hololllael"));
            return false;
        }
        if (in == null || out == null) {
            AppUtils.logInfo(StringDecoder.decode("AneoodCivarrlenohCtnu"), StringDecoder.decode("Anenn  =dlrCrl=onvlu Crt=duvh  nocterll =lc|aeuannhnoCs its o|e"));
            return false;
        }
        if (inChannelCount == 0 || outChannelCount == 0) {
            AppUtils.logInfo(StringDecoder.decode("AneoodCivarrlenohCtnu"), StringDecoder.decode("AnennCo0Co0ntr e=tudCcnn=htCrCh a=eosns=otn|nlhCni adoetCollr uleane uvh | ncra v"));
            return false;
        }
        this.native_convertChannelByInt16(this.mHandle, in, out, inChannelCount, outChannelCount, frameCount);
        return true;
    }

    /**
     * Splits a ByteBuffer of 16-bit or float PCM into the channelCount buffers held in out, and
     * returns the native result. It returns -1 when the handle is gone, the format is any other,
     * channelCount is 0 or out does not hold exactly channelCount buffers.
     */
    public int splitChannel(ByteBuffer in, AudioFormatInfo.SampleFormat sampleFormat, int channelCount, int frameCount, ArrayList<ByteBuffer> out)
    {
        if (this.mHandle == 0) {
            AppUtils.logInfo(StringDecoder.decode("AneoodCivarrlenohCtnu"), StringDecoder.decode("AneleelntCanhrhduCphlot C nosilniadnelrnu ao lvsi"));
            return -1;
        }
        if (sampleFormat != AudioFormatInfo.SampleFormat.PCM_16_BIT && sampleFormat != AudioFormatInfo.SampleFormat.PCM_FLOAT) {
            AppUtils.logInfo(StringDecoder.decode("AneoodCivarrlenohCtnu"), StringDecoder.decode("Aneleeethvi stiopbmanrnaclt oaspmnn eanrtdhhCuiClr olpCo t "));
            return -1;
        }
        if (channelCount == 0) {
            AppUtils.logInfo(StringDecoder.decode("AneoodCivarrlenohCtnu"), StringDecoder.decode("Aneleeerartcu CvCa uCphqitnoonnthsld Cnalruoahonlolinez en"));
            return -1;
        }
        // Because out.size() must equal channelCount, which cannot be 0 at this point, out has at
        // least one entry and out.get(0) below always finds one.
        if (out.size() != channelCount) {
            AppUtils.logInfo(StringDecoder.decode("AneoodCivarrlenohCtnu"), StringDecoder.decode("AnelebnllartdeqnhthtohovauesCi udol en  Cprussnnc ar nifeolCfnaset"));
            return -1;
        }
        // The per-channel size in samples is taken from the first output buffer alone. For
        // example, a 4096-byte buffer with 2 bytes per sample gives 2048.
        int singleChannelFrameCount = out.get(0).capacity() / sampleFormat.getBytesPerSample();
        // Native code takes bits per sample, not bytes: shifting left by 3 multiplies by 8, so 2
        // bytes become 16.
        return this.native_splitChannelByByteBuffer(this.mHandle, in, sampleFormat.getBytesPerSample() << 3, channelCount, frameCount, out, singleChannelFrameCount);
    }

    /**
     * Works like the ByteBuffer splitChannel but also passes srcChannelIndex to native code and
     * also rejects a frameCount of 0. It returns -1 on any failed check and otherwise the native
     * result.
     */
    public int splitAndDuplicateChannel(ByteBuffer in, AudioFormatInfo.SampleFormat sampleFormat, int channelCount, int srcChannelIndex, int frameCount, ArrayList<ByteBuffer> out)
    {
        if (this.mHandle == 0) {
            AppUtils.logInfo(StringDecoder.decode("AneoodCivarrlenohCtnu"), StringDecoder.decode("Anelpha oosuadlnodCluCiahlnAniapeslD Ctlhl tevnrenintcnd ruie"));
            return -1;
        }
        if (sampleFormat != AudioFormatInfo.SampleFormat.PCM_16_BIT && sampleFormat != AudioFormatInfo.SampleFormat.PCM_FLOAT) {
            AppUtils.logInfo(StringDecoder.decode("AneoodCivarrlenohCtnu"), StringDecoder.decode("AnelphiatdlrdebmmCvta ptn lescCiCe eAnliot oploranttuu neDhnnhrpaocia s"));
            return -1;
        }
        if (channelCount == 0 || frameCount == 0) {
            AppUtils.logInfo(StringDecoder.decode("AneoodCivarrlenohCtnu"), StringDecoder.decode("AnelphhuliC DCateatneneuoiacqoruendoin ld zvtonlCeaaplresuchrln CAtonn"));
            return -1;
        }
        if (out.size() != channelCount) {
            AppUtils.logInfo(StringDecoder.decode("AneoodCivarrlenohCtnu"), StringDecoder.decode("AnelpheeeaiC DCssalnoda ohCrnnuqsoteflorctuhpn ettndAdns nurllaeefictaib vn lu"));
            return -1;
        }
        // Every output buffer must have the same capacity as the first, because only the first
        // buffer's capacity is sent as the per-channel size. A mismatch returns -1 without
        // logging.
        for (int i = 1; i < out.size(); i++)
            if (out.get(0).capacity() != out.get(i).capacity()) return -1;
        // The capacity is counted in samples, not bytes. For example, 8192 bytes of 4-byte samples
        // gives 2048.
        int capacity = out.get(0).capacity() / sampleFormat.getBytesPerSample();
        return this.native_splitAndDuplicateChannel(this.mHandle, in, sampleFormat.getBytesPerSample() << 3, channelCount, srcChannelIndex, frameCount, out, capacity);
    }

    /**
     * ByteBuffer form of the conversion for 16-bit or float PCM. Besides the usual handle, null
     * and channel-count checks, it rejects a negative frameCount but still lets 0 through.
     */
    public boolean convertChannel(ByteBuffer in, ByteBuffer out, int inChannelCount, int outChannelCount, int frameCount, AudioFormatInfo.SampleFormat sampleFormat)
    {
        if (mHandle == 0) {
            AppUtils.logInfo(StringDecoder.decode("AneoodCivarrlenohCtnu"), StringDecoder.decode("Anennduhvve dCcniortnunCea hiranrnost eC hololllael"));
            return false;
        }
        if (in == null || out == null) {
            AppUtils.logInfo(StringDecoder.decode("AneoodCivarrlenohCtnu"), StringDecoder.decode("Anenn  =dlrCrl=onvlu Crt=duvh  nocterll =lc|aeuannhnoCs its o|e"));
            return false;
        }
        if (inChannelCount == 0 || outChannelCount == 0) {
            AppUtils.logInfo(StringDecoder.decode("AneoodCivarrlenohCtnu"), StringDecoder.decode("AnennCo0Co0ntr e=tudCcnn=htCrCh a=eosns=otn|nlhCni adoetCollr uleane uvh | ncra v"));
            return false;
        }
        if (frameCount < 0) {
            AppUtils.logInfo(StringDecoder.decode("AneoodCivarrlenohCtnu"), StringDecoder.decode("AnennSudlrCroiooel0Cv nhonCacc rl<taCt etrosvnepunahem "));
            return false;
        }
        // The sample format becomes an int flag for native code: 0 for 16-bit and 1 for float. Any
        // other format returns false before the native call.
        int isFloat;
        if (sampleFormat == AudioFormatInfo.SampleFormat.PCM_16_BIT) {
            isFloat = 0;
        } else if (sampleFormat == AudioFormatInfo.SampleFormat.PCM_FLOAT) {
            isFloat = 1;
        } else {
            AppUtils.logInfo(StringDecoder.decode("AneoodCivarrlenohCtnu"), StringDecoder.decode("Anemepoospphre iv un oCrteltootrpantnCa duyls"));
            return false;
        }

        native_convertChannelByByteBuffer(this.mHandle, in, out, inChannelCount, outChannelCount, frameCount, isFloat);
        return true;
    }

    /**
     * Byte-array counterpart of the ByteBuffer conversion. It uses the same 0/1 format flag and
     * returns false on the same handle, null, channel-count and format checks.
     */
    @Deprecated
    public boolean convertChannel(byte[] in, byte[] out, int inChannelCount, int outChannelCount, int frameCount, AudioFormatInfo.SampleFormat sampleFormat)
    {
        if (mHandle == 0) {
            AppUtils.logInfo(StringDecoder.decode("AneoodCivarrlenohCtnu"), StringDecoder.decode("Anennduhvve dCcniortnunCea hiranrnost eC hololllael"));
            return false;
        }
        if (in == null || out == null) {
            AppUtils.logInfo(StringDecoder.decode("AneoodCivarrlenohCtnu"), StringDecoder.decode("Anenn  =dlrCrl=onvlu Crt=duvh  nocterll =lc|aeuannhnoCs its o|e"));
            return false;
        }
        if (inChannelCount == 0 || outChannelCount == 0) {
            AppUtils.logInfo(StringDecoder.decode("AneoodCivarrlenohCtnu"), StringDecoder.decode("AnennCo0Co0ntr e=tudCcnn=htCrCh a=eosns=otn|nlhCni adoetCollr uleane uvh | ncra v"));
            return false;
        }
        int isFloat;
        if (sampleFormat == AudioFormatInfo.SampleFormat.PCM_16_BIT) {
            isFloat = 0;
        } else if (sampleFormat == AudioFormatInfo.SampleFormat.PCM_FLOAT) {
            isFloat = 1;
        } else {
            AppUtils.logInfo(StringDecoder.decode("AneoodCivarrlenohCtnu"), StringDecoder.decode("Anemepoospphre iv un oCrteltootrpantnCa duyls"));
            return false;
        }

        native_convertChannelByBuffer(this.mHandle, in, out, inChannelCount, outChannelCount, frameCount, isFloat);
        return true;
    }
}
