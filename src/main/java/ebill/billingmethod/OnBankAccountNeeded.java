package ebill.billingmethod;

import co.zsmb.rainbowcake.base.e_2;

import g8.Intrinsics;

/**
 * Event carrying an account number. Equality and hash use only accountNumber, so two events for
 * the same number are equal.
 */
public final class OnBankAccountNeeded implements e_2 {
    public final String accountNumber;

    public OnBankAccountNeeded(String accountNumber) {
        Intrinsics.f(accountNumber, "accountNumber");
        this.accountNumber = accountNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnBankAccountNeeded)) {
            return false;
        }
        return Intrinsics.a(this.accountNumber, ((OnBankAccountNeeded) obj).accountNumber);
    }

    @Override
    public final int hashCode() {
        return this.accountNumber.hashCode();
    }

    @Override
    public final String toString() {
        return g8.i_2.m(new StringBuilder("OnBankAccountNeeded(accountNumber="), this.accountNumber, ')');
    }
}
