// Stand-in for the Cocos2d-x orientation helper (org.cocos2dx.lib.Cocos2dxOrientationHelper): an
// orientation listener whose changes are not handed to an engine.
package org.cocos2dx.lib;

import android.content.Context;
import android.view.OrientationEventListener;

public class Cocos2dxOrientationHelper extends OrientationEventListener {
    public Cocos2dxOrientationHelper(Context context) {
        super(context);
    }

    @Override
    public void onOrientationChanged(int orientation) {
    }
}
