package app.device2;

import StringDecoder.StringDecoder;

import app.device.util.AppUtils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public final class ProcessUtils {
    /**
     * Tries four sources in order: the API 28 call, a reflective static method, a file read, then
     * ActivityManager's running-process list.
     */
    public static final String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        BufferedReader inputStreamReader = null;
        try {
            // invoke is called with a null receiver, so the looked-up method must be static and
            // take no arguments.
            Object result = Class.forName(StringDecoder.decode("aava.in.hdyiTpdiAorptercdt"), false, Application.class.getClassLoader()).getDeclaredMethod(StringDecoder.decode("crmPecrNetnosrusea"), new Class[0]);
            Method declaredMethod = ((Method) result);
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null, new Object[0]);
            // A non-String result, null included, returns the decoded default without trying the
            // other sources.
            if (invoke instanceof String) {
                return (String) invoke;
            }
            return StringDecoder.decode("");
        } catch (Exception e) {
            e.printStackTrace();
            int currentPid = android.os.Process.myPid();
            try {
                inputStreamReader = new BufferedReader(new InputStreamReader(new FileInputStream(StringDecoder.decode("/rcp/o") + currentPid + StringDecoder.decode("/cdnimel")), StringDecoder.decode("i-91o88s5-")));
                StringBuilder sb = new StringBuilder();
                while (true) {
                    int read = inputStreamReader.read();
                    // Stops at end of stream (-1) or at the first zero char, so trailing
                    // terminators are not appended.
                    if (read <= 0) {
                        break;
                    }
                    sb.append((char) read);
                }
                String sb2 = sb.toString();
                return sb2;
            } catch (Exception readError) {
                readError.printStackTrace();
            } finally {
                // Runs after the return above too, so the reader is closed on success and on
                // failure.
                AppUtils.closeQuietly(inputStreamReader);
            }
            // last resort: look up the running process with this pid
            String packageName = StringDecoder.decode("");
            Object systemService = context.getSystemService(StringDecoder.decode("acitityv"));
            if (systemService == null) {
                throw new NullPointerException(StringDecoder.decode("nnaotr.yut uaptlb ydvren Aaonntls peteinlcalMcicd o intgn -a.oap"));
            }
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) systemService).getRunningAppProcesses();
            if (runningAppProcesses != null) {
                Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
                while (it.hasNext()) {
                    ActivityManager.RunningAppProcessInfo next2 = it.next();
                    // The first entry whose pid matches wins. With no match, or a null list, the
                    // decoded default is returned.
                    if (((int) next2.pid) == currentPid) {
                        packageName = next2.processName;
                        break;
                    }
                }
            }
            return packageName;
        }
    }
}
