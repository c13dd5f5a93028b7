/*
 * Formats numbers for display with formatters built once in the static block: grouped integers
 * with space separators, a decimal with at most one fraction digit, and a two-digit clock field.
 * formatCurrency chooses a label by Currency subtype and appends it after the amount formatted as
 * a grouped integer.
 */
package app.common.util;

import hu.renvolio.android.R;
import android.content.Context;

import hu.renvolio.android.domain.model.Currency;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Számok szöveggé formázása.
 */
public abstract class NumberFormats {
    /**
     * Pattern "#" with a grouping size of 3 and a space separator turns 1234567 into "1 234 567",
     * and fractional input is rounded to a whole number.
     */
    public static final DecimalFormat intFormat;
    public static final DecimalFormat decimalFormat;
    /**
     * Minimum and maximum integer digits are both 2, so 7 prints as "07" and 123 keeps only its
     * last two digits, "23".
     */
    public static final DecimalFormat twoDigitFormat;

    public static String formatClock(int hours, int minutes) {
        DecimalFormat decimalFormat = twoDigitFormat;
        return decimalFormat.format(Integer.valueOf(hours)) + ":" + decimalFormat.format(Integer.valueOf(minutes));
    }

    public static String formatInteger(Integer num) {
        String str;
        if (num != null) {
            str = intFormat.format(num);
            Intrinsics.checkNotNullExpressionValue(str, "{\n        intFormat.format(value)\n    }");
        } else {
            str = "";
        }
        return str;
    }

    public static String formatCurrency(double d, Currency currency, Context context) {
        String str;
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(context, "context");
        if (currency instanceof Currency.HUF) {
            str = context.getString(R.string.currency_huf);
        } else if (currency instanceof Currency.UNKNOWN) {
            str = ((Currency.UNKNOWN) currency).getCurrencyString();
        } else {
            // Only HUF and UNKNOWN are handled; any other Currency subtype throws here.
            throw new NoWhenBranchMatchedException();
        }
        Intrinsics.checkNotNullExpressionValue(str, "when (currency) {\n      \u2026.currencyString\n        }");
        StringBuilder sb = new StringBuilder();
        // intFormat rounds the amount to a whole number, so 12345.6 with a label L yields "12 346
        // L".
        sb.append(intFormat.format(d));
        sb.append(' ');
        sb.append(str);
        return sb.toString();
    }

    static {
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setGroupingSeparator(' ');
        DecimalFormat groupedFormat = new DecimalFormat("#", decimalFormatSymbols);
        groupedFormat.setGroupingUsed(true);
        groupedFormat.setGroupingSize(3);
        intFormat = groupedFormat;
        DecimalFormatSymbols commaSymbols = new DecimalFormatSymbols();
        commaSymbols.setGroupingSeparator(',');
        // Keeps at most one fraction digit with half-even rounding, so 2.25 becomes 2.2, shown
        // with the default locale's decimal separator.
        decimalFormat = new DecimalFormat("#.#", commaSymbols);
        DecimalFormat paddedFormat = new DecimalFormat("#", decimalFormatSymbols);
        paddedFormat.setMinimumIntegerDigits(2);
        paddedFormat.setMaximumIntegerDigits(2);
        twoDigitFormat = paddedFormat;
    }
}
