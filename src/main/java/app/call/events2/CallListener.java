/*
 * Base class for call event listeners with empty default bodies, so subclasses override only the
 * events they need.
 */
package app.call.events2;

import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.CallUser;
import com.prirerex.lite.vibe.app.lib_commons.model.RoomInfo;

public abstract class CallListener {
    /**
     * Reports a started call together with its user, room, extra info and a boxed call id.
     */
    public void onCallStarted(CallUser user, RoomInfo roomInfo, CallExtraInfo extraInfo, Long callId) {
    }

    public void onCallError(CallUser user, RoomInfo roomInfo, CallExtraInfo extraInfo, String errorMsg) {
    }
}
