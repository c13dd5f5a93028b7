package app.dictation2;

import adapter.ListItem;

/**
 * The type of the items our dictation list (recyclerView) can handle
 */
public abstract class DictationListItem implements ListItem {
}
