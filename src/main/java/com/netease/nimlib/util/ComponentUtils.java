/*
 * Looks up a class's component declaration in the app's own package through PackageManager and
 * reports what it finds as a ComponentState. queryComponent chooses the lookup method from the
 * class's supertype, testing Service, BroadcastReceiver, Activity and ContentProvider in that
 * order, then copies the returned ComponentInfo into the state. isRegistered reduces that state to
 * its found flag. A null class, a class of none of those types, or any exception from the lookup
 * all leave found false.
 */
package com.netease.nimlib.util;

import StringDecoder.StringDecoder;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;

import com.netease.nimlib.log.tagged.TaggedLogger;

/**
 * 组件（Activity、Service等）工具
 */
public class ComponentUtils {
    /**
     * 该类的组件是否已注册
     *
     * @param context 上下文
     * @param cls     组件Class对象
     * @return true-已注册，false-未注册
     */
    public static boolean isRegistered(Context context, Class cls) {
        // Returns false for a null class, because queryComponent then hands back a fresh state
        // whose found flag starts false.
        return ComponentState.wasFound(queryComponent(context, cls));
    }

    /**
     * 根据类名查询组件状态
     *
     * @param context 上下文
     * @param cls     组件Class
     * @return 组件状态
     */
    public static ComponentState queryComponent(Context context, Class cls) {
        // A fresh state has found false and all other fields unset, and it is returned as is when
        // cls is null.
        ComponentState result = new ComponentState();

        if (cls == null) {
            TaggedLogger.f(StringDecoder.decode("MHieesetpnalfr"), StringDecoder.decode("gnBl enaNuoNalIc e nnsoetmCstsmyoaipmefl"));
            return result;
        }

        PackageManager pm = context.getPackageManager();

        // The name pairs this context's own package with the class's fully qualified name, so a
        // class from another package is still searched for under this app's package.
        ComponentName componentName = new ComponentName(context.getPackageName(), cls.getName());

        TaggedLogger.logUntagged(StringDecoder.decode("Ctoao=mneN pmen ") + componentName);

        try {
            ComponentInfo info = null;
            // If cls is none of the four types, info stays null and applyInfoTo below records the
            // component as not found.
            if (Service.class.isAssignableFrom(cls)) {
                TaggedLogger.logUntagged(cls + StringDecoder.decode(" ireve scSi"));
                // The same flag value, 1152, is passed to all four lookups.
                info = pm.getServiceInfo(componentName, 1152);
            } else if (BroadcastReceiver.class.isAssignableFrom(cls)) {
                TaggedLogger.logUntagged(cls + StringDecoder.decode(" deBRst carisaeeorvci"));
                info = pm.getReceiverInfo(componentName, 1152);
            } else if (Activity.class.isAssignableFrom(cls)) {
                TaggedLogger.logUntagged(cls + StringDecoder.decode(" vc sAiyttii"));
                info = pm.getActivityInfo(componentName, 1152);
            } else if (ContentProvider.class.isAssignableFrom(cls)) {
                TaggedLogger.logUntagged(cls + StringDecoder.decode(" ednitrPCivoe tnsro"));
                info = pm.getProviderInfo(componentName, 1152);
            }

            TaggedLogger.logUntagged(StringDecoder.decode("Ctono=fneI pmon ") + info);

            // Runs only when the lookup returned without throwing, so found reflects whether an
            // info object came back.
            ComponentState.applyInfoTo(result, info);

        } catch (Exception e) {
            TaggedLogger.e(StringDecoder.decode("MHieesetpnalfr"), StringDecoder.decode("gnBheCIextnttoacpmitwmroonpNfeneye oo "), e);
            // A component that is not declared makes the getXxxInfo call throw, so the failure
            // path and the not-declared path both end with found false.
            ComponentState.setFound(result, false);
        }

        return result;
    }


    /**
     * Holds the outcome of one lookup. The private constructor means only code in this file
     * creates it, and applyInfo fills every field in one pass.
     */
    public static class ComponentState {
        private boolean found = false;

        private boolean enabled;

        private boolean exported;

        private String permission;

        private String processName;

        private String authority;


        public String getProcessName() {
            return processName;
        }

        /**
         * A null info clears only found; enabled, exported and the rest keep whatever they held.
         * Receiver lookups also return an ActivityInfo, so receivers take the second branch and
         * get a permission. Only providers get an authority.
         */
        private void applyInfo(ComponentInfo info) {
            if (info == null) {
                found = false;
                return;
            }

            found = true;

            this.enabled = info.enabled;
            this.exported = info.exported;
            this.processName = info.processName;

            if (info instanceof ServiceInfo) {
                this.permission = ((ServiceInfo) info).permission;
            } else if (info instanceof ActivityInfo) {
                this.permission = ((ActivityInfo) info).permission;
            } else if (info instanceof ProviderInfo) {
                this.authority = ((ProviderInfo) info).authority;
            }
        }

        public String getAuthority() {
            return authority;
        }

        public boolean isFound() {
            return found;
        }

        private ComponentState() {
        }

        public static void applyInfoTo(ComponentState componentState, ComponentInfo componentInfo) {
            componentState.applyInfo(componentInfo);
        }

        public static boolean wasFound(ComponentState componentState) {
            return componentState.found;
        }

        /**
         * Writes the flag and returns the value it was given, so the caller can use the call as an
         * expression.
         */
        public static boolean setFound(ComponentState componentState, boolean found) {
            componentState.found = found;
            return found;
        }
    }


}
