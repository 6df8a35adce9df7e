/*
 * Formats doubles as text. format drops trailing zeros and keeps many fraction digits, so 1.50
 * gives 1.5 and 2.0 gives 2. formatTwoDecimals always shows two digits, so 0.5 gives 0.50.
 */
package app.util.input;

import java.text.DecimalFormat;

public class CoordinateFormatter {
    public static String format(double d) {
        String pattern = "#.###################################";
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        return decimalFormat.format(d);
    }

    public static String formatTwoDecimals(double d) {
        String pattern = "#0.00";
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        return decimalFormat.format(d);
    }
}
