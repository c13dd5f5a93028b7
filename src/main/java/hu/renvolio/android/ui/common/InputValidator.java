/*
 * Immutable pair of a one-argument function and a message string. Equality, hashing and the debug
 * string are all built from both fields, so two validators are equal only when they hold equal
 * functions and equal messages.
 */
package hu.renvolio.android.ui.common;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InputValidator {

    public final Function1 validatorFn;
    public final String errorMessage;

    public InputValidator(Function1 validatorFn, String errorMessage) {
        this.validatorFn = validatorFn;
        this.errorMessage = errorMessage;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputValidator)) {
            return false;
        }
        InputValidator inputValidator = (InputValidator) obj;
        // Function equality here is whatever the function object's own equals gives, often
        // identity for lambdas.
        return Intrinsics.areEqual(this.validatorFn, inputValidator.validatorFn) && Intrinsics.areEqual(this.errorMessage, inputValidator.errorMessage);
    }

    public final int hashCode() {
        // Both fields must be non-null here. For example, a function hash of 2 and a message hash
        // of 5 give 2 * 31 + 5 = 67.
        return this.errorMessage.hashCode() + (this.validatorFn.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("InputValidator(validatorFn=");
        builder.append(this.validatorFn);
        builder.append(", errorMessage=");
        builder.append(this.errorMessage);
        builder.append(')');
        return builder.toString();
    }
}
