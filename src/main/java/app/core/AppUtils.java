/*
 * Static helpers that don't depend on each other: registering a back-press callback, a reflective
 * app-ops check on matching devices, click debouncing, reading and writing whole text files,
 * logging a parameter snapshot, and a recursive DER tag-length-value parser. The only state kept
 * between calls is in the static fields: lastClickTime is read and updated by isFastClick, and
 * pushRoomType holds whatever setIsPushRoom last stored. Failures in the file and permission
 * helpers are logged and turned into fallback results rather than thrown.
 */
package app.core;

import StringDecoder.StringDecoder;

import StringUtils.StringSplitter;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;

import app.context5.App;

import app.device3.RomDetector;

import app.core4.AppLog;
import app.core4.PermissionStatus;

import app.params.ParamsSnapshot;

import androidx.lifecycle.LifecycleOwner;

import app.media.Marker;

import app.download.io.StorageUtils;

import strings.StringConcat;

import kotlin.Unit;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;

import asn1.tlv.BitString;
import asn1.tlv.DerReader;
import asn1.tlv.Element;
import asn1.tlv.IntegerElement;
import asn1.tlv.ObjectIdElement;
import asn1.tlv.OctetStringElement;
import asn1.tlv.PrimitiveElement;
import asn1.tlv.SequenceElement;
import asn1.tlv.TagType;

import android.app.AppOpsManager;
import android.content.Context;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.NoSuchElementException;

public final class AppUtils implements Marker {
    /**
     * Time in milliseconds of the last call isFastClick accepted; it starts at 0, so the first
     * call after startup is always accepted.
     */
    public static long lastClickTime;
    public static int count;
    public static int index = -1;
    /** The room type of the live room on screen, as the room presenters last saw it (-1: none yet). */
    public static int pushRoomType = -1;

    /** Stores the room type of the room whose info just arrived (BaseLiveRoomPresenter calls it on each update). */
    public static void setIsPushRoom(int roomType) {
        pushRoomType = roomType;
    }

    // Without an owner the callback is queued directly and bound to the queue's state
    public static void enqueueRequest(
            OnBackPressedDispatcher queue,
            LifecycleOwner contextHolder,
            Function1<? super OnBackPressedCallback, Unit> callback
    ) {
        // The library's addCallback: an enabled callback, tied to the owner's lifecycle when there
        // is one.
        OnBackPressedDispatcherKt.addCallback(queue, contextHolder, true, callback);
    }

    /**
     * Asks AppOpsManager, through a reflectively found method taking (int, int, String), for the
     * mode of op 10021 for this app's uid and package. Only Allowed or Ignored come from that
     * answer, and UnKnown covers every other case.
     */
    public static PermissionStatus checkAppOpsPermission() {
        Context context = App.instance;
        PermissionStatus status = PermissionStatus.UnKnown;
        // On devices that don't match the manufacturer check, no query is made and UnKnown is
        // returned.
        if (RomDetector.isTargetManufacturer()) {
            try {
                Object service = App.instance.getSystemService(StringDecoder.decode("apppso"));
                AppOpsManager appOpsMgr = service instanceof AppOpsManager ? (AppOpsManager) service : null;
                Method method = null;
                if (appOpsMgr != null) {
                    method = appOpsMgr.getClass().getMethod(StringDecoder.decode("cocoTpONrehhkw"),
                            int.class, int.class, String.class);
                }
                // A missing method yields null, which fails the unboxing and ends in UnKnown
                Integer ret = (Integer) (method != null
                        ? method.invoke(appOpsMgr, 10021, android.os.Process.myUid(), context.getPackageName())
                        : null);
                // Only MODE_ALLOWED counts as Allowed; every other returned mode, including
                // errored or default, is reported as Ignored.
                status = ret.intValue() == AppOpsManager.MODE_ALLOWED ? PermissionStatus.Allowed : PermissionStatus.Ignored;
            } catch (java.lang.Exception e) {
                // Catches reflection failures and the NullPointerException raised when ret is
                // null.
                e.printStackTrace();
                status = PermissionStatus.UnKnown;
            }
        }
        // The result is logged on every path before it is returned.
        AppLog.log(StringDecoder.decode("BngaePrkuocdr"), StringDecoder.decode("iot:utat dsSBSrcutsgrakan") + status);
        return status;
    }

    // Reports true when called again within 500 ms of the last accepted call
    public static boolean isFastClick() {
        long currentTimeMillis = System.currentTimeMillis();
        // A rejected call leaves lastClickTime unchanged, so repeated taps don't push the window
        // forward: accepted at 1000, a tap at 1400 gives 400 < 500 and is rejected, and a tap at
        // 1600 gives 600 and is accepted.
        if (currentTimeMillis - lastClickTime < 500L) {
            return true;
        }
        lastClickTime = currentTimeMillis;
        return false;
    }

    /**
     * Returns the file's lines joined with no separator, so "a\nb" comes back as "ab". A null or
     * empty path, a missing file or a read error gives the empty result.
     */
    public static String readFile(String path) {
        if (path != null && path.length() != 0) {
            FileReader reader = null;
            try {
                if (!new File(path).exists()) {
                    return StringDecoder.decode("");
                }
                reader = new FileReader(path);
                ArrayList<String> lines = new ArrayList<>();
                TextStreamsKt.forEachLine(reader, line -> {
                    lines.add(line);
                    return Unit.INSTANCE;
                });
                StringBuilder builder = new StringBuilder();
                for (String line : lines) {
                    builder.append(line);
                }
                return builder.toString();
            } catch (Exception e) {
                AppLog.logException(e);
                return StringDecoder.decode("");
            } finally {
                // Runs on every return path, including the early one for a missing file, where
                // reader is still null.
                StorageUtils.closeQuietlyOf(reader);
            }
        }
        return StringDecoder.decode("");
    }

    public static void logParams(ParamsSnapshot params) {
        AppLog.log(StringDecoder.decode("ScrsanttegtsaMiai"), StringDecoder.decode("l ,i=onltlel= sun :ret s") + params.toString());
    }

    /**
     * Reads one tag byte, then a length through readInt, then that many content bytes. For a
     * SEQUENCE, the content is wrapped in a fresh reader and parsed element by element until that
     * reader's position reaches the end of its data. An empty input throws NoSuchElementException.
     */
    public static Element parseElement(DerReader reader) {
        byte[] head = reader.readBytes(1);
        if (head.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        byte tag = head[0];
        if (tag == TagType.SEQUENCE.code()) {
            byte[] content = reader.readBytes(reader.readInt());
            DerReader inner = new DerReader(content);
            ArrayList list = new ArrayList<>();
            while (inner.position < inner.data.length) {
                list.add(parseElement(inner));
            }
            return new SequenceElement(list);
        }
        if (tag == TagType.INTEGER.code()) {
            byte[] content = reader.readBytes(reader.readInt());
            return new IntegerElement(content);
        }
        TagType nill = TagType.NILL;
        if (tag == nill.code()) {
            // NILL keeps no content; only the single byte after the tag is consumed.
            reader.readBytes(1);
            return new PrimitiveElement(nill, null);
        }
        if (tag == TagType.OBJECT.code()) {
            byte[] content = reader.readBytes(reader.readInt());
            return new ObjectIdElement(content);
        }
        if (tag == TagType.BITSTRING.code()) {
            byte[] content = reader.readBytes(reader.readInt());
            return new BitString(content);
        }
        // Any tag not matched above ends parsing with UnsupportedOperationException naming the
        // tag.
        if (tag != TagType.OCTETSTRING.code()) {
            String message = StringConcat.concat("Ut1ndyp.uNpTe pSA :roe s", new StringBuilder(), tag);
            throw new UnsupportedOperationException(message);
        }
        byte[] content = reader.readBytes(reader.readInt());
        return new OctetStringElement(content);
    }

    /**
     * Replaces the file's contents, since FileWriter is opened without append. Nothing happens
     * when the path is null or empty or the content is null, and write errors are logged, not
     * thrown.
     */
    public static void writeFile(String content, String path) {
        if (path != null && path.length() != 0 && content != null) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(path);
                writer.write(content);
            } catch (Exception e) {
                AppLog.logException(e);
            } finally {
                StorageUtils.closeQuietlyOf(writer);
            }
        }
    }
}
