/*
 * Holds one shared Hungarian-language locale for Hungary, used for month-name formatting.
 */
package app.common.util;

import java.util.Locale;

public abstract class HungarianLocale {
    public static final Locale LOCALE = new Locale("hu", "HU");
}
