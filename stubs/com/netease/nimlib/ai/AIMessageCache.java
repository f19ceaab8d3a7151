/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.ai;

import com.netease.nimlib.ai.model.AIModelStreamCallResultImpl;
import com.netease.nimlib.ai.packet.AIChatResponse;

import java.util.Collection;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The state of the AI model calls being streamed, per request id (StreamCallHandler fills it, ModelCallHandler
 * ends it): the chunks received so far in index order, the merged result, when content last arrived, whether a
 * gap in the indices was reported, whether the stream ended, and which requests are finished.
 */
public final class AIMessageCache {

    private static final AIMessageCache INSTANCE = new AIMessageCache();

    private static final Comparator<AIChatResponse> BY_INDEX = new Comparator<AIChatResponse>() {
        @Override
        public int compare(AIChatResponse a, AIChatResponse b) {
            return Integer.compare(a.getMessageIndex(), b.getMessageIndex());
        }
    };

    private final Map<String, SortedSet<AIChatResponse>> chunks = new ConcurrentHashMap<>();
    private final Map<String, AIModelStreamCallResultImpl> results = new ConcurrentHashMap<>();
    private final Map<String, Long> lastReceiveTimes = new ConcurrentHashMap<>();
    private final Set<String> gapReported = ConcurrentHashMap.newKeySet();
    private final Set<String> streamEnded = ConcurrentHashMap.newKeySet();
    private final Set<String> finished = ConcurrentHashMap.newKeySet();

    private AIMessageCache() {
    }

    public static AIMessageCache getInstance() {
        return INSTANCE;
    }

    public boolean isFinished(String requestId) {
        return requestId != null && finished.contains(requestId);
    }

    public void markFinished(String requestId) {
        if (requestId != null) {
            finished.add(requestId);
        }
    }

    /** When content of the request last arrived (elapsedRealtime), 0 before any. */
    public long getLastReceiveTime(String requestId) {
        Long time = requestId == null ? null : lastReceiveTimes.get(requestId);
        return time == null ? 0L : time;
    }

    public void setLastReceiveTime(String requestId, long time) {
        if (requestId != null) {
            lastReceiveTimes.put(requestId, time);
        }
    }

    /** The request's chunks in index order, or null before any arrived. */
    public SortedSet<AIChatResponse> getChunks(String requestId) {
        return requestId == null ? null : chunks.get(requestId);
    }

    /** Adds a chunk (one per index: a repeated index replaces nothing) and returns the request's chunks. */
    public SortedSet<AIChatResponse> addChunk(String requestId, AIChatResponse chunk) {
        SortedSet<AIChatResponse> set = chunksOf(requestId);
        if (chunk != null) {
            synchronized (set) {
                set.add(chunk);
            }
        }
        return set;
    }

    /** Adds the chunks of a backfill reply and returns the request's chunks. */
    public SortedSet<AIChatResponse> addChunks(String requestId, Collection<AIChatResponse> list) {
        SortedSet<AIChatResponse> set = chunksOf(requestId);
        if (list != null) {
            synchronized (set) {
                for (AIChatResponse chunk : list) {
                    if (chunk != null) {
                        set.add(chunk);
                    }
                }
            }
        }
        return set;
    }

    public void removeChunks(String requestId) {
        if (requestId != null) {
            chunks.remove(requestId);
        }
    }

    public boolean isGapReported(String requestId) {
        return requestId != null && gapReported.contains(requestId);
    }

    public void markGapReported(String requestId) {
        if (requestId != null) {
            gapReported.add(requestId);
        }
    }

    public AIModelStreamCallResultImpl getResult(String requestId) {
        return requestId == null ? null : results.get(requestId);
    }

    /** Keeps the merged result under its request id; contentReceivedAt is when its newest content arrived. */
    public void putResult(AIModelStreamCallResultImpl result, long contentReceivedAt) {
        if (result == null || result.getRequestId() == null) {
            return;
        }
        results.put(result.getRequestId(), result);
        lastReceiveTimes.put(result.getRequestId(), contentReceivedAt);
    }

    public void removeResult(String requestId) {
        if (requestId != null) {
            results.remove(requestId);
        }
    }

    public void markStreamEnd(String requestId) {
        if (requestId != null) {
            streamEnded.add(requestId);
        }
    }

    /**
     * Forgets the bookkeeping of requests already finished (receive times, gap and stream-end marks); their
     * finished marks stay, so late chunks for them are still dropped.
     */
    public void cleanUp() {
        for (String requestId : finished) {
            lastReceiveTimes.remove(requestId);
            gapReported.remove(requestId);
            streamEnded.remove(requestId);
        }
    }

    private SortedSet<AIChatResponse> chunksOf(String requestId) {
        SortedSet<AIChatResponse> set = chunks.get(requestId);
        if (set == null) {
            SortedSet<AIChatResponse> created = java.util.Collections.synchronizedSortedSet(new TreeSet<>(BY_INDEX));
            set = chunks.putIfAbsent(requestId, created);
            if (set == null) {
                set = created;
            }
        }
        return set;
    }
}
