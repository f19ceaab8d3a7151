/*
 * A mutable value type that holds six calendar fields, filled from an epoch-millisecond time by
 * setFromMillis. equals and hashCode both use all six fields, so two instances filled from times
 * within the same second are equal and hash alike. All fields start at zero until setFromMillis
 * runs.
 */
package app.calendar;

import java.util.Calendar;

import FieldFormatter.BuilderAppender;
import app.livecall.TextBuilders;
import StringDecoder.StringDecoder;

public final class DateTimeParts {
    public int day = 0;
    public int hour = 0;
    public int minute = 0;
    public int month = 0;
    public int second = 0;
    public int year = 0;

    public DateTimeParts() {
        this(0);
    }

    /**
     * The int argument is ignored, so both constructors give the same all-zero object.
     */
    public DateTimeParts(int i) {
    }

    public final void setFromMillis(long j) {
        // Calendar.getInstance uses the default time zone, so the same millis can give different
        // fields on devices set to different zones.
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(j);
        this.year = instance.get(1);
        // Calendar constants 1, 2, 5, 11, 12 and 13 are YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY,
        // MINUTE and SECOND; MONTH is zero-based, so 0 millis read in UTC gives year 1970, month
        // 0, day 1, hour 0.
        this.month = instance.get(2);
        this.day = instance.get(5);
        this.hour = instance.get(11);
        this.minute = instance.get(12);
        this.second = instance.get(13);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DateTimeParts)) {
            return false;
        }
        DateTimeParts dateTimeParts = (DateTimeParts) obj;
        if (this.year != dateTimeParts.year) {
            return false;
        }
        if (this.month != dateTimeParts.month) {
            return false;
        }
        if (this.day != dateTimeParts.day) {
            return false;
        }
        if (this.hour != dateTimeParts.hour) {
            return false;
        }
        if (this.minute != dateTimeParts.minute) {
            return false;
        }
        return this.second == dateTimeParts.second;
    }

    @Override
    public final int hashCode() {
        // A base-31 polynomial over the six fields in the same order that equals checks them; int
        // overflow simply wraps.
        return (((((((((this.year * 31) + this.month) * 31) + this.day) * 31) + this.hour) * 31) + this.minute) * 31) + this.second;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("Tlmede=rioy(Mae"));
        int i = this.year;
        BuilderAppender.appendField(sb, i, ", ohtm=n");
        int i2 = this.month;
        BuilderAppender.appendField(sb, i2, ",dy =a");
        int i3 = this.day;
        BuilderAppender.appendField(sb, i3, ", hour=");
        int i4 = this.hour;
        BuilderAppender.appendField(sb, i4, ",= itumen");
        int i5 = this.minute;
        BuilderAppender.appendField(sb, i5, ",= enosdc");
        // The last field goes through TextBuilders.appendIntChar, which adds the second and the
        // closing ')' and returns the finished string.
        return TextBuilders.appendIntChar(sb, this.second, ')');
    }
}
