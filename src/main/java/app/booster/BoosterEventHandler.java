/*
 * Provides a base handler whose subclasses override only the callbacks they need. Static
 * reflection helpers look up fields and methods by walking up the superclass chain, so private and
 * inherited members are reachable. The three field readers log a failure and return null instead
 * of throwing. Lifecycle hooks are empty and neighbour lookups return -1 by default. The
 * game-status and player-state callbacks turn their incoming maps into model objects and log each
 * one, with a generic log line for any status they don't match.
 */
package app.booster;

import api.AvatarTag;
import api.ServiceType;
import app.callback.ResultCallback;
import app.callback.StatusCallback;
import app.core4.Logger;
import app.device2.JsonUtils;
import app.livecall.TextBuilders;
import app.media.Marker;
import StringDecoder.StringDecoder;

import android.util.Log;

import com.prirerex.lib.game.model.status.GameStatusParams;
import com.prirerex.lib.game.model.status.PlayerCaptainStateModel;
import com.prirerex.lib.game.model.status.PlayerJoinStateModel;
import com.prirerex.lib.game.model.status.PlayerLeaveStateModel;
import com.prirerex.lib.game.model.status.PlayerReadyStateModel;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;

public abstract class BoosterEventHandler
        implements Marker,
        AvatarTag,
        ResultCallback,
        StatusCallback {

    public BoosterEventHandler() {}

    /**
     * Looks the field up by exact name on the object's class or any superclass, so a private field
     * declared in a parent is found. A null object gives null without logging. Lookup or access
     * failures of any kind are caught, logged as a warning and also give null, so callers cannot
     * tell an absent field from one whose value is null.
     */
    public static Object getFieldValue(Object obj, String name) {
        if (obj == null) {
            return null;
        }
        try {
            Field field = findField(obj.getClass(), name);
            if (field != null) {
                // Needed for private or protected fields; without it get() throws
                // IllegalAccessException, which the catch below would turn into a null result.
                field.setAccessible(true);
                return field.get(obj);
            }
        } catch (Throwable th) {
            Log.w(StringDecoder.decode("booster"), StringDecoder.decode("gdl tifee ") + name +
                    StringDecoder.decode(" o f") + obj +
                    StringDecoder.decode(" roerr"), th);
        }
        return null;
    }

    /**
     * Matches the declared type exactly with ==, so a field typed as a subclass or implementation
     * of fieldType is not found. The superclass is searched only when a class declares no fields
     * at all. A class with fields but no match returns null without looking further up.
     * getDeclaredFields gives no guaranteed order, so with two fields of the same type, which one
     * wins is unspecified.
     */
    public static Field findFieldByType(Class cls, Class fieldType) {
        Field[] fields = cls.getDeclaredFields();
        if (fields.length <= 0) {
            Class superCls = cls.getSuperclass();
            if (superCls == null) {
                return null;
            }
            return findFieldByType(superCls, fieldType);
        }
        for (Field field : fields) {
            if (field.getType() == fieldType) {
                return field;
            }
        }
        return null;
    }

    /**
     * Recurses from cls up through each superclass until the name is declared or the chain ends at
     * a null superclass, which gives null. Interfaces are not searched, so a constant declared
     * only on an interface is not found.
     */
    public static Field findField(Class cls, String name) {
        try {
            return cls.getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            Class superCls = cls.getSuperclass();
            if (superCls == null) {
                return null;
            }
            return findField(superCls, name);
        }
    }

    /**
     * The argument order is (type, object), the reverse of getFieldValue. A null obj throws inside
     * the try on getClass(), so it is logged and gives null. The lookup inherits findFieldByType's
     * rule of climbing only past classes that declare no fields.
     */
    public static Object getFieldOfType(Class cls, Object obj) {
        try {
            Field field = findFieldByType(obj.getClass(), cls);
            if (field != null) {
                field.setAccessible(true);
                return field.get(obj);
            }
        } catch (Throwable th) {
            Log.w(StringDecoder.decode("booster"), StringDecoder.decode("gdyi ftl t  teiepweh") + cls + StringDecoder.decode(" o f") + obj + StringDecoder.decode(" roerr"), th);
        }
        return null;
    }

    /**
     * Parameter types must match the declared signature exactly; a superclass or boxed type in
     * types does not select the method. Returns null after the top of the superclass chain, and
     * the method is returned without setAccessible, so invoking a private one still needs that
     * call.
     */
    public static Method findMethod(Class cls, String name, Class[] types) {
        try {
            return cls.getDeclaredMethod(name, types);
        } catch (NoSuchMethodException e) {
            Class superCls = cls.getSuperclass();
            if (superCls == null) {
                return null;
            }
            return findMethod(superCls, name, types);
        }
    }

    public static Object getStaticField(Class cls, String name) {
        try {
            Field field = findField(cls, name);
            if (field != null) {
                field.setAccessible(true);
                // For a static field the receiver argument is ignored. If name resolves to an
                // instance field, get() rejects the Class object, and the catch logs it and
                // returns null.
                return field.get(cls);
            }
        } catch (Throwable th) {
            Log.w(StringDecoder.decode("booster"), StringDecoder.decode("gdl tifee ") + name + StringDecoder.decode(" o f") + cls + StringDecoder.decode(" roerr"), th);
        }
        return null;
    }

    public void onCreate() {

    }

    public void onDestroy() {

    }

    public void onMessage(String message) {

    }

    public void onStart() {

    }

    public void onError(String message) {

    }

    public void onStop() {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    /**
     * prev and next pass straight through to prevIndex and nextIndex. Subclasses change navigation
     * by overriding those two, not these.
     */
    @Override
    public int prev(int offset) {
       return prevIndex(offset);
    }

    /**
     * Returns the next index only when a further one exists beyond it. For example, with
     * nextIndex(3)=4 and nextIndex(4)=5 the result is 4. If nextIndex(4) is -1 the result is -1
     * even though 4 exists.
     */
    @Override
    public int nextSafe(int offset) {
        int next = nextIndex(offset);
        if (next == -1)
            return -1;
        return nextIndex(next) == -1 ? -1 : next;
    }

    @Override
    public int next(int offset) {
        return nextIndex(offset);
    }

    /**
     * Mirrors nextSafe in the backward direction: prev is returned only if prevIndex(prev) is also
     * not -1.
     */
    @Override
    public int prevSafe(int offset) {
        int prev = prevIndex(offset);
        if (prev == -1)
            return -1;
        return prevIndex(prev) == -1 ? -1 : prev;
    }

    /** No neighbour by default (-1); no subclass in the tree navigates, and nothing calls prev/next on one. */
    public int nextIndex(int offset) {
        return -1;
    }

    /** No neighbour by default (-1), as nextIndex. */
    public int prevIndex(int offset) {
        return -1;
    }

    /** Nothing to clear by default; the tasks and callbacks that keep state override it. */
    public void reset() {
    }

    /** The header's annotation type asks for it; nothing reads a handler's service (none by default). */
    @Override
    public ServiceType service() {
        return null;
    }

    /**
     * An implementation of an annotation interface has to report its annotation type; this returns
     * AvatarTag.
     */
    @Override
    public Class<? extends Annotation> annotationType() {
        return AvatarTag.class;
    }

    /** A chosen action-sheet key (ResultCallback); handlers take none by default. */
    @Override
    public Unit invoke(String key) {
        // Returning Unit.INSTANCE satisfies the Kotlin function signature, whose result carries no
        // value.
        return Unit.INSTANCE;
    }

    /**
     * status must be non-null, since hashCode() is called on it directly. The params map goes
     * through a JSON round trip to become a typed GameStatusParams. A branch that matches logs the
     * model and returns. A hash collision whose equals() check fails breaks out of the switch to
     * the generic log line at the end, as does any unknown status.
     */
    @Override
    public void onGameStatus(String status, Map params) {
        String json = JsonUtils.toJson(params);
        GameStatusParams model = JsonUtils.gson.fromJson(json, GameStatusParams.class);
        // Switch on the hash code first, then confirm with equals().
        switch (status.hashCode()) {
            case -948861002: {
                if (!status.equals(StringDecoder.decode("saomaa_tidts_euug"))) {
                    break;
                }
                // getData() can return null, and both lookups below guard against it instead of
                // dereferencing it.
                Map data = model.getData();
                String type = (String) (data != null ? data.get(StringDecoder.decode("tyep")) : null);
                // The volume entry is read only when data holds it as a Double. Otherwise it
                // stays null.
                Object volumeObj = data != null ? data.get(StringDecoder.decode("vlmoeu")) : null;
                Double volume = (volumeObj instanceof Double) ? (Double) volumeObj : null;
                Logger.ErrorLogger.d(
                        StringDecoder.decode("SmoHaeeaGepicllr"),
                        StringDecoder.decode("oaormupadatuG nrSaAt:ses numi")
                                + model
                );
                return;
            }

            case -945242648:
                if (!status.equals(StringDecoder.decode("sarmae_torts_eurg"))) {
                    break;
                }
                Logger.ErrorLogger.e(
                        StringDecoder.decode("SmoHaeeaGepicllr"),
                        StringDecoder.decode("oarrmrparatuG nrSaEt:ses numo")
                                + model
                );
                return;

            case -933640829:
                if (!status.equals(StringDecoder.decode("saymar_tdats_eueg"))) {
                    break;
                }
                Logger.log(
                        StringDecoder.decode("SmoHaeeaGepicllr"),
                        StringDecoder.decode("oayrmepaaatuG nrSaRt:ses numd")
                                + model
                );
                return;

            case -932270014:
                if (!status.equals(StringDecoder.decode("satmas_trats_eutg"))) {
                    break;
                }
                Logger.log(
                        StringDecoder.decode("SmoHaeeaGepicllr"),
                        StringDecoder.decode("oatrmtpaaatuG nrSaSt:ses numr")
                                + model
                );
                return;

            case -30376656:
                if (!status.equals(StringDecoder.decode("sateui_g_mntaist"))) {
                    break;
                }
                Logger.log(
                        StringDecoder.decode("SmoHaeeaGepicllr"),
                        StringDecoder.decode("oa aeirSr:satpustmn nmanIGut")
                                + model
                );
                return;

            case -29972075:
                if (!status.equals(StringDecoder.decode("sateui_g_matawst"))) {
                    break;
                }
                Logger.ErrorLogger.d(
                        StringDecoder.decode("SmoHaeeaGepicllr"),
                        StringDecoder.decode("oa aeirSr:satpustmn nmaaWGut")
                                + model
                );
                return;

            case 1151115627:
                if (!status.equals(StringDecoder.decode("salgeett__smeatsut"))) {
                    break;
                }
                Logger.ErrorLogger.d(
                        StringDecoder.decode("SmoHaeeaGepicllr"),
                        StringDecoder.decode("oalaaSnns mtmurtatGuetSer:s ep")
                                + model
                );
                return;

            default:
                break;

        }
        // Reached only when no case returned, and logs the raw status next to the parsed model.
        Logger.ErrorLogger.d(
                StringDecoder.decode("SmoHaeeaGepicllr"),
                StringDecoder.decode("oaramtsahttuG nrStOt:ses nuue")
                        + status
                        + StringDecoder.decode(" prsma:a")
                        + model
        );
    }

    /**
     * params must be non-null. Each value is taken only if it has the expected runtime type;
     * anything else is treated as missing. The game id falls back to a decoded default, the
     * timestamp to 0, and data to null. These shared values are read before the switch so that
     * every branch and the fallback log use them.
     */
    @Override
    public void onPlayerState(String status, Map params) {
        Object gameIdObj = params.get(StringDecoder.decode("gmIade"));
        String gameId = (gameIdObj instanceof String) ? (String) gameIdObj : null;
        if (gameId == null) gameId = StringDecoder.decode("");
        Object timestampObj = params.get(StringDecoder.decode("tpieatmms"));
        // Only a Long counts, so a timestamp stored as an Integer or Double also becomes 0L.
        Long ts = (timestampObj instanceof Long) ? (Long) timestampObj : null;
        long timestamp = ts != null ? ts.longValue() : 0L;
        Object dataObj = params.get(StringDecoder.decode("daat"));
        Map data = (dataObj instanceof Map) ? (Map) dataObj : null;

        // Switch on the hash code first, then confirm with equals().
        switch (status.hashCode()) {
            // The user id is read from a different key here than in the other three branches, and
            // it falls back to the same decoded default as the game id.
            case -135018573: {
                if (!status.equals(StringDecoder.decode("slpu_artapnteyci_saat"))) {
                    break;
                }
                Object userIdObj = params.get(StringDecoder.decode("ciauIUDCatrnp"));
                String userId = (userIdObj instanceof String) ? (String) userIdObj : null;
                if (userId == null) userId = StringDecoder.decode("");

                PlayerCaptainStateModel captainModel = new PlayerCaptainStateModel(userId, gameId, timestamp, data);
                Logger.ErrorLogger.d(StringDecoder.decode("OSayCahreutlPetgnans"),
                        StringDecoder.decode("oPpn:laaaC tars Sinnuprasmteuryat") + captainModel);
                return;
            }

            case 1268609798: {
                if (!status.equals(StringDecoder.decode("sla_epeeutl_vtyaars"))) {
                    break;
                }
                Object userIdObj2 = params.get(StringDecoder.decode("udi"));
                String userId2 = (userIdObj2 instanceof String) ? (String) userIdObj2 : null;
                if (userId2 == null) userId2 = StringDecoder.decode("");

                PlayerLeaveStateModel leaveModel = new PlayerLeaveStateModel(userId2, gameId, timestamp, data);
                Logger.log(StringDecoder.decode("OSayCahreutlPetgnans"),
                        StringDecoder.decode("oPapSyrsl :e tetvanamaeLuasurrn") + leaveModel);
                return;
            }

            case 1274150386: {
                if (!status.equals(StringDecoder.decode("sla_epyeutr_dtyaars"))) {
                    break;
                }
                Object userIdObj3 = params.get(StringDecoder.decode("udi"));
                String userId3 = (userIdObj3 instanceof String) ? (String) userIdObj3 : null;
                if (userId3 == null) userId3 = StringDecoder.decode("");

                // Readiness is true only when the value is a Long whose narrowed int equals 1. A
                // missing value, 0, a non-Long such as Integer 1, or, for example, 2 all give
                // false. The cast keeps the low 32 bits, so 4294967297L also narrows to 1.
                Object isReadyObj = params.get(StringDecoder.decode("isReady"));
                Long isReadyLong = (isReadyObj instanceof Long) ? (Long) isReadyObj : null;
                int readyInt = isReadyLong != null ? (int) isReadyLong.longValue() : 0;

                PlayerReadyStateModel readyModel = new PlayerReadyStateModel(
                        userId3,
                        gameId,
                        readyInt == 1,
                        timestamp,
                        data
                );

                Logger.ErrorLogger.d(StringDecoder.decode("OSayCahreutlPetgnans"),
                        StringDecoder.decode("oPapSyrsl :e tytdanamaeRuasurrn") + readyModel);
                return;
            }

            case 1391715126: {
                if (!status.equals(StringDecoder.decode("sltyuiep_a_tarsn"))) {
                    break;
                }
                Object userIdObj4 = params.get(StringDecoder.decode("udi"));
                String userId4 = (userIdObj4 instanceof String) ? (String) userIdObj4 : null;
                if (userId4 == null) userId4 = StringDecoder.decode("");

                // Seat and team stay null when absent or not a Long, rather than defaulting to 0.
                // The boxed Integer conditional keeps null from being unboxed.
                Object seatObj = params.get(StringDecoder.decode("sxetdnaeI"));
                Long seatLong = (seatObj instanceof Long) ? (Long) seatObj : null;
                Integer seat = seatLong != null ? (int) seatLong.longValue() : null;

                Object teamObj = params.get(StringDecoder.decode("taIedm"));
                Long teamLong = (teamObj instanceof Long) ? (Long) teamObj : null;
                Integer team = teamLong != null ? (int) teamLong.longValue() : null;

                PlayerJoinStateModel joinModel = new PlayerJoinStateModel(userId4, gameId, seat, team, timestamp, data);

                Logger.log(StringDecoder.decode("OSayCahreutlPetgnans"),
                        StringDecoder.decode("oPiatenny aomarlaJSunsurr:s tp") + joinModel);
                return;
            }

            default:
                break;
        }
        // Fallback for unmatched statuses: builds one line from the status, game id and timestamp,
        // then appends the data map (possibly null) before logging.
        String tag = StringDecoder.decode("OSayCahreutlPetgnans");
        StringBuilder builder = new StringBuilder();
        TextBuilders.appendStrings("oPhsSyrsl :e trteanauttOutsuarn", builder, status, ",: aIegdm", gameId);
        TextBuilders.appendLong(",aeitmt:ps m", builder, timestamp, ",at:eDt ax");
        Logger.log(tag, builder.append(data).toString());
    }

    /**
     * The int argument is ignored; this builds the same state as the no-argument constructor.
     */
    public BoosterEventHandler(int i) {}
}
