/*
 * Loads three feature switches from a JSON-backed preference store, each defaulting to true, and
 * logs whether loading failed or succeeded. Any exception while opening or reading the store is
 * caught; the flags not yet read then stay true.
 */
package app.settings;

import app.config8.JsonConfigStore;
import app.core4.Logger;
import ComposeTypes.Result;
import kotlin.Unit;
import StringDecoder.StringDecoder;
import static StringDecoder.StringDecoder.decode;

public final class ConfigLoader {
    public boolean logEnabled;

    public boolean debugEnabled;
    public boolean traceEnabled;
    public ConfigLoader() {
        this.logEnabled = true;
        this.debugEnabled = true;
        this.traceEnabled = true;
        // Holds Unit on success, or a Result.Failure wrapping the thrown error; both log checks
        // below test this value.
        Object failure;
        try {
            JsonConfigStore sp = StringDecoder.getPrefs(decode("baes"), decode("fpe_aecrhnfugutuo_tra_"));
                this.logEnabled = sp.getBoolean(decode("osemmpieneetapgzp_po_ina_eds"), true); // 默认开
                this.debugEnabled = sp.getBoolean(decode("oteaefvnmapa_r_ra"), true);
                this.traceEnabled = sp.getBoolean(decode("oterhnempcf__aa"), true);
            failure = Unit.INSTANCE;
        }
        catch (Throwable th) {
            failure = new Result.Failure(th);
        }


        boolean failed = Result.exceptionOrNull(failure) != null;

        if (failed) {
            Logger.instance.e(decode("GtouurleoorapdirhPdCvC"),
                    decode("foru nlco. iuadethef rcoctll"));
        }

        // The debug log runs only when no Failure was stored, so it does not run on the same pass
        // as the error log for a caught exception.
        if (!(failure instanceof Result.Failure)) {
            Logger.instance.d(decode("GtouurleoorapdirhPdCvC"),
                    decode("forectsu cneotllcsc oc huds"));
        }


    }
}
