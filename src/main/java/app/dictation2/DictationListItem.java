package app.dictation2;

import c6.ListItem;

/**
 * The type of the items our dictation list (recyclerView) can handle
 */
public abstract class DictationListItem implements ListItem {
}
