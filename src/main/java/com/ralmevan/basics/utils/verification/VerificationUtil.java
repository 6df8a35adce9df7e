package com.ralmevan.basics.utils.verification;

import java.util.regex.Pattern;

/**
 * Text checks against a regular expression.
 */
public class VerificationUtil {

    /** True when the whole text matches the expression; null text never matches. */
    public static boolean verificationText(String text, String regex) {
        return text != null && Pattern.matches(regex, text);
    }
}
