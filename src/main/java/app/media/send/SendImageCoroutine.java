/*
 * Builds an image message from the file and sends it into the session that the owner's container
 * points at. It reads the session id and type from the container and creates the message, using
 * the file's name as the display name. The owner's remoteExtensionBuilder then fills the remote
 * extension. Finally it calls the container proxy's suspending sendMessage and returns that call's
 * result. FileSendCoroutine runs it on the main dispatcher.
 */
package app.media.send;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class SendImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File imageFile;
    public final AnimStartCallback host;
    /**
     * State-machine step: 0 before sendMessage, 1 when resuming from it.
     */
    public int label;

    public SendImageCoroutine(AnimStartCallback animStartCallback, File file, Continuation<? super SendImageCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.host = animStartCallback;
        this.imageFile = file;
    }

    @Override // CallbackTypes.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SendImageCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SendImageCoroutine(this.host, this.imageFile, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                // After resuming, the proxy's send result becomes this coroutine's result.
                ResultKt.throwOnFailure(result);
                return result;
            }
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        ResultKt.throwOnFailure(result);
        AnimStartCallback animStartCallback = this.host;
        Container container = animStartCallback.container;
        String sessionId = container.sessionId;
        SessionTypeEnum sessionType = container.sessionType;
        File file = this.imageFile;
        // imageFile must be non-null, since getName would throw otherwise; FileSendCoroutine
        // checks for null before starting this.
        IMMessage message = MessageBuilder.createImageMessage(sessionId, sessionType, file, file.getName());
        Map<String, Object> remoteExtension = message.getRemoteExtension();
        // Any extension entries the message already has are kept; a new map is created only when
        // there is none.
        if (remoteExtension == null) {
            remoteExtension = new HashMap<>();
        }
        // The builder receives the same map that is then set on the message, so whatever it puts
        // into the map is what gets sent.
        animStartCallback.remoteExtensionBuilder.invoke(remoteExtension);
        message.setRemoteExtension(remoteExtension);
        ModuleProxy moduleProxy = animStartCallback.container.proxy;
        // The label is set first, so a suspended send resumes in the label 1 branch.
        this.label = 1;
        Object objSendMessage = moduleProxy.sendMessage(message, false, this);
        if (objSendMessage != suspended) {
            return objSendMessage;
        }
        return suspended;
    }
}
