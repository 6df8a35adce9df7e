package common.base.app.number.calc;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic for money shown on screen (double products such as 0.1 * 3 carry
 * binary rounding errors).
 */
public class ArithUtils {

    /** amount × rate, computed on the decimal values of both. */
    public static double applyRate(double amount, double rate) {
        return BigDecimal.valueOf(amount).multiply(BigDecimal.valueOf(rate)).doubleValue();
    }
}
