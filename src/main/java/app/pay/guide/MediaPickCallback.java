/*
 * Receives the media picker's result for VideoUploadFragment. It stores the first picked file's
 * real path on the fragment and in KvStore, then asks the fragment to refresh its video info and
 * show its content panel. Cancel and start callbacks do nothing.
 */
package app.pay.guide;

import app.core4.Logger;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import StringDecoder.StringDecoder;
import app.ui12.KvStore;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public final class MediaPickCallback implements OnResultCallbackListener<LocalMedia> {
        public final VideoUploadFragment fragment;

        public MediaPickCallback(VideoUploadFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onResult(List result) {
            // Only the first item is used and later items are ignored; an empty list leaves the
            // fragment untouched.
            if (result.isEmpty()) return;

            LocalMedia file = (LocalMedia) result.get(0);
            if (file != null) {
                Logger.log(StringDecoder.decode("VodtrrelnUepdFcomgieaoRad"), StringDecoder.decode("result=") + file);

                fragment.videoPath = file.getRealPath();
                String key = StringDecoder.decode("u_aepdhdap_otoivled");
                // A null real path is stored as a decoded fallback value, so KvStore never
                // receives null, while fragment.videoPath itself may still be null.
                KvStore.putValue(fragment.videoPath != null ? fragment.videoPath : StringDecoder.decode(""),
                        key);
                // The refresh and the panel switch run only after the path has been assigned and
                // persisted.
                fragment.refreshVideoInfo(false);
                fragment.showContentPanel();
            }
        }

        public void onStart() {

        }
    }
