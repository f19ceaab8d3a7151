package app.ui11;

import app.calltask.ListType;
import app.selnorel.RecoVideoViewHolder;
import app.serialize.AppHelper;

import com.prirerex.lite.vibe.app.lib_commons.model.video.RecoVideoEntity;

/**
 * Kind 2 of {@link MenuClickListener#onClick} moved unchanged here: the tree
 * builds MenuClickListener only as kinds 0, 1, 4, 5, 6 and 7, and this branch casts to app.selnorel.RecoVideoViewHolder
 * (declared nowhere). The imports only this branch used moved with it. This file stays out of the build.
 */
final class MenuClickListenerInternals {

    static void onClickKind(int type, Object target) {
        switch (type) {
            case 2: {
                RecoVideoViewHolder holder = (RecoVideoViewHolder) target;
                RecoVideoEntity entity = holder.entity;
                String uid;
                // A missing entity or uid still opens the user page, using a fallback value as the
                // id.
                if (entity == null || (uid = entity.getUid()) == null) {
                    uid = StringDecoder.StringDecoder.decode("");
                }
                AppHelper.openUserPage(holder.activity, uid, ListType.Video, null, null, null, 48);
                return;
            }
        }
    }
}
