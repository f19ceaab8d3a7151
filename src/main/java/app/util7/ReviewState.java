/*
 * Static holders for the Play review manager and for the last ReviewInfo obtained.
 * ReviewTaskListener fills in reviewInfo when a request succeeds.
 */
package app.util7;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

public final class ReviewState {
    public static ReviewInfo reviewInfo;
    public static ReviewManager reviewManager;
}
