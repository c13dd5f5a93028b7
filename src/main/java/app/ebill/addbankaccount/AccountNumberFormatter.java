/*
 * Reformats a typed bank account number into hyphenated groups of eight characters, dropping any
 * hyphens the user typed first, so applying it again gives the same result.
 */
package app.ebill.addbankaccount;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.ranges.IntRange;

import kotlin.text.StringsKt;

public final class AccountNumberFormatter extends Lambda implements Function1 {
    public static final AccountNumberFormatter instance = new AccountNumberFormatter(1);

    public AccountNumberFormatter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object input) {
        String text = (String) input;
        Intrinsics.checkNotNullParameter(text, "it");
        String inputText = StringsKt.replace(text, "-", "", false);
        int textLength = inputText.length();
        final String result;
        // Example: 10 characters such as 1234567890 become 12345678-90; lengths 17 to 24 become
        // eight, eight, then the rest; 8 or fewer, or 25 or more, come back without hyphens.
        if (9 <= textLength ? textLength < 17 : false) {
            // IntRange(0, 7) is inclusive, so this takes the first eight characters.
            String bankCode = StringsKt.substring(inputText, new IntRange(0, 7));
            String branchCode = inputText.substring(8);
            Intrinsics.checkNotNullExpressionValue(branchCode, "this as java.lang.String).substring(startIndex)");
            result = bankCode + '-' + branchCode;
        } else if (17 <= textLength ? textLength < 25 : false) {
            String bankCode = StringsKt.substring(inputText, new IntRange(0, 7));
            String branchCode = StringsKt.substring(inputText, new IntRange(8, 15));
            String accountCode = inputText.substring(16);
            Intrinsics.checkNotNullExpressionValue(accountCode, "this as java.lang.String).substring(startIndex)");
            result = bankCode + '-' + branchCode + '-' + accountCode;
        } else {
            // Short or overlong text is returned with its hyphens stripped and no new ones added.
            result = inputText;
        }

        return result;
    }
}
