/*
 * Thin wrappers that need API level 24. The first parses HTML with flags 0, the given image getter
 * and no tag handler; the second sets a job's content-update delay.
 */
package unnamed;

import android.app.job.JobInfo;
import android.text.Html;
import android.text.Spanned;

import app.dialogs.ScaledImageGetter;

public final class HtmlJobUtil {

    public static Spanned fromHtml(String source, ScaledImageGetter imageGetter) {
        return Html.fromHtml(source, 0, imageGetter, null);
    }

    public static void setContentUpdateDelay(JobInfo.Builder builder, long delay) {
        builder.setTriggerContentUpdateDelay(delay);
    }
}
