package org.acra.sender;

import org.acra.config.CoreConfiguration;

import org.acra.plugins.Plugin;

import app.crash.sender.FileSender;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Builds the sender for a context and configuration; the result must not be null.
 */
public interface FileSenderFactory extends Plugin {
    @NonNull
    FileSender create(@NonNull Context context, @NonNull CoreConfiguration configuration);
}
