/*
 * Immutable list item for the business type selector row, holding whether business is the
 * preselected customer type. Equality and hashing depend only on that flag, so two instances with
 * the same flag count as equal.
 */
package app.contacts.presentation;

import adapter.ListItem;

public final class BusinessTypeSelectorModel
implements ListItem
{
    /**
     * BusinessSelectorBinder reads this on every bind and copies it into the row's shared flag.
     */
    public final boolean preselectedIsBusiness;

    public BusinessTypeSelectorModel(final boolean preselectedIsBusiness)
    {
        this.preselectedIsBusiness = preselectedIsBusiness;
    }


    @Override
    public final boolean equals(final Object o)
    {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BusinessTypeSelectorModel)) {
            return false;
        }
        final BusinessTypeSelectorModel businessTypeSelectorPresentationModel = (BusinessTypeSelectorModel) o;
        return this.preselectedIsBusiness == businessTypeSelectorPresentationModel.preselectedIsBusiness;
    }

    @Override
    public final int hashCode()
    {
        // The hash is 1 for true and 0 for false, which keeps it consistent with equals.
        final boolean preselectedIsBusiness = this.preselectedIsBusiness;
        boolean b = true;
        if (!preselectedIsBusiness) {
            b = false;
        }
        return (b ? 1 : 0) != 0 ? 1 : 0;
    }

    @Override
    public final String toString()
    {
        final StringBuilder sb = new StringBuilder();

        sb.append("BusinessTypeSelectorPresentationModel(preselectedIsBusiness=");
        sb.append(this.preselectedIsBusiness);
        sb.append(')');

        return sb.toString();
    }

}
