/*
 * Handles a tap on a message avatar and first disables the avatar. Unless the message's session is
 * the one the AnimEndCallback host already shows, it launches the task for that session with
 * ListType.CallHis and dispatches an analytics event carrying the session id. Whichever branch
 * runs, the avatar becomes clickable again 600 ms later through MessageClickReenableTask.
 */
package app.contacts.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.calltask.ListType;
import app.analytics4.EventBuilder;
import app.serialize.AppHelper;
import log.api.Analytics;

public final class MessageClickListener implements View.OnClickListener {
    public final View avatarView;
    public final AnimEndCallback sessionHost;
    public final IMMessage message;
    public final Context appContext;

    public MessageClickListener(ImageView avatarView, 
                               AnimEndCallback sessionHost, 
                               IMMessage message, 
                               Context appContext) {
        super();
        this.avatarView = avatarView;
        this.sessionHost = sessionHost;
        this.message = message;
        this.appContext = appContext;
    }

    @Override
    public final void onClick(View view) {
        avatarView.setClickable(false);
        IMMessage currentMessage = message;
        String sessionId = currentMessage.getSessionId();
        // For the session already shown, nothing is launched or logged, and the tap only disables
        // the avatar briefly.
        if (!AnimEndCallback.isCurrentSession(sessionHost, sessionId)) {
            Context context = appContext;
            String sessionId2 = currentMessage.getSessionId();
            // Uses the context captured at construction rather than the tapped view's context. The
            // three nulls and 56 are passed as given.
            AppHelper.launchTask(context, sessionId2, ListType.CallHis, 
                    null, null, null, 56);
            EventBuilder eb = new EventBuilder(
                    StringDecoder.StringDecoder.decode("halr_oc_kavtsytciair"));
            eb.putParam(StringDecoder.StringDecoder.decode("tiudrtea_g"), 
                    currentMessage.getSessionId());
            Analytics.EventDispatcher.dispatch(eb, false, 3);
        }
        Runnable runnable = new MessageClickReenableTask(avatarView);
        avatarView.postDelayed(runnable, 600L);
    }
}
