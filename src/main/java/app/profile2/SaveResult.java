/*
 * Immutable pair of an optional additional-info string and a profile presentation model, with
 * equals, hashCode and toString over both fields; the constructor does no null checks.
 */
package app.profile2;

import kotlin.jvm.internal.Intrinsics;

public final class SaveResult {
    public final String additionalInfo;
    public final ProfileDetailsPresentationModel profileDetailsPresentationModel;

    public SaveResult(String additionalInfo, ProfileDetailsPresentationModel profileDetailsPresentationModel) {
        this.additionalInfo = additionalInfo;
        this.profileDetailsPresentationModel = profileDetailsPresentationModel;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SaveResult)) {
            return false;
        }
        SaveResult other = (SaveResult) o;
        if (!Intrinsics.areEqual(this.additionalInfo, other.additionalInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profileDetailsPresentationModel, other.profileDetailsPresentationModel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // additionalInfo is folded first with multiplier 31, and a null one adds 0, so with null
        // info the hash equals the model's own hash.
        int result = (this.additionalInfo == null ? 0 : this.additionalInfo.hashCode()) * 31;
        return this.profileDetailsPresentationModel.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Prints as SaveResult(additionalInfo=..., profileDetailsPresentationModel=...), with a
        // null info shown as null.
        StringBuilder builder = new StringBuilder("SaveResult(additionalInfo=");
        builder.append(this.additionalInfo);
        builder.append(", profileDetailsPresentationModel=");
        builder.append(this.profileDetailsPresentationModel);
        builder.append(")");
        return builder.toString();
    }
}
