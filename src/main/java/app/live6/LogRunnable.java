/*
 * Runnable that writes one debug line to PushLog made from a fixed prefix and the stored message.
 */
package app.live6;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.pusher.cmm_interface.PushLog;

public final class LogRunnable implements Runnable {
    public final String $message;

    public LogRunnable(AgoraPusher pusher, String str) {
        this.$message = str;
    }

    @Override
    public final void run() {
        // String.concat throws NullPointerException if the stored message is null.
        PushLog.INSTANCE.d(StringDecoder.decode("dPAeuroah-qsgr"), StringDecoder.decode("ms=g").concat(this.$message));
    }
}
