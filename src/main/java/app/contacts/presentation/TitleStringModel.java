/*
 * PresentationModel variant that carries a title as literal text; it fits the PresentationModel
 * title slot of ContactsPhoneNumberModel.
 */
package app.contacts.presentation;

import kotlin.jvm.internal.Intrinsics;
import models.PresentationModel;

public final class TitleStringModel
extends PresentationModel
{
    public final String value;

    public TitleStringModel(final String value)
    {
        super();
        // Rejecting null here lets equals and hashCode use value with no further checks.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }


    @Override
    public final boolean equals(final Object o)
    {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TitleStringModel)) {
            return false;
        }
        final TitleStringModel titleString = (TitleStringModel) o;
        // Compares text content, not references, so two separate strings with the same characters
        // are equal.
        return Intrinsics.areEqual(this.value, titleString.value);
    }

    @Override
    public final int hashCode()
    {
        return this.value.hashCode();
    }

    @Override
    public final String toString()
    {
        final StringBuilder sb = new StringBuilder();

        sb.append("TitleString(value=");
        sb.append(this.value);
        sb.append(')');

        return sb.toString();
    }

}
