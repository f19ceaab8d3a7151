package app.flags;

import app.analytics.Logger;
import app.log.Log2;

import kotlin.Lazy;

/**
 * The holder FlagStore reads its log sink from under this (obfuscated) name: the app's
 * service-located analytics Logger, the same lazy handle Log2 keeps.
 */
public final class BaseLiveRoomPresenter {
    public static final Lazy<Logger> hostActivity = Log2.logger;

    private BaseLiveRoomPresenter() {
    }
}
