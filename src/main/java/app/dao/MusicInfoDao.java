package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.MusicInfo;

import java.util.List;

public interface MusicInfoDao extends BaseDao<MusicInfo> {
    /**
     * getAll yields an empty list, never null, when no rows match.
     */
    Object deleteAll(JNK.jf_2<? super JBq.FA> continuation);

    Object getAll(JNK.jf_2<? super List<MusicInfo>> continuation);

    Object insert(MusicInfo musicInfo, JNK.jf_2<? super JBq.FA> continuation);

    Object insertAll(List<MusicInfo> list, JNK.jf_2<? super JBq.FA> continuation);
}
