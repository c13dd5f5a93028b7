/*
 * A list item type with no state, exposed through one shared INSTANCE.
 */
package ebill.delegates;

import adapter.ListItem;

public final class InfoDialogItem implements ListItem {
    public static final InfoDialogItem INSTANCE = new InfoDialogItem();
}
