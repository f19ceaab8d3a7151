/*
 * Applies each review-version value from a flow to the video wall's adapter. For every emission it
 * checks CodeMatcher.isAllowedSet and reads whether social elements should be hidden. It logs the
 * adapter's current isPaused value beside that flag, and stores the flag and rebinds only when the
 * two differ. emit returns Unit without suspending.
 */
package app.recommend;

import kotlin.Unit;

import StringDecoder.StringDecoder;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import app.contacts.list.RecoVideoAdapter;
import app.model.data.ReviewVersionHolder;

import app.core4.CodeMatcher;
import app.core4.Logger;

public final class SocialStateCollector<T> implements FlowCollector {

    public final VideoWallFragment host;

    public SocialStateCollector(VideoWallFragment host) {
        this.host = host;
    }

    @Override public final Object emit(Object obj, Continuation continuation2) {
        ReviewVersionHolder reviewVersionHolder = (ReviewVersionHolder) obj;
        int noArg = VideoWallFragment.DEFAULT_VALUE;
        VideoWallFragment videoWallFragment = host;
        videoWallFragment.getClass();
        // When this check fails, the emission is ignored and the adapter keeps its current value.
        if (CodeMatcher.isAllowedSet()) {
            boolean hideSocialElementsVersion = reviewVersionHolder.reviewVersion.hideSocialElementsVersion();
            Logger logger = Logger.Logger;
            String tag = StringDecoder.decode("VFiaongbareedmTt");
            StringBuilder sb = new StringBuilder();
            StringBuilder prefix = sb.append(StringDecoder.decode("oVveaRdindpv=r Aenioroei lElwslMeevaRWetoeivtdiwesne"));
            RecoVideoAdapter recoVideoAdapter = videoWallFragment.getAdapter();
            StringBuilder withFlag = prefix.append(recoVideoAdapter != null ? Boolean.valueOf(recoVideoAdapter.isPaused) : null).append(StringDecoder.decode(" inSmeec=ladioEstlhe"));
            StringBuilder message = withFlag.append(hideSocialElementsVersion);
            logger.d(tag, message.toString());
            RecoVideoAdapter recoVideoAdapter2 = videoWallFragment.getAdapter();
            // Only rebind the list when the flag actually changed.
            if (recoVideoAdapter2 == null || recoVideoAdapter2.isPaused != hideSocialElementsVersion) {
                if (recoVideoAdapter2 != null) {
                    recoVideoAdapter2.isPaused = hideSocialElementsVersion;
                }
                if (recoVideoAdapter2 != null) {
                    recoVideoAdapter2.notifyDataSetChanged();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
