/*
 * Checks LogFormatter.format, which takes a tag, a time, the text and an optional throwable and
 * builds one log entry from them.
 */
package com.netease.nimlib.log.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.UnknownHostException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each log line is "time: tag: text" ended by CRLF; a throwable adds its trace and another CRLF. */
@RunWith(RobolectricTestRunner.class)
public class LogFormatterTest {

    @Test
    public void lineWithoutThrowable() {
        // The time comes first in the output, although the tag is the first argument.
        assertEquals("12:00: core: started\r\n", LogFormatter.format("core", "12:00", "started", null));
    }

    @Test
    public void throwableAddsItsTraceAndUnknownHostOnlyItsOneLine() {
        String withTrace = LogFormatter.format("net", "t", "failed", new IllegalStateException("boom"));
        assertTrue(withTrace.startsWith("t: net: failed\r\njava.lang.IllegalStateException: boom"));
        // The trace includes stack frames, each starting with a tab and "at".
        assertTrue(withTrace.contains("\tat "));
        assertTrue(withTrace.endsWith("\r\n"));

        UnknownHostException unknownHost = new UnknownHostException("nowhere");
        // An UnknownHostException gives only its toString line, with no frames.
        assertEquals("t: net: failed\r\n" + unknownHost + "\r\n",
                LogFormatter.format("net", "t", "failed", unknownHost));
    }
}
