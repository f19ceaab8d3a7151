/*
 * Runs the system ping command for one host and reduces its output to a latency in whole
 * milliseconds. ping validates the host, then formats and executes the command and reads all of
 * its standard output. It then waits for the process to exit, with a timeout one second longer
 * than the one requested, before handing the text to parseLatency. Every failure, from a rejected
 * host to unparseable output, ends in Long.MAX_VALUE rather than an exception.
 */
package app.latency;

import compat.PlusCommand;

import StringDecoder.StringDecoder;

import kotlin.text.StringsKt;

import android.os.Build;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PingCommand {
    public static long ping(int timeoutMs, int packetCount, String host) {
        long it;
        try {
            // The host is placed straight into a command line that Runtime.exec splits on
            // whitespace, so a leading dash or embedded spaces would turn it into extra arguments.
            if (!isHostArgument(host)) {
                throw new IllegalArgumentException(String.valueOf(host));
            }
            // The wait is given in whole seconds and is never below 1: 10000 ms gives 10, and 500
            // ms gives 1.
            int waitTime = Math.max(1, timeoutMs / 1000);
            String command = String.format(Locale.US, StringDecoder.decode("/b Wy/%%i sp-ecs-t n  gndd/m%is"),
                    Arrays.copyOf(new Object[]{Integer.valueOf(packetCount), Integer.valueOf(waitTime), host}, 3));
            Log.d(StringDecoder.decode("PigitnlU"), StringDecoder.decode("Egoxpatcc um  ngnm:nidie").concat(command));
            Process sel = Runtime.getRuntime().exec(command);
            BufferedReader reader = new BufferedReader(new InputStreamReader(sel.getInputStream()));
            StringBuilder stringBuilder = new StringBuilder();
            // Output is read to the end of the stream before waiting, so the process cannot stall
            // on a full output pipe while this thread waits for it.
            while (true) {
                String readLine = reader.readLine();
                if (readLine == null) {
                    break;
                }
                stringBuilder.append(readLine);
                stringBuilder.append(StringDecoder.decode("\n"));
            }
            reader.close();
            // The wait budget is the timeout plus one second; for example, 10000 ms gives 11000
            // ms.
            long timeoutMillis = timeoutMs + 1000L;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            if (Build.VERSION.SDK_INT < 26) {
                // Polls for the process exit until the timeout runs out
                long startNanos = System.nanoTime();
                long remainingNanos = unit.toNanos(timeoutMillis);
                while (true) {
                    try {
                        sel.exitValue();
                        break;
                    } catch (IllegalThreadStateException e) {
                        if (remainingNanos > 0L) {
                            // Sleeps at most 100 ms per check, and never longer than the remaining
                            // time plus 1 ms.
                            Thread.sleep(Math.min(TimeUnit.NANOSECONDS.toMillis(remainingNanos) + 1L, 100L));
                        }
                        remainingNanos = unit.toNanos(timeoutMillis) - (System.nanoTime() - startNanos);
                        if (remainingNanos <= 0L) {
                            break;
                        }
                    }
                }
            } else {
                PlusCommand.waitForExit(sel, timeoutMillis, unit);
            }
            it = parseLatency(stringBuilder.toString());
            Log.d(StringDecoder.decode("PigitnlU"), StringDecoder.decode("pu i:t gsenlr") + host + StringDecoder.decode(" - >") + it);
            return it;
        } catch (Exception e) {
            Log.e(StringDecoder.decode("PigitnlU"), StringDecoder.decode("Pl i:d gianef") + e.getMessage());
            it = Long.MAX_VALUE;
        }
        return it;
    }

    private static boolean isHostArgument(String host) {
        if (host == null || host.isEmpty() || host.charAt(0) == '-') {
            return false;
        }
        for (int i = 0; i < host.length(); i++) {
            char ch = host.charAt(i);
            if (Character.isWhitespace(ch) || Character.isISOControl(ch)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Tries two patterns in turn. The first takes a single summary value from capture group 1 and
     * truncates it to a long, so 12.7 becomes 12. Failing that, it takes the mean of every
     * per-reply value matched by the second pattern. Output that matches neither, including the
     * loss case checked by text, gives Long.MAX_VALUE, and so does a number that fails to parse.
     */
    public static long parseLatency(String output) {
        try {
            Log.d(StringDecoder.decode("PigitnlU"), StringDecoder.decode("Pp i:t gtunuo").concat(output));
            Matcher matcher = Pattern.compile(StringDecoder.decode("mm ].99ve.]]+x0-.im+/-a9[]v0[/[0=)a(n//+d/0-[9+/g- .")).matcher(output);
            if (matcher.find()) {
                String group = matcher.group(1);
                if (group != null) {
                    return (long) Float.parseFloat(group);
                }
            }
            Matcher roundMatcher = Pattern.compile(StringDecoder.decode("t-s9m+[em i(].=)0")).matcher(output);
            float sum = 0.0F;
            int count = 0;
            while (roundMatcher.find()) {
                String group2 = roundMatcher.group(1);
                if (group2 != null) {
                    sum += Float.parseFloat(group2);
                }
                // count grows even when the group is null, so a match without a number lowers the
                // mean.
                count++;
            }
            if (count > 0) {
                // The mean is truncated toward zero; for example, 10.5 and 11.5 give 22 / 2 = 11.
                return (long) (sum / count);
            }
            if (StringsKt.contains(output, StringDecoder.decode("1k0t s caeo%0lps"), false)) {
                Log.d(StringDecoder.decode("PigitnlU"), StringDecoder.decode("1k0t s caeo%0lps"));
                return Long.MAX_VALUE;
            }
            Log.d(StringDecoder.decode("PigitnlU"), StringDecoder.decode("Ntuui  pft   nodgositunenimpo"));
        } catch (Exception e) {
            Log.e(StringDecoder.decode("PigitnlU"), StringDecoder.decode("Foppesuleutgiian tr  :dao pt ") + e.getMessage());
        }
        return Long.MAX_VALUE;
    }
}
