/*
 * Turns crash JSON into a CrashInfo: createReport parses it with ResponseParser, logs it, and
 * fills CrashInfo with the dump type, dump path and the device text from describeDevice, falling
 * back to all-null values on failure.
 */
package app.crash5;

import ComposeTypes.Result;

import StringDecoder.StringDecoder;

import android.util.Log;

import app.crash.CrashReport2;
import app.crash.DumpFile;
import app.crash.ErrorReport;
import app.crash.ResponseParser;
import app.crash.callback.CrashInfo;

public final class CrashReporter2 {
    public final String tag = StringDecoder.decode("MNfitauniIdParrevoepmsin");

    /**
     * Joins seven ErrorReport fields, from report id to package name in the order written, with a
     * decoded separator between each.
     */
    public static String describeDevice(CrashReport2 crashReport) {
        ErrorReport result = ResponseParser.INSTANCE.toResult(crashReport);
        return result.getReportId() + StringDecoder.decode("\n") + result.getAppVersion() + StringDecoder.decode("\n") + result.getOsVersion() + StringDecoder.decode("\n") + result.getDeviceModel() + StringDecoder.decode("\n") + result.getBuildId() + StringDecoder.decode("\n") + result.getProcessName() + StringDecoder.decode("\n") + result.getPackageName();
    }

    public final CrashInfo createReport(String str) {
        String str2 = this.tag;
        // Parsing runs outside the try, so an exception thrown here reaches the caller instead of
        // the fallback below.
        CrashReport2 parseJson = ResponseParser.INSTANCE.parseJson(str);
        try {
            String sb = new StringBuilder().append(StringDecoder.decode("jno=s")).append(str).append(StringDecoder.decode("\npnaDudmtimai=")).append(parseJson).toString();
            Log.d(str2, sb);
            DumpFile details;
            DumpFile details2;
            // A missing crash info section gives a null type and path but still a device
            // description.
            return new CrashInfo((details = parseJson.getCrashInfo()) != null ? details.getType() : null, (details2 = parseJson.getCrashInfo()) != null ? details2.getDumpPath() : null, describeDevice(parseJson));
        } catch (Throwable th) {
            Throwable error = Result.exceptionOrNull(new Result.Failure(th));
            if (error != null) {
                error.printStackTrace();
                String str3 = new StringBuilder().append(StringDecoder.decode("prea:r srero ")).append(error.getMessage()).toString();
                Log.e(str2, str3);
            }
            // Fallback when logging or building the result throws, for example if parseJson is
            // null.
            return new CrashInfo(null, null, null);
        }
    }
}
