package app.chat.input;

import StringDecoder.StringDecoder;

import app.message2.AnalyticsTracker;

/**
 * Reports each action with the same tag and extra. onSendDefault uses a fixed key instead of an
 * action key.
 */
public final class TaggedEventSink implements EventSink {
    public final String tag;
    public final String extra;

    public TaggedEventSink(String tag, String extra) {
        this.tag = tag;
        this.extra = extra;
    }

    @Override
    public final void onSendDefault() {
        AnalyticsTracker.RequestSender.sendTripleSeven(StringDecoder.decode("shwo"), tag, extra);
    }

    @Override
    public final void onSend(AppContext action) {
        AnalyticsTracker.RequestSender.sendTripleSeven(action.getKey(), tag, extra);
    }
}
