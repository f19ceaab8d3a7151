/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.net.upload.core.model;

import java.util.Map;

/** What an upload is sent with: the storage app/module/holder, the file's type and md5, and extra headers. */
public class UploadParams {
    private final String csApp;
    private final String csModule;
    private final String csHolder;
    private final String fileType;
    private String md5;
    private final Map<String, String> extensions;

    public UploadParams(String csApp, String csModule, String csHolder, String fileType, String md5,
            Map<String, String> extensions) {
        this.csApp = csApp;
        this.csModule = csModule;
        this.csHolder = csHolder;
        this.fileType = fileType;
        this.md5 = md5;
        this.extensions = extensions;
    }

    public String getCsApp() {
        return csApp;
    }

    public String getCsModule() {
        return csModule;
    }

    public String getCsHolder() {
        return csHolder;
    }

    public String getFileType() {
        return fileType;
    }

    public String getMd5() {
        return md5;
    }

    /** The upload fills in the md5 it computed when none was given. */
    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public Map<String, String> getExtensions() {
        return extensions;
    }
}
