/*
 * Turns each incoming packet into a response object and passes it on. The registry supplies a
 * handler, which processes the body and may produce a follow-up packet that is fed back through
 * the same path; the response is then queued for delivery. Delivery runs on the main thread or on
 * the priority executor, using the registry's handler id as the priority. Notification calls the
 * listener's beforeDispatch, then the packet's registered callback, then afterDispatch. The
 * registry, executor and listener are set at construction and shared by every dispatch.
 */
package com.netease.nimlib.biz.dispatch;

import StringDecoder.StringDecoder;

import android.os.Handler;

import app.dispatch4.EventDispatchRunnable;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.push.packet.Packet;
import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.thread.HandlerThreadManager;
import com.netease.nimlib.thread.PriorityExecutor;

/**
 * 消息分发器，将承载于 {@link Packet} 上的信息经过 {@link BaseResponse} 实例处理分别交由上层的回调接口和 SDK 内部 {@link PacketListener} 进行处理
 * <p/>
 * 分发过程需要 {@link Packet} 和它的 {@link PacketBody} 来协助查找处理器
 * <p/>
 * 处理过程在主线程 Handler 中进行，或按处理器的优先级交由调度器执行
 * <p/>
 */
public class PacketDispatcher {

    private PacketListener listener;
    /**
     * It is protected so subclasses can use the same key lookups for handler, id and callback.
     */
    protected HandlerRegistry registry;
    private PriorityExecutor scheduler;

    public PacketDispatcher(HandlerRegistry registry, PriorityExecutor scheduler, PacketListener listener) {
        this.scheduler = scheduler;
        this.listener = listener;
        this.registry = registry;
    }

    /**
     * A dispatcher over an empty registry: the registries that list the SDK's handlers
     * (HandlerRegistryInternals) are declared nowhere, so every packet gets the NullHandler.
     */
    public PacketDispatcher(PriorityExecutor scheduler, PacketListener listener) {
        this(new HandlerRegistry() {
            @Override
            public void registerHandlers() {
            }
        }, scheduler, listener);
    }

    /**
     * 调度一次对Packet的处理-分发
     */
    private void scheduleDispatch(final Packet packet, final PacketBody body, final int code) {
        // Processing runs synchronously on the caller's thread; only delivery is handed to another
        // thread.
        handlePacket(packet, body, code);
    }

    /**
     * 接收到一包时，通过{@link Packet}和{@link PacketBody}进行消息处理
     */
    private void handlePacket(Packet packet, PacketBody body, int code) {
        // This is never null in this class, since findHandler substitutes NullHandler; the check
        // covers overrides of findHandler.
        BaseResponse response = findHandler(packet, body);
        if (response == null) {
            return;
        }
        response.setPacket(packet);
        response.setCode(code);

        // A failed response or a missing body skips processing but is still delivered, so
        // callbacks also see errors.
        boolean error = !response.isSuccess() || body == null;
        boolean success = false;
        // 处理过程中抛出异常时不再投递
        boolean shouldDeliver = true;

        Packet response_packet = null;
        PacketBody response_body = null;
        if (!error) {
            try {
                response_body = response.process(body);
                // A null result, as from NullHandler, means there is no follow-up packet.
                success = response_body != null;
                if (success) {
                    response_packet = new Packet();
                    // The produced body fills a fresh Packet, which below gets the incoming
                    // packet's serial id, tag, version and extension.
                    response_body.read(response_packet);
                }
            } catch (Throwable e) {
                TaggedLogger.e(StringDecoder.decode("coer"),
                        StringDecoder.decode("uopp nbi oyneekcdc :xat") + e + StringDecoder.decode(" ea npk :cot") + packet, e);
                // Only a thrown exception suppresses delivery; it is logged together with the
                // packet.
                shouldDeliver = false;
            }
        }

        if (shouldDeliver) {
            if (success) {
                response_packet.setSerialId(packet.getSerialId());
                response_packet.setTag(packet.getTag());
                response_packet.setVersion(packet.getVersion());
                response_packet.setExtension(packet.getExtension());
                // This recursion handles the follow-up packet on this thread and delivers it
                // before the original response, and it goes on for as long as each handler keeps
                // returning a body.
                receivePacket(response_packet, response_body, code);
            }
            TaggedLogger.d(StringDecoder.decode("coer"), StringDecoder.decode("hane d :aekcltp") + packet);
            deliver(response);
        }
    }

    /**
     * 将一次response分发给相应的回调接口和内部的数据监听器
     */
    public static void dispatchTo(PacketDispatcher self, BaseResponse response) {
        // Runs the listener and callback notification for the response on the calling thread.
        self.notifyListeners(response);
    }

    /**
     * 判断是否应该直接在主线程投递消息
     */
    public boolean setPacket(BaseResponse response) {
        // This is always false here, so deliver always goes through the scheduler; a subclass may
        // return true to post to the main Handler instead.
        return false;
    }

    private void deliver(final BaseResponse response) {
        try {
            EventDispatchRunnable runnable = new EventDispatchRunnable(7, this, response);
            if (setPacket(response)) {
                getMainHandler().post(runnable);
            } else {
                // Records on the response how many tasks were queued when it was scheduled.
                response.setRetryCount(scheduler.getQueueSize());
                // The priority is the registry's handler id for the packet, which is 0 when its
                // command entry gave none.
                scheduler.executeWithPriority(runnable, registry.getHandlerId(response.getPacket()));
            }
        } catch (Throwable e) {
            // If scheduling fails, the failure is logged and this response is not delivered.
            e.printStackTrace();
            TaggedLogger.e(StringDecoder.decode("coer"),
                    StringDecoder.decode("pr ossise pteps:eerecncnoox ") + e + StringDecoder.decode(" ea npk :cot") + response.getPacket(), e);
        }
    }

    /**
     * 重新处理一次对消息的分发过程
     */
    public void dispatch(final BaseResponse.Frame frame) {
        // Processes the frame's packet, body and status as if they had just been received.
        scheduleDispatch(frame.packet, frame.body, frame.status);
    }

    /**
     * 通知上层和内部收到{@link Packet}以及{@link PacketBody}等信息，并对其进行处理-回报
     */
    public void receivePacket(Packet packet, PacketBody body, int code) {
        handlePacket(packet, body, code);
    }

    /**
     * 寻找一个对packet和body信息处理的{@link BaseResponse}
     */
    public BaseResponse findHandler(Packet packet, PacketBody body) {
        BaseResponse handler = registry.createHandler(packet);
        // A packet that is unknown or whose handler cannot be built still gets a NullHandler, so
        // it is delivered without processing.
        return handler == null ? new NullHandler() : handler;
    }

    private Handler getMainHandler() {
        return HandlerThreadManager.getMainHandler(SdkContext.getContext());
    }

    private void notifyListeners(BaseResponse response) {
        // Looked up by the packet's service and command key; it is null when the packet was
        // registered without a callback or was not registered.
        DispatchCallback callback = registry.getCallback(response.getPacket());

        // Each of the three steps has its own try, so a throwing listener or callback does not
        // stop the later steps.
        try {
            if (listener != null) {
                listener.beforeDispatch(response);
            }
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("coer"),
                    StringDecoder.decode("ocpc enteeersio Psnerprs:nP xesoo") + e + StringDecoder.decode(" ea npk :cot") + response.getPacket(), e);
        }

        if (callback != null) {
            try {
                TaggedLogger.logInfo(StringDecoder.decode("hr enordesaepsln ") + response.getPacket());
                callback.onResponse(response);
            } catch (Throwable e) {
                e.printStackTrace();
                TaggedLogger.e(StringDecoder.decode("coer"),
                        StringDecoder.decode("pr ossise pteps:eerecncnoox ") + e + StringDecoder.decode(" ea npk :cot") + response.getPacket(), e);
            }
        }
        try {
            if (listener != null) {
                listener.afterDispatch(response);
            }
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("coer"),
                    StringDecoder.decode("osoendeoenis  et pr:scPcxnopsree") + e + StringDecoder.decode(" ea npk :cot") + response.getPacket(), e);
        }
    }

    public static class NullHandler extends BaseResponse {

        @Override
        public PacketBody process(PacketBody body) throws Exception {
            // Returning null makes handlePacket skip the follow-up packet while still delivering
            // the response.
            return null;
        }
    }

}
