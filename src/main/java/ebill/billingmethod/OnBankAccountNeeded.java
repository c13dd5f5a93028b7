/*
 * One-shot event posted when e-bill is chosen without a bank account. It carries the account
 * number, which must not be null. Two events are equal, and hash alike, exactly when their account
 * numbers are equal, and toString gives OnBankAccountNeeded(accountNumber=...).
 */
package ebill.billingmethod;

import co.zsmb.rainbowcake.base.OneShotEvent;

import kotlin.jvm.internal.Intrinsics;

public final class OnBankAccountNeeded implements OneShotEvent {
    public final String accountNumber;

    public OnBankAccountNeeded(String accountNumber) {
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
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
        return Intrinsics.areEqual(this.accountNumber, ((OnBankAccountNeeded) obj).accountNumber);
    }

    @Override
    public final int hashCode() {
        return this.accountNumber.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnBankAccountNeeded(accountNumber=").append(this.accountNumber).append(')').toString();
    }
}
