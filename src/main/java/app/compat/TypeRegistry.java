package app.compat;

import app.audio3.AbstractNode;
import app.audio3.AnchorActionHandler;
import app.audio3.AntiMixStream;
import app.audio3.AppContext;
import app.audio3.AudioEncoderNode;
import app.audio3.BeautyVideoNode;
import app.audio3.GameLobbyList;
import app.audio3.MixerNode;
import app.audio3.MultiTrackOutput;
import app.audio3.NoiseSuppressNode;
import app.audio3.ReverbFilter;
import app.audio3.SurfaceEncoder;

import app.audio4.AuditScene;
import app.audio4.ErrorNode;
import app.audio4.SurfaceRenderer;
import app.audio4.ThemeProcessor;

import app.media4.ErrorSource;
import app.media4.PermissionCheckSource;
import app.media4.StubSource;

import com.sydatro.Infrastructure.media.core.engine.media.audio.effect.AudioEqualizer;

import android.util.ArrayMap;

import app.media.Marker;

/**
 * Maps component class names to short type codes. The first commit listed 85 components under
 * placeholder names that no file declares; the registry now holds the classes that look up their
 * own code (the app.media4 sources get 1 to 3, the app.audio4 nodes 7 to 14, the app.audio3 nodes
 * 25 to 37, each group in name order, in the code slots of the placeholder group of its package) and
 * the equalizer keeps 58. No class has code 0, so 0 can mean unknown.
 */
public final class TypeRegistry implements Marker {
    /**
     * Shared instance. Its map is filled once, in the constructor.
     */
    public static final TypeRegistry INSTANCE = new TypeRegistry();
    /**
     * Keyed by the name Class.getName returns for each component.
     */
    public final ArrayMap<String, Short> typeCodes = new ArrayMap<>();

    /**
     * Java evaluates the nested calls from the innermost outwards, so codes are put in rising
     * order, and the outer put adds 58 last. A class given as the last argument of a call is
     * registered by the next outer call, under that outer call's code. Examples:
     * PermissionCheckSource is the argument of the code-1 call and gets 2. AudioEqualizer, returned
     * by the code-37 call, gets 58 from the outer put. Moving a class argument to another depth
     * changes the code that class receives.
     */
    public TypeRegistry() {
        // Each call registers the class name handed in under its code and passes on the next class name.
        this.typeCodes.put(AppBootstrap.putTypeCode((short) 37, this.typeCodes,
                AppBootstrap.putTypeCode((short) 36, this.typeCodes,
                AppBootstrap.putTypeCode((short) 35, this.typeCodes,
                AppBootstrap.putTypeCode((short) 34, this.typeCodes,
                AppBootstrap.putTypeCode((short) 32, this.typeCodes,
                AppBootstrap.putTypeCode((short) 31, this.typeCodes,
                AppBootstrap.putTypeCode((short) 30, this.typeCodes,
                AppBootstrap.putTypeCode((short) 29, this.typeCodes,
                AppBootstrap.putTypeCode((short) 28, this.typeCodes,
                AppBootstrap.putTypeCode((short) 27, this.typeCodes,
                AppBootstrap.putTypeCode((short) 26, this.typeCodes,
                AppBootstrap.putTypeCode((short) 25, this.typeCodes,
                AppBootstrap.putTypeCode((short) 14, this.typeCodes,
                AppBootstrap.putTypeCode((short) 9, this.typeCodes,
                AppBootstrap.putTypeCode((short) 8, this.typeCodes,
                AppBootstrap.putTypeCode((short) 7, this.typeCodes,
                AppBootstrap.putTypeCode((short) 3, this.typeCodes,
                AppBootstrap.putTypeCode((short) 2, this.typeCodes,
                AppBootstrap.putTypeCode((short) 1, this.typeCodes, ErrorSource.class.getName(), PermissionCheckSource.class),
                StubSource.class), AuditScene.class), ErrorNode.class), SurfaceRenderer.class),
                ThemeProcessor.class), AbstractNode.class), AnchorActionHandler.class), AntiMixStream.class),
                AppContext.class), AudioEncoderNode.class), BeautyVideoNode.class), GameLobbyList.class),
                MixerNode.class), MultiTrackOutput.class), NoiseSuppressNode.class), ReverbFilter.class),
                SurfaceEncoder.class), AudioEqualizer.class), (short) 58);
    }

    /**
     * Returns 0 for a name that was never registered.
     */
    public final short getTypeCode(String id) {
        Short code = this.typeCodes.get(id);
        return code == null ? (short) 0 : code.shortValue();
    }
}
