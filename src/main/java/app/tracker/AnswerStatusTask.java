/*
 * Keeps one survey's consent answer and answer time, loaded from a SharedPrefsStore by
 * restoreState and read through synchronized getters. Until restoreState runs, the answer is
 * NOT_ANSWERED and the time is zero.
 */
package app.tracker;

import StringDecoder.StringDecoder;

import storage.AnimEndCallback;

import app.prefs.SharedPrefsStore;
import app.consent.ConsentStatus;

public final class AnswerStatusTask extends AnimEndCallback {

    public final long surveyId;
    public ConsentStatus answer;
    public long answerTime;

    /**
     * The source is reached later by casting this.source back to SharedPrefsStore, so restoreState
     * relies on the superclass keeping this store.
     */
    public AnswerStatusTask(SharedPrefsStore settingsManager, long surveyId) {
        super(settingsManager, 3);
        this.surveyId = surveyId;
        answer = ConsentStatus.NOT_ANSWERED;
        answerTime = 0L;
    }

    @Override
    public final synchronized void restoreState() {

        String surveyAnswer = ((SharedPrefsStore) this.source).getStringOrDefault(StringDecoder.decode("pcsaniev_.etsnttycaor"), ConsentStatus.NOT_ANSWERED.key);
        ConsentStatus answer = ConsentStatus.NOT_ANSWERED;
        ConsentStatus[] values = ConsentStatus.values();
        int count = values.length;
        // The stored key is matched against each ConsentStatus key in declaration order; a missing
        // or unknown key leaves NOT_ANSWERED.
        for (int i = 0; i < count; ++i) {
            ConsentStatus val = values[i];
            if (val.key.equals(surveyAnswer)) {
                answer = val;
                break;
            }
        }
        this.answer = answer;
        // surveyId doubles as the default time. When the read returns it, that value is written back,
        // so later reads return the same time.
        long answerTime = ((SharedPrefsStore) this.source).getLong(StringDecoder.decode("pcsmsoamatev_i._itrey_nnilceitslt"), surveyId);
        this.answerTime = answerTime;
        // nothing stored yet: persist the default time
        if (answerTime == surveyId) {
            ((SharedPrefsStore) this.source).setLong(answerTime, StringDecoder.decode("pcsmsoamatev_i._itrey_nnilceitslt"));
        }
    }

    /**
     * Synchronized on the same lock as restoreState, so a caller never sees the time from a
     * restore still in progress.
     */
    public final synchronized long getAnswerTime() {
        return answerTime;
    }


    public final synchronized ConsentStatus getAnswer() {
        return answer;
    }


}
