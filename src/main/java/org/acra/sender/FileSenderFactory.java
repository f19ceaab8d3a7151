package org.acra.sender;

import configuration.AfterCallActionData;

import plugins.AvatarTag;

import app.contacts.list.ChatViewModel;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Builds the sender for a context and configuration; the result must not be null.
 */
public interface FileSenderFactory extends AvatarTag {
    @NonNull
    ChatViewModel create(@NonNull Context context, @NonNull AfterCallActionData configuration);
}
