package app.ui12;

import StringDecoder.StringDecoder;

import app.core4.Logger;
import app.join.SegmentJoiner;
import com.tencent.mmkv.MMKVHandler;
import com.tencent.mmkv.MMKVLogLevel;
import com.tencent.mmkv.MMKVRecoverStrategic;

/**
 * Resource callbacks that only log. Every resolve call reports recovery.
 */
public final class LogAdapter
        implements MMKVHandler {

    @Override
    public final MMKVRecoverStrategic onMMKVCRCCheckFail(
            String assetName) {
        String tag = StringDecoder.decode("MMVK");
        String msg = StringDecoder.decode("oCiICaDC MFnkM,RpmcelaVKmh:") + assetName;
        Logger.INSTANCE.e(tag, msg);
        // Always asks for recovery, whatever asset name is given.
        return MMKVRecoverStrategic.OnErrorRecover;
    }

    @Override
    public final MMKVRecoverStrategic onMMKVFileLengthError(
            String cacheKey) {
        String tag = StringDecoder.decode("MMVK");
        String msg = StringDecoder.decode("olEmMn,ne KhILaeptMrriFgo:DrVm") + cacheKey;
        Logger.INSTANCE.e(tag, msg);
        return MMKVRecoverStrategic.OnErrorRecover;
    }

    /** MMKV's own log lines come to mmkvLog below. */
    @Override
    public final boolean wantLogRedirecting() {
        return true;
    }

    @Override
    public final void mmkvLog(
            MMKVLogLevel level,
            String techName,
            int vendorId,
            String gpuName, String msg) {
        String info = SegmentJoiner.join(
                "::", new StringBuilder("<").append(techName).append(':').append(vendorId), gpuName, "> ", msg);
        // A null level is ignored. Only the error and warning levels are logged, and all others
        // are dropped silently.
        if (level != null) {
            switch (level) {
                case LevelError:
                    Logger.INSTANCE.e(StringDecoder.decode("MMVK"), StringDecoder.decode("lo:g") + info);
                    break;
                case LevelWarning:
                    Logger loggerInstance = Logger.INSTANCE;
                    Logger.warn(StringDecoder.decode("MMVK"), StringDecoder.decode("lo:g") + info);
                    break;
            }
        }
    }
}
