package app.tracker;

import StringDecoder.StringDecoder;

import state.AnimEndCallback;

import app.prefs.SharedPrefsStore;
import survey.SurveyAnswer;

public final class AnswerStatusTask extends AnimEndCallback {

    public final long sId;
    public SurveyAnswer answer;
    public long answerTime;

    public AnswerStatusTask(SharedPrefsStore settingsManager, long surveyId) {
        super(settingsManager, 3);
        this.sId = surveyId;
        answer = SurveyAnswer.NOT_ANSWERED;
        answerTime = 0L;
    }

    @Override
    public final synchronized void restoreState() {

        // An unknown or missing stored key falls back to NOT_ANSWERED.
        String surveyAnswer = ((SharedPrefsStore) this.source).getStringOrDefault(StringDecoder.decode("pcsaniev_.etsnttycaor"), SurveyAnswer.NOT_ANSWERED.key);
        SurveyAnswer answer = SurveyAnswer.NOT_ANSWERED;
        SurveyAnswer[] values = SurveyAnswer.values();
        int count = values.length;
        for (int i = 0; i < count; ++i) {
            SurveyAnswer val = values[i];
            if (val.key.equals(surveyAnswer)) {
                answer = val;
                break;
            }
        }
        this.answer = answer;
        // sId doubles as the default time. When the read returns it, that value is written back,
        // so later reads return the same time.
        long answerTime = ((SharedPrefsStore) this.source).getLong(StringDecoder.decode("pcsmsoamatev_i._itrey_nnilceitslt"), sId);
        this.answerTime = answerTime;
        // nothing stored yet: persist the default time
        if (answerTime == sId) {
            ((SharedPrefsStore) this.source).setLong(answerTime, StringDecoder.decode("pcsmsoamatev_i._itrey_nnilceitslt"));
        }
    }

    public final synchronized long getAnswerTime() {
        return answerTime;
    }


    public final synchronized SurveyAnswer getAnswer() {
        return answer;
    }


}
