package app.selnorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.entity.LocalMedia;
import com.prirerex.lite.vibe.app.ShadowMMKV;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The checks the video upload presenter makes on the picked video before any upload starts: a
 * path that is a folder is refused, and a video of 20 MB or more is refused with its size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class VideoUploadPresenterTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private final List<Boolean> results = new ArrayList<>();

    private VideoUploadPresenter presenter() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoUploadPresenter presenter = new VideoUploadPresenter(activity.findViewById(android.R.id.content), activity);
        presenter.setListener((isSuccess, attachment) -> results.add(isSuccess));
        return presenter;
    }

    @Test
    public void folderPathIsRefusedBeforeAnyUpload() throws Exception {
        VideoUploadPresenter presenter = presenter();
        LocalMedia media = new LocalMedia();
        media.setPath(tmp.newFolder("DCIM").getPath());
        presenter.media = media;

        presenter.startCompression();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("invalid_video_path", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(false), results);
    }

    @Test
    public void videoOf20MegabytesIsRefusedWithItsSize() throws Exception {
        VideoUploadPresenter presenter = presenter();
        File video = tmp.newFile("clip.mp4");
        try (RandomAccessFile f = new RandomAccessFile(video, "rw")) {
            f.setLength(25_000_000L);
        }
        presenter.media = new LocalMedia();

        presenter.handleSelectedFile(video.getPath(), true);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("video_too_large,23M", ShadowToast.getTextOfLatestToast());
        // Not handed on for upload: the picked media keeps no compressed path.
        assertNull(presenter.media.getCompressPath());
    }
}
