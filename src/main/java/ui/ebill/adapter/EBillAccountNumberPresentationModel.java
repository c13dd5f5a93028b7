/*
 * List item wrapping a single required account number string. It is compared, hashed and printed
 * by that string alone, so two items with the same number are equal.
 */
package ui.ebill.adapter;

import adapter.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final class EBillAccountNumberPresentationModel implements ListItem {

  public final String accountNumber;

  public EBillAccountNumberPresentationModel(String accountNumber) {
    // A null number throws NullPointerException here, so equals and hashCode never see null.
    Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
    this.accountNumber = accountNumber;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof EBillAccountNumberPresentationModel)) {
      return false;
    }
    EBillAccountNumberPresentationModel eBillAccountNumberPresentationModel =
        (EBillAccountNumberPresentationModel) obj;
    if (!Intrinsics.areEqual(this.accountNumber, eBillAccountNumberPresentationModel.accountNumber)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Reusing the string's hash keeps hashCode consistent with equals, which compares only the
    // account number.
    return this.accountNumber.hashCode();
  }

  @Override
  public final String toString() {
    return new StringBuilder("EBillAccountNumberPresentationModel(accountNumber=")
        .append(this.accountNumber)
        .append(')').toString();
  }
}
