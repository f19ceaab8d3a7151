/*
 * Converts a MomentRecord into PreviewMediaData. The media type depends on whether the record type
 * equals the video content type constant.
 */
package com.prirerex.lite.vibe.app.lib_commons.model;

import Collections2.ListJoiner;

import StringDecoder.StringDecoder;

import app.model3.MomentRecordContent;
import app.model3.ItemInfo;
import app.model3.MomentRecord;

public final class ContentDataKt {
    public static final PreviewMediaData toPreviewMediaData(MomentRecord momentRecord) {
        String defaultType = StringDecoder.decode("picture");
        String mediaType = momentRecord.getType() == MomentRecordContent.MOMENT_RECORD_CONTENT_TYPE_VIDEO ? StringDecoder.decode("vedoi") : defaultType;
        String itemUrl = StringDecoder.decode("");
        String itemId = StringDecoder.decode("");
        // The item id and URL come only from the first ItemInfo; with no infos, both keep their
        // decoded defaults.
        if (!momentRecord.getInfos().isEmpty()) {
            ItemInfo itemInfo = ListJoiner.first(momentRecord.getInfos());
            itemId = String.valueOf(itemInfo.getId());
            itemUrl = itemInfo.getItemUrl();
        }
        return new PreviewMediaData(StringDecoder.decode(""), mediaType, itemUrl, momentRecord.getCoverUrl(), itemId, 0, 0, 96, null);
    }
}
