package app.upload4;

import com.prirerex.lite.vibe.app.lib_commons.helper.AppResourceUtils;

import java.util.Collection;
import java.util.List;

/**
 * Reads the theme list from app resources in a single step and never suspends.
 */
public final class ResourceListLoader extends JMr.mu implements J4B.Dz_2 {
    public final PrivateRoomViewModel viewModel;

    public ResourceListLoader(PrivateRoomViewModel viewModel, JNK.jf_2<? super ResourceListLoader> completion) {
        super(2, (JNK.jf_2) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final JNK.jf_2<JBq.FA> create(Object value, JNK.jf_2<?> completion) {
        return (JNK.jf_2<JBq.FA>) (JNK.jf_2) new ResourceListLoader(this.viewModel, (JNK.jf_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResourceListLoader) (Object) this.create((KoV.ahU) scope, (JNK.jf_2) completion)).invokeSuspend(JBq.FA.h1);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        JBq.tg.h1(result);

        List themes = AppResourceUtils.getPrivateRoomThemes();
        Collection collection = (Collection) themes;
        // A null or empty list is not posted, so observers keep whatever themes they already had.
        if (collection != null && !collection.isEmpty()) {
            this.viewModel.themes.tc(themes);
        }
        return JBq.FA.h1;
    }
}
