package app.compat;

import app.audio3.EngineComponent25;
import app.audio3.EngineComponent26;
import app.audio3.EngineComponent27;
import app.audio3.EngineComponent28;
import app.audio3.EngineComponent29;
import app.audio3.EngineComponent30;
import app.audio3.EngineComponent31;
import app.audio3.EngineComponent32;
import app.audio3.EngineComponent34;
import app.audio3.EngineComponent35;
import app.audio3.EngineComponent36;
import app.audio3.EngineComponent37;
import app.audio3.EngineComponent38;
import app.audio3.EngineComponent39;
import app.audio3.EngineComponent40;
import app.audio3.EngineComponent41;
import app.audio3.EngineComponent42;
import app.audio3.EngineComponent43;
import app.audio3.EngineComponent44;
import app.audio3.EngineComponent45;
import app.audio3.EngineComponent46;
import app.audio3.EngineComponent47;
import app.audio3.EngineComponent48;
import app.audio3.EngineComponent49;
import app.audio3.EngineComponent50;
import app.audio3.EngineComponent51;
import app.audio3.EngineComponent52;
import app.audio3.EngineComponent54;
import app.audio3.EngineComponent55;
import app.audio3.EngineComponent57;
import app.audio3.EngineComponent62;
import app.audio3.EngineComponent63;
import app.audio3.EngineComponent64;
import app.audio3.EngineComponent66;
import app.audio3.EngineComponent69;
import app.audio3.EngineComponent70;
import app.audio3.EngineComponent72;
import app.audio3.EngineComponent74;
import app.audio3.EngineComponent75;
import app.audio3.EngineComponent76;
import app.audio3.EngineComponent78;
import app.audio3.EngineComponent79;
import app.audio3.EngineComponent84;
import app.audio3.EngineComponent85;
import app.audio3.TextureSource;

import app.effects.EffectComponent56;

import app.media.MediaComponent1;
import app.media.MediaComponent2;
import app.media.MediaComponent3;
import app.media.MediaComponent4;
import app.media.MediaComponent5;
import app.media.MediaComponent6;
import app.media.MediaComponent65;
import app.media.MediaComponent73;
import app.media.MediaComponent77;

import app.pipeline.PipelineComponent7;
import app.pipeline.PipelineComponent8;
import app.pipeline.PipelineComponent9;
import app.pipeline.PipelineComponent14;
import app.pipeline.PipelineComponent15;
import app.pipeline.PipelineComponent16;
import app.pipeline.PipelineComponent17;
import app.pipeline.PipelineComponent19;
import app.pipeline.PipelineComponent20;
import app.pipeline.PipelineComponent21;
import app.pipeline.PipelineComponent22;
import app.pipeline.PipelineComponent23;
import app.pipeline.PipelineComponent24;
import app.pipeline.PipelineComponent67;
import app.pipeline.PipelineComponent68;
import app.pipeline.PipelineComponent71;
import app.pipeline.PipelineComponent80;
import app.pipeline.PipelineComponent82;
import app.pipeline.PipelineComponent83;

import com.sydatro.Infrastructure.media.core.engine.media.audio.effect.AudioEqualizer;

import android.util.ArrayMap;

import app.media.Marker;

/**
 * Maps component class names to short type codes. Codes run from 1 to 85 with gaps: 10 to 13, 18,
 * 53 and 59 to 61 are never assigned. No class has code 0, so 0 can mean unknown.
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
     * order 1, 2, 3 up to 84, and the outer put adds 85 last. A class given as the last argument
     * of a call is registered by the next outer call, under that outer call's code. Examples:
     * MediaComponent2 is the argument of the code-1 call and gets 2. TextureSource is the argument
     * of the code-32 call and gets 33. EngineComponent85, returned by the code-84 call, gets 85
     * from the outer put. A name registered twice keeps the code of its later registration,
     * because put replaces the earlier value. Moving a class argument to another depth changes the
     * code that class receives.
     */
    public TypeRegistry() {
        // Each call registers the class name handed in under its code and passes on the next class name.
        this.typeCodes.put(AppBootstrap.putTypeCode((short) 84, this.typeCodes,
                AppBootstrap.putTypeCode((short) 83, this.typeCodes,
                AppBootstrap.putTypeCode((short) 82, this.typeCodes,
                AppBootstrap.putTypeCode((short) 81, this.typeCodes,
                AppBootstrap.putTypeCode((short) 80, this.typeCodes,
                AppBootstrap.putTypeCode((short) 79, this.typeCodes,
                AppBootstrap.putTypeCode((short) 78, this.typeCodes,
                AppBootstrap.putTypeCode((short) 77, this.typeCodes,
                AppBootstrap.putTypeCode((short) 76, this.typeCodes,
                AppBootstrap.putTypeCode((short) 75, this.typeCodes,
                AppBootstrap.putTypeCode((short) 74, this.typeCodes,
                AppBootstrap.putTypeCode((short) 73, this.typeCodes,
                AppBootstrap.putTypeCode((short) 72, this.typeCodes,
                AppBootstrap.putTypeCode((short) 71, this.typeCodes,
                AppBootstrap.putTypeCode((short) 70, this.typeCodes,
                AppBootstrap.putTypeCode((short) 69, this.typeCodes,
                AppBootstrap.putTypeCode((short) 68, this.typeCodes,
                AppBootstrap.putTypeCode((short) 67, this.typeCodes,
                AppBootstrap.putTypeCode((short) 66, this.typeCodes,
                AppBootstrap.putTypeCode((short) 65, this.typeCodes,
                AppBootstrap.putTypeCode((short) 64, this.typeCodes,
                AppBootstrap.putTypeCode((short) 63, this.typeCodes,
                AppBootstrap.putTypeCode((short) 62, this.typeCodes,
                AppBootstrap.putTypeCode((short) 58, this.typeCodes,
                AppBootstrap.putTypeCode((short) 57, this.typeCodes,
                AppBootstrap.putTypeCode((short) 56, this.typeCodes,
                AppBootstrap.putTypeCode((short) 55, this.typeCodes,
                AppBootstrap.putTypeCode((short) 54, this.typeCodes,
                AppBootstrap.putTypeCode((short) 52, this.typeCodes,
                AppBootstrap.putTypeCode((short) 51, this.typeCodes,
                AppBootstrap.putTypeCode((short) 50, this.typeCodes,
                AppBootstrap.putTypeCode((short) 49, this.typeCodes,
                AppBootstrap.putTypeCode((short) 48, this.typeCodes,
                AppBootstrap.putTypeCode((short) 47, this.typeCodes,
                AppBootstrap.putTypeCode((short) 46, this.typeCodes,
                AppBootstrap.putTypeCode((short) 45, this.typeCodes,
                AppBootstrap.putTypeCode((short) 44, this.typeCodes,
                AppBootstrap.putTypeCode((short) 43, this.typeCodes,
                AppBootstrap.putTypeCode((short) 42, this.typeCodes,
                AppBootstrap.putTypeCode((short) 41, this.typeCodes,
                AppBootstrap.putTypeCode((short) 40, this.typeCodes,
                AppBootstrap.putTypeCode((short) 39, this.typeCodes,
                AppBootstrap.putTypeCode((short) 38, this.typeCodes,
                AppBootstrap.putTypeCode((short) 37, this.typeCodes,
                AppBootstrap.putTypeCode((short) 36, this.typeCodes,
                AppBootstrap.putTypeCode((short) 35, this.typeCodes,
                AppBootstrap.putTypeCode((short) 34, this.typeCodes,
                AppBootstrap.putTypeCode((short) 33, this.typeCodes,
                AppBootstrap.putTypeCode((short) 32, this.typeCodes,
                AppBootstrap.putTypeCode((short) 31, this.typeCodes,
                AppBootstrap.putTypeCode((short) 30, this.typeCodes,
                AppBootstrap.putTypeCode((short) 29, this.typeCodes,
                AppBootstrap.putTypeCode((short) 28, this.typeCodes,
                AppBootstrap.putTypeCode((short) 27, this.typeCodes,
                AppBootstrap.putTypeCode((short) 26, this.typeCodes,
                AppBootstrap.putTypeCode((short) 25, this.typeCodes,
                AppBootstrap.putTypeCode((short) 24, this.typeCodes,
                AppBootstrap.putTypeCode((short) 23, this.typeCodes,
                AppBootstrap.putTypeCode((short) 22, this.typeCodes,
                AppBootstrap.putTypeCode((short) 21, this.typeCodes,
                AppBootstrap.putTypeCode((short) 20, this.typeCodes,
                AppBootstrap.putTypeCode((short) 19, this.typeCodes,
                AppBootstrap.putTypeCode((short) 17, this.typeCodes,
                AppBootstrap.putTypeCode((short) 16, this.typeCodes,
                AppBootstrap.putTypeCode((short) 15, this.typeCodes,
                AppBootstrap.putTypeCode((short) 14, this.typeCodes,
                AppBootstrap.putTypeCode((short) 9, this.typeCodes,
                AppBootstrap.putTypeCode((short) 8, this.typeCodes,
                AppBootstrap.putTypeCode((short) 7, this.typeCodes,
                AppBootstrap.putTypeCode((short) 6, this.typeCodes,
                AppBootstrap.putTypeCode((short) 5, this.typeCodes,
                AppBootstrap.putTypeCode((short) 4, this.typeCodes,
                AppBootstrap.putTypeCode((short) 3, this.typeCodes,
                AppBootstrap.putTypeCode((short) 2, this.typeCodes,
                AppBootstrap.putTypeCode((short) 1, this.typeCodes, MediaComponent1.class.getName(), MediaComponent2.class),
                MediaComponent3.class), MediaComponent4.class), MediaComponent5.class), MediaComponent6.class),
                PipelineComponent7.class), PipelineComponent8.class), PipelineComponent9.class), PipelineComponent14.class),
                PipelineComponent15.class), PipelineComponent16.class), PipelineComponent17.class), PipelineComponent19.class),
                PipelineComponent20.class), PipelineComponent21.class), PipelineComponent22.class), PipelineComponent23.class),
                PipelineComponent24.class), EngineComponent25.class), EngineComponent26.class), EngineComponent27.class),
                EngineComponent28.class), EngineComponent29.class), EngineComponent30.class), EngineComponent31.class),
                EngineComponent32.class), TextureSource.class), EngineComponent34.class), EngineComponent35.class),
                EngineComponent36.class), EngineComponent37.class), EngineComponent38.class), EngineComponent39.class),
                EngineComponent40.class), EngineComponent41.class), EngineComponent42.class), EngineComponent43.class),
                EngineComponent44.class), EngineComponent45.class), EngineComponent46.class), EngineComponent47.class),
                EngineComponent48.class), EngineComponent49.class), EngineComponent50.class), EngineComponent51.class),
                EngineComponent52.class), EngineComponent54.class), EngineComponent55.class), EffectComponent56.class),
                EngineComponent57.class), AudioEqualizer.class), EngineComponent62.class), EngineComponent63.class),
                EngineComponent64.class), MediaComponent65.class), EngineComponent66.class), PipelineComponent67.class),
                PipelineComponent68.class), EngineComponent69.class), EngineComponent70.class), PipelineComponent71.class),
                EngineComponent72.class), MediaComponent73.class), EngineComponent74.class), EngineComponent75.class),
                EngineComponent76.class), MediaComponent77.class), EngineComponent78.class), EngineComponent79.class),
                PipelineComponent80.class), EngineComponent78.class), PipelineComponent82.class), PipelineComponent83.class),
                EngineComponent84.class), EngineComponent85.class), (short) 85);
    }

    /**
     * Returns 0 for a name that was never registered.
     */
    public final short getTypeCode(String id) {
        Short code = this.typeCodes.get(id);
        return code == null ? (short) 0 : code.shortValue();
    }
}
