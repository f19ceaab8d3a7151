/*
 * On click, reports an action to the LiveRoomActions service looked up through ServiceLocator,
 * then dispatches an analytics event with one parameter.
 */
package app.ui.dialog;

import StringDecoder.StringDecoder;

import android.view.View;

import app.service.ServiceLocator;
import live.audit.LiveRoomActions;
import app.analytics4.EventBuilder;
import log.api.Analytics.EventDispatcher;

public final class AnalyticsClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int stable = ConfirmDialogFragment.$stable;
        ((LiveRoomActions) ServiceLocator.get(LiveRoomActions.class)).trackAction(StringDecoder.decode("niof_ollnrn_mf_igeie"));
        // The service is fetched on every click rather than held by the listener.
        EventBuilder eventBuilder = new EventBuilder(StringDecoder.decode("aetf_i__rtbfohie_mgtnnloirlnecna__eaio"));
        eventBuilder.putParam(StringDecoder.decode("ex0t"), StringDecoder.decode("confirm"));
        EventDispatcher.dispatch(eventBuilder, false, 3);
    }
}
