/*
 * Turns an object graph into nested JSONObjects by reflection. toJson calls serialize on the
 * object's runtime class, which writes each declared field through putField and then recurses into
 * the superclass, adding one entry per class name to the same target. putField writes plain values
 * unchanged, enums by name, opaque and marker types by toString, arrays as JSONArrays, and other
 * objects through a matching TypeSerializer or a nested serialize call. The policy filter decides
 * which classes take part, the shared CycleGuard turns repeated objects into hash references, and
 * depth caps the recursion.
 */
package app.diag;

import StringDecoder.StringDecoder;
import app.device.util.AppUtils;
import app.diag.DiagnosticCollector.ExclusionFilter;
import app.media.Marker;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonSerializer
implements Marker {
    /**
     * Matched exactly against Class.getName(). Values of these types are written unchanged and are
     * never hash-tracked. putField checks this list before OPAQUE_TYPE_NAMES, so it wins for the
     * atomic types that appear in both.
     */
    public static final List<String> PLAIN_TYPE_NAMES = Arrays.asList(String.class.getName(), Character.class.getName(), Boolean.class.getName(), Byte.class.getName(), Double.class.getName(), Float.class.getName(), Integer.class.getName(), Long.class.getName(), Short.class.getName(), StringDecoder.decode("itn"), StringDecoder.decode("faotl"), StringDecoder.decode("boolean"), StringDecoder.decode("logn"), StringDecoder.decode("byet"), StringDecoder.decode("chra"), StringDecoder.decode("duloeb"), StringDecoder.decode("sroth"), AtomicBoolean.class.getName(), AtomicInteger.class.getName(), AtomicLong.class.getName());
    public static final Class<?> MARKER_TYPE;
    public static final List<TypeSerializer> SERIALIZERS;
    public static final List<String> OPAQUE_TYPE_NAMES = Arrays.asList(StringBuilder.class.getName(), StringBuffer.class.getName(), AtomicBoolean.class.getName(), AtomicInteger.class.getName(), AtomicLong.class.getName(), CountDownLatch.class.getName());
    /**
     * Passed to custom serializers as well, so they share one seen set with this instance.
     */
    public final CycleGuard cycleGuard;
    public final SerializationContext policy;
    /**
     * Counts the active serialize calls on this instance; it is raised on entry and lowered in the
     * finally block.
     */
    public int depth = 0;

    public JsonSerializer(ExclusionFilter exclusionFilter) {
        this(exclusionFilter, new CycleGuard());
    }

    public JsonSerializer(SerializationContext serializationContext, CycleGuard cycleGuard) {
        this.cycleGuard = cycleGuard;
        this.policy = serializationContext;
    }

    public final JSONObject serialize(Object object, Class<?> clazz, JSONObject target) {
        List<String> list = PLAIN_TYPE_NAMES;
        // Nested objects and superclass steps both raise depth, so the limit of 16 covers both.
        // For example, a class call at depth 14 still writes its superclass at depth 15, but the
        // next superclass, at 16, is skipped.
        ++this.depth;
        try {
            JSONObject result = new JSONObject();
            // Too deep or not serializable: target as it is, without the superclass
            if (this.depth >= 16 || !this.isSerializable(clazz, object)) {
                return target;
            }
            Field[] fieldArray = clazz.getDeclaredFields();
            if (fieldArray.length > 0) {
                boolean trackHash = false;
                // Plain types, Collections and marker instances are never recorded, so repeated
                // values of these kinds are always written in full.
                if (!list.contains(clazz.getName())) {
                    trackHash = !(object instanceof Collection) && !MARKER_TYPE.isInstance(object);
                }
                CycleGuard cycleGuard = this.cycleGuard;
                if (trackHash) {
                    // The object is marked before its fields are read, so a field that points back
                    // to it becomes a hash reference instead of a recursive call.
                    result.put(StringDecoder.decode("heahocsd_"), object.hashCode());
                    cycleGuard.markSeen(object);
                }
                int count = fieldArray.length;
                int index = 0;
                while (index < count) {
                    Field field = fieldArray[index];
                    field.setAccessible(true);
                    // If setAccessible or get throws, the catch block ends this call. The partial
                    // result for this class is never added, but entries already added to target
                    // for subclasses remain.
                    Object value = field.get(object);
                    if (value == null) {
                        // In org.json, putting null removes the key, so null fields do not appear
                        // in the output.
                        result.put(field.getName(), null);
                    } else {
                        Class<?> valueClass = value.getClass();
                        if (valueClass.getName().startsWith(StringDecoder.decode("[L"))) {
                            // Null elements and non-plain, non-serializable elements are dropped here. The array class
                            // kept in valueClass still selects the array branch later.
                            value = this.filterSerializable((Object[])value);
                        }
                        if (this.shouldSerializeField(field, value, valueClass)) {
                            // Objects already written are stored only as a hash reference
                            if (!list.contains(valueClass.getName()) && !(value instanceof Collection) && !MARKER_TYPE.isInstance(value) && cycleGuard.isSeen(value)) {
                                JSONObject reference = new JSONObject();
                                reference.put(StringDecoder.decode("heahocsd_"), value.hashCode());
                                result.put(field.getName(), (Object)reference);
                            } else {
                                this.putField(field, value, valueClass, result);
                            }
                        }
                    }
                    ++index;
                }
                // A class whose fields were all skipped leaves no entry in target.
                if (result.length() > 0) {
                    target.put(clazz.getName(), (Object)result);
                }
            }
            Class<?> superclass = clazz.getSuperclass();
            // The recursion continues only while the filter's isAllowed returns false for the
            // superclass. Object has a null superclass, which ends the chain.
            if (superclass != null && !((ExclusionFilter)this.policy).isAllowed(superclass, object)) {
                return this.serialize(object, superclass, target);
            }
            return target;
        }
        catch (Exception | Error e) {
            // Error is caught as well, so a StackOverflowError from deep recursion also returns
            // the target as it stands.
            e.printStackTrace();
            AppUtils.logError(StringDecoder.decode("OmtejcureDbp"), StringDecoder.decode("Doepm r :rur") + e.toString());
            return target;
        }
        finally {
            --this.depth;
        }
    }

    /**
     * Picks the JSON form from the value's runtime class name, except that the enum test uses the
     * field's declared type. The chosen value is put under the field's name.
     */
    public final void putField(Field field, Object object, Class<?> clazz, JSONObject target) throws JSONException {
        JSONObject nested;
        Object value;
        String name = clazz.getName();
        if (!PLAIN_TYPE_NAMES.contains(name)) {
            if (field.getType().isEnum()) {
                value = ((Enum)object).name();
            } else if (!OPAQUE_TYPE_NAMES.contains(name) && !MARKER_TYPE.isInstance(object)) {
                if (name.startsWith(StringDecoder.decode("[L"))) {
                    value = new JSONArray();
                    // The elements are never null here, because serialize has already passed the
                    // array through filterSerializable.
                    for (Object element : (Object[])object) {
                        Class<?> elementClass = element.getClass();
                        if (PLAIN_TYPE_NAMES.contains(elementClass.getName())) {
                            ((JSONArray)value).put(element);
                            continue;
                        }
                        nested = this.findCustomSerializer(elementClass, element);
                        if (nested == null) {
                            nested = this.serialize(element, elementClass, new JSONObject());
                        }
                        ((JSONArray)value).put((Object)nested);
                    }
                } else {
                    // A matching TypeSerializer takes precedence over reflective serialization.
                    nested = this.findCustomSerializer(clazz, object);
                    value = nested == null ? this.serialize(object, clazz, new JSONObject()) : nested;
                }
            } else {
                value = object.toString();
            }
        } else {
            value = object;
        }
        // NaN and infinity are not valid JSON numbers, so they are written as text
        if (value instanceof Number && (Double.isNaN(((Number)value).doubleValue()) || Double.isInfinite(((Number)value).doubleValue()))) {
            target.put(field.getName(), (Object)(value + StringDecoder.decode("")));
            return;
        }
        target.put(field.getName(), value);
    }

    public final JSONObject toJson(Object object) {
        // Each call starts with an empty target, but the CycleGuard is kept. A later call on the
        // same instance therefore writes objects seen earlier as hash references. A null object
        // throws from getClass.
        return this.serialize(object, object.getClass(), new JSONObject());
    }

    /**
     * Returns a new array of the non-null, plain or serializable elements. Empty input gives an empty
     * array.
     */
    public final Object[] filterSerializable(Object[] objectArray) {
        ArrayList arrayList = new ArrayList();
        for (Object object : objectArray) {
            // An element is kept when it is non-null and either its class name is in
            // PLAIN_TYPE_NAMES or isSerializable accepts it.
            if (object == null || !PLAIN_TYPE_NAMES.contains(object.getClass().getName()) && !this.isSerializable(object.getClass(), object)) continue;
            arrayList.add(object);
        }
        return arrayList.toArray();
    }

    public final boolean isSerializable(Class<?> clazz, Object object) {
        ExclusionFilter exclusionFilter = (ExclusionFilter)this.policy;
        // Only the first prefix that matches is used. If it matches, the filter's answer is final
        // and the interface list is not checked.
        for (int i = 0; i < ExclusionFilter.ALLOWED_PACKAGE_PREFIXES.size(); ++i) {
            if (!clazz.getName().startsWith(ExclusionFilter.ALLOWED_PACKAGE_PREFIXES.get(i))) continue;
            return !exclusionFilter.isAllowed(clazz, object);
        }
        for (int i = 0; i < ExclusionFilter.SINGLE_INTERFACE_TYPE.size(); ++i) {
            if (((Class)ExclusionFilter.SINGLE_INTERFACE_TYPE.get(i)).isInstance(object)) return !exclusionFilter.isAllowed(clazz, object);
        }
        // Classes outside every listed prefix that implement none of the listed types are
        // rejected.
        return false;
    }

    public final JSONObject findCustomSerializer(Class<?> clazz, Object object) {
        // The first serializer whose handles returns true is used. It receives this instance's
        // policy and CycleGuard.
        for (int i = 0; i < SERIALIZERS.size(); ++i) {
            if (!SERIALIZERS.get(i).handles(clazz)) continue;
            return SERIALIZERS.get(i).serialize(object, this.policy, this.cycleGuard);
        }
        return null;
    }

    public final boolean shouldSerializeField(Field field, Object object, Class<?> clazz) {
        int modifiers = field.getModifiers();
        // Constants are skipped. Static fields that are not final are still written.
        if (Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers)) {
            return false;
        }
        if (clazz.getName().startsWith(StringDecoder.decode("[L"))) {
            // The array here is already filtered, so an array that held only nulls, such as [null,
            // null], is empty at this point and the field is left out.
            if (((Object[])object).length > 0) return true;
            return false;
        }
        if (clazz.isEnum()) return true;
        return this.isSerializable(clazz, object);
    }

    static {
        // The marker type here is app.marker.Marker, not the imported app.media.Marker.
        // Timestamp implements it, so it is written as its toString value and never hash-tracked.
        MARKER_TYPE = app.marker.Marker.class;
        // The list has one serializer, so findCustomSerializer can match at most one type family.
        SERIALIZERS = Collections.singletonList(new QueueSerializer());
    }

    public interface SerializationContext {
    }

    public static final class CycleGuard
    implements Marker {
        /**
         * Holds boxed hash codes, not objects. Two distinct objects with equal hashCode values
         * count as the same object, and the set is never cleared.
         */
        public final HashSet seen = new HashSet();

        public final void markSeen(Object object) {
            this.seen.add(object.hashCode());
        }

        public final boolean isSeen(Object object) {
            return this.seen.contains(object.hashCode());
        }
    }

    public interface TypeSerializer {
        boolean handles(Class type);

        JSONObject serialize(Object value, SerializationContext context, CycleGuard guard);
    }
}
