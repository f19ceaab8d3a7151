package app.ui12;

import StringDecoder.StringDecoder;

import app.core4.Logger;
import app.join.SegmentJoiner;
import app.core4.LogLevel;
import app.resolve.ResourceResolver;
import app.resolve.Texture;

/**
 * Resource callbacks that only log. Every resolve call reports recovery.
 */
public final class LogAdapter
        implements ResourceResolver {

    @Override
    public final Texture resolveTexture(
            String assetName) {
        String tag = StringDecoder.decode("MMVK");
        String msg = StringDecoder.decode("oCiICaDC MFnkM,RpmcelaVKmh:") + assetName;
        Logger.INSTANCE.e(tag, msg);
        // Always asks for recovery, whatever asset name is given.
        return Texture.OnErrorRecover;
    }

    @Override
    public final Texture resolveProgram(
            String cacheKey) {
        String tag = StringDecoder.decode("MMVK");
        String msg = StringDecoder.decode("olEmMn,ne KhILaeptMrriFgo:DrVm") + cacheKey;
        Logger.INSTANCE.e(tag, msg);
        return Texture.OnErrorRecover;
    }

    @Override
    public final void bindResource(
            LogLevel level,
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
