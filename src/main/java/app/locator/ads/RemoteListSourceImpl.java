/*
 * Implements RemoteListSource over a MessageSource client: searchItems calls fetchTemplates, and
 * uploadItems converts UploadTask items into ChatMessage values and calls saveTemplates. Both
 * build the request flow, then run a one-shot collector (ListFetchContinuation or
 * UnitResultCollector) through withContext on the unconfined dispatcher, so the caller suspends
 * until the first response is mapped into a Result2.
 */
package app.locator.ads;

import app.api2.CallOptions;

import app.dorlenor.DorleNorBundle;
import app.dorlenor.DorleNorSource;
import app.dorlenor.ChatMessage;
import app.dorlenor.EmptyTemplateMessage;
import app.dorlenor.MessageSource;
import app.dorlenor.SourceInfo;

import com.prirerex.lib.scommon.RPCReason;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import okio.ByteString;

import app.media6.MediaFile;

import app.core3.Result2;

import StringDecoder.StringDecoder;

import app.upload3.UploadFileInfo;
import app.upload3.UploadTask;

import rpc.WireResponse;

public final class RemoteListSourceImpl implements RemoteListSource {
    /**
     * Fixed at the user-action RPC reason and sent with every request from this class.
     */
    public final int rpcReason;
    public final MessageSource client;

    public RemoteListSourceImpl(MessageSource messageSource) {
        this.client = messageSource;
        this.rpcReason = RPCReason.RPC_REASON_USER_ACTION.getValue();
    }

    @Override
    public final Object searchItems(String str, kotlin.coroutines.Continuation<? super Result2<? extends List<UploadTask>>> continuation) {
        // The request wraps the string with an empty ByteString; ListFetchContinuation then reads
        // and maps the first response.
        Flow<WireResponse<DorleNorBundle>> flow = client.fetchTemplates(new SourceInfo(str, ByteString.EMPTY), this.rpcReason, null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new ListFetchContinuation(flow, null), continuation);
    }

    @Override
    public final Object uploadItems(String str, ArrayList list, kotlin.coroutines.Continuation continuation) {
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Object item : list) {
            // An element that is not an UploadTask throws ClassCastException here, before any
            // request is built.
            UploadTask uploadTask = (UploadTask) item;
            // Tasks without file info become a ChatMessage with null media; otherwise the file
            // fields are copied into a MediaFile.
            UploadFileInfo uploadFileInfo = uploadTask.getInfo();
            // The trailing numbers are default-argument masks.
            ChatMessage chatMessage = new ChatMessage(uploadTask.getName(), uploadFileInfo != null ? new MediaFile(uploadFileInfo.dur, uploadFileInfo.md5, uploadFileInfo.getSize(), uploadFileInfo.url, uploadFileInfo.ext, 32) : null, uploadTask.getText(), uploadTask.getResultCode(), 16);
            arrayList.add(chatMessage);
        }
        Flow<WireResponse<EmptyTemplateMessage>> flow = client.saveTemplates(new DorleNorSource(str, arrayList, ByteString.EMPTY), this.rpcReason, null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        // Only success or failure is reported: UnitResultCollector yields Unit with the response's
        // log ids.
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new UnitResultCollector(flow, null), continuation);
    }
}
