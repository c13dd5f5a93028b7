/*
 * List item that holds only a count. Two items are equal exactly when their counts match, and the
 * hash comes from the count alone, so equal items hash alike.
 */
package ui.binding;

import adapter.ListItem;

public final class PremiseGroupPresentationModel implements ListItem {
    public final int count;

    public PremiseGroupPresentationModel(int i) {
        count = i;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference skips the checks and is equal. Otherwise the item must be this type
        // with the same count.
        if (this != obj) {
            if (!(obj instanceof PremiseGroupPresentationModel)) {
                return false;
            }
            if (count != ((PremiseGroupPresentationModel) obj).count) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(count);
    }

    @Override
    public String toString() {
        return "PremiseGroupPresentationModel(count=" + count + ')';
    }
}
