/*
 * Stages records in a memory-mapped file next to the normal log, and the writer later moves them
 * into logPath. It keeps FileLogger's trimming on init.
 */
package com.netease.nimlib.log.logger;

import StringDecoder.StringDecoder;

import com.netease.nimlib.log.file.FileUtils;
import com.netease.nimlib.log.mmap.MappedLogWriter;

import java.io.File;

public class MappedFileLogger extends FileLogger {

    private MappedLogWriter writer;

    @Override
    public void onInit(boolean enableLog) {
        // super.onInit queues an info record; because the executor is single-threaded, that record
        // runs after this method has created the writer.
        super.onInit(enableLog);
        // logPath must contain File.separator, or lastIndexOf gives -1 and substring throws. With
        // an extension, the suffix goes between the name and the extension; without one, it is
        // appended to the whole name.
        String dir = logPath.substring(0, logPath.lastIndexOf(File.separator));
        String fileName = FileUtils.getFileName(logPath);
        String mappedLogPath;
        if (FileUtils.hasExtension(fileName)) {
            String realName = FileUtils.stripExtension(fileName);
            String extension = FileUtils.getExtension(fileName);
            mappedLogPath = dir + File.separator + realName + StringDecoder.decode("_mapped") + StringDecoder.decode(".") + extension;
        } else {
            mappedLogPath = new StringBuilder().append(dir).append(File.separator).append(fileName).append(StringDecoder.decode("_mapped")).toString();
        }
        // The writer is reused across inits; open closes any earlier mapping first.
        if (writer == null) {
            writer = new MappedLogWriter();
        }
        writer.open(mappedLogPath, logPath);
    }

    @Override
    public void doFlush() {
        // Both doFlush and write do nothing until onInit has created the writer.
        if (writer != null) {
            writer.flush();
        }
    }

    @Override
    public void write(String content) {
        if (writer != null) {
            writer.write(content);
        }
    }
}
