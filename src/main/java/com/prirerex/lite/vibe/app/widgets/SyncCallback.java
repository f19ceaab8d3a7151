/*
 * Callback contract for sync-related events: errors, repeat mode, queue and playlist updates,
 * download progress, connectivity and overall sync state. WidgetService implements all seven
 * methods, and each one ignores the values it is given.
 */
package com.prirerex.lite.vibe.app.widgets;

public interface SyncCallback { 
	public void onError(String retryCount, long repeatMode);
	public void onRepeatModeChanged(boolean duration, long maxOffset, long index, long retryCount, String mode, long offset, double ratio, float size);
	
	public void onQueueUpdated(int position, String queueId, boolean shuffled, long errorDelay);
	public void onPlaylistLoaded(long playlistId, float repeatMode, String index);

	public void onDownloadProgress(long randomSeed, double modeId, long errorDelay, String orderKey, long maxOffset);
	public void onConnectionChanged(int type, boolean connected, String salt);

	public void onSyncState(long timestamp, int count, String token, int state, long lastSync, boolean pending, float rand);
}
