/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.ai.result;

import com.netease.nimlib.sdk.ai.model.NIMAIModelStreamCallContent;
import com.netease.nimlib.sdk.ai.model.NIMAIRAGInfo;

import java.util.List;

/** A streamed AI model call's merged result so far, as ai.model.AIModelStreamCallResultImpl gives it. */
public interface NIMAIModelStreamCallResult {
    List<NIMAIRAGInfo> getAIRAGs();

    int getCode();

    String getAccountId();

    String getRequestId();

    NIMAIModelStreamCallContent getContent();

    long getTimestamp();
}
