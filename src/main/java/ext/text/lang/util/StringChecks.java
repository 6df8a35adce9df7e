package ext.text.lang.util;

import android.text.TextUtils;

/**
 * Null-safe text checks.
 */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isEmptyText(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean equalsText(String text, Object other) {
        return TextUtils.equals(text, other == null ? null : other.toString());
    }
}
