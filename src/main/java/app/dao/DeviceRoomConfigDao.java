package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.DeviceRoomConfig;

import kotlinx.coroutines.flow.Flow;

/**
 * Lookup and insert take a continuation and return Object. Observation returns a Flow instead.
 */
public abstract interface DeviceRoomConfigDao {
  public abstract Object findRoomConfig(String paramString, DaoContinuation paramContinuation);
  
  public abstract Object insertRoomConfig(DeviceRoomConfig paramDeviceRoomConfig, xZ8.jf_2 paramContinuation);
  
  public abstract Flow<DeviceRoomConfig> observeRoomConfig(String paramString);
}
