package textutil

/**
 * A meter id in the form used for matching: only its letters and digits, without leading zeros,
 * in upper case, so "0012-34 a" and "1234A" name the same meter.
 */
fun normalize(value: String): String = value.filter { it.isLetterOrDigit() }.trimStart('0').uppercase()
