/*
 * Relays one page command to UserRepository.getItemList after checking four required string fields
 * in a fixed order. The outcome is mapped to a reply with a code, a timestamp, a message and a
 * data value. execute is a two-state machine held in a ShareContinuation frame. On the first pass
 * it logs the raw map and reads each field, replacing null with a decoded default. It returns code
 * 20001 for the first field that is empty, so at most one missing key is reported per call. When
 * all four are present, it builds a JsRequest and calls the service. A resumed result, or an
 * exception, is then turned into the same reply shape.
 */
package app.bridge;

import Collections2.MapUtils;

import StringDecoder.StringDecoder;

import app.core4.Logger;
import app.push.LogWriter;
import app.session6.UserRepository;
import app.slide.CommandResponse;
import app.slide.JsRequest;

import config.ConfigStore;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Pair;
import kotlin.ResultKt;

import java.util.Map;

public final class ShareHandler implements BridgeCommand {
    public final UserRepository service;
    /**
     * Tag passed to the logger, equal to the class's simple name.
     */
    public final String tag = ShareHandler.class.getSimpleName();

    public ShareHandler(UserRepository service) {
        this.service = service;
    }

    @Override
    public String name() {
        // Command name given to BridgeCommand callers, decoded on each call.
        return StringDecoder.decode("sraeh");
    }

    @Override
    public Object execute(Map<?, ?> raw, Continuation<? super Map<?, ?>> continuation) {
        // Suspension frame: on resume the handler is re-entered with the service result.
        final class ShareContinuation extends ContinuationImpl {
            /**
             * Value delivered when the service call resumes; null on a newly built frame.
             */
            public Object result;
            /**
             * 0 before the service call and 1 after; the sign bit is set only during a resume.
             */
            public int label;

            public ShareContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // The flag tells execute that this frame is coming back, not starting over.
                label |= Integer.MIN_VALUE;
                return ShareHandler.this.execute(null, this);
            }
        }
        ShareContinuation frame;
        // Only a flagged frame of this exact type is resumed; anything else becomes the completion
        // of a new frame.
        if ((Object) continuation instanceof ShareContinuation && (((ShareContinuation) (Object) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ShareContinuation) (Object) continuation;
            // Drops the flag so label reads 1 again.
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ShareContinuation(continuation);
        }
        Object result = frame.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Exception error;
        attempt: {
            if (frame.label == 0) {
                // A new frame holds a null result, so this does not throw; it and the logging are
                // outside the try and are not mapped to 20001.
                ResultKt.throwOnFailure(result);
                Logger.DEFAULT.d(tag, LogWriter.TokenCompleteListener.appendMap("bf987", raw));
                try {
                    // The extra map is optional; when raw is null or the key is absent it is null
                    // and goes to JsRequest as is.
                    Map extra = (Map) (raw != null ? raw.get(StringDecoder.decode("etx")) : null);
                    // First of four required fields, checked in this order; e.g. if the first two
                    // are set and the third is empty, the reply names the third key and the fourth
                    // is never read.
                    String secureToken = (String) (raw != null ? raw.get(StringDecoder.decode("tltei")) : null);
                    if (secureToken == null) {
                        secureToken = StringDecoder.decode("");
                    }
                    if (secureToken.length() == 0) {
                        // Returned before label is set, so the frame is not left waiting on
                        // anything.
                        return MapUtils.mapOf(new Pair[]{new Pair<>(StringDecoder.decode("coed"), Integer.valueOf(20001)), new Pair<>(StringDecoder.decode("tpieatmms"), System.currentTimeMillis()), new Pair<>(StringDecoder.decode("mgs"), ConfigStore.missingFieldMessage(StringDecoder.decode("tltei"))), new Pair<>(StringDecoder.decode("daat"), collections.EmptyMap.INSTANCE)});
                    }
                    // Second required field; it is checked only after the first passed.
                    String wireProtocol = (String) (raw != null ? raw.get(StringDecoder.decode("content")) : null);
                    if (wireProtocol == null) {
                        wireProtocol = StringDecoder.decode("");
                    }
                    if (wireProtocol.length() == 0) {
                        return MapUtils.mapOf(new Pair[]{new Pair<>(StringDecoder.decode("coed"), Integer.valueOf(20001)), new Pair<>(StringDecoder.decode("tpieatmms"), System.currentTimeMillis()), new Pair<>(StringDecoder.decode("mgs"), ConfigStore.missingFieldMessage(StringDecoder.decode("content"))), new Pair<>(StringDecoder.decode("daat"), collections.EmptyMap.INSTANCE)});
                    }
                    // Third required field.
                    String bundleEntry = (String) (raw != null ? raw.get(StringDecoder.decode("igrmlU")) : null);
                    if (bundleEntry == null) {
                        bundleEntry = StringDecoder.decode("");
                    }
                    if (bundleEntry.length() == 0) {
                        return MapUtils.mapOf(new Pair[]{new Pair<>(StringDecoder.decode("coed"), Integer.valueOf(20001)), new Pair<>(StringDecoder.decode("tpieatmms"), System.currentTimeMillis()), new Pair<>(StringDecoder.decode("mgs"), ConfigStore.missingFieldMessage(StringDecoder.decode("igrmlU"))), new Pair<>(StringDecoder.decode("daat"), collections.EmptyMap.INSTANCE)});
                    }
                    // Fourth required field; only after it passes does the service get called.
                    String syncKey = (String) (raw != null ? raw.get(StringDecoder.decode("likn")) : null);
                    if (syncKey == null) {
                        syncKey = StringDecoder.decode("");
                    }
                    if (syncKey.length() == 0) {
                        return MapUtils.mapOf(new Pair[]{new Pair<>(StringDecoder.decode("coed"), Integer.valueOf(20001)), new Pair<>(StringDecoder.decode("tpieatmms"), System.currentTimeMillis()), new Pair<>(StringDecoder.decode("mgs"), ConfigStore.missingFieldMessage(StringDecoder.decode("likn"))), new Pair<>(StringDecoder.decode("daat"), collections.EmptyMap.INSTANCE)});
                    }
                    // Set before the call so that a suspended call resumes in the label 1 branch.
                    frame.label = 1;
                    // The request object carries the first and fourth fields plus extra; no frame
                    // is passed as an argument.
                    result = service.getItemList(new JsRequest(secureToken, syncKey, extra));
                    if (result == suspended) {
                        return suspended;
                    }
                } catch (Exception e) {
                    error = e;
                    break attempt;
                }
            } else if (frame.label == 1) {
                try {
                    ResultKt.throwOnFailure(result);
                } catch (Exception e) {
                    error = e;
                    break attempt;
                }
            } else {
                // Labels other than 0 and 1 end in an IllegalStateException.
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            try {
                // A result of another type fails this cast and becomes a 20001 reply; statuses
                // other than 200 are copied as they are, e.g. 403 stays 403.
                CommandResponse svcResult = (CommandResponse) result;
                // A service status of 200 is reported to the page as 1
                return MapUtils.mapOf(new Pair[]{new Pair<>(StringDecoder.decode("coed"), Integer.valueOf(svcResult.status == 200 ? 1 : svcResult.status)), new Pair<>(StringDecoder.decode("tpieatmms"), System.currentTimeMillis()), new Pair<>(StringDecoder.decode("mgs"), svcResult.message), new Pair<>(StringDecoder.decode("daat"), svcResult.data)});
            } catch (Exception e) {
                error = e;
            }
        }
        // Common reply for every caught exception; its message entry is null when the exception
        // carries none.
        return MapUtils.mapOf(new Pair[]{new Pair<>(StringDecoder.decode("coed"), Integer.valueOf(20001)), new Pair<>(StringDecoder.decode("tpieatmms"), System.currentTimeMillis()), new Pair<>(StringDecoder.decode("mgs"), error.getMessage()), new Pair<>(StringDecoder.decode("daat"), collections.EmptyMap.INSTANCE)});
    }
}
