package ui.ebill.adapter;

import adapter.ListItem;

import g8.Intrinsics;
import g8.i_2;

/**
 * List item holding one account number; equality and hash use only that number, so equal numbers
 * give equal items.
 */
public final class EBillAccountNumberPresentationModel implements ListItem {

  public final String accountNumber;

  public EBillAccountNumberPresentationModel(String accountNumber) {
    Intrinsics.f(accountNumber, "accountNumber");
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
    if (!Intrinsics.a(this.accountNumber, eBillAccountNumberPresentationModel.accountNumber)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The number is never null here, since the constructor requires it.
    return this.accountNumber.hashCode();
  }

  @Override
  public final String toString() {
    return i_2.m(
        new StringBuilder("EBillAccountNumberPresentationModel(accountNumber="),
        this.accountNumber,
        ')');
  }
}
