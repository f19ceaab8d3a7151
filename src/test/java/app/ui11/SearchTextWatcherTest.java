package app.ui11;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import app.account.settings.LanguageActivity;
import app.config11.ClientConfig;
import app.identity3.DeviceInfo2;
import app.upload4.SharedViewModelFactory;

import com.prirerex.lite.vibe.app.ShadowMMKV;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The search box of the language screen: the list shows the languages holding the trimmed
 * query, and an empty or blank query brings every language back (the full list is never cut).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class SearchTextWatcherTest {

    private LanguageActivity screen;

    @Before
    public void languageScreen() {
        ClientConfig config = new ClientConfig();
        config.proxyHost = "";
        DeviceInfo2.config = config;
        SharedViewModelFactory.INSTANCE.clear();
        screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        screen.settingsModel.getLanguageList().setValue(Arrays.asList("English", "Spanish", "Bengali"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Object> search(String text) {
        screen.getSearchInput().setText(text);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return screen.languageAdapter.getData();
    }

    @Test
    public void queryIsTrimmedAndKeepsTheLanguagesHoldingIt() {
        assertEquals(Arrays.asList("English", "Spanish"), search("  ish "));
        assertEquals(Arrays.asList("Bengali"), search("gal"));
        assertEquals(Arrays.asList(), search("xyz"));
    }

    @Test
    public void emptyOrBlankQueryShowsEveryLanguageAgain() {
        search("gal");
        assertEquals(Arrays.asList("English", "Spanish", "Bengali"), search(""));
        search("Span");
        assertEquals(Arrays.asList("English", "Spanish", "Bengali"), search("   "));
    }
}
