/*
 * Appends each record to logPath as text; when logging is enabled, init trims existing log files
 * to the configured limits and logs one info record. Flush has nothing to do.
 */
package com.netease.nimlib.log.logger;

import StringDecoder.StringDecoder;

import com.netease.nimlib.log.file.FileUtils;

public class FileLogger extends AbstractLogger {

    @Override
    public void write(String content) {
        FileUtils.appendText(content, logPath);
    }

    @Override
    public void onInit(boolean enableLog) {
        if (enableLog) {
            FileUtils.trimFile(logPath, maxFileSize, maxTotalSize);
            info(StringDecoder.decode("NLgpmolI"), StringDecoder.decode("sosls ics kgcrhune"));
        }
    }

    @Override
    public void doFlush() {
    }

}
