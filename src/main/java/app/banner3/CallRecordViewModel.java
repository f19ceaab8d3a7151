/*
 * Exposes the latest PurchaseRecord as a read-only StateFlow backed by a mutable flow that starts
 * at null; CallStateUpdater writes the mutable side.
 */
package app.banner3;

import androidx.lifecycle.ViewModel;

import app.gift4.PurchaseRecord;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class CallRecordViewModel extends ViewModel {
    public final MutableStateFlow<PurchaseRecord> mutableState = StateFlowKt.MutableStateFlow(null);
    public final StateFlow<PurchaseRecord> state = FlowKt.asStateFlow(this.mutableState);
}
