package app.chat;

import app.chat.input.AppContext;
import app.chat.input.EventSink;
import app.analytics4.EventBuilder;
import app.context5.StartStopListener;
import log.api.Analytics;

/**
 * Handles the report and block actions for a chat page. Each one sends its own click event to the
 * view model's event sink and tracks a matching analytics event. The event carries the source
 * given at construction.
 */
public final class ReportBlockActionListener implements StartStopListener {
    public final ChatFragment2 chatPage;
    public final String source;

    public ReportBlockActionListener(ChatFragment2 chatPage, String source) {
        this.chatPage = chatPage;
        this.source = source;
    }

    @Override
    public final void onStart() {
        int code = ChatFragment2.ZERO_CODE;
        ((EventSink) chatPage.getChatViewModel().eventSink.getValue()).send(AppContext.CLICK_REPORT);
        EventBuilder event = new EventBuilder(StringDecoder.StringDecoder.decode("ipoxrb_opedrtreer_ton"));
        event.putParam(StringDecoder.StringDecoder.decode("frmo"), source);
        // The event is passed with a false flag and 3 as its last argument, the same values in
        // both handlers.
        Analytics.EventDispatcher.track(event, false, 3);
    }

    @Override
    public final void onStop() {
        int code = ChatFragment2.ZERO_CODE;
        ((EventSink) chatPage.getChatViewModel().eventSink.getValue()).send(AppContext.CLICK_BLOCK);
        EventBuilder event = new EventBuilder(StringDecoder.StringDecoder.decode("ipc_lxoed_oobrtekrnb"));
        event.putParam(StringDecoder.StringDecoder.decode("frmo"), source);
        Analytics.EventDispatcher.track(event, false, 3);
    }
}
