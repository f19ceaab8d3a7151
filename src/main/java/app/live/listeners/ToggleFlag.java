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
  /** The stored value itself (true once the flag was seen); the live menu's badges follow it. */
  public final MutableStateFlow<Boolean> seenFlow;

  public ToggleFlag(String key) {
    this.key = key;
    // The flow starts as the inverse of the stored value. A stored false, or an absent key (which
    // defaults to false), gives true.
    mutableFlag = StateFlowKt.MutableStateFlow(!isEnabled());
    flag = FlowKt.asStateFlow(mutableFlag);
    seenFlow = StateFlowKt.MutableStateFlow(isEnabled());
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
    seenFlow.setValue(true);
  }

  /** True once the entry was seen (the stored value): its "new" badge is no longer shown. */
  public boolean isSeen() {
    return isEnabled();
  }

  /** Marks the entry seen ({@link #reset}); the name the tool bar uses when its entry is tapped. */
  public void check() {
    reset();
  }

  /** Marks the entry seen ({@link #reset}); the name the gift sections use. */
  public void apply() {
    reset();
  }

  /** Marks the entry seen ({@link #reset}); the name the room dialogs use. */
  public void trigger() {
    reset();
  }
}
