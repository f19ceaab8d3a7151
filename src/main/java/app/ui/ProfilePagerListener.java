/*
 * Keeps a gift list in step with a ViewPager2 and reports each page switch as an analytics event.
 * When a page inside the range of the activity's gift items is selected, the list scrolls to that
 * index, the adapter's selected position is updated and the adapter is refreshed. The first
 * attachment of the item at that index, if there is one, goes to reportPageSwitch. That method
 * collects the user's role and uid, an environment tag and the attachment's resource id, then
 * dispatches them through an EventBuilder.
 */
package app.ui;

import app.call.preview.UserProfileActivity;

import app.contacts.list.ContentImageAdapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.prirerex.lite.vibe.app.lib_commons.model.ContentAttach;
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;

import java.util.ArrayList;

import app.device.util.AppUtils;

import app.analytics4.EventBuilder;
import StringDecoder.StringDecoder;
import app.util.text.TextBuilders;
import log.api.Analytics;

public final class ProfilePagerListener extends ViewPager2.OnPageChangeCallback {
    public final UserProfileActivity fragment;

    public ProfilePagerListener(UserProfileActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        // Positions at or past the item count are ignored, so a pager with more pages than gift
        // items never indexes out of range; with 3 items, position 3 does nothing.
        if (position < fragment.getGiftAdapter().getItems().size()) {
            RecyclerView giftList = fragment.giftList;
            giftList.smoothScrollToPosition(position);
            ContentImageAdapter adapter = fragment.getGiftAdapter();
            adapter.selectedPosition = position;
            // Rebinds every row so each one reflects the new selectedPosition, not just the newly
            // selected row.
            adapter.notifyDataSetChanged();
            ContentData item = (ContentData) fragment.getGiftAdapter().getItems().get(position);
            if (item != null) {
                ArrayList<ContentAttach> attachList = item.getAttachment();
                // Only the first attachment is reported; an item with no attachments sends no
                // event.
                if (attachList != null && !attachList.isEmpty()) {
                    ContentAttach attach = attachList.get(0);
                    if (attach != null) {
                        reportPageSwitch(attach);
                    }
                }
            }
        }
    }

    private void reportPageSwitch(ContentAttach attach) {
        String subscene = StringDecoder.decode("ccikl");
        UserInfo userInfo = fragment.userInfo;
        // userInfo may be null, and every missing value falls back to a default, so the event is
        // still sent with all its parameters.
        String userRole = userInfo != null ? userInfo.getStatUserRole() : null;
        if (userRole == null)
            userRole = StringDecoder.decode("");

        String envTag = AppUtils.getEnvTag();
        // Reads the same userInfo again, this time as UserProperties, to get the uid.
        UserProperties properties = fragment.userInfo;
        String uid = properties != null ? properties.getUid() : null;

        if (uid == null)
            uid = StringDecoder.decode("");

        String itemId = attach.getResourceId();
        if (itemId == null)
            itemId = StringDecoder.decode("");

        EventBuilder builder = new EventBuilder(
                StringDecoder.decode("ppuci_lftl_nomrbe_sakcleiagih"));
        TextBuilders.setTwoEncoded(
                "et_netcnoavi",
                builder,
                subscene, "to_tregrlea",
                userRole
        );
        TextBuilders.setTwoEncoded(
                "roel",
                builder,
                envTag,
                "tiudrtea_g",
                uid
        );
        builder.putParam(
                StringDecoder.decode("item_id"),
                itemId
        );
        // Dispatch comes last, after every parameter has been added to the builder.
        Analytics.EventDispatcher.dispatch(builder, false, 3);
    }
}
