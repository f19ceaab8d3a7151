/*
 * Maps player lifecycle callbacks onto a dialog helper. onStart closes the game, either finishing
 * the activity or dismissing the dialog. onStop starts a recharge, and onFinish records that
 * loading is done. onUpdate pushes two values into the dialog and into a callback supplied by the
 * caller. Every callback first logs under one shared tag, and the others only log.
 */
package app.game;

import StringDecoder.StringDecoder;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.core4.Logger;

import app.launcher.ExtendedListener;

import app.event2.EventBus;

import app.upload.model.GameStatusEvent;

public final class PlayerListener implements ExtendedListener {
    /**
     * Set to true by onFinish; nothing in this class resets it.
     */
    public boolean loaded;
    /**
     * 2 makes onStart finish the activity. Any other value dismisses the dialog and posts a
     * GameStatusEvent.
     */
    public final int type;
    public final GemDialogHelper listener;
    /**
     * Receives the same two values as onUpdate, boxed to Double.
     */
    public final Function2<Double, Double, Unit> callback;

    public PlayerListener(int i, GemDialogHelper dialog, Function2<Double, Double, Unit> function2) {
        this.type = i;
        this.listener = dialog;
        this.callback = function2;
    }

    @Override
    public final void onStart() {
        Logger.ErrorLogger.d(StringDecoder.decode("LCmXlnaganieusGpaiAai"), StringDecoder.decode("celsaGome"));
        if (this.type == 2) {
            this.listener.finishActivity();
        } else {
            this.listener.dismiss();
            // The event arguments match GameJsInterface.closeGame, so both close paths notify
            // subscribers the same way.
            EventBus.post(new GameStatusEvent(false, true, 4));
        }
    }

    @Override
    public final void onStop() {
        Logger.ErrorLogger.d(StringDecoder.decode("LCmXlnaganieusGpaiAai"), StringDecoder.decode("pya"));
        // Starts a recharge through the dialog helper.
        this.listener.startRecharge();
    }

    @Override
    public final void onReady() {
        Logger.ErrorLogger.d(StringDecoder.decode("LCmXlnaganieusGpaiAai"), StringDecoder.decode("onReady"));
    }

    @Override
    public final void onFinish() {
        Logger.ErrorLogger.d(StringDecoder.decode("LCmXlnaganieusGpaiAai"), StringDecoder.decode("omotpCdoeLnlae"));
        this.loaded = true;
    }

    @Override
    public final void onPause() {
        Logger.ErrorLogger.d(StringDecoder.decode("LCmXlnaganieusGpaiAai"), StringDecoder.decode("onnioDSwt"));
    }

    @Override
    public final void onResume() {
        Logger.ErrorLogger.d(StringDecoder.decode("LCmXlnaganieusGpaiAai"), StringDecoder.decode("oHlnpe"));
    }

    @Override
    public final void onClose() {
        Logger.ErrorLogger.d(StringDecoder.decode("LCmXlnaganieusGpaiAai"), StringDecoder.decode("ooeelReConpmtlmoCos"));
    }

    @Override
    public final void onUpdate(double d, double d2) {
        Logger.ErrorLogger.d(StringDecoder.decode("LCmXlnaganieusGpaiAai"), StringDecoder.decode("mscu i") + d + StringDecoder.decode(", odns u") + d2);
        // The first value becomes the dialog's volume and the second its progress, both narrowed
        // to float. For example, 0.5 and 12.25 pass unchanged, while extra double precision is
        // lost and values beyond float range become infinity.
        this.listener.setVolume((float) d);
        this.listener.setProgress((float) d2);
        // The callback gets the original doubles, not the narrowed floats.
        this.callback.invoke(Double.valueOf(d), Double.valueOf(d2));
    }

    @Override
    public final void onOpen() {
        Logger.ErrorLogger.d(StringDecoder.decode("LCmXlnaganieusGpaiAai"), StringDecoder.decode("ovaeNLtneo"));
    }

    @Override
    public final void onCancel() {
        Logger.ErrorLogger.d(StringDecoder.decode("LCmXlnaganieusGpaiAai"), StringDecoder.decode("onSioidenDaFtlw"));
    }

    @Override
    public final void onRetry() {
        Logger.ErrorLogger.d(StringDecoder.decode("LCmXlnaganieusGpaiAai"), StringDecoder.decode("opntdnSUa"));
    }
}
