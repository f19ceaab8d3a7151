package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

import app.device.util.AppUtils;

import app.media.Marker;

import StringDecoder.StringDecoder;

import java.nio.ByteBuffer;

/**
 * 反混合器。根据混合数据和其中一路参考数据，还原出另一路数据。
 */
public class AudioAntiMixer implements Marker {
    private final static String TAG = "AudioAntiMixer";
    private long mHandle;

    public AudioAntiMixer() {
        // The handle may be 0 if creation fails. nonAverageAntiMixFloat then always returns false.
        mHandle = native_create();
    }

    /**
     * 从混合数据{@code src}中，利用参考混音之一{@code ref}，反混合输出滤除了参考音源的{@code target}，
     * 长度参数为{@code length}。
     * 注意调用后会更改{@code src}、{@code ref}和{@code target}的{@link ByteBuffer#position()}
     *
     * @param src    混合数据。注意，调用后会更改{@code src}的{@link ByteBuffer#position()}。
     * @param ref    参考音源，含义为被滤除掉的混音之一。
     * @param target 输出滤除{@code ref}后的{@code src}的音频数据。
     * @param length 操作数据的长度。
     * @return 如果参数都合法，返回true；否则false。
     */
    public boolean/*success*/nonAverageAntiMixFloat(ByteBuffer/*mixedSrc*/src, ByteBuffer/*ref*/ref, ByteBuffer/*antiMixedRes*/target, int/*unit=byte*/length) {
        // This also returns false after release.
        if (mHandle == 0) {
            return false;
        }
        // 必须target.remaining >= length
        if (target.remaining() < length) {
            return false;
        }
        // 必须src和ref的remaining >= length
        if ((src.remaining() < length) || ((ref.remaining() < length))) {
            return false;
        }
        // The native call runs before any position moves. The checks above keep each
        // position update below within its buffer's limit.
        native_nonAverageAntiMixByByteBuffer(mHandle, src, ref, target, length);

        // 更新操作完数据后的position
        src.position(src.position() + length);
        ref.position(ref.position() + length);
        target.position(target.position() + length);

        return true;
    }

    public void release() {
        // A second release only logs an info message and returns.
        if (mHandle == 0) {
            AppUtils.logInfo(StringDecoder.decode("AiieMnAtxduior"), StringDecoder.decode("Aiea or sArdlxhleliaulnednini uMeste "));
            return;
        }
        try {
            native_delete(mHandle);
        } finally {
            // The handle is zeroed even if the native delete throws, so the handle is never
            // deleted twice.
            mHandle = 0;
        }
    }

    native private long native_create();

    native public long native_nonAverageAntiMixByByteBuffer(long/*handle*/handle, ByteBuffer/*mixedSrc*/src, ByteBuffer/*ref*/ref, ByteBuffer/*antiMixedRes*/target, int/*unit=byte*/length);

    native private void native_delete(long handle);

    static {
        System.loadLibrary(StringDecoder.decode("ajaumbei_odjr"));
    }
}
