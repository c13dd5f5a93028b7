/*
 * Immutable list item carrying the currently selected ServiceType, compared and hashed by that
 * single value.
 */
package app.contacts.presentation;

import adapter.ListItem;

import hu.renvolio.android.domain.model.ServiceType;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceSelectorPresentationModel implements ListItem {
    public final ServiceType selectedServiceType;

    public ServiceSelectorPresentationModel(ServiceType serviceType) {
        // Rejects null, so equals and hashCode can use the field directly.
        Intrinsics.checkNotNullParameter(serviceType, "selectedServiceType");
        this.selectedServiceType = serviceType;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        // Compares the service types by reference (==), not by equals.
        return obj instanceof ServiceSelectorPresentationModel && this.selectedServiceType == ((ServiceSelectorPresentationModel)obj).selectedServiceType;
    }

    @Override
    public final int hashCode() {
        return this.selectedServiceType.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ServiceSelectorPresentationModel(selectedServiceType=");
        stringBuilder.append(this.selectedServiceType);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
