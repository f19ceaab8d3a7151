/*
 * Singleton lookup that reads a flag value as a string from the AppBootstrap store and reports
 * whether it parses as true, logging the raw value and the final result through a lazily obtained
 * Logger.
 */
package app.flags;

import kotlin.Lazy;

import StringDecoder.StringDecoder;

import app.analytics.Logger;
import app.startup.AppBootstrap;

public final class FlagStore {
    public static final FlagStore instance = new FlagStore();
    public final AppBootstrap cache = new AppBootstrap();

    public final boolean isFlagEnabled(String name) {
        AppBootstrap appBootstrap = this.cache;
        boolean enabled = false;
        try {
            String it = (String) appBootstrap.store.get(name);
            Lazy v = BaseLiveRoomPresenter.hostActivity;
            String s = "2fab1de3" + name + "eb0300f" + it;
            ((Logger) BaseLiveRoomPresenter.hostActivity.getValue()).d(StringDecoder.decode("[Tcgop]L").concat("60c46fc63fb"), s);
            if (it != null) {
                // Boolean.parseBoolean accepts only "true" ignoring case, so "1" or "yes" count as
                // false.
                enabled = Boolean.parseBoolean(it);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        Lazy v2 = BaseLiveRoomPresenter.hostActivity;
        String s2 = "54457931" + name + "b4d414" + enabled;
        ((Logger) BaseLiveRoomPresenter.hostActivity.getValue()).d(StringDecoder.decode("[Tcgop]L").concat("60c46fc63fb"), s2);
        return enabled;
    }
}
