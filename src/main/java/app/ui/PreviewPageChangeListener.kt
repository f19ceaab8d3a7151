/*
 * Keeps the preview pager's position in PreviewActivity and refreshes the page counter whenever a
 * page is selected. It then logs an analytics event for the selected media item with the uid from
 * the intent, the item id and a tag derived from the screen's source.
 */
package app.ui

import app.call.preview.PreviewActivity
import StringDecoder.StringDecoder
import app.dispatch2.ImageCaptureUtils as ListJoiner
import app.call5.ListHelper
import app.analytics4.EventBuilder
import log.api.Analytics
import androidx.viewpager2.widget.ViewPager2

class PreviewPageChangeListener(
    val host: PreviewActivity
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val fm = host
        // currentIndex must be updated first because both the counter and the item lookup read it;
        // with position 0 of 5 items the counter shows "1/5".
        fm.currentIndex = position
        fm.pageCounter.text = "${(fm.currentIndex + 1).toString()}/${fm.mediaList.size}"
        super.onPageSelected(position)
        // No event is sent when the index has no matching item, for example while mediaList is
        // empty.
        host.mediaList.getOrNull(host.currentIndex)?.let { mediaItem ->
            val uid = host.intent.getStringExtra(StringDecoder.decode("key_uid"))
            // Only "from_message" and "from_profile" get their own tag; any other source,
            // including null, uses the decoded default.
            val sourceTag = when (host.source) {
                "from_message" -> StringDecoder.decode("message")
                "from_profile" -> StringDecoder.decode("profile")
                else -> StringDecoder.decode("")
            }
            val event = EventBuilder(StringDecoder.decode("u_rruwlebepo_ivsr_mpea")).apply {
                // The key is built by nested calls: ListHelper.reportKey gets the builder and the
                // intent uid, and its result is passed to ListJoiner.putParam with the same
                // builder.
                putParam(
                    ListJoiner.putParam(
                        "srlclo",
                        this,
                        ListHelper.reportKey("tiudrtea_g", this, uid, "uicatnreo_s"),
                        "apyeb_mltu"
                    ),
                    mediaItem.mediaType
                )

                putParam(
                    StringDecoder.decode("item_id"),
                    mediaItem.itemId
                )

                putParam(
                    StringDecoder.decode("frmo"),
                    sourceTag
                )
            }
            Analytics.dispatchEvent(event, false, 3)
        }
    }
}
