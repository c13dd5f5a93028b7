/*
 * Value object holding the old password and the new one entered twice, with field-by-field
 * equality, a combined hash and a text form.
 */
package app.password;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordChangePresentationModel {
    public final String oldPassword;
    public final String newPassword;
    public final String newPasswordAgain;

    /**
     * Fields are stored as given; equals compares them with null-aware equality in the order old,
     * new, repeated new.
     */
    public PasswordChangePresentationModel(String oldPassword, String newPassword, String newPasswordAgain) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.newPasswordAgain = newPasswordAgain;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasswordChangePresentationModel)) {
            return false;
        }
        PasswordChangePresentationModel passwordChangePresentationModel = (PasswordChangePresentationModel) obj;
        if (!Intrinsics.areEqual(this.oldPassword, passwordChangePresentationModel.oldPassword)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newPassword, passwordChangePresentationModel.newPassword)) {
            return false;
        }
        return Intrinsics.areEqual(this.newPasswordAgain, passwordChangePresentationModel.newPasswordAgain);
    }

    public final int hashCode() {
        // This is a fold with factor 31: if each string hashed to 1, the result would be (1*31 +
        // 1)*31 + 1 = 993.
        int hashCode = (this.oldPassword.hashCode() * 31 + this.newPassword.hashCode()) * 31;
        return this.newPasswordAgain.hashCode() + hashCode;
    }

    /**
     * The text form includes all three password values verbatim.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("PasswordChangePresentationModel(oldPassword=");
        sb.append(this.oldPassword);
        sb.append(", newPassword=");
        sb.append(this.newPassword);
        sb.append(", newPasswordAgain=");
        return sb.append(this.newPasswordAgain).append(')').toString();
    }
}
