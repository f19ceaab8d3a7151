/*
 * Shows an event card with a title, a "+N" count, a time and a cover image, built from an
 * OnlineStatusAttachment's progress data, without the sender avatar. inflateContentView looks up
 * the four views from the layout named by getContentResId. bindContentView fills them, skipping
 * any view that was not found. It binds nothing when the message is null, the attachment is of
 * another type, or the progress data is null.
 */
package app.chat.message;

import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.util.TimeUtil;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import app.chat.attachment.LiveUserData;
import app.chat.attachment.OnlineStatusAttachment;
import app.chat.attachment.ProgressAttachment;
import app.image5.ImageLoader;
import app.ui12.ActivityHelper;

public final class TimedEventViewHolder extends MsgViewHolderBase {
    public TextView titleText;
    public TextView timeText;
    public TextView countText;
    public ImageView coverImage;

    public TimedEventViewHolder(BaseMultiItemFetchLoadAdapter<?, ?> baseMultiItemFetchLoadAdapter) {
        super(baseMultiItemFetchLoadAdapter);
    }

    @Override
    public final boolean isShowHeadImage() {
        // Returning false asks the base holder to leave out the head image for these messages.
        return false;
    }

    @Override
    public final void inflateContentView() {
        this.timeText = (TextView) findViewById(com.prirerex.lite.vibe.app.R.id.hvf);
        this.titleText = (TextView) findViewById(com.prirerex.lite.vibe.app.R.id.hoj);
        this.countText = (TextView) findViewById(com.prirerex.lite.vibe.app.R.id.ho7);
        this.coverImage = (ImageView) findViewById(com.prirerex.lite.vibe.app.R.id.odz);
    }

    @Override
    public final void bindContentView() {
        OnlineStatusAttachment busiAttachment = null;
        // A null message or an attachment of another type leaves busiAttachment null, so every
        // view keeps its earlier content.
        MsgAttachment msgAttachment = this.message != null ? this.message.getAttachment() : null;
        if (msgAttachment instanceof OnlineStatusAttachment) {
            busiAttachment = (OnlineStatusAttachment) msgAttachment;
        }
        if (busiAttachment != null) {
            ProgressAttachment progressData = busiAttachment.getProgressData();
            if (progressData != null) {
                TextView textView = this.titleText;
                if (textView != null) {
                    textView.setText((String) progressData.getLabel());
                }
                TextView textView2 = this.countText;
                if (textView2 != null) {
                    // The count appears only for positive progress, so 5 shows "+5" while 0 or
                    // less hides it, though its text is still set.
                    textView2.setVisibility(progressData.getProgress() > 0 ? 0 : 8);
                }
                TextView textView3 = this.countText;
                if (textView3 != null) {
                    textView3.setText("+" + progressData.getProgress());
                }
                TextView textView4 = this.timeText;
                if (textView4 != null) {
                    // The time is visible only when the status is LiveUserData.Active, but its
                    // text is filled in either way.
                    textView4.setVisibility(busiAttachment.getStatus() == LiveUserData.Active ? 0 : 8);
                }
                TextView textView5 = this.timeText;
                if (textView5 != null) {
                    // Seconds become milliseconds, so 90 gives 90000; negative values are clamped
                    // to 0 before TimeUtil.getAlarmTxt formats them.
                    long millis = busiAttachment.getTimeSeconds() * 1000;
                    if (millis < 0) {
                        millis = 0;
                    }
                    textView5.setText(TimeUtil.getAlarmTxt(millis));
                }
                ImageView imageView = this.coverImage;
                if (imageView != null) {
                    String url = (String) progressData.getUrl();
                    // With no URL the cover is hidden and no load is started.
                    imageView.setVisibility(url == null ? 8 : 0);
                    // Images are not loaded into a context that is already gone.
                    if (url != null && !ActivityHelper.isDestroyed(context)) {
                        kotlin.Lazy lazyValue = ImageLoader.lazyProvider;
                        // The URL is loaded into the cover through the shared loader with default
                        // options.
                        ImageLoader.loadImageWithDefaults(context, imageView, url, null, null, null, null, 120);
                    }
                }
            }
        }
    }

    @Override
    public final int getContentResId() {
        return com.prirerex.lite.vibe.app.R.layout.sjs;
    }
}
