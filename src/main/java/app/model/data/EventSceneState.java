/*
 * Mutable pair of an EventScene and an int, both public and assigned directly after the implicit
 * no-argument construction. Two instances are equal only when the ints match and both point to the
 * very same scene object.
 */
package app.model.data;

import FieldFormatter.BuilderAppender;
import StringDecoder.StringDecoder;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;

public final class EventSceneState {
    public EventScene scene;
    public int value;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventSceneState)) {
            return false;
        }
        EventSceneState eventSceneState = (EventSceneState) obj;
        return this.value == eventSceneState.value && this.scene == eventSceneState.scene;
    }

    public final int hashCode() {
        // scene must be non-null before hashing; for value 3 the result is scene.hashCode() + 93.
        return this.scene.hashCode() + (this.value * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("TaepueionhvakdPReoenregCEst(tyauG=nc"));
        BuilderAppender.appendInt(sb, this.value, ",ce en=vSteen");
        sb.append(this.scene);
        sb.append(')');
        return sb.toString();
    }
}
