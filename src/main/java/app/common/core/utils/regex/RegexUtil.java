package app.common.core.utils.regex;

import java.util.regex.Pattern;

public class RegexUtil {

    /**
     * True when the whole input matches regex; a null input never matches.
     */
    public static boolean matches(String input, String regex) {
        if (input == null) {
            return false;
        }
        return Pattern.matches(regex, input);
    }
}
