package com.prirerex.lite.vibe.app.live.base_comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The room launch parameters' rules: every field the room screen is opened with survives the
 * parcel the room's intent carries (enterFrom rebuilt from "from"), the room kind tests, the
 * anchor uid as a number and the room id fall-backs.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseRoomParamsTest {

    @Test
    public void parcelRoundTripKeepsEveryFieldAndRebuildsEnterFrom() {
        BaseRoomParams params = new BaseRoomParams("1001", "feed");
        params.setPushRoom(true);
        params.setRoomType(2);
        params.setUids(Arrays.asList("7", "8"));
        params.setLiveChannelInfo(new LiveChannelInfo("live-1", "room-1", "tok", 2));
        params.setLiveId("live-1");
        params.setFastStart(true);
        params.setPipMode(1);
        params.setShowGiftAtStart(true);
        params.setShowGiftBagAtStart(true);
        params.setOprId(9);
        params.setAnchorTag("tag");
        params.setExt("ext");
        params.setModeType(2);
        params.setReportExt("rep");
        params.setPreviewRoomType(3);
        params.setPreviewModeType(1);

        Parcel parcel = Parcel.obtain();
        params.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        BaseRoomParams copy = (BaseRoomParams) BaseRoomParams.CREATOR.createFromParcel(parcel);
        assertEquals("the reader consumed exactly what was written", parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();

        assertEquals("1001", copy.getAnchorUid());
        assertEquals("feed", copy.getFrom());
        assertEquals("enterFrom is rebuilt from from", "feed", copy.getEnterFrom());
        assertTrue(copy.isPushRoom());
        assertEquals(2, copy.getRoomType());
        assertEquals(Arrays.asList("7", "8"), copy.getUids());
        assertEquals("room-1", copy.getRoomId());
        assertEquals("live-1", copy.getLiveId());
        assertTrue(copy.isFastStart());
        assertEquals(1, copy.autoPipFlag());
        assertFalse("only the flags that were set", copy.isShowSuperWinAtStart());
        assertTrue(copy.isShowGiftAtStart());
        assertTrue(copy.isShowGiftBagAtStart());
        assertEquals(9, copy.getOprId());
        assertEquals("tag", copy.getAnchorTag());
        assertEquals("ext", copy.getExt());
        assertEquals(2, copy.getModeType());
        assertEquals("rep", copy.getReportExt());
        assertEquals(3, copy.getPreviewRoomType());
        assertEquals(1, copy.getPreviewModeType());
    }

    @Test
    public void roomKindNeedsItsTypeAndVideoModeNeedsTypeTwoAndVideoMode() {
        BaseRoomParams params = new BaseRoomParams();
        assertFalse(params.isNormalRoom() || params.isAudioRoom() || params.isVideoRoom() || params.isGameRoom());

        params.setRoomType(1);
        assertTrue(params.isAudioRoom());
        params.setRoomType(3);
        assertTrue(params.isGameRoom());

        params.setModeType(2);
        assertFalse("video mode outside a video room", params.isVideoModeRoom());
        params.setRoomType(2);
        assertTrue(params.isVideoRoom());
        assertTrue(params.isVideoModeRoom());
        params.setModeType(1);
        assertFalse(params.isVideoModeRoom());
    }

    @Test
    public void anchorUidAsNumberAndRoomIdFallBacks() {
        BaseRoomParams params = new BaseRoomParams("12345", "feed");
        assertEquals(12345, params.getAnchorUidAsInt());
        params.setAnchorUid("abc");
        assertEquals(0, params.getAnchorUidAsInt());
        params.setAnchorUid("99999999999");
        assertEquals("past Integer.MAX_VALUE", 0, params.getAnchorUidAsInt());
        params.setAnchorUid(null);
        assertEquals(0, params.getAnchorUidAsInt());
        assertFalse("no anchor uid: never the user's own room", params.isOwnRoom());

        assertNull(params.getRoomId());
        assertEquals("", params.getLiveRoomId());
        params.setLiveChannelInfo(new LiveChannelInfo("live-1", "room-1", "tok", 2));
        assertEquals("room-1", params.getLiveRoomId());
    }
}
