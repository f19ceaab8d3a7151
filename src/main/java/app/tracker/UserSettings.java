/*
 * Caches survey display state in memory and mirrors each value into the SharedPrefsStore behind
 * the inherited source. restoreState loads every field from storage, and each setter changes the
 * field and writes it back under the same key. All access is synchronized on the instance, so a
 * field and its stored copy change together for other callers. Values missing from storage load as
 * 0 or false.
 */
package app.tracker;

import StringDecoder.StringDecoder;

import storage.AnimEndCallback;

import app.jobs3.TrackerEvent;
import app.jobs3.Trackable;
import app.prefs.SharedPrefsStore;
import json.JsonObjectView;

public final class UserSettings extends AnimEndCallback {

    public long lastShown, snoozeUntil;
    /**
     * Loaded and set, but no getter in this class returns it.
     */
    public boolean surveyEnabled;
    public long lastSubmitted;
    public Trackable survey;
    public int count;

    /**
     * type goes straight to the superclass; AnswerStatusTask passes 3 for the same argument.
     */
    public UserSettings(Object store, int type) {
        super(store, type);
    }

    public final synchronized Trackable getSurvey() {
        return this.survey;
    }

    public final synchronized long getLastShown() {
        return this.lastShown;
    }

    public final synchronized long getSnoozeUntil() {
        return this.snoozeUntil;
    }

    public final synchronized long getLastSubmitted() {
        return this.lastSubmitted;
    }

    public final synchronized int getCount() {
        return this.count;
    }

    @Override
    public final synchronized void restoreState() {
        // Each key read here must match the one its setter writes, or a restored value would not
        // reflect what was saved.
        JsonObjectView surveyContents = ((SharedPrefsStore) this.source).getState(StringDecoder.decode("spyi_sesa.dlsupanooae"), false);
        // A null result leaves survey null instead of calling TrackerEvent.fromBundle.
        this.survey = surveyContents == null ? null : TrackerEvent.fromBundle(surveyContents);
        this.lastShown = ((SharedPrefsStore) this.source).getLong(StringDecoder.decode("wowdnoctn_iu"), 0L);
        this.snoozeUntil = ((SharedPrefsStore) this.source).getLong(StringDecoder.decode("swteentlnai._swmd_oirosmilis_sti"), 0L);
        this.surveyEnabled = ((SharedPrefsStore) this.source).getBoolean(StringDecoder.decode("swatisswndeosu.is_enp_oen"), false);
        this.lastSubmitted = ((SharedPrefsStore) this.source).getLong(StringDecoder.decode("swplo_intsdmi_niuieemlswosi."), 0L);
        this.count = ((SharedPrefsStore) this.source).getInteger(StringDecoder.decode("swtitit_i_vssc.asee_newnnuootcdoa"), 0);
    }

    public final synchronized void setCount(int count) {
        this.count = count;
        ((SharedPrefsStore) this.source).setInt(count, StringDecoder.decode("swtitit_i_vssc.asee_newnnuootcdoa"));
    }

    public final synchronized void setSurvey(Trackable newSurvey) {
        this.survey = newSurvey;
        // Setting null deletes the stored key, so no stale survey stays in storage.
        if (this.survey != null) {
            ((SharedPrefsStore) this.source).setState(this.survey.toBundle(), StringDecoder.decode("spyi_sesa.dlsupanooae"));
        } else {
            ((SharedPrefsStore) this.source).remove(StringDecoder.decode("spyi_sesa.dlsupanooae"));
        }
    }

    public final synchronized void setLastShown(long lastShown) {
        this.lastShown = lastShown;
        ((SharedPrefsStore) this.source).setLong(lastShown, StringDecoder.decode("wowdnoctn_iu"));
    }

    public final synchronized void setSnoozeUntil(long snoozeUntil) {
        this.snoozeUntil = snoozeUntil;
        ((SharedPrefsStore) this.source).setLong(snoozeUntil, StringDecoder.decode("swteentlnai._swmd_oirosmilis_sti"));
    }

    public final synchronized void setSurveyEnabled(boolean enabled) {
        surveyEnabled = enabled;
        ((SharedPrefsStore) this.source).setBoolean(StringDecoder.decode("swatisswndeosu.is_enp_oen"), enabled);
    }

    public final synchronized void setLastSubmitted(long lastSubmitted) {
        this.lastSubmitted = lastSubmitted;
        ((SharedPrefsStore) this.source).setLong(lastSubmitted, StringDecoder.decode("swplo_intsdmi_niuieemlswosi."));
    }

}
