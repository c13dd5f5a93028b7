package app.ebill.addbankaccount;

import g8.Intrinsics;
import g8.i_2;

public final class AddBankAccountSuccess extends AddBankAccountState {
    public final String newBankAccountNumber;

    public AddBankAccountSuccess(String newBankAccountNumber) {
        super();
        Intrinsics.f(newBankAccountNumber, "newBankAccountNumber");
        this.newBankAccountNumber = newBankAccountNumber;
    }

    @Override
    public final String toString() {
        // The printed name is Success, not the class name.
        return i_2.m(new StringBuilder("Success(newBankAccountNumber="), this.newBankAccountNumber, ')');
    }

    @Override
    public final int hashCode() {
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
            return Intrinsics.a(this.newBankAccountNumber, otherState.newBankAccountNumber);
        }
    }
}
