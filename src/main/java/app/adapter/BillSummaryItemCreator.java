/*
 * Rebuilds a BillSummaryItemModel from a Parcel by reading each field in a fixed order. A changed
 * order on either side shifts every later read.
 */
package app.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import org.threeten.bp.OffsetDateTime;

import hu.renvolio.android.domain.model.Currency;
import hu.renvolio.android.domain.model.SelectedBillData;
import hu.renvolio.android.domain.model.ServiceType;

/**
 * Reads a BillSummaryItemModel back in the order writeToParcel wrote it; the position type comes
 * back from its name (FIRST, MIDDLE, LAST, ONLY = 1 to 4).
 */
public final class BillSummaryItemCreator implements Parcelable.Creator<BillSummaryItemModel> {

    @Override
    public BillSummaryItemModel createFromParcel(Parcel in) {
        int billIndex = in.readInt();
        String address = in.readString();
        // valueOf throws IllegalArgumentException for a name ServiceType does not have.
        ServiceType type = ServiceType.valueOf(in.readString());
        String billNumber = in.readString();
        // The flag travels as an int, and any non-zero value reads as true.
        boolean isExpired = in.readInt() != 0;
        OffsetDateTime expiryDate = (OffsetDateTime) in.readSerializable();
        double amount = in.readDouble();
        Currency currency = (Currency) in.readValue(Currency.class.getClassLoader());
        // The number is the name's list position plus one, so "LAST" gives 2 + 1 = 3; an unknown
        // name gives -1 + 1 = 0.
        int positionType = java.util.Arrays.asList("FIRST", "MIDDLE", "LAST", "ONLY").indexOf(in.readString()) + 1;
        // The nested selection data is read last, from where the previous read stopped.
        SelectedBillData selectedBillData = SelectedBillData.CREATOR.createFromParcel(in);
        return new BillSummaryItemModel(billIndex, address, type, billNumber, isExpired, expiryDate, amount, currency, positionType, selectedBillData);
    }

    @Override
    public BillSummaryItemModel[] newArray(int size) {
        return new BillSummaryItemModel[size];
    }
}
