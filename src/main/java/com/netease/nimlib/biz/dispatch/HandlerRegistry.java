/*
 * Maps a packet's service id and command id, packed into one int key, to a response handler class,
 * an optional integer handler id and an optional DispatchCallback, kept in three sparse maps that
 * share that key. Subclasses fill the maps by calling register from registerHandlers, which the
 * constructor runs. Lookups derive the same key from a Packet, and createHandler builds a fresh
 * handler instance for each packet by reflection.
 */
package com.netease.nimlib.biz.dispatch;

import StringDecoder.StringDecoder;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.push.packet.Packet;

/**
 * {@link BaseResponse}注册器<p/>
 * <p/>
 * 将不同的{@link Packet}数据分发到与之对应的处理器上
 */
public abstract class HandlerRegistry {

    private SparseArray<Class<? extends BaseResponse>> handlerClasses = new SparseArray<>();
    /**
     * Holds ids only for keys whose command entry had a second part.
     */
    private SparseIntArray handlerIds = new SparseIntArray();
    private SparseArray<DispatchCallback> callbacks = new SparseArray<>();

    public HandlerRegistry() {
        // This runs before any subclass field initializers, so registerHandlers implementations
        // cannot rely on their own instance fields.
        registerHandlers();
    }

    public static int makeKey(byte cmd1, byte cmd2) {
        // The service id goes to bit 16 and up and the command id to the low bits; for example,
        // cmd1 3 and cmd2 5 give 3 << 16 | 5 = 196613.
        return (cmd1 << 16) | (cmd2);
    }

    public static int keyOf(Packet packet) {
        return makeKey(packet.getServiceId(), packet.getCommandId());
    }

    private Class<? extends BaseResponse> getHandlerClass(Packet packet) {
        if (packet == null || handlerClasses == null) {
            return null;
        }
        return handlerClasses.get(keyOf(packet));
    }

    public Integer getHandlerId(Packet packet) {
        if (packet == null || handlerIds == null) {
            return null;
        }
        // SparseIntArray.get returns 0 for a missing key, so an unregistered packet yields 0 here,
        // not null; null comes only for a null packet.
        return handlerIds.get(keyOf(packet));
    }

    public DispatchCallback getCallback(Packet packet) {
        if (packet == null || callbacks == null) {
            return null;
        }
        return callbacks.get(keyOf(packet));
    }

    public BaseResponse createHandler(Packet packet) {
        Class<? extends BaseResponse> clazz = getHandlerClass(packet);
        if (clazz == null) {
            return null;
        }
        try {
            // This needs an accessible no-argument constructor, and every call builds a new
            // instance.
            return clazz.newInstance();
        } catch (InstantiationException e) {
            TaggedLogger.e(StringDecoder.decode("RFstspyrencaooe"), StringDecoder.decode("nnrs eeorisRwp orees"), e);
        } catch (IllegalAccessException e) {
            TaggedLogger.e(StringDecoder.decode("RFstspyrencaooe"), StringDecoder.decode("nnrs eeorisRwp orees"), e);
        }
        // Reflection failures are logged and turned into null, which callers treat like an
        // unregistered packet.
        return null;
    }

    public void register(Class<? extends BaseResponse> handler, DispatchCallback callback) {
        // Classes without HandlerAnnotation are skipped silently, as are annotations with an empty
        // command list.
        HandlerAnnotation annotation = handler.getAnnotation(HandlerAnnotation.class);
        if (annotation == null) {
            return;
        }
        byte cmd1 = annotation.serviceId();
        String[] keys = annotation.commands();
        if (keys.length == 0) {
            return;
        }
        for (String cmd : keys) {
            // Each entry holds a command byte and, after the separator, an optional handler id;
            // for example, parts 5 and 2 map key makeKey(serviceId, 5) to id 2.
            String[] cmd2ids = cmd.split(StringDecoder.decode("#"));
            if (cmd2ids.length == 0) {
                continue;
            }
            // Byte.parseByte throws NumberFormatException for text that is not a number in
            // -128..127, which ends this registration part way.
            byte cmd2 = Byte.parseByte(cmd2ids[0]);
            int key = makeKey(cmd1, cmd2);
            if (cmd2ids.length >= 2) {
                int id = Integer.parseInt(cmd2ids[1]);
                handlerIds.append(key, id);
            }
            // A later class under the same key replaces the earlier one, since SparseArray.append
            // falls back to put for a key not above the last.
            handlerClasses.append(key, handler);
            // A null callback stores nothing, so getCallback returns null for this key.
            if (callback != null) {
                callbacks.append(key, callback);
            }
        }
    }

    public boolean hasHandler(Packet packet) {
        return packet != null && handlerClasses.indexOfKey(keyOf(packet)) >= 0;
    }

    public abstract void registerHandlers();
}
