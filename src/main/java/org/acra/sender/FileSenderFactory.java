package org.acra.sender;

import configuration.AfterCallActionData;

import org.acra.plugins.Plugin;

import app.contacts.list.ChatViewModel;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Builds the sender for a context and configuration; the result must not be null.
 */
public interface FileSenderFactory extends Plugin {
    @NonNull
    ChatViewModel create(@NonNull Context context, @NonNull AfterCallActionData configuration);
}
