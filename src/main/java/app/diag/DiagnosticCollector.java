/*
 * Builds JSON diagnostics from a PipelineGraph. collectAll summarises each track by role,
 * collectPins serialises each track through JsonSerializer with a per-track filter, and
 * collectThreadDump captures the stacks of selected threads. The nested filters decide which
 * referenced objects JsonSerializer may admit. ExclusionFilter.isAllowed combines a subclass's
 * matches test with fixed lists of class names and types. ConnectedPinFilter narrows matches to
 * the pins wired to one track, and CollectionMatcher admits collections and session objects.
 * PinDescriber supplies the per-track summary that collectAll gathers.
 */
package app.diag;

import StringDecoder.StringDecoder;

import app.api.MediaBuffer;
import app.api.MediaTrack;
import app.api.Pin;
import app.api.ReleaseCallback;
import app.device.util.AppUtils;
import app.media.Marker;
import app.state.HandlerThread2;
import app.task3.ObjectPool;
import audio.sync.PinUtils;
import process.ProcessInfo;

import android.content.Context;

import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.AudioHelper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DiagnosticCollector implements app.media.Marker {
    public final PipelineGraph session;

    public DiagnosticCollector(PipelineGraph session, String outputZipPath) {
        this.session = session;
    }

    public JSONArray collectAll() {
        PipelineGraph module = this.session;
        Vector<MediaTrack> tracks = module.tracks;
        JSONArray result = new JSONArray();

        // The cast requires AvatarTag to return an ArrayList. The three passes run sources, then
        // processors, then renderers, so the array groups entries in that order.
        ArrayList<MediaTrack> sources = (ArrayList) AvatarTag.getSources(tracks);
        for (int i = 0; i < sources.size(); i++) {
            MediaTrack source = sources.get(i);
            try {
                JSONObject json = PinDescriber.describePin(source);
                result.put(json);
            } catch (Exception e) {
                // A failure here skips only this track; the remaining tracks and later passes
                // still run.
                e.printStackTrace();
            }
        }

        ArrayList<MediaTrack> pins = (ArrayList) AvatarTag.getProcessors(tracks);
        for (int i = 0; i < pins.size(); i++) {
            MediaTrack pin = pins.get(i);
            try {
                JSONObject json = PinDescriber.describePin(pin);
                result.put(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ArrayList<MediaTrack> renders = (ArrayList) AvatarTag.getRenderers(tracks);
        for (int i = 0; i < renders.size(); i++) {
            MediaTrack render = renders.get(i);
            try {
                JSONObject json = PinDescriber.describePin(render);
                result.put(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    public final JSONArray collectPins() {
        PipelineGraph module = this.session;
        Vector<MediaTrack> pins = module.tracks;
        JSONArray result = new JSONArray();

        // Each track gets its own ConnectedPinFilter, so its serialized form can reach the session
        // and the pins wired to this track, plus whatever ExclusionFilter's fixed lists admit.
        for (int i = 0; i < pins.size(); i++) {
            MediaTrack pin = pins.get(i);
            ConnectedPinFilter filter = new ConnectedPinFilter(module, pin);
            JSONObject obj = new JsonSerializer(filter).toJson(pin);
            try {
                obj.put(StringDecoder.decode("naem"), pin.getName());
                // Writing at index i keeps the array aligned with tracks. If an earlier put
                // failed, org.json pads that skipped slot with JSONObject.NULL once a later index
                // is set.
                result.put(i, obj);
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.logError(StringDecoder.decode("EfnDneunIopigmer"),
                        StringDecoder.decode("De  mrop:runre od") + e.toString());
            }
        }
        return result;
    }

    public static JSONArray collectThreadDump() {
        JSONArray result = new JSONArray();
        Thread current = Thread.currentThread();
        ThreadGroup group = current.getThreadGroup();
        if (group == null) {
            return result;
        }

        // activeCount is only an estimate, and enumerate silently drops threads that do not fit.
        // The array is therefore sized at twice the estimate, and count is the number of slots
        // actually filled.
        Thread[] threads = new Thread[group.activeCount() << 1];
        int count = group.enumerate(threads);

        for (int i = 0; i < count; i++) {
            Thread thread = threads[i];
            // Upper-casing with Locale.ROOT makes the containment test independent of the device
            // locale, so any casing of the thread name matches an upper-case filter.
            String upperName = thread.getName().toUpperCase(Locale.ROOT);
            String filter = StringDecoder.decode("M_");
            if (upperName.contains(filter)) {
                JSONObject obj = new JSONObject();
                try {
                    String name = thread.getName();
                    obj.put(StringDecoder.decode("naem"), name);

                    long id = thread.getId();
                    obj.put(StringDecoder.decode("id"), id);

                    Thread.State state = thread.getState();
                    obj.put(StringDecoder.decode("staet"), state);

                    // Each frame is stored as its toString form in the order getStackTrace
                    // returns, innermost call first. The array is empty if the thread has already
                    // ended.
                    StackTraceElement[] stackTrace = thread.getStackTrace();
                    JSONArray stackArray = new JSONArray();
                    for (int j = 0; j < stackTrace.length; j++) {
                        String element = stackTrace[j].toString();
                        stackArray.put(j, element);
                    }
                    String timestamp = StringDecoder.decode("sat_recackt");
                    obj.put(timestamp, stackArray);

                    // The index is the thread's position in the enumerated array, not in result.
                    // Non-matching threads before this one therefore leave JSONObject.NULL slots.
                    result.put(i, obj);
                } catch (Exception e) {
                    e.printStackTrace();
                    String tag = StringDecoder.decode("EfnDneunIopigmer");
                    AppUtils.logError(tag, StringDecoder.decode("Derhor   urr:pdamet") + e.toString());
                }
            }
        }
        return result;
    }

    // Accepts the session and the pins linked to the given track.
    public static final class ConnectedPinFilter extends ExclusionFilter {
        public final PipelineGraph session;

        /**
         * Hash codes of the peer pin at the far end of each connected pin on the track; matches
         * tests candidates against this set by hashCode alone.
         */
        public final HashSet<Integer> connectedPinHashes;

        /**
         * For an output pin the peer is its connected input, and for an input pin it is its
         * source. A connected pin with neither direction adds 0 to the set.
         */
        public ConnectedPinFilter(PipelineGraph session, MediaTrack module) {
            super();
            this.session = session;
            this.connectedPinHashes = new HashSet<>();
            int count = module.getCount();
            for (int i = 0; i < count; i++) {
                Pin t = module.getTrack(i);
                if (t.isConnected()) {
                    int id;
                    if (t.getDirection() == Pin.PinDirection.PIN_DIRECTION_OUTPUT) {
                        id = ((Pin.Output) t).getConnectedPin().hashCode();
                    } else if (t.getDirection() == Pin.PinDirection.PIN_DIRECTION_INPUT) {
                        id = ((Pin.Input) t).getSourcePin().hashCode();
                    } else {
                        id = 0;
                    }
                    this.connectedPinHashes.add(id);
                }
            }
        }

        @Override
        public final boolean matches(Object obj) {
            // This is an identity comparison, so only the exact session instance is admitted this
            // way.
            if (obj == this.session) {
                return true;
            }
            if (!(obj instanceof Pin)) {
                return false;
            }
            // A non-session object passes only if it is a Pin and either its hash is in the set or
            // it reports itself as always included.
            if (this.connectedPinHashes.contains(Integer.valueOf(obj.hashCode())) || ((Pin) obj).isAlwaysIncluded()) {
                return true;
            }
            return false;
        }
    }

    /**
     * Base for serialization filters: subclasses supply matches, and isAllowed adds the fixed
     * allow-lists below on top of it.
     */
    public static abstract class ExclusionFilter implements JsonSerializer.SerializationContext, app.media.Marker {
        public static final List<String> ALLOWED_PACKAGE_PREFIXES = Arrays.asList(new String[]{StringDecoder.decode("jav.a"), StringDecoder.decode("[L")});
        public static final List<Class<?>> SINGLE_INTERFACE_TYPE = Collections.singletonList(Marker.class);
        /**
         * Checked by exact class-name equality, so a subclass of a listed class is not admitted
         * through this list.
         */
        public static final List<String> ALLOWED_CLASS_NAMES = Arrays.asList(new String[]{Object.class.getName(), AbstractList.class.getName(), HandlerThread2.class.getName(), StringDecoder.decode("jgcBvbre.trsglSat.nAduarilnaita")});
        /**
         * Checked with isInstance, so subclasses and implementations of these types are admitted.
         */
        public static final List<Class<?>> ALLOWED_INSTANCE_TYPES = Arrays.asList(new Class[]{MediaBuffer.class, ReentrantLock.class, ProcessInfo.class, ObjectPool.class, ObjectPool.Factory.class, DiagnosticSession.class, Context.class, AudioHelper.class, AudioHelper.Holder.class});

        // True when the object matches, its class name is listed or it is an instance of a listed type.
        public final boolean isAllowed(Class clazz, Object instance) {
            if (matches(instance)) {
                return true;
            }
            String className = clazz.getName();
            for (int i = 0; i < ALLOWED_CLASS_NAMES.size(); i++) {
                if (className.equals(ALLOWED_CLASS_NAMES.get(i))) {
                    return true;
                }
            }
            for (int i = 0; i < ALLOWED_INSTANCE_TYPES.size(); i++) {
                Class allowedType = ALLOWED_INSTANCE_TYPES.get(i);
                if (allowedType.isInstance(instance)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Consulted first by isAllowed; returning true admits the object without checking either
         * list.
         */
        public abstract boolean matches(Object obj);
    }

    public static final class PinDescriber implements app.media.Marker {
        /**
         * The header fields and the link list sit in separate try blocks. A failure in one still
         * leaves the other in the returned object.
         */
        public static JSONObject describePin(MediaTrack track) {
            JSONObject result = new JSONObject();
            try {
                String type;
                // AvatarTag's classification selects one of three role labels, with a fallback
                // label for any other value.
                switch (AvatarTag.getType(track)) {
                    case SOURCE:
                        type = StringDecoder.decode("sucoer");
                        break;
                    case PROCESS:
                        type = StringDecoder.decode("prrcssooe");
                        break;
                    case RENDER:
                        type = StringDecoder.decode("redernre");
                        break;
                    default:
                        type = StringDecoder.decode("unknown");
                        break;
                }
                result.put(StringDecoder.decode("tyep"), type);
                result.put(StringDecoder.decode("cmaea_slns"), track.getClass().getName());
                String name = track.getName();
                result.put(StringDecoder.decode("neoeandm_"), name);
                // The track is identified by its hashCode, the kind of value other entries' link
                // lists hold for a peer pin's node.
                int hashCode = track.hashCode();
                result.put(StringDecoder.decode("heahocsd_"), hashCode);
            } catch (Exception e) {
                e.printStackTrace();
                String errorTag = StringDecoder.decode("EfnDneunIopigmer");
                AppUtils.logError(errorTag, StringDecoder.decode("Denroi:  p uemodoesafrn rb ") + e.toString());
            }
            try {
                JSONArray array = new JSONArray();
                // Only connected output pins are listed, so each link points from this track to
                // the node owning the peer input.
                for (Pin.Output output : PinUtils.findPins(track, PinUtils.PinQuery.PIN_CONNECTED)) {
                    int pinHash = output.getConnectedPin().node.hashCode();
                    array.put(pinHash);
                }
                result.put(StringDecoder.decode("daemwtsorn"), array);
            } catch (Exception e) {
                // If this part fails, the link key is never written, so readers must tolerate its
                // absence.
                e.printStackTrace();
                String errorTag = StringDecoder.decode("EfnDneunIopigmer");
                AppUtils.logError(errorTag, StringDecoder.decode("Dkt pnnuof crce remienin rodLo"));
            }
            return result;
        }
    }

    /**
     * Filter for the whole-graph dump: admits any Collection, DiagnosticSession or
     * ReleaseCallback.Marker, on top of ExclusionFilter's fixed lists.
     */
    public static final class CollectionMatcher extends ExclusionFilter {
        @Override
        public final boolean matches(Object obj) {
            return obj instanceof Collection || obj instanceof DiagnosticSession || obj instanceof ReleaseCallback.Marker;
        }
    }
}
