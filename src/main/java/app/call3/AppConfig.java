package app.call3;

import app.config15.ConfigReader;
import app.service.ServiceLocator;

import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;

/**
 * The settings the IM SDK's start (SdkInitializer) reads: the app's configuration and how the
 * message notifications are worded.
 */
public final class AppConfig {
    /** The app's configuration, as the application registers it in ServiceLocator. */
    public static final ConfigReader reader = ServiceLocator.get(ConfigReader.class);

    /** Nothing in the tree words the IM notifications, so the SDK keeps its own text (null). */
    public static final MessageNotifierCustomization notifierCustomization = null;

    private AppConfig() {
    }
}
