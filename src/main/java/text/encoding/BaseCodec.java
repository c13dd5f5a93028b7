/*
 * Converts bytes, digit runs and text into chars whose values are small codewords, appended to a
 * caller's StringBuilder. encodeBytes packs six bytes into five base-900 values, and encodeNumeric
 * turns runs of up to 44 digits into base-900 values. encodeText walks a four-submode state
 * machine and packs its output in pairs of base-30 values. The static block fills two reverse
 * lookup tables that encodeText consults for characters outside the letter ranges.
 */
package text.encoding;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public abstract class BaseCodec {
    public static final byte[] encodeAlphabet = new byte[]{};

    public static final byte[] encodeAlphabetAlt = new byte[]{};

    /**
     * Maps a character code below 128 to its index in encodeAlphabet, or to -1 when absent.
     */
    public static final byte[] decodeIndexA = new byte[128];

    public static final byte[] decodeIndexB = new byte[128];

    public static final Charset latin1;

    static {
        latin1 = StandardCharsets.ISO_8859_1;
        Arrays.fill(decodeIndexA, (byte) -1);
        // Only positive bytes are indexed, which keeps every index inside the 128-entry table;
        // when a byte repeats, its last index wins.
        for (int i = 0; i < encodeAlphabet.length; i++) {
            byte c = encodeAlphabet[i];
            if (c > 0) {
                decodeIndexA[c] = (byte) i;
            }
        }

        Arrays.fill(decodeIndexB, (byte) -1);
        for (int i = 0; i < encodeAlphabetAlt.length; i++) {
            byte c = encodeAlphabetAlt[i];
            if (c > 0) {
                decodeIndexB[c] = (byte) i;
            }
        }
    }

    /* 6 bytes to 5 chars compaction */
    public static void encodeBytes(final byte[] bytes, final int length, final int encType, final StringBuilder sb) {
        // byte mode indicator
        if (length == 1 && encType == 0) {
            sb.append('\u0391');
        } else if (length % 6 == 0) {
            sb.append('\u039c');
        } else {
            sb.append('\u0385');
        }

        // Each whole six-byte group is read as a 48-bit big-endian number and written as five
        // base-900 digits, most significant first; this fits because 900 to the fifth exceeds 2 to
        // the 48th. For length 8, one group gives five chars and two bytes are left over.
        int i = 0;
        if (length >= 6) {
            final char[] chunk = new char[5];

            for (i = 0; length - i >= 6; i += 6) {
                long value = 0;

                for (int j = 0; j < 6; j++) {
                    // Masking with 0xff turns the signed byte into its unsigned value, 0 to 255.
                    value = (value << 8) + (bytes[i + j] & 0xff);
                }

                for (int j = 0; j < 5; j++) {
                    chunk[j] = (char) (value % 900);
                    value /= 900;
                }

                for (int j = 4; j >= 0; j--) {
                    sb.append(chunk[j]);
                }
            }
        }

        // The 0 to 5 leftover bytes are appended as single chars of their unsigned value.
        for (; i < length; i++) {
            sb.append((char) (bytes[i] & 0xff));
        }
    }

    /**
     * Reads count digits of msg starting at startPos; that range must exist and hold only digits,
     * or substring or BigInteger throws.
     */
    public static void encodeNumeric(final int startPos, final int count, final String msg, final StringBuilder sb) {
        final StringBuilder tmp = new StringBuilder(count / 3 + 1);
        final BigInteger num900 = BigInteger.valueOf(900);
        BigInteger bigInt;

        int idx = 0;
        while (idx < count) {
            tmp.setLength(0);
            final int len = Math.min(44, count - idx);
            // The leading '1' preserves leading zeros: "007" becomes 1007, which is 1*900+107, so
            // 1 and 107 are appended after the reversal. With at most 44 digits per chunk, 50
            // digits split into 44 and 6.
            final String part = '1' + msg.substring(startPos + idx, startPos + idx + len);
            bigInt = new BigInteger(part);
            do {
                tmp.append((char) bigInt.mod(num900).intValue());
                bigInt = bigInt.divide(num900);
            } while (!bigInt.equals(BigInteger.valueOf(0)));

            for (int i = tmp.length() - 1; i >= 0; i--) {
                sb.append(tmp.charAt(i));
            }
            idx += len;
        }
    }

    /**
     * Encodes count characters from startPos, starting in submode initCodeWord, and returns the
     * submode in force after the last one. count must be at least 1, because the first character
     * is read before the end test.
     */
    public static int encodeText(final CharSequence text, final int startPos, final int count, final StringBuilder sb, final int initCodeWord) {
        final StringBuilder tmp = new StringBuilder(count);
        int codeWord = initCodeWord;
        int i = 0;
        while (true) {
            // The table lookups index 128-entry arrays, so any character that reaches them must
            // have a code below 128.
            int ci = text.charAt(i + startPos);
            byte subModeCh;

            switch (codeWord) {
                case 0:
                    if (isUpperAlphaOrSpace((char) ci)) {
                        if (ci == ' ') {
                            tmp.append((char) 26); // space
                        } else {
                            tmp.append((char) (ci - 65));
                        }
                    }
                    else if (isLowerAlphaOrSpace((char) ci)) {
                        tmp.append((char) 27); // ll
                        codeWord = 1;
                        // continue skips the i++ below, so the same character is encoded again in
                        // the new submode.
                        continue;
                    }
                    else if ((subModeCh = decodeIndexA[ci]) != -1) {
                        tmp.append((char) 28); // ml
                        codeWord = 2;
                        continue;
                    }
                    else {
                        // Value 29 plus the table B index shifts for this one character only; the
                        // submode stays.
                        tmp.append((char) 29); // ps
                        tmp.append((char) decodeIndexB[ci]);
                    }
                    break;
                case 1:
                    if (isLowerAlphaOrSpace((char) ci)) {
                        if (ci == ' ') {
                            tmp.append((char) 26); // space
                        } else {
                            tmp.append((char) (ci - 'a'));
                        }
                    }
                    else if (isUpperAlphaOrSpace((char) ci)) {
                        // In submode 1 an uppercase letter is written as 27 followed by its
                        // letter, and submode 1 is kept.
                        tmp.append((char) 27); // as
                        tmp.append((char) (ci - 'A'));
                    }
                    else if ((subModeCh = decodeIndexA[ci]) != -1) {
                        tmp.append((char) 28); // ml
                        codeWord = 2;
                        continue;
                    }
                    else {
                        tmp.append((char) 29); // ps
                        tmp.append((char) decodeIndexB[ci]);
                    }
                    break;
                case 2:
                    if ((subModeCh = decodeIndexA[ci]) != -1) {
                        tmp.append((char) subModeCh);
                    }
                    else if (isUpperAlphaOrSpace((char) ci)) {
                        tmp.append((char) 28); // ul
                        codeWord = 0;
                        continue;
                    }
                    else if (isLowerAlphaOrSpace((char) ci)) {
                        tmp.append((char) 27); // ll
                        codeWord = 1;
                        continue;
                    }
                    else if (i + startPos + 1 < count && decodeIndexB[text.charAt(i + startPos + 1)] != -1) {
                        tmp.append((char) 25); // pl
                        codeWord = 3;
                        continue;
                    }
                    else {
                        tmp.append((char) 29); // ps
                        tmp.append((char) decodeIndexB[ci]);
                    }
                    break;
                default:
                    // A character missing from table B writes 29, falls back to submode 0 and is
                    // then processed again there.
                    if ((subModeCh = decodeIndexB[ci]) == -1) {
                        tmp.append((char) 29); // al
                        codeWord = 0;
                        continue;
                    }
                    tmp.append((char) subModeCh);
                    break;
            }
            i++;
            if (i >= count) {
                // last, we flush the buffer, collapse multiple character into a single character
                final int size = tmp.length();
                char base30 = 0;
                for (int k = 0; k < size; k++) {
                    if (k % 2 != 0) {
                        base30 *= 30;
                        base30 += tmp.charAt(k);
                        sb.append(base30);
                    } else {
                        base30 = tmp.charAt(k);
                    }
                }
                if (size % 2 != 0) {
                    base30 *= 30;
                    base30 += '\u001d';
                    sb.append(base30);
                }
                break;
            }
        }
        return codeWord;
    }

    public static boolean isUpperAlphaOrSpace(final char ch) {
        // Space counts as both upper and lower case, so submodes 0 and 1 write it as 26 without
        // switching.
        return ch == ' ' || ch >= 'A' && ch <= 'Z';
    }

    public static boolean isLowerAlphaOrSpace(final char ch) {
        return ch == ' ' || ch >= 'a' && ch <= 'z';
    }
}
