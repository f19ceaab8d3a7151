/*
 * An Application subclass that stores its application context in the static instance field during
 * onCreate and writes a startup log line. mainHandler is a shared Handler bound to the main
 * thread's looper; instance stays null until onCreate runs.
 */
package app.context5;

import StringDecoder.StringDecoder;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.core4.Logger;

public final class App extends Application {

    public static Application instance;

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = (Application) (this.getApplicationContext());
        Logger.log(StringDecoder.decode("CpnlmaAmoionciotp"), StringDecoder.decode("onrtaCee"));
    }
}
