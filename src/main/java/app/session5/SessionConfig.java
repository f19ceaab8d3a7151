/*
 * Plain mutable holder for the options of an Activity-based session screen: texts, display flags,
 * a style listener and a result callback. Its nested builder holds default values only. Several
 * text fields take their defaults from StringDecoder results, and the dismiss-on-back, progress
 * and fullscreen flags start as true.
 */
package app.session5;

import StringDecoder.StringDecoder;

import android.app.Activity;
import android.content.Context;

import config2.ConfigListener;

import did.DidModel;

public final class SessionConfig {
    public Context context;
    public Class<? extends Activity> activityClass;
    public String title;
    public boolean fullscreen;
    public boolean showHeader;
    public boolean locked;
    public boolean dismissOnBack;
    public boolean autoDismiss;
    public boolean cancelable;
    public boolean showProgress;
    public String positiveText;
    public String negativeText;
    public String message;
    public String hint;
    public String footer;
    public String subtitle;
    public String url;
    public boolean animated;
    public ConfigListener style;
    public ResultCallback<DidModel> callback;

    /**
     * Has no constructor or setters; each field gets its value from its declaration or from the
     * instance initializer.
     */
    public static final class SessionConfigBuilder {
        public final String title;
        public final boolean fullscreen;
        public boolean dismissOnBack = true;
        public boolean autoDismiss;
        public boolean cancelable;
        public boolean showProgress = true;
        public String positiveText = StringDecoder.decode("");
        public String negativeText = StringDecoder.decode("");
        public String message = StringDecoder.decode("");
        public String hint = StringDecoder.decode("");
        public String footer;
        public String subtitle;
        public String url;
        public ResultCallback<DidModel> callback;

        {
            StringDecoder.decode("");
            StringDecoder.decode("");
            // title and fullscreen are final and have no initializer of their own, so this block
            // gives them their only value, and fullscreen is true in every builder.
            this.fullscreen = true;
            this.title = StringDecoder.decode("");
            this.footer = StringDecoder.decode("");
            this.subtitle = StringDecoder.decode("");
            this.url = StringDecoder.decode("");
        }
    }
}
