package app.ui;

import app.func.Transforms;
import com.netease.nimlib.util.f;
import com.netease.nimlib.session.reliable.c_2;

import java.util.Set;

import android.util.Pair;

/**
 * The transform role of {@link TaggedListener} moved unchanged here: the tree
 * builds TaggedListener only as UserProfileActivity's item click (0), HomeTabsController's tab strategy (1) and
 * GameCategoryDetailActivity's item click (2), never as an app.func.Transforms.Transformer (package absent, declared
 * nowhere) or the IM SDK's shrunk util f.a; its default branch calls the SDK's shrunk reliable.c_2.h1. Header types and
 * imports moved with it. This file stays out of the build.
 */
final class TaggedListenerInternals implements Transforms.Transformer, f.a {
    final int kind;
    final Object target;

    TaggedListenerInternals(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // app.func.Transforms.Transformer
    public final Object transform(Object obj) {
        switch (this.kind) {
            case 6:
                // Membership test against the target set; the input must be a String and the
                // result is boxed.
                return Boolean.valueOf(((Set) this.target).contains((String) obj));
            default:
                // Any kind other than 6 needs a c_2 target and a Pair input.
                return c_2.h1((c_2) this.target, (Pair) obj);
        }
    }
}
