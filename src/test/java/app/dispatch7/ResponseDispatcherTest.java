package app.dispatch7;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.api2.ApiResponse;
import app.api2.CompressedBlob;
import app.config.ConfigStore;
import app.device.util.AppUtils;
import app.report4.SampleConfig;
import app.request2.HttpRequestConfig;
import pay.net.MediaUtils;
import org.robolectric.RuntimeEnvironment;
import app.report4.ResponseError;

import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lib.scommon.FilterCond;
import com.prirerex.lib.scommon.Op;
import com.prirerex.lib.scommon.RspNotifyType;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import okio.Buffer;
import okio.ByteString;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * How a frame from the server ([codec][control length, little-endian][control][body]) is split and
 * routed: a response goes to its seqid, a push to the notify callback, a push matching the
 * out-filter is dropped, and each malformed frame gives exactly one error of its own kind.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class ResponseDispatcherTest {

    private final List<Object> responses = new ArrayList<>();
    private final List<CompressedBlob> notifies = new ArrayList<>();
    private final List<ResponseError> errors = new ArrayList<>();

    @Before
    public void setUp() {
        // What the RPC client's init sets up before any frame arrives (the application is the app's own).
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The manifest here carries no version name; a release build's does.
        org.robolectric.Shadows.shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        MediaUtils.application = app;
        ConfigStore.config = new HttpRequestConfig(false, null, null, null, true, false, null, "", "",
                30000L, new SampleConfig(), 0L, false, null, null, null, null, new AppUtils(), 1.0);
    }

    private void dispatch(byte[] frame) {
        ResponseDispatcher.INSTANCE.dispatchRspNotify(frame, null,
                (seq, rsp) -> { responses.add(seq); responses.add(rsp); return Unit.INSTANCE; },
                blob -> { notifies.add(blob); return Unit.INSTANCE; },
                (err, msg) -> { errors.add(err); return Unit.INSTANCE; });
    }

    private static byte[] control(RspNotifyType type, long seqid, FilterCond filterOut) throws IOException {
        Buffer b = new Buffer();
        ProtoWriter w = new ProtoWriter(b);
        RspNotifyType.ADAPTER.encodeWithTag(w, 1, type);
        ProtoAdapter.INT64.encodeWithTag(w, 5, seqid);
        if (filterOut != null) FilterCond.ADAPTER.encodeWithTag(w, 51, filterOut);
        return b.readByteArray();
    }

    private static byte[] frame(int codec, byte[] control, int declaredLen, byte[] body) {
        Buffer b = new Buffer();
        b.writeByte(codec);
        b.writeIntLe(declaredLen);
        b.write(control);
        b.write(body);
        return b.readByteArray();
    }

    @Test
    public void responseGoesToItsSeqidAndPushToNotify() throws IOException {
        byte[] ctl = control(RspNotifyType.MSG_TYPE_RESPONSE, 42L, null);
        dispatch(frame(0, ctl, ctl.length, new byte[] {9, 8}));
        assertEquals(42L, responses.get(0));
        ApiResponse rsp = (ApiResponse) responses.get(1);
        assertEquals(42L, rsp.seqId);
        assertEquals(-1L, rsp.errorCode); // no result block
        assertArrayEquals(new byte[] {9, 8}, rsp.body);

        ctl = control(RspNotifyType.MSG_TYPE_NOTIFY, 43L, null);
        dispatch(frame(0, ctl, ctl.length, new byte[] {1, 2, 3}));
        assertEquals(1, notifies.size());
        assertEquals(43L, notifies.get(0).getSeqId());
        assertArrayEquals(new byte[] {1, 2, 3}, notifies.get(0).getPayload());
        assertTrue(errors.isEmpty());
    }

    @Test
    public void oneByteBodyIsKept() throws IOException {
        byte[] ctl = control(RspNotifyType.MSG_TYPE_RESPONSE, 7L, null);
        dispatch(frame(0, ctl, ctl.length, new byte[] {5}));
        assertArrayEquals(new byte[] {5}, ((ApiResponse) responses.get(1)).body);

        ctl = control(RspNotifyType.MSG_TYPE_NOTIFY, 8L, null);
        dispatch(frame(0, ctl, ctl.length, new byte[] {4}));
        assertEquals(1, notifies.size());
        assertArrayEquals(new byte[] {4}, notifies.get(0).getPayload());
        assertTrue(errors.isEmpty());
    }

    @Test
    public void pushMatchingTheOutFilterIsDroppedAndPushWithoutBodyIsAnError() throws IOException {
        FilterCond always = new FilterCond(Op.OP_AND, "", "", 0L, Collections.<String>emptyList(),
                Collections.<Long>emptyList(), Collections.<FilterCond>emptyList(), "", ByteString.EMPTY);
        byte[] ctl = control(RspNotifyType.MSG_TYPE_NOTIFY, 5L, always);
        dispatch(frame(0, ctl, ctl.length, new byte[] {1, 2, 3}));
        assertTrue(notifies.isEmpty());
        assertTrue(errors.isEmpty());

        ctl = control(RspNotifyType.MSG_TYPE_NOTIFY, 6L, null);
        dispatch(frame(0, ctl, ctl.length, new byte[0]));
        assertTrue(notifies.isEmpty());
        assertEquals(Collections.singletonList(ResponseError.NOTIFY_DATA_PARSE), errors);
    }

    @Test
    public void malformedFramesGiveOneErrorOfTheirKind() throws IOException {
        byte[] ctl = control(RspNotifyType.MSG_TYPE_RESPONSE, 1L, null);
        dispatch(new byte[] {0, 0, 0, 0});                                   // shorter than the header
        dispatch(frame(2, ctl, ctl.length, new byte[0]));                    // neither protobuf nor JSON
        dispatch(frame(0, ctl, ctl.length + 1, new byte[0]));                // length past the end
        dispatch(frame(0, ctl, -1, new byte[0]));                            // negative length
        dispatch(frame(0, new byte[] {(byte) 0xff}, 1, new byte[0]));        // control not decodable
        ctl = control(RspNotifyType.MSG_TYPE_NONE, 1L, null);
        dispatch(frame(0, ctl, ctl.length, new byte[0]));                    // neither response nor push
        assertEquals(java.util.Arrays.asList(ResponseError.DATA_LENGTH, ResponseError.NOTIFY_DATA_PARSE,
                ResponseError.RSP_CONTROL_LENGTH, ResponseError.RSP_CONTROL_LENGTH,
                ResponseError.RSP_CONTROL_PARSE, ResponseError.UNKNOWN_MESSAGE_TYPE), errors);
        assertTrue(responses.isEmpty());
        assertTrue(notifies.isEmpty());
    }
}
