/*
 * Start/stop listener that, on each transition, reports an analytics event tagged with the source
 * and then posts a ServerError carrying the trace id through EventPoster.postSticky. The start
 * transition uses code 12290 and the stop transition uses code 12291, so subscribers can tell the
 * two apart by code alone.
 */
package app.selnorel;

import log.api.Analytics;
import app.event2.EventPoster;
import app.model.data.ServerError;
import app.context5.StartStopListener;
import StringDecoder.StringDecoder;
import app.analytics4.EventBuilder;

public final class ReportCallback implements StartStopListener {
    public final String $source;
    public final String $traceId;

    public ReportCallback(String str, String str2) {
        this.$source = str;
        this.$traceId = str2;
    }

    @Override
    public final void onStart() {
        EventBuilder eventBuilder = new EventBuilder(StringDecoder.decode("ipoxrb_opedrtreer_ton"));
        // The same source value tags both the start event and the stop event.
        eventBuilder.putParam(StringDecoder.decode("frmo"), this.$source);
        Analytics.Reporter.report(eventBuilder, false, 3);
        EventPoster eventPoster = EventPoster.INSTANCE;
        EventPoster.postSticky(new ServerError(12290, this.$traceId));
    }

    @Override
    public final void onStop() {
        EventBuilder eventBuilder = new EventBuilder(StringDecoder.decode("ipc_lxoed_oobrtekrnb"));
        eventBuilder.putParam(StringDecoder.decode("frmo"), this.$source);
        Analytics.Reporter.report(eventBuilder, false, 3);
        EventPoster eventPoster = EventPoster.INSTANCE;
        EventPoster.postSticky(new ServerError(12291, this.$traceId));
    }
}
