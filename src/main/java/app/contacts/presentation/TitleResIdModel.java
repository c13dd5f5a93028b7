/*
 * PresentationModel variant that names a title by an integer resource id, compared and hashed by
 * that id alone.
 */
package app.contacts.presentation;

import models.PresentationModel;

public final class TitleResIdModel
extends PresentationModel
{
    public final int value;

    public TitleResIdModel(final int value)
    {
        this.value = value;
    }


    @Override
    public final boolean equals(final Object o)
    {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TitleResIdModel)) {
            return false;
        }
        final TitleResIdModel titleResId = (TitleResIdModel) o;
        return this.value == titleResId.value;
    }

    @Override
    public final int hashCode()
    {
        // Integer.hashCode returns the int itself, so a value of 7 hashes to 7.
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString()
    {
        final StringBuilder sb = new StringBuilder();

        sb.append("TitleResId(value=");
        sb.append(this.value);
        sb.append(')');

        return sb.toString();
    }

}
