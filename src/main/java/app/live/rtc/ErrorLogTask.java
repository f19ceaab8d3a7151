/*
 * Logs a numeric RTC error under one tag when run, choosing the message by code; 5003 also drives
 * RtcManager's shared retry counter.
 */
package app.live.rtc;

import app.core4.Logger;

import StringDecoder.StringDecoder;

public final class ErrorLogTask implements Runnable {
    public final int errorCode;

    public ErrorLogTask(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int errorCode = this.errorCode;
        if (errorCode != 5002) {
            if (errorCode != 5003) {
                // Code 5007 is deliberately not logged.
                if (errorCode != 5007) {
                    // Any other code gets the decoded prefix with the number appended, e.g. 4001
                    // ends the message with 4001.
                    Logger.INSTANCE.e(StringDecoder.decode("dlcR-tereHqp"), StringDecoder.decode("rr eCrrodctoe ") + errorCode);
                }
            } else {
                Logger.INSTANCE.e(StringDecoder.decode("dlcR-tereHqp"), StringDecoder.decode("EIETRNIONIR_E_RGN"));
                // Retry only while the counter has not passed 3; the counter keeps growing either way.
                if (RtcManager.retryCount <= 3) {
                    // StateUpdateTask resets the counter to 0, so after each reset the first four
                    // 5003 errors (counts 0 to 3) call retry and later ones only log.
                    RtcManager.INSTANCE.retry();
                }
                RtcManager.retryCount++;
            }
        } else {
            Logger.INSTANCE.e(StringDecoder.decode("dlcR-tereHqp"), StringDecoder.decode("E_IRO__TOCRNCTLENOSNOONR"));
        }
    }
}
