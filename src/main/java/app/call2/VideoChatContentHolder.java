/*
 * Typed LiveDataHolder for VideoChatContent; FetchSessionCoroutine posts fetched content to its
 * liveData.
 */
package app.call2;

import app.ui14.LiveDataHolder;

import com.prirerex.lite.vibe.app.lib_commons.model.chat.VideoChatContent;

public final class VideoChatContentHolder extends LiveDataHolder<VideoChatContent> {
}
