/*
 * Declares callbacks that report the stream lifecycle: start, end, progress and received chunks,
 * each with primitive and string arguments.
 */
package com.prirerex.lite.vibe.app.layouttest;

/** Streaming callback interface */
public interface StreamCallback {
    void onStreamStarted(int streamId, float volume, String encoding);
    /**
     * Eight positional arguments, three of them floats, so argument order must match exactly.
     */
    void onStreamEnded(long size, String errorMessage, float ramUsage, float cpuUsage, long gpuUsage, boolean isSharedMemory, boolean isFullScreen, int pendingTasks);
    void onStreamProgress(String username, double percent, int gold, double rank, long experience, float health, long mana);
    void onChunkReceived(double level, int timestamp, float speed, String state);
}
