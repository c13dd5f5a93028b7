/*
 * Builds, at class load, a table indexed by DictationMethod ordinal that holds 1 for MANUAL, 2 for
 * PHOTO and 0 for any other constant.
 */
package app.dictation;

import hu.renvolio.android.domain.model.DictationMethod;

/** Maps the ordinals of {@link DictationMethod} to switch indexes. */
public abstract class DictationMethodOrdinals {
  public static final int[] $SwitchMap$hu$eon$android$domain$model$DictationMethod;

  static {
    int[] switchMap = new int[DictationMethod.values().length];
    // Catching NoSuchFieldError lets initialization finish when a constant is absent at runtime,
    // leaving its slot at 0.
    try {
      switchMap[DictationMethod.MANUAL.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      switchMap[DictationMethod.PHOTO.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$hu$eon$android$domain$model$DictationMethod = switchMap;
  }
}
