/*
 * Turns dates and times into display strings. formatDate uses a yyyy.MM.dd. formatter built once
 * in the static block, and formatYearMonth builds a Hungarian year and month-name formatter on
 * each call and lowercases its output. formatTime joins the hours and zero-padded minutes by hand.
 * Both date methods return an empty string for null instead of throwing.
 */
package app.common.util;

import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;

import hu.renvolio.android.domain.model.Time;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.temporal.TemporalAccessor;

public abstract class DateFormats {
    /**
     * Built with the device default locale in the static initializer; DateTimeFormatter is
     * immutable, so it can be shared across threads without locking.
     */
    public static final DateTimeFormatter defaultDateFormatter;

    public static String formatDate(TemporalAccessor date) {
        String str;
        if (date != null) {
            str = defaultDateFormatter.format(date);
            Intrinsics.checkNotNullExpressionValue(str, "{\n        defaultDateFormatter.format(date)\n    }");
        } else {
            str = "";
        }
        return str;
    }

    public static String formatTime(Time time) {
        Intrinsics.checkNotNullParameter(time, "time");
        StringBuilder sb = new StringBuilder();
        // Hours are not padded, so 9 hours 5 minutes gives "9:05" and 14 hours 30 minutes gives
        // "14:30".
        sb.append(time.getHours());
        sb.append(':');
        sb.append(time.getMinutes() < 10 ? "0" + time.getMinutes() : String.valueOf(time.getMinutes()));
        return sb.toString();
    }

    public static String formatYearMonth(TemporalAccessor date) {
        String str;
        if (date != null) {
            Locale hungarianLocale = HungarianLocale.LOCALE;

            DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
            builder.appendPattern("yyyy. MMMM");
            String formatted = builder.toFormatter(hungarianLocale).format(date);
            Intrinsics.checkNotNullExpressionValue(formatted, "dateYearMonthFormatter.format(date)");
            // Lowercases with the same Hungarian locale rather than the default one, so the result
            // does not depend on the device language.
            str = formatted.toLowerCase(hungarianLocale);
            Intrinsics.checkNotNullExpressionValue(str, "this as java.lang.String).toLowerCase(locale)");
        } else {
            str = "";
        }
        return str;
    }

    static {
        DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
        builder.appendPattern("yyyy.MM.dd.");
        defaultDateFormatter = builder.toFormatter(Locale.getDefault());
        DateTimeFormatterBuilder minuteBuilder = new DateTimeFormatterBuilder();
        minuteBuilder.appendPattern("yyyy.MM.dd. HH:mm");
        minuteBuilder.toFormatter(Locale.getDefault());

        DateTimeFormatterBuilder secondBuilder = new DateTimeFormatterBuilder();
        secondBuilder.appendPattern("yyyy.MM.dd. HH:mm:ss");
        secondBuilder.toFormatter(Locale.getDefault());
    }
}
