/*
 * Form item for a single checkbox, with a mutable boolean value, a fixed id of 2 and a fixed title
 * resource. Equality depends on the value alone.
 */
package ui.adapter;

import hu.renvolio.android.R;
import form.ItemType;

public final class SingleCheckboxPresentationModel implements ItemType
{
    /**
     * Mutable, and part of equals and hashCode, so changing it after the instance is stored in a
     * hash-based collection leaves the instance under its old hash.
     */
    public boolean value;

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int getId() {
        return 2;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other) {
            return true;
        } else if (!(other instanceof SingleCheckboxPresentationModel)) {
            return false;
        } else {
            SingleCheckboxPresentationModel that = (SingleCheckboxPresentationModel)other;
            return this.value == that.value;
        }
    }

    @Override
    public final int hashCode()
    {
        // Id and title are constants, so only value changes the hash: true gives (1231 + 62) * 31
        // = 40083, plus the title resource id.
        int result = Integer.hashCode(2) * 31;
        result = (Boolean.hashCode(this.value) + result) * 31;
        return Integer.hashCode(R.string.single_checkbox_title) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SingleCheckboxPresentationModel(id=");
        builder.append(this.getId());
        builder.append(", value=");
        builder.append(this.value);
        builder.append(", title=R.string.single_checkbox_title)");
        return builder.toString();
    }
}
