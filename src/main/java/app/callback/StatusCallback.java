package app.callback;

import java.util.Map;

/**
 * What app.booster.BoosterEventHandler (its one implementer) answers: index navigation (the
 * neighbouring index, -1 when there is none; the "safe" forms also need the index beyond it) and
 * the game host's status and player-state reports with their parameters.
 */
public interface StatusCallback {
    int prev(int offset);

    int nextSafe(int offset);

    int next(int offset);

    int prevSafe(int offset);

    void onGameStatus(String status, Map params);

    void onPlayerState(String status, Map params);
}
