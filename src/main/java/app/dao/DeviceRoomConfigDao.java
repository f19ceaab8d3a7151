/*
 * Declares storage for room configs: a suspending lookup by room id, a suspending insert, and a
 * Flow that emits the config for a room id again whenever it changes.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.DeviceRoomConfig;

import kotlinx.coroutines.flow.Flow;

public abstract interface DeviceRoomConfigDao {
  public abstract Object findRoomConfig(String paramString, kotlin.coroutines.Continuation<? super DeviceRoomConfig> paramContinuation);
  
  public abstract Object insertRoomConfig(DeviceRoomConfig paramDeviceRoomConfig, kotlin.coroutines.Continuation<? super kotlin.Unit> paramContinuation);
  
  public abstract Flow<DeviceRoomConfig> observeRoomConfig(String paramString);
}
