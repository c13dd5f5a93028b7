/*
 * List item that carries the email contacts shown in one row. Equality and hash come from the list
 * itself, so two items whose lists hold equal elements in the same order are equal.
 */
package app.contacts.presentation;

import adapter.ListItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class EmailContactsModel
implements ListItem
{
    /**
     * Assigned directly from the constructor argument, so later changes to that list also change
     * this item's equality and hash.
     */
    public final List emailList;

    public EmailContactsModel(final List emailList)
    {
        this.emailList = emailList;
    }


    @Override
    public final boolean equals(final Object o)
    {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EmailContactsModel)) {
            return false;
        }
        final EmailContactsModel emailContactsPresentationModel = (EmailContactsModel) o;
        return Intrinsics.areEqual(this.emailList, emailContactsPresentationModel.emailList);
    }

    @Override
    public final int hashCode()
    {
        return this.emailList.hashCode();
    }

    @Override
    public final String toString()
    {
        final StringBuilder sb = new StringBuilder();

        sb.append("EmailContactsPresentationModel(emailList=");
        sb.append(this.emailList);
        sb.append(')');

        return sb.toString();
    }

}
