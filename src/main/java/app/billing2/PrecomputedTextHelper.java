/*
 * Static helpers that create a PrecomputedText.Params.Builder from a TextPaint and call build on
 * one; PrecomputedText needs Android API 28 or later.
 */
package app.billing2;

import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class PrecomputedTextHelper {
    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }
}
