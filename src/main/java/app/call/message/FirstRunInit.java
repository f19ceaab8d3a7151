package app.call.message;

import app.prefs3.AppPrefs;
import strings.StringDecoder;

public final class FirstRunInit extends JMr.mu implements J4B.Dz_2 {
    @Override
    public final JNK.jf_2<JBq.FA> create(Object value, JNK.jf_2<?> continuation) {
        return (JNK.jf_2<JBq.FA>) (JNK.jf_2) new FirstRunInit(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FirstRunInit) (Object) create((KoV.ahU) scope, (JNK.jf_2) continuation)).invokeSuspend(JBq.FA.h1);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        JBq.tg.h1(obj);
        // The flag is written before loadList runs, so the first-run load happens at most once
        // even if it fails. Later runs reload lists 1, 2 and 3.
        if (!AppPrefs.getPrefs().getBoolean(StringDecoder.decode("fql_ftoewtusrrsolei_"), false)) {
            AppPrefs.getPrefs().putBoolean(StringDecoder.decode("fql_ftoewtusrrsolei_"), true);
            GuideType.loadList(1, true);
        } else {
            GuideType.reloadList(1);
            GuideType.reloadList(2);
            GuideType.reloadList(3);
        }
        return JBq.FA.h1;
    }

    // Not meant to be called; always throws.
    public FirstRunInit() {
        if (true) {
            throw null;
        }
        super(0);
    }

    public FirstRunInit(int arity, JNK.jf_2 continuation) {
        super(arity, continuation);
    }
}
