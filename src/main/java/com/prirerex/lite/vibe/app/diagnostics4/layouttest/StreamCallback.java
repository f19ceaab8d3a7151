/*
 * Declares four stream callbacks with fixed argument lists; nothing here holds state or enforces
 * an order between them.
 */
package com.prirerex.lite.vibe.app.diagnostics4.layouttest;

/** The stream callbacks LayoutTestActivity overrides (start, chunks, progress, end). */
public interface StreamCallback {
    void onStreamStarted(int index, float ratio, String id);

    void onChunkReceived(double size, int index, float ratio, String id);

    void onStreamProgress(String name, double ratio, int index, double size, long bytes, float speed, long bytes1);

    /**
     * Eight positional arguments, with two longs, two floats and two booleans that are easy to
     * swap.
     */
    void onStreamEnded(long bytes, String name, float r1, float r2, long bytes1, boolean b1, boolean b2, int index);
}
