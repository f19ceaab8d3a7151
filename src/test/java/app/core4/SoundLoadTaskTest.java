package app.core4;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.media.SoundPool;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class SoundLoadTaskTest {

    @Test
    public void twoSoundsLoadingInOnePoolEachPlayWhenTheirLoadCompletes() {
        SoundManager manager = SoundManager.Companion.getInstance(RuntimeEnvironment.getApplication());
        new SoundLoadTask("file_a", manager, new SoundLoadFunction("/data/gift/a.mp3"), 0, 1.0F).run();
        new SoundLoadTask("file_b", manager, new SoundLoadFunction("/data/gift/b.mp3"), 0, 1.0F).run();
        SoundPool pool = manager.getStreams().get("file_a").getPool();
        assertSame(pool, manager.getStreams().get("file_b").getPool());

        ShadowSoundPool shadowPool = Shadows.shadowOf(pool);
        shadowPool.notifyPathLoaded("/data/gift/a.mp3", true);
        shadowPool.notifyPathLoaded("/data/gift/b.mp3", true);

        assertTrue(shadowPool.wasPathPlayed("/data/gift/a.mp3"));
        assertTrue(shadowPool.wasPathPlayed("/data/gift/b.mp3"));
    }
}
