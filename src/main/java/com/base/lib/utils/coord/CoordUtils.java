package com.base.lib.utils.coord;

/**
 * Coordinates that travel as whole numbers of a fraction of a degree.
 */
public final class CoordUtils {

    private CoordUtils() {
    }

    /**
     * Degrees from a value counted in 1/unit degree, e.g. convert(67680000, 600000) = 112.8.
     */
    public static double convert(double value, int unit) {
        return value / unit;
    }
}
