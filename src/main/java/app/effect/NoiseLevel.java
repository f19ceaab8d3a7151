package app.effect;

/**
 * Strength of the noise suppressor, in the order of the remote config's level values 0 to 4
 * (NoiseSuppressNode maps them so).
 */
public enum NoiseLevel {
    LOW,
    MEDIUM,
    HIGH,
    MAX,
    PRO_MAX;

    /** The remote config's level value for this strength (0 to 4, the constants' order). */
    public int getValue() {
        return ordinal();
    }
}
