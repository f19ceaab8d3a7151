/*
 * Keeps process-wide payment state: the registered channel modules and the Application. init needs
 * a non-null Application. It stores it, runs whichever initializers ServiceLocator supplies, and
 * starts an IdFetchThread when no app id is known. It then resets each module, starts every
 * Channel2 in that module's params, and finally registers an AppForegroundTracker. getModules
 * hands out a copy, so callers iterate a snapshot that later list changes do not affect.
 * getApplication falls back to a reflective lookup when no Application has been stored.
 */
package app.lifecycle;

import StringDecoder.StringDecoder;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import payment.channel2.ChannelBase;
import payment.channel2.Channel2;

import app.core.DeviceInfo2;
import app.core.IdFetchThread;
import app.core.Logger;
import app.core.ServiceLocator;

import init.AppInitializer;
import init.ComponentInitializer;
import init.ContextInitializer;

import pay.net.MediaUtils;
import pay.net.ServerConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class PayManager {
	public static final Logger.LogTag TAG = new Logger.LogTag(StringDecoder.decode("PydakS"));
	/**
	 * A raw list. Readers cast each element to ChannelBase, so an element of any other type fails
	 * with ClassCastException during iteration.
	 */
	public static final ArrayList modules = new ArrayList();
	public static Application application;


	public static ArrayList getModules() {
		return new ArrayList(modules);
	}


    public static void init(Application application, ServerConfig serverConfig, String str) throws PackageManager.NameNotFoundException {
        // The server config is assigned before the null check, so it is set even when init then
        // throws.
        MediaUtils.mainHelper = serverConfig;
        if (application != null) {
            PayManager.application = application;
			// The initializers run in a fixed order: context, then component, then app. Any one
			// that ServiceLocator does not supply is skipped.
			ContextInitializer contextInitializer = (ContextInitializer) ServiceLocator.getService(ContextInitializer.class);
			if (contextInitializer != null) {
				contextInitializer.init(application.getApplicationContext());
			}

			ComponentInitializer componentInitializer = (ComponentInitializer) ServiceLocator.getService(ComponentInitializer.class);
			if (componentInitializer != null) {
				application.getApplicationContext();
				componentInitializer.init();
			}

			AppInitializer appInitializer = (AppInitializer) ServiceLocator.getService(AppInitializer.class);
			if (appInitializer != null) {
				application.getApplicationContext();
				appInitializer.init();
			}
            // 初始化 IdFetchThread
            Context applicationContext = application.getApplicationContext();
            int i = IdFetchThread.DEFAULT_ID;
            // The ID fetch thread is started only when DeviceInfo2.appId is null or empty.
            if (TextUtils.isEmpty(DeviceInfo2.appId)) {
                new IdFetchThread(applicationContext).start();
            }

            // 遍历 modules 并调用 reset
            Iterator it = modules.iterator();
            while (it.hasNext()) {
                ChannelBase pxCameraChannel = (ChannelBase) it.next();
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode("sauaorp tdepptr:"));
                sb.append(pxCameraChannel);
                Logger.logInfo(TAG, sb.toString());
                // Each module is reset before its params are started.
                pxCameraChannel.reset();

                // 遍历 params 并调用 initialize
                Iterator it2 = pxCameraChannel.params.entrySet().iterator();
                while (it2.hasNext()) {
                    Channel2 pxCameraParam = (Channel2) ((Map.Entry) it2.next()).getValue();
                    pxCameraParam.start();
                }
            }

			// Registered last, after every module has been started. The str argument is used only
			// here.
			application.registerActivityLifecycleCallbacks(new AppForegroundTracker(str));
        } else {
            throw new RuntimeException(StringDecoder.decode("aiuc int!iolpa llnps"));
        }
    }


	/**
	 * Returns the stored Application. While none is stored, each call retries a reflective static
	 * method call. On any reflection failure it prints the stack trace and returns null.
	 */
	public static Application getApplication() {

		Class<?> aClass;
		if (application == null) {
			try {

				aClass = Class.forName(StringDecoder.decode("aava.in.hdyiTpdiAorptercdt"));
				Method method = aClass.getMethod(StringDecoder.decode("cpoAnlrtitnparucei"));
				application = (Application) method.invoke(null);
			} catch (IllegalAccessException |  NoSuchMethodException |  InvocationTargetException | ClassNotFoundException e) {
				e.printStackTrace();
			}

		}

		return application;

	}


}
