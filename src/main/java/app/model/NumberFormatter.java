/*
 * Formats phone numbers and tax numbers into groups separated by spaces or hyphens.
 * formatPhoneNumber first cleans its input, then picks one of three layouts by the leading digits:
 * a one-character group for numbers starting with 1, a two-character group for the listed
 * two-digit prefixes, and a generic two-character split otherwise. Each layout caps the length
 * before grouping. formatTaxNumber only regroups hyphen-free strings of 9, 10 or 11 characters.
 */
package app.model;

import android.telephony.PhoneNumberUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public abstract class NumberFormatter {
    public static String formatPhoneNumber(String phoneNumber) {
        Character firstChar;
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        // Removes a leading "+36", then every * and #, then lets PhoneNumberUtils.normalizeNumber
        // drop the remaining separators. For example, "+36 1 234-5678" becomes "12345678".
        String normalizedNumber = PhoneNumberUtils.normalizeNumber(StringsKt.replace(StringsKt.replace(StringsKt.removePrefix(phoneNumber, "+36"), "*", "", false), "#", "", false));
        Intrinsics.checkNotNullExpressionValue(normalizedNumber, "normalizedPhoneNumber");
        String number = normalizedNumber;
        // An empty result has no first character, so it skips the 1-branch. Being shorter than 2,
        // it then comes back unchanged from the generic path.
        if (StringsKt.getLastIndex(normalizedNumber) >= 0) {
            firstChar = Character.valueOf(normalizedNumber.charAt(0));
        } else {
            firstChar = null;
        }
        if (firstChar != null && firstChar.charValue() == '1') {
            // One-digit area code followed by at most seven digits
            if (number.length() > 8) {
                // IntRange bounds are inclusive, so 0..7 keeps eight characters: "123456789"
                // becomes "12345678".
                number = StringsKt.substring(number, new IntRange(0, 7));
            }
            int length = number.length();
            if (2 <= length && length < 5) {
                char areaCode = number.charAt(0);
                String rest = number.substring(1);
                Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
                number = areaCode + " " + rest;
            } else if (5 <= length && length < 9) {
                char areaCode = number.charAt(0);
                String firstPart = StringsKt.substring(number, new IntRange(1, 3));
                String secondPart = number.substring(4);
                Intrinsics.checkNotNullExpressionValue(secondPart, "this as java.lang.String).substring(startIndex)");
                number = areaCode + " " + firstPart + " " + secondPart;
            }
            Intrinsics.checkNotNullExpressionValue(number, "{\n                val re\u2026          }\n            }");
            return number;
        }
        if (number.length() >= 2) {
            // Parses the first two characters. An unparsable pair gives null and falls through to
            // the generic layout below.
            Integer prefix = StringsKt.toIntOrNull(StringsKt.substring(number, new IntRange(0, 1)));
            if (prefix != null) {
                int intValue = prefix.intValue();
                // Two-digit area codes, followed by at most six digits
                if ((22 <= intValue && intValue < 30) || (32 <= intValue && intValue < 38) || intValue == 42
                        || (44 <= intValue && intValue < 50) || (52 <= intValue && intValue < 55)
                        || (56 <= intValue && intValue < 58) || intValue == 59 || (62 <= intValue && intValue < 64)
                        || intValue == 66 || (68 <= intValue && intValue < 70) || (72 <= intValue && intValue < 80)
                        || (82 <= intValue && intValue < 90) || (92 <= intValue && intValue < 97) || intValue == 99) {
                    // Uses the same eight-character cap as the 1-branch, but with a two-character
                    // leading group. "2212345678" is cut to "22123456" and formatted as "22 123
                    // 456".
                    if (number.length() > 8) {
                        number = StringsKt.substring(number, new IntRange(0, 7));
                    }
                    int length = number.length();
                    // Lengths 3 to 5 give "22 1" through "22 123". A two-character match is
                    // returned unchanged.
                    if (3 <= length && length < 6) {
                        String areaCode = StringsKt.substring(number, new IntRange(0, 1));
                        String rest = number.substring(2);
                        Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
                        number = areaCode + " " + rest;
                    } else if (6 <= length && length < 9) {
                        String areaCode = StringsKt.substring(number, new IntRange(0, 1));
                        String firstPart = StringsKt.substring(number, new IntRange(2, 4));
                        String secondPart = number.substring(5);
                        Intrinsics.checkNotNullExpressionValue(secondPart, "this as java.lang.String).substring(startIndex)");
                        number = areaCode + " " + firstPart + " " + secondPart;
                    }
                    return number;
                }
            }
        }
        // Any other number: at most nine digits
        if (number.length() > 9) {
            // Reached for prefixes outside the list, unparsable prefixes and numbers shorter than
            // two characters. The range 0..8 keeps nine characters.
            number = StringsKt.substring(number, new IntRange(0, 8));
        }
        int length = number.length();
        if (3 <= length && length < 6) {
            String prefixPart = StringsKt.substring(number, new IntRange(0, 1));
            String rest = number.substring(2);
            Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
            number = prefixPart + " " + rest;
        } else if (6 <= length && length < 10) {
            String prefixPart = StringsKt.substring(number, new IntRange(0, 1));
            String firstPart = StringsKt.substring(number, new IntRange(2, 4));
            String secondPart = number.substring(5);
            Intrinsics.checkNotNullExpressionValue(secondPart, "this as java.lang.String).substring(startIndex)");
            number = prefixPart + " " + firstPart + " " + secondPart;
        }
        return number;
    }

    /**
     * Drops every hyphen first, so input that is already formatted is regrouped the same way as
     * raw digits. Other lengths come back without hyphens but otherwise unchanged.
     */
    public static String formatTaxNumber(String taxNumber) {
        Intrinsics.checkNotNullParameter(taxNumber, "taxNumber");
        String digits = StringsKt.replace(taxNumber, "-", "", false);
        int length = digits.length();
        if (length == 9) {
            String base = StringsKt.substring(digits, new IntRange(0, 7));
            String suffix = digits.substring(8);
            Intrinsics.checkNotNullExpressionValue(suffix, "this as java.lang.String).substring(startIndex)");
            digits = base + "-" + suffix;
        } else if (9 <= length && length < 12) {
            String base = StringsKt.substring(digits, new IntRange(0, 7));
            char checkDigit = digits.charAt(8);
            String suffix = digits.substring(9);
            Intrinsics.checkNotNullExpressionValue(suffix, "this as java.lang.String).substring(startIndex)");
            digits = base + "-" + checkDigit + "-" + suffix;
        }
        return digits;
    }
}
