package app.cardformat;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1,0,3},d1 = {"\0\u0010\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\u000e\n\u0002\b\u0006\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0006\u0010\u0007J\u0015\u0010\u0004\u001a\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0002\u00a2\u0006\u0004\b\u0004\u0010\u0005\u00a8\u0006\b"},d2 = {"Lc/m/b/f/b/a;", "", "", "str", "a", "(Ljava/lang/String;)Ljava/lang/String;", "<init>", "()V", "qrpay_release"}, k = 1, mv = {1,4,0})
public final class CardNumberFormatter
{
    public static final CardNumberFormatter INSTANCE;

    private CardNumberFormatter()
    {
    }

    @NotNull
    public final String formatWithSpaces(@NotNull String str)
    {
        Intrinsics.checkNotNullParameter(str, "str");
        if (str.length() > 4)
        {
            StringBuilder str1 = new StringBuilder(str);
            StringBuilder sb = new StringBuilder();
            int length = str1.length() % 4;
            if (length == 0)
            {
                length = str1.length() / 4;
            }
            else
            {
                length = (str1.length() - length) / 4 + 1;
            }
            if (1 <= length)
            {
                int i = 1;
                while (true)
                {
                    int limit = i * 4;
                    if (limit > str1.length())
                    {
                        limit = str1.length();
                    }
                    if (sb.length() == 0)
                    {
                        sb.append(str1.substring((i - 1) * i, limit));
                    }
                    else
                    {
                        sb.append("  ");
                        sb.append(str1.substring((i - 1) * 4, limit));
                    }
                    if (i == length)
                    {
                        break;
                    }
                    i++;
                }
            }
            str = sb.toString();
            Intrinsics.checkNotNullExpressionValue(str, "sb.toString()");
        }
        return str;
    }

    static {
        CardNumberFormatter cardNumberFormatter = new CardNumberFormatter();
        INSTANCE = cardNumberFormatter;
    }
}
