package hu.renvolio.android.domain.model

/**
 * Represents the method for meter reading during a dictation
 */
enum class DictationMethod {
    /**
     * Reordering changes ordinal() values; renaming breaks valueOf() lookups by name.
     */
    MANUAL, PHOTO
}
