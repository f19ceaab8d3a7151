package app.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.prirerex.lite.vibe.app.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityLayoutTest {

    /**
     * HomeActivity's content view is R.layout.m7l (its layoutId()); initView() then looks these
     * views up with these types. HomeActivity itself is not in the build yet, so a plain activity
     * with the app's theme sets the same layout as its content.
     */
    @Test
    public void homeLayoutHoldsTheViewsInitViewLooksUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        activity.setTheme(R.style.AppTheme);
        activity.setContentView(R.layout.m7l);

        assertTrue(activity.findViewById(R.id.ocs) instanceof LottieAnimationView);
        assertTrue(activity.findViewById(R.id.m17) instanceof ViewPager2);
        assertTrue(activity.findViewById(R.id.da6) instanceof ConstraintLayout);
        assertTrue(activity.findViewById(R.id.da3) != null);
        assertTrue(activity.findViewById(R.id.h71) instanceof TabLayout);
        assertTrue(activity.findViewById(R.id.dzo) instanceof RelativeLayout);
        assertTrue(activity.findViewById(R.id.df5) != null);
        assertTrue(activity.findViewById(R.id.don) instanceof FrameLayout);
    }
}
