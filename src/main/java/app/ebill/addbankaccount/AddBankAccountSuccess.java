/*
 * Success state of the add-bank-account flow, holding the new account number; the constructor
 * rejects null, and equality and hashing depend on that string alone.
 */
package app.ebill.addbankaccount;

import kotlin.jvm.internal.Intrinsics;

public final class AddBankAccountSuccess extends AddBankAccountState {
    public final String newBankAccountNumber;

    public AddBankAccountSuccess(String newBankAccountNumber) {
        super();
        Intrinsics.checkNotNullParameter(newBankAccountNumber, "newBankAccountNumber");
        this.newBankAccountNumber = newBankAccountNumber;
    }

    @Override
    public final String toString() {
        // Prints with the prefix Success, e.g. Success(newBankAccountNumber=12345678-90).
        return new StringBuilder("Success(newBankAccountNumber=").append(this.newBankAccountNumber).append(')').toString();
    }

    @Override
    public final int hashCode() {
        // Same hash as the account number string itself.
        return this.newBankAccountNumber.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AddBankAccountSuccess)) {
            return false;
        } else {
            AddBankAccountSuccess otherState = (AddBankAccountSuccess)other;
            return Intrinsics.areEqual(this.newBankAccountNumber, otherState.newBankAccountNumber);
        }
    }
}
