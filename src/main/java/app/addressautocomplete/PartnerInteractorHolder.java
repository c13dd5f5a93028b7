/*
 * Wraps a ProfileRepository and rejects null at construction, so the field is never null.
 */
package app.addressautocomplete;

import app.backend.api.ProfileRepository;

import kotlin.jvm.internal.Intrinsics;

public final class PartnerInteractorHolder {
    public final ProfileRepository partnerInteractor;

    public PartnerInteractorHolder(ProfileRepository partnerInteractor) {
        Intrinsics.checkNotNullParameter(partnerInteractor, "partnerInteractor");
        this.partnerInteractor = partnerInteractor;
    }
}
