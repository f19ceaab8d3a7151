/*
 * Suspend lambda that awaits the first WireResponse from its flow, reads the DorleNorBundle
 * message and turns it into a list of UploadTask, returned in a Success with the response's
 * endLogId and logId. invokeSuspend is a state machine on label: 0 starts first(), 1 resumes with
 * its outcome. Exceptions from waiting, casting or mapping are passed to TextBuilders.logError,
 * and its return value is the result.
 */
package app.locator.ads;

import app.dorlenor.DorleNorBundle;
import app.dorlenor.ChatMessage;
import app.dorlenor.TypedText;

import java.util.ArrayList;
import java.util.Collection;

import app.core3.Success;

import StringDecoder.StringDecoder;

import app.support.TextBuilders;

import app.upload3.UploadFileInfo;
import app.upload3.UploadTask;

import rpc.WireResponse;

public final class ListFetchContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlinx.coroutines.flow.Flow $this_first;
    /**
     * 0 before first() is called, 1 once it has suspended; other values throw
     * IllegalStateException.
     */
    public int label;

    public ListFetchContinuation(kotlinx.coroutines.flow.Flow flow, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$this_first = flow;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ListFetchContinuation(this.$this_first, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ListFetchContinuation) (kotlin.coroutines.Continuation) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Exception exception;
        // Any failure while reading or mapping the first item becomes an error result.
        failure: {
            if (i != 0) {
                if (i != 1) {
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                try {
                    // On resume obj is the outcome of first(); a failure is rethrown inside the
                    // try, so it ends as an error result.
                    kotlin.ResultKt.throwOnFailure(obj);
                } catch (Exception e) {
                    exception = e;
                    break failure;
                }
            } else {
                // Outside the try, so a failure given at the start is not turned into an error
                // result.
                kotlin.ResultKt.throwOnFailure(obj);
                try {
                    kotlinx.coroutines.flow.Flow flow = this.$this_first;
                    this.label = 1;
                    // first() throws NoSuchElementException if the flow completes empty; the catch
                    // turns that into an error result.
                    obj = kotlinx.coroutines.flow.FlowKt.first(flow, this);
                    if (obj == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                } catch (Exception e) {
                    exception = e;
                    break failure;
                }
            }
            try {
                WireResponse response = (WireResponse) obj;
                DorleNorBundle bundle = (DorleNorBundle) response.message;
                // A null record list and an empty one both select the config-list branch.
                Collection<ChatMessage> record = (Collection) bundle.getRecord();
                ArrayList arrayList;
                // Use the stored records when present, otherwise fall back to the config list.
                if (record != null && !record.isEmpty()) {
                    Iterable<ChatMessage> iterable = (Iterable) bundle.getRecord();
                    // Sized to the record count, since collectionSizeOrDefault returns the size
                    // for a Collection and 10 otherwise.
                    arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (ChatMessage chatMessage : iterable) {
                        // One UploadTask per record, in order; a record with audio gets an
                        // UploadFileInfo built from its getDur, getMd5, getSize, getUrl and getExt
                        // values, one without audio gets null.
                        arrayList.add(new UploadTask(chatMessage.getType(), chatMessage.getAudio() != null ? new UploadFileInfo(chatMessage.getAudio().getDur(), chatMessage.getAudio().getMd5(), chatMessage.getAudio().getSize(), chatMessage.getAudio().getUrl(), chatMessage.getAudio().getExt()) : null, chatMessage.getText(), chatMessage.getStatus()));
                    }
                } else {
                    Iterable<TypedText> iterable = (Iterable) bundle.getConfigList();
                    arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (TypedText typedText : iterable) {
                        // Config entries carry no file and use -1 as the status, so two config
                        // entries yield two tasks with null info and code -1.
                        arrayList.add(new UploadTask(typedText.getType(), null, typedText.getText(), -1));
                    }
                }
                return new Success<>(arrayList, response.endLogId, response.logId);
            } catch (Exception e) {
                exception = e;
            }
        }
        return TextBuilders.logError("errr=o", new StringBuilder(), exception, StringDecoder.decode("zesupd-lnsy"), exception);
    }
}
