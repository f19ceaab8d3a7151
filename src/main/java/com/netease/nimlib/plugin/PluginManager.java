/*
 * Loads a fixed list of plugin classes by name, keeps the instances in load order and forwards
 * lifecycle calls to them. loadPlugins instantiates each class that can be loaded and implements
 * Plugin, then calls onInit on the whole list; startPlugins and destroyPlugins walk the same list.
 * Response callbacks and attachment parsers from all plugins are merged on request, and attachment
 * parsing asks each plugin in turn. One plugin, matched by class name and type, is also kept as
 * the primary BizPlugin.
 */
package com.netease.nimlib.plugin;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.biz.dispatch.DispatchCallback;
import com.netease.nimlib.biz.fcs.BizPlugin;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.invoke.AttachmentParser;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.util.JsonUtils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 插件管理器
 * 用于作为插件的接入点
 */
public class PluginManager {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static PluginManager instance = new PluginManager();

    public static PluginManager getInstance() {
        return instance;
    }

    /**
     * Holds instances in the order their names appear in getPluginClassNames; every lookup and
     * lifecycle method iterates it.
     */
    private List<Plugin> plugins = new ArrayList<Plugin>(8);

    private BizPlugin primaryPlugin;

    private List<Plugin> getPlugins() {
        return plugins;
    }

    /**
     * 要加载的插件类名列表
     */
    private static List<String> getPluginClassNames() {
        // Thirteen fully qualified names; their order sets load order, and therefore which plugin
        // wins duplicate map keys and attachment parsing. The last name is the one checked for the
        // primary plugin.
        List<String> ret = new ArrayList<String>(16);
        ret.add(StringDecoder.decode("cai.P.nhnmitueq.tcg.uepnlel.monsbiglia"));
        ret.add(StringDecoder.decode("caioins..lelmuehg.bunaPnlep..cmgornomiitt"));
        ret.add(StringDecoder.decode("cait.m.vgnecnnllomueauiPnl..phseb.igati"));
        ret.add(StringDecoder.decode("cailuempge.n.linrl.gsuePbmi.s.oinntt"));
        ret.add(StringDecoder.decode("cailuempge.n.linfl.gsuePbmi.s.oinntt"));
        ret.add(StringDecoder.decode("caie.m.ugnecnnllomueluiPnl..peseb.ignti"));
        ret.add(StringDecoder.decode("caiugtlgneflesu.l..obmpsPimi..ennni"));
        ret.add(StringDecoder.decode("caieins..leltueog.buncPnlep..dmgnmnomiiut"));
        ret.add(StringDecoder.decode("caisnoemlge.unnulspuipnxmi...Pgblh.teimi"));
        ret.add(StringDecoder.decode("cainplnii.utbln.liPssgevielnag.iaeunmnglmog.."));
        ret.add(StringDecoder.decode("caitgieba..irnnl.g.eunpmul.Psomeeiunseptlm"));
        ret.add(StringDecoder.decode("cailuempge.n.linyl.gsuePbmi.f.oinnst"));
        ret.add(StringDecoder.decode("cain.P.nsg.nmsun.ogmbagiri.leoettpluiiuelesnfo"));
        return ret;
    }

    public BizPlugin getPrimaryPlugin() {
        return primaryPlugin;
    }

    /**
     * 返回所有插件的服务(Service)集合对象
     */
    public Map<Class<? extends BaseResponse>, DispatchCallback> getServiceMap() {
        Map<Class<? extends BaseResponse>, DispatchCallback> map = new HashMap<Class<? extends BaseResponse>, DispatchCallback>();
        for (Plugin plugin : getPlugins()) {
            Map<Class<? extends BaseResponse>, DispatchCallback> serviceMap = plugin.getServiceMap();
            if (serviceMap != null) {
                // putAll lets a later plugin replace an earlier one's callback for the same
                // response class; a plugin returning null is skipped.
                map.putAll(serviceMap);
            }
        }
        return map;
    }

    /**
     * 返回所有插件的注册的Attachment解析器集合
     */
    public Map<Class<?>, Class<? extends AttachmentParser>> getAttachmentTypeMap() {
        Map<Class<?>, Class<? extends AttachmentParser>> map = new HashMap<Class<?>, Class<? extends AttachmentParser>>();
        for (Plugin plugin : getPlugins()) {
            Map<Class<?>, Class<? extends AttachmentParser>> attachMap = plugin.getAttachmentTypeMap();
            if (attachMap != null) {
                // Merged the same way as the service map: on a duplicate key the plugin loaded
                // later wins.
                map.putAll(attachMap);
            }
        }
        return map;
    }

    private void initPlugins(Context context) {
        for (Plugin plugin : getPlugins()) {
            // Runs over the whole list, so plugins added by an earlier load receive onInit again
            // after a reload.
            plugin.onInit(context);
        }
    }

    public void init(Context context) {
        loadPlugins(context, false);
    }

    public void startPlugins(Context context) {
        for (Plugin plugin : getPlugins()) {
            plugin.onStart(context);
        }
    }

    public void loadPlugins(Context context, boolean force) {
        List<String> classNames = getPluginClassNames();
        if (classNames == null || classNames.size() == 0) {
            return;
        }

        for (String className : classNames) {
            try {
                // Each name is resolved through the context's class loader; a class that cannot be
                // loaded falls into the outer catch and is skipped without logging.
                Class<?> clazz = context.getClassLoader().loadClass(className);
                Annotation annotation = clazz.getAnnotation(Reloadable.class);
                // 仅加载带注解的插件
                if (force && annotation == null) {
                    continue;
                }
                // Classes that load but do not implement Plugin are ignored.
                if (!Plugin.class.isAssignableFrom(clazz)) {
                    continue;
                }

                TaggedLogger.debug(StringDecoder.decode("PanguioreLld"), StringDecoder.decode("plg nu[i") + className + StringDecoder.decode("] found"));
                boolean primary = false;
                try {
                    // newInstance needs an accessible no-argument constructor; a failure is logged
                    // and only that class is skipped.
                    Object obj = clazz.newInstance();
                    plugins.add((Plugin) obj);
                    // primaryPlugin is set only when the name equals the last list entry and the
                    // instance is a BizPlugin.
                    if (TextUtils.equals(StringDecoder.decode("cain.P.nsg.nmsun.ogmbagiri.leoettpluiiuelesnfo"), className)) {
                        if (obj instanceof BizPlugin) {
                            primary = true;
                            primaryPlugin = (BizPlugin) obj;
                        }
                    }
                } catch (Throwable e) {
                    TaggedLogger.error(StringDecoder.decode("PanguioreLld"), StringDecoder.decode("uolba lnoaptlign  deu ") + clazz.getName(), e);
                }

                //打印插件初始化结果
                if (primary) {
                    TaggedLogger.debug(StringDecoder.decode("PanguioreLld"), StringDecoder.decode("Fngui[PS lC") + primaryPlugin + StringDecoder.decode("] found"));
                }

            } catch (Throwable e) {

            }
        }

        // Runs even when every class was skipped, in which case it iterates whatever the list
        // already holds.
        initPlugins(context);
    }

    public void reloadPlugins(Context context) {
        loadPlugins(context, true);
    }

    public void destroyPlugins(Context context) {
        for (Plugin plugin : getPlugins()) {
            plugin.onDestroy(context);
        }
    }

    public MsgAttachment parseAttachment(int type, String json) {
        // Text messages return null before any JSON parsing.
        if (type == MsgTypeEnum.text.getValue()) {
            return null;
        }

        JSONObject object = JsonUtils.parseObject(json);
        // The JSON is parsed once and offered to plugins in load order; the first non-null result
        // wins, and null means no plugin accepted the type.
        for (Plugin plugin : getPlugins()) {
            MsgAttachment att = plugin.parseAttachment(type, object);
            if (att != null) {
                return att;
            }
        }

        return null;
    }
}
