package app.bankinfo;

import android.text.TextUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1,0,3},d1 = {"\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0007\u0010\bJ\u0017\u0010\u0005\u001a\u00020\u00042\b\u0010\u0003\u001a\u0004\u0018\u00010\u0002\u00a2\u0006\u0004\b\u0005\u0010\u0006\u00a8\u0006\t"},d2 = {"Lc/m/b/f/a/c;", "", "", "bankIdStr", "Ld/g2;", "a", "(Ljava/lang/String;)V", "<init>", "()V", "qrpay_release"}, k = 1, mv = {1,4,0})
public final class CardNumberMasker
{
    public static final CardNumberMasker INSTANCE;

    private CardNumberMasker()
    {
    }

    public final String maskCardNumber(@Nullable String str)
    {
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str))
        {
            if (str == null)
            {
                Intrinsics.throwNpe();
            }
            if (str.length() > 4)
            {
                String str1;
                if (str.length() >= 8)
                {
                    str1 = str.substring(0, 4);
                    Intrinsics.checkNotNullExpressionValue(str1, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    int length = str.length() - 4;
                    int length2 = str.length();
                    String str2 = str.substring(length, length2);
                    Intrinsics.checkNotNullExpressionValue(str2, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    str = str1 + "  ****  ****  " + str2;
                }
                else
                {
                    int length = str.length() - 4;
                    str1 = str.substring(0, 4);
                    Intrinsics.checkNotNullExpressionValue(str1, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    str = str.substring(str.length() - length, str.length());
                    Intrinsics.checkNotNullExpressionValue(str, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    str = str1 + "  " + str;
                }
            }
        }
        return str;
    }

    static {
        CardNumberMasker cardNumberMasker = new CardNumberMasker();
        INSTANCE = cardNumberMasker;
    }
}
