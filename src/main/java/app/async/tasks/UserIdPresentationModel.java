/*
 * Immutable model of a user id's details for display: premises list, name, email, sign-in email,
 * PIN code, whether a PIN code can be requested, and a message. Equality, hashing and the text
 * form cover all seven fields, so any change in one makes a model unequal.
 */
package app.async.tasks;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class UserIdPresentationModel {
    public final List premises;
    public final String name;
    public final String email;
    public final String signInEmail;
    public final String pinCode;
    public final boolean isPincodeRequestPossible;
    public final String message;

    /**
     * Only name and email are checked for null. The premises, sign-in email, PIN code and message
     * may be null, which is why the hash and equality methods handle null for them.
     */
    public UserIdPresentationModel(List list, String str, String str2, String str3, String str4, boolean z, String str5) {
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(str2, "email");
        this.premises = list;
        this.name = str;
        this.email = str2;
        this.signInEmail = str3;
        this.pinCode = str4;
        this.isPincodeRequestPossible = z;
        this.message = str5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserIdPresentationModel)) {
            return false;
        }
        UserIdPresentationModel userIdPresentationModel = (UserIdPresentationModel) obj;
        // Intrinsics.areEqual tolerates null on either side, so two models with null in the same
        // nullable field still compare equal.
        return Intrinsics.areEqual(this.premises, userIdPresentationModel.premises) && Intrinsics.areEqual(this.name, userIdPresentationModel.name) && Intrinsics.areEqual(this.email, userIdPresentationModel.email) && Intrinsics.areEqual(this.signInEmail, userIdPresentationModel.signInEmail) && Intrinsics.areEqual(this.pinCode, userIdPresentationModel.pinCode) && this.isPincodeRequestPossible == userIdPresentationModel.isPincodeRequestPossible && Intrinsics.areEqual(this.message, userIdPresentationModel.message);
    }

    @Override
    public final int hashCode() {
        // The hash folds fields in declaration order, multiplying by 31 between steps, with
        // Objects.hashCode giving 0 for null. Example: with every nullable field null, the flag
        // false, and name and email hashing to n and e, the result is (31·n + e)·31⁴, wrapping on
        // int overflow.
        int i = ((((Objects.hashCode(this.premises) * 31 + this.name.hashCode()) * 31 + this.email.hashCode()) * 31
                + Objects.hashCode(this.signInEmail)) * 31 + Objects.hashCode(this.pinCode)) * 31;
        int i2 = (i + (this.isPincodeRequestPossible ? 1 : 0)) * 31;
        String str = this.message;
        return i2 + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UserIdPresentationModel(premises=");
        sb.append(this.premises);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", signInEmail=");
        sb.append(this.signInEmail);
        sb.append(", pinCode=");
        sb.append(this.pinCode);
        sb.append(", isPincodeRequestPossible=");
        sb.append(this.isPincodeRequestPossible);
        sb.append(", message=");
        return sb.append(this.message).append(')').toString();
    }
}
