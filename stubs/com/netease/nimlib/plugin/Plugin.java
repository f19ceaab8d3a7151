/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.plugin;

import android.content.Context;

import com.netease.nimlib.biz.dispatch.DispatchCallback;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.invoke.AttachmentParser;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.Map;

import org.json.JSONObject;

/** An SDK plugin that PluginManager loads by class name: its services, its attachment types and its life cycle. */
public interface Plugin {

    /** The responses this plugin handles and the callback for each; null for none. */
    Map<Class<? extends BaseResponse>, DispatchCallback> getServiceMap();

    /** The service interfaces this plugin implements and their implementations; null for none. */
    Map<Class<?>, Class<? extends AttachmentParser>> getAttachmentTypeMap();

    void onInit(Context context);

    void onStart(Context context);

    void onDestroy(Context context);

    /** The attachment of the given message type parsed from its JSON, or null when not this plugin's. */
    MsgAttachment parseAttachment(int type, JSONObject json);
}
