/*
 * Base class for the per-type check of whether a push channel can run in this app on this device.
 * Subclasses answer three questions: is the push SDK present, does the framework support it, and
 * is the manifest set up. isLocalSupport asks these in a fixed order, after first checking that
 * MixPushManager supports the type. Each failing step logs the type and stops the check.
 */
package com.netease.nimlib.mixpush.platform;

import StringDecoder.StringDecoder;

import android.content.Context;

import com.netease.nimlib.log.Logger;
import com.netease.nimlib.mixpush.MixPushManager;

public abstract class AbstractPushSupport {

    protected final int pushType;

    public AbstractPushSupport(int pushType) {
        this.pushType = pushType;
    }

    /**
     * Declared final so the order cannot change: registration, SDK, framework, manifest. The first
     * false result returns false. A Throwable from any of the three subclass checks is logged
     * together with the exception and turned into false instead of being thrown. isPushRegister
     * runs outside any try block.
     */
    public final boolean isLocalSupport(Context context) {
        if (!isPushRegister()) {
            Logger.log(StringDecoder.decode("nr,phreeupeot p ytsi Tsuhg=") + pushType);
            return false;
        }

        try	{
            if (!isPushSDKFinder()) {
                Logger.log(StringDecoder.decode("p nT fthoyK sdu,Dh n=eStupopu") + pushType);
                return false;
            }
        } catch (Throwable e) {
            Logger.log(StringDecoder.decode("p rtsu,efr=nuSohr pophe  yKDTdu") + pushType + StringDecoder.decode(",oee=  citxnp") + e);
            return false;
        }

        try {
            if (!isFrameWorkSupport(context)) {
                Logger.log(StringDecoder.decode("fkpurnryopTrt= hotteowap peusm, ") + pushType);
                return false;
            }
        } catch (Throwable e) {
            Logger.log(StringDecoder.decode("fkt er uapr=u,mrTst horoeowprpyrep") + pushType + StringDecoder.decode(",oee=  citxnp") + e);
            return false;
        }

        try {
            if (!isManifestConfig(context)) {
                Logger.log(StringDecoder.decode("m ndyegipttui pf Tn c,ohonelataif=vs") + pushType);
                return false;
            }
        } catch (Throwable e) {
            Logger.log(StringDecoder.decode("m euaooysrTtr=ihntferenp pf gi,c") + pushType + StringDecoder.decode(",oee=  citxnp") + e);
            return false;
        }

        return true;
    }

    /**
     * By default this asks MixPushManager whether this type is supported. Subclasses may override
     * it.
     */
    public boolean isPushRegister() {
        return MixPushManager.isSupported(pushType);
    }

    public abstract boolean isFrameWorkSupport(Context context);

    public abstract boolean isPushSDKFinder();

    public abstract boolean isManifestConfig(Context context);

}
