package app.util7;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * What the video upload controller (UploadController) emits on its events flow: the picked media
 * with the text the upload answered (MediaResult), or the one state that carries nothing
 * (SingletonResultState: the upload ended without a media result).
 */
public abstract class PickerResult {

    private PickerResult() {
    }

    /** The picked media and the upload's answer. */
    public static final class MediaResult extends PickerResult {
        public final LocalMedia media;
        public final String json;

        public MediaResult(LocalMedia media, String json) {
            this.media = media;
            this.json = json;
        }
    }

    /** The result without media; one shared instance. */
    public static final class SingletonResultState extends PickerResult {
        public static final SingletonResultState INSTANCE = new SingletonResultState();

        private SingletonResultState() {
        }
    }
}
