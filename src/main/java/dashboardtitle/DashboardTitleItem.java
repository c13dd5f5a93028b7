package dashboardtitle;

import java.util.Objects;

import adapter.ListItem;

/**
 * Title row of the dashboard: the selected partner's name, or null when no partner is selected.
 */
public final class DashboardTitleItem implements ListItem {
    public final String partnerName;

    public DashboardTitleItem(String partnerName) {
        this.partnerName = partnerName;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other
                || (other instanceof DashboardTitleItem && Objects.equals(partnerName, ((DashboardTitleItem) other).partnerName));
    }

    @Override
    public final int hashCode() {
        return partnerName == null ? 0 : partnerName.hashCode();
    }

    @Override
    public final String toString() {
        return "DashboardTitleItem(partnerName=" + partnerName + ')';
    }
}
