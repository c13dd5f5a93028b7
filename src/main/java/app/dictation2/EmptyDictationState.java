/*
 * Field-less list item with a shared static instance; it keeps identity equality.
 */
package app.dictation2;

public final class EmptyDictationState extends DictationListItem {
    public static final EmptyDictationState instance = new EmptyDictationState();
}
