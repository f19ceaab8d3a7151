package app.contacts.list;

import static org.junit.Assert.assertEquals;

import android.view.View;

import app.ui10.DisplayInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwipeCardAdapterTest {

    /** A card made after the display changed takes the display's width, not the width cached before. */
    @Test
    public void aNewCardTakesTheCurrentScreenWidth() {
        int width = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        DisplayInfo.screenWidth = width / 2;

        View card = new SwipeCardAdapter(RuntimeEnvironment.getApplication(), (action, user) -> null).onCreateView();

        assertEquals(width, card.findViewById(com.prirerex.lite.vibe.app.R.id.dgj).getLayoutParams().width);
    }
}
