/*
 * Density contract exposing a font scale, serializable through AuditScene, with a singleton
 * Companion as its creator.
 */
package app.wire.render;

public interface Density extends audit.AuditScene.JsonSerializer {

    int DEFAULT = 0;

    float fontScale();

    final class Companion implements audit.AuditScene.Creator<Density> {

        public static final Companion INSTANCE = new Companion();
    }
}
