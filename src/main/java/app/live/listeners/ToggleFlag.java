package app.live.listeners;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.ui12.KvStore;

/**
 * Boolean toggle persisted in {@link KvStore}; the flow holds the inverse of the stored value.
 */
public final class ToggleFlag {
  public final String key;
  public final MutableStateFlow<Boolean> mutableFlag;
  public final StateFlow<Boolean> flag;

  public ToggleFlag(String key) {
    this.key = key;
    // The flow starts as the inverse of the stored value. A stored false, or an absent key (which
    // defaults to false), gives true.
    mutableFlag = StateFlowKt.MutableStateFlow(!isEnabled());
    flag = FlowKt.asStateFlow(mutableFlag);
  }

  /** Reads the stored value for this key, defaulting to false. */
  public boolean isEnabled() {
    return KvStore.INSTANCE.getBoolean(key, Boolean.FALSE);
  }

  /**
   * Stores true for this key and emits false.
   */
  public void reset() {
    // The store and the flow change together, so the flow stays the inverse of the stored value
    // after a reset.
    KvStore.putBoolean2(key, true);
    mutableFlag.setValue(false);
  }
}
