/*
 * Immutable state holding a loading flag, an error-visibility flag and three nullable error
 * fields: two integer resource ids and a literal message. New instances come from the constructor
 * or from copy$default, which can reuse fields of an existing instance. equals, hashCode and
 * toString all cover the same five fields, in constructor order.
 */
package adduserid;

import kotlin.jvm.internal.Intrinsics;

public final class AddUserIdReady
extends AddUserIdState {
    public final Integer errorMessageResId;
    public final String errorMessage;
    public final boolean isErrorVisible;
    public final boolean isLoading;
    public final Integer errorTitleResId;

    public AddUserIdReady(boolean bl, boolean bl2, Integer n, Integer n2, String string2) {
        this.isLoading = bl;
        this.isErrorVisible = bl2;
        this.errorTitleResId = n;
        this.errorMessageResId = n2;
        this.errorMessage = string2;
    }

    // The flags only select which of the nullable fields are taken from the original.
    public static AddUserIdReady copy$default(AddUserIdReady addUserIdReady, boolean bl, boolean bl2, Integer n, Integer n2, String string2, int n3) {
        // Both flags always come from bl and bl2, since bits 1 and 2 are never tested. Example:
        // mask 12 (bits 4 and 8) keeps both resource ids from the original and uses the passed
        // errorMessage.
        n = (n3 & 4) != 0 ? addUserIdReady.errorTitleResId : n;
        n2 = (n3 & 8) != 0 ? addUserIdReady.errorMessageResId : n2;
        string2 = (n3 & 16) != 0 ? addUserIdReady.errorMessage : string2;
        return new AddUserIdReady(bl, bl2, n, n2, string2);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AddUserIdReady)) {
            return false;
        }
        object = (AddUserIdReady)object;
        if (this.isLoading != ((AddUserIdReady)object).isLoading) {
            return false;
        }
        if (this.isErrorVisible != ((AddUserIdReady)object).isErrorVisible) {
            return false;
        }
        // areEqual treats two nulls as equal, so instances with the same unset error fields
        // compare equal.
        if (!Intrinsics.areEqual(this.errorTitleResId, ((AddUserIdReady)object).errorTitleResId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessageResId, ((AddUserIdReady)object).errorMessageResId)) {
            return false;
        }
        return Intrinsics.areEqual(this.errorMessage, ((AddUserIdReady)object).errorMessage);
    }

    @Override
    public final int hashCode() {
        int n2 = this.isLoading ? 1 : 0;
        int bl = this.isErrorVisible ? 1 : 0;
        int n4 = this.errorTitleResId == null ? 0 : this.errorTitleResId.hashCode();
        int n5 = this.errorMessageResId == null ? 0 : this.errorMessageResId.hashCode();
        String string2 = this.errorMessage;
        int n = string2 != null ? string2.hashCode() : 0;
        // Folds the fields with multiplier 31 in field order; booleans count 1 or 0 and nulls
        // count 0, so the initial (false, false, null, null, null) state hashes to 0.
        return (((n2 * 31 + bl) * 31 + n4) * 31 + n5) * 31 + n;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("AddUserIdReady(isLoading=");
        stringBuilder.append(this.isLoading);
        stringBuilder.append(", isErrorVisible=");
        stringBuilder.append(this.isErrorVisible);
        stringBuilder.append(", errorTitleResId=");
        stringBuilder.append(this.errorTitleResId);
        stringBuilder.append(", errorMessageResId=");
        stringBuilder.append(this.errorMessageResId);
        stringBuilder.append(", errorMessage=");
        // For the initial state this yields AddUserIdReady(isLoading=false, isErrorVisible=false,
        // errorTitleResId=null, errorMessageResId=null, errorMessage=null).
        return stringBuilder.append(this.errorMessage).append(')').toString();
    }
}
