/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.ai.result;

import com.netease.nimlib.sdk.ai.enums.NIMAIModelStreamCallStatus;
import com.netease.nimlib.sdk.ai.model.NIMAIRAGInfo;
import com.netease.nimlib.sdk.ai.params.NIMAIModelCallContent;

import java.util.List;

/** The closing result of an AI model call, as ai.model.AIModelCallResultImpl gives it. */
public interface NIMAIModelCallResult {
    List<NIMAIRAGInfo> getAIRAGs();

    NIMAIModelStreamCallStatus getAIStreamStatus();

    boolean isAIStream();

    int getCode();

    String getAccountId();

    String getRequestId();

    NIMAIModelCallContent getContent();

    long getTimestamp();
}
