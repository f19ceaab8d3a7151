package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

/**
 * The audio helpers' type as the stall snapshot names it (app.diag.DiagnosticCollector lists
 * AudioHelper and AudioHelper.Holder among the types it may write out). Nothing in the tree makes
 * one; both declare nothing.
 */
public final class AudioHelper {
    private AudioHelper() {
    }

    /** See {@link AudioHelper}. */
    public static final class Holder {
        private Holder() {
        }
    }
}
