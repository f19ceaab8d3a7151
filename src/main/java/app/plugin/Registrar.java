/*
 * Plugin whose lifecycle methods all do nothing and whose tag is null. Its only effect is
 * registering itself as presenter on the slot it is given.
 */
package app.plugin;

import app.core.Logger;

import StringDecoder.StringDecoder;

import app.pay.img.card.CardPayActivity;

public final class Registrar implements Plugin {
    /**
     * The slot must be a CardPayActivity, or the cast throws ClassCastException.
     */
    public Registrar(Slot slot) {
        new Logger.LogTag(StringDecoder.decode("CePaetrdsernr"));
        ((CardPayActivity) slot).setPresenter(this);
    }

    @Override
    public final void onDestroy() {
    }

    @Override // app.plugin.Plugin
    public final String getTag() {
        return null;
    }

    @Override // app.plugin.Plugin
    public final void pause() {
    }

    @Override // app.plugin.Plugin
    public final void play() {
    }

    @Override // app.plugin.Plugin
    public final void release() {
    }

    @Override // app.plugin.Plugin
    public final void resume() {
    }

    @Override // app.plugin.Plugin
    public final void start() {
    }

    @Override // app.plugin.Plugin
    public final void stop() {
    }
}
