package com.sydatro.Infrastructure.media.sdk.utils;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 * File helpers of the media SDK: a new, empty file of a given type in a folder.
 */
public final class FileUtils {

    /** The kinds of file the SDK writes, with their extension. */
    public enum FileType {
        FILE_MP4(".mp4");

        public final String extension;

        FileType(String extension) {
            this.extension = extension;
        }
    }

    private FileUtils() {
    }

    /**
     * Creates a new empty file of {@code type} with a unique name in {@code dir} (which must exist)
     * and returns it. Failing to create it throws, as the callers treat any failure as fatal.
     */
    public static File createFile(String dir, FileType type) {
        File file = new File(dir, UUID.randomUUID().toString() + type.extension);
        try {
            if (!file.createNewFile()) {
                throw new IllegalStateException(file.getPath());
            }
        } catch (IOException e) {
            throw new IllegalStateException(file.getPath(), e);
        }
        return file;
    }
}
