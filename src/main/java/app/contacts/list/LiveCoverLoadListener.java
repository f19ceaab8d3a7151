/*
 * Reports the outcome of loading a live room's cover image, using the room, stream, page, source,
 * stat and user info given at construction. On success it updates the status through
 * ContextAvatarProvider and posts a TimedRecord on the EventBus. On failure it logs the ids and
 * error, then sends an analytics event. Both callbacks report only when the room id and stream id
 * are each non-null and non-empty.
 */
package app.contacts.list;

import android.graphics.drawable.Drawable;

import app.message2.AnalyticsTracker;
import StringDecoder.StringDecoder;
import app.core4.Logger;
import app.event2.EventBus;
import app.image5.ImageLoader;
import com.bumptech.glide.load.DataSource;
import app.model.data.TimedRecord;
import app.text.StringBuilders;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.bumptech.glide.load.engine.GlideException;

public final class LiveCoverLoadListener implements ImageLoader.ImageLoadListener {
    public final String pageName;
    public final String roomId;
    public final String source;
    public final ContextAvatarProvider statInfo;
    public final String streamId;
    public final UserInfo userInfo;

    @Override
    public final void onLoadStarted() {
    }

    /**
     * Fields are stored unchecked. When both ids are non-empty, userInfo is dereferenced on
     * success and statInfo on failure, so each must then be non-null.
     */
    public LiveCoverLoadListener(String roomId, String streamId, ContextAvatarProvider contextAvatarProvider, String source, String pageName, UserInfo userInfo2) {
        this.roomId = roomId;
        this.streamId = streamId;
        this.statInfo = contextAvatarProvider;
        this.source = source;
        this.pageName = pageName;
        this.userInfo = userInfo2;
    }

    @Override
    public final void onResourceReady2(Drawable drawable, DataSource dataSource) {
        String roomId = this.roomId;
        // An empty or null id, such as an empty stream id, makes this callback do nothing.
        if (roomId != null && roomId.length() != 0) {
            String streamId = this.streamId;
            if (streamId != null && streamId.length() != 0) {
                String roomId2 = this.roomId;
                String streamId2 = this.streamId;
                // Passes true as the success flag together with the request and live ids from
                // userInfo; the statInfo field is not read here.
                ContextAvatarProvider.updateStatus(roomId2, streamId2, this.source, this.pageName, true, this.userInfo.getReqId(), this.userInfo.getLiveId());
                EventBus eventBus = EventBus.INSTANCE;
                EventBus.post(new TimedRecord(this.roomId, this.streamId, StringDecoder.decode("liev"), this.userInfo.getReqId()));
            }
        }
    }

    @Override
    public final void onLoadError(GlideException glideException) {
        Logger logger = Logger.ErrorLogger;
        String tag = StringDecoder.decode("xWtvperlLhade-lasAi");
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("leldl:adlaigIiuoaaFm W"));
        String roomId = this.roomId;
        // As on the success path, a null room id is allowed here and skips the analytics report
        // below.
        StringBuilders.appendWith(sb, roomId, ",pc :i");
        String streamId = this.streamId;
        StringBuilders.appendWith(sb, streamId, ", rroe:r");
        // A null exception still gives a log line, since StringBuilder appends the text null for a
        // null String.
        logger.d(tag, sb.append(glideException != null ? glideException.getMessage() : null).append(StringDecoder.decode(", ")).toString());
        if (roomId != null && roomId.length() > 0 && streamId != null && streamId.length() != 0) {
            ContextAvatarProvider statInfo = this.statInfo;
            // The stat type becomes text for the report, so a value of 3 is sent as "3".
            String statType = String.valueOf(statInfo.statType);
            String statExtra = statInfo.statExtra;
            String extra = statExtra == null ? StringDecoder.decode("") : statExtra;
            String pageName = this.pageName;
            String page = pageName == null ? StringDecoder.decode("") : pageName;
            AnalyticsTracker.sendThirteenFieldsWithOptions(StringDecoder.decode("p_liial_dacfo"), this.roomId, this.streamId, statType, null, null, null, null, page, null, extra, null, null, 27632);
        }
    }
}
