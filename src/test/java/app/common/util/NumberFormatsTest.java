/*
 * Checks that NumberFormats.formatInteger groups digits in threes with spaces and turns null into
 * an empty string.
 */
package app.common.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumberFormatsTest {
    @Test
    public void integersAreGroupedByThreeWithSpaces() {
        assertEquals("1 234 567", NumberFormats.formatInteger(1234567));
        assertEquals("", NumberFormats.formatInteger(null));
    }
}
