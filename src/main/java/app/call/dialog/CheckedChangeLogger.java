/*
 * Handles a toggle in the call panel. It first forwards the new checked state to the fragment as a
 * setting change. It then reports an analytics event that carries the user id, caller id, mode
 * value, room id and the checked flag.
 */
package app.call.dialog;

import StringDecoder.StringDecoder;

import android.widget.CompoundButton;

import app.user3.UserManager;
import app.call.state.CallState;
import app.analytics4.EventBuilder;
import log.api.Analytics;

public final class CheckedChangeLogger implements CompoundButton.OnCheckedChangeListener
{
    public final CallPanelFragment fragment;

    public CheckedChangeLogger(CallPanelFragment holder) {
        this.fragment = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        String category = StringDecoder.decode("vedoi");
        String name = StringDecoder.decode("shwsaokM");
        Boolean checked = isChecked;
        CallPanelFragment holder = this.fragment;
        // The setting is applied before the event is built, so the fragment sees the change before
        // anything is reported.
        holder.onSettingChanged(category, name, checked);
        EventBuilder event = new EventBuilder(StringDecoder.decode("cmc_ksllkgnacla_ii"));
        String key = StringDecoder.decode("udi");
        event.put(key, UserManager.getUid());
        key = StringDecoder.decode("tagItrde");
        CallState callState = holder.callState;
        // Caller and room ids come from the fragment's call state and are sent as null when no
        // call state is set.
        event.put(key, callState != null ? callState.callerId : null);
        // modeState's value is cast to Number and unboxed, so it must hold a non-null numeric
        // value at this point.
        event.put(StringDecoder.decode("roel"), String.valueOf(((Number)holder.modeState.getValue()).intValue()));
        key = StringDecoder.decode("chat_id");
        CallState callState1 = holder.callState;
        event.put(key, callState1 != null ? callState1.roomId : null);
        event.put(StringDecoder.decode("iSoswh"), String.valueOf(isChecked));
        Analytics.report(event, false, 3);
    }
}
