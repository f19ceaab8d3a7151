/*
 * Rotates through a list of titles, posting one title to currentTitle on each advanceTitle call
 * and moving the index forward. When the index reaches the end, or the list is empty, it launches
 * a PageLoadJob instead and leaves the index as it is.
 */
package app.banner3;

import androidx.lifecycle.ViewModel;

import StringDecoder.StringDecoder;
import app.core3.TimeRange;
import ext.ReportHelper;
import app.callbacks2.StringHolder;
import lists.ListJoiner;
import app.core4.ErrorLogger;

import java.util.ArrayList;

public final class TitleRotatorViewModel extends ViewModel {
    public int index;
    public final TimeRange progress = new TimeRange(0L, 0L, 31);
    public final ArrayList titles = new ArrayList<>();
    public final StringHolder currentTitle = new StringHolder(null);

    public final void advanceTitle() {
        String str;
        if (index == titles.size() || titles.isEmpty()) {
            ErrorLogger.INSTANCE.d(StringDecoder.decode("PoaMapevsoRlinreewioletTiVmdP"), StringDecoder.decode("geTtnitdRTem etmetxideclooNetccipesLRommneg"));
            app.core.CoroutineLauncher.launch(ReportHelper.scopeOf(this), null, null, new PageLoadJob(this, null), 3);
            return;
        } else {
            // A null from getOrNull is not posted, but the index still advances. With three
            // titles, the first three calls post entries 0, 1 and 2, and the fourth call starts
            // the reload.
            str = (String) ListJoiner.getOrNull(index, titles);
            if (str != null) {
                currentTitle.postValue(str);
            }
            ErrorLogger.INSTANCE.d(StringDecoder.decode("PoaMapevsoRlinreewioletTiVmdP"), StringDecoder.decode("geTwstmce=o oedtenlxiieimtpNincRoTnootP") + index + StringDecoder.decode(",title=") + str);
            index++;
        }
    }
}
