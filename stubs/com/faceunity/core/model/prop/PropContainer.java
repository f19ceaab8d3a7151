// Stand-in for the FaceUnity beauty SDK's prop list (com.faceunity.core.model.prop.PropContainer):
// keeps the props added and not yet removed.
package com.faceunity.core.model.prop;

import java.util.ArrayList;
import java.util.List;

public class PropContainer {
    private final List<Prop> props = new ArrayList<>();

    public synchronized void addProp(Prop prop) {
        if (!props.contains(prop)) {
            props.add(prop);
        }
    }

    public synchronized void removeProp(Prop prop) {
        props.remove(prop);
    }
}
