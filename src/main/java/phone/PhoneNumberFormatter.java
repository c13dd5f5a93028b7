package phone;

/**
 * Groups the digits of a Hungarian phone number as they are typed: the area code (1 for
 * Budapest, otherwise two digits), then three and four digits, e.g. "201234567" gives
 * "20 123 4567" and "12345678" gives "1 234 5678". Anything but digits is dropped.
 */
public final class PhoneNumberFormatter {

    private PhoneNumberFormatter() {
    }

    public static String format(String text) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            }
        }
        int areaLength = digits.length() > 0 && digits.charAt(0) == '1' ? 1 : 2;
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == areaLength || i == areaLength + 3) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
        }
        return formatted.toString();
    }
}
