package com.prirerex.lite.vibe.app.diagnostics3;

/**
 * Callbacks for tick and label events, implemented by EventService.
 */
public interface ValueListener {
    void onTick(final double value, final int tick, final float progress, final long time);

    void onLabel(final String label);
}
