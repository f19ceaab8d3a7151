/*
 * Reports how one wall avatar load ended. On failure it logs the user, URL and Glide message, and
 * dispatches an analytics event when both uid and URL are non-empty. On success it rebuilds the
 * key LiveWallAdapter.bindItem used and finds the SizeValue stored at bind time. It records the
 * finish time and whether the image came from the network, then logs the elapsed time and posts a
 * TimedRecord on the EventBus. When no entry is found, nothing is reported.
 */
package app.contacts.list;

import FieldFormatter.BuilderAppender;
import android.graphics.drawable.Drawable;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import java.util.HashMap;

import app.core4.Logger;
import app.dispatch4.FieldAppender;
import app.event2.EventBus;
import app.image5.ImageLoader;
import log.api.Analytics;
import app.model.data.TimedRecord;
import app.room.RoomEntryParams;
import app.room.SizeValue;
import StringDecoder.StringDecoder;
import app.analytics4.EventBuilder;
import app.analytics4.EventChain;

public final class WallImageLoadListener implements ImageLoader.ImageLoadListener {
    public final UserInfo userInfo;
    public final String imageUrl;

    public WallImageLoadListener(UserInfo userInfo, String imageUrl) {
        this.userInfo = userInfo;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void onLoadError(GlideException glideException) {
        String tag = StringDecoder.decode("IlmdeealaAtgapWr");
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("leldl:adlaigIiuoaaFm W"));
        builder.append(this.userInfo.getUid());
        builder.append(StringDecoder.decode(",pc :i"));
        String imageUrl = this.imageUrl;
        FieldAppender.appendField(builder, imageUrl, ", rroe:r");
        Logger.log(tag, builder.append(glideException != null ? glideException.getMessage() : null).toString());
        // The event is sent only when both uid and URL are non-empty, the same rule bindItem uses
        // before storing an entry.
        if (this.userInfo.getUid().length() > 0 && imageUrl != null && imageUrl.length() > 0) {
            EventBuilder event = new EventBuilder(StringDecoder.decode("p_lpc_l_iaiaciwfl"));
            EventChain.putPair(event, StringDecoder.decode("mgs"), glideException != null ? glideException.getMessage() : null, "pic_url", imageUrl);
            event.putParam(StringDecoder.decode("tiudrtea_g"), this.userInfo.getUid());
            Analytics.EventDispatcher.dispatch(event, false, 3);
        }
    }

    @Override
    public final void onResourceReady2(Drawable drawable, DataSource dataSource) {
        // Same guard as in bindItem; a user it stored nothing for is skipped here.
        if (this.userInfo.getUid().length() > 0) {
            String str = this.imageUrl;
            if (str != null && str.length() > 0) {
                String uid = this.userInfo.getUid();
                long reqId = this.userInfo.getReqId();
                int callRebateMinute = this.userInfo.getCallRebateMinute();
                // Built from the same fields and constants as the key in bindItem, so the lookup
                // below finds the entry stored at bind time.
                RoomEntryParams roomEntryParams = new RoomEntryParams(uid, this.imageUrl, null, -1, null, callRebateMinute, reqId, StringDecoder.decode(""), com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType.MODE_NONE, null);
                HashMap<RoomEntryParams, SizeValue> hashMap = LiveWallAdapter.cacheEntries;
                SizeValue sizeValue = hashMap.get(roomEntryParams);
                // No entry means bindItem stored none for this user, and nothing is logged or
                // posted.
                if (sizeValue != null) {
                    // height now holds the finish time. height - width is the value that is logged
                    // and posted: for example, 1500 - 1200 gives 300.
                    sizeValue.height = System.currentTimeMillis();
                    sizeValue.isClicked = true;
                    DataSource remote = DataSource.REMOTE;
                    // isExposed is true only when the image came from the remote source.
                    sizeValue.isExposed = dataSource == remote;
                    // The object was already changed in place, so putting it back under the same
                    // key leaves the same entry.
                    hashMap.put(roomEntryParams, sizeValue);
                    String tag = StringDecoder.decode("IlmdeealaAtgapWr");
                    StringBuilder builder = new StringBuilder();
                    builder.append(StringDecoder.decode("eIFnamos ilom=N ertdaegd"));
                    BuilderAppender.appendField(builder, sizeValue.isExposed, " D=uotnanoliardig");
                    Logger.ErrorLogger.debug(tag, builder.append(sizeValue.height - sizeValue.width).append(StringDecoder.decode(" pclri=U")).append(str).toString());
                    // Carries the elapsed milliseconds and whether the source was remote, together
                    // with the user's uid, URL and reqId.
                    TimedRecord record = new TimedRecord(this.userInfo.getUid(), this.imageUrl, StringDecoder.decode("igaem"), sizeValue.height - sizeValue.width, dataSource == remote, this.userInfo.getReqId());
                    EventBus.post(record);
                }
            }
        }
    }

    @Override
    public final void onLoadStarted() {
    }
}
