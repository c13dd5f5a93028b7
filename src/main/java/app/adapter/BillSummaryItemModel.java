/*
 * Immutable list row for one bill in a summary list: index, address, service type, number, expiry
 * flag and date, amount with currency, position within a group, and the selected-bill data it came
 * from. The constructor rejects null required values and a zero position type, so expiryDate is
 * the only field that may be null. Equality and hashing cover every field. writeToParcel flattens
 * the fields into a Parcel in a fixed order, writing the position type as a name and appending the
 * selected-bill data last through its own writeToParcel.
 */
package app.adapter;

import android.os.Parcel;
import android.os.Parcelable;


import adapter.ListItem;
import kotlin.jvm.internal.Intrinsics;
import hu.renvolio.android.domain.model.Currency;
import hu.renvolio.android.domain.model.SelectedBillData;
import hu.renvolio.android.domain.model.ServiceType;
import org.threeten.bp.OffsetDateTime;

public final class BillSummaryItemModel implements ListItem, Parcelable {
    /**
     * Factory Android uses to rebuild instances from a Parcel. It must read values in exactly the
     * order writeToParcel writes them.
     */
    public static final Parcelable.Creator<BillSummaryItemModel> CREATOR = new BillSummaryItemCreator();
    public final double amount;
    public final String address;
    public final OffsetDateTime expiryDate;
    public final SelectedBillData selectedBillData;
    public final Currency currency;
    public final String billNumber;
    public final ServiceType serviceType;
    public final int billIndex;
    public final boolean expired;
    /**
     * Position code from 1 to 4, which writeToParcel turns into FIRST, MIDDLE, LAST or ONLY. The
     * constructor refuses 0.
     */
    public final int positionType;

    public BillSummaryItemModel(int billIndex, String address, ServiceType type, String billNumber, boolean isExpired, OffsetDateTime expiryDate, double amount, Currency currency, int listableItemPositionType, SelectedBillData selectedBillData) {
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(billNumber, "billNumber");
        Intrinsics.checkNotNullParameter(currency, "currency");
        // Zero counts as no position supplied. It is rejected with NullPointerException, like the
        // null references above, before any field is assigned.
        if (listableItemPositionType == 0) throw new NullPointerException("listableItemPositionType");
        Intrinsics.checkNotNullParameter(selectedBillData, "selectedBillData");
        this.billIndex = billIndex;
        this.address = address;
        this.serviceType = type;
        this.billNumber = billNumber;
        this.expired = isExpired;
        this.expiryDate = expiryDate;
        this.amount = amount;
        this.currency = currency;
        this.positionType = listableItemPositionType;
        this.selectedBillData = selectedBillData;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BillSummaryItemModel)) {
            return false;
        }
        BillSummaryItemModel billSummaryItemModel = (BillSummaryItemModel) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Double.hashCode. The null-safe areEqual matters for expiryDate,
        // the only field that may be null.
        if (this.billIndex != billSummaryItemModel.billIndex || !Intrinsics.areEqual(this.address, billSummaryItemModel.address) || this.serviceType != billSummaryItemModel.serviceType || !Intrinsics.areEqual(this.billNumber, billSummaryItemModel.billNumber) || this.expired != billSummaryItemModel.expired || !Intrinsics.areEqual(this.expiryDate, billSummaryItemModel.expiryDate) || Double.compare(this.amount, billSummaryItemModel.amount) != 0 || !Intrinsics.areEqual(this.currency, billSummaryItemModel.currency) || this.positionType != billSummaryItemModel.positionType || !Intrinsics.areEqual(this.selectedBillData, billSummaryItemModel.selectedBillData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ServiceType serviceType2 = this.serviceType;
        int hashCode2 = Integer.hashCode(this.billIndex) * 31;
        int hashCode3 = (hashCode2 + this.address.hashCode()) * 31;
        // Each field folds in as hash = hash * 31 + fieldHash, in constructor argument order. A
        // true expired flag adds 1 and a false one adds 0.
        int hashCode4 = ((serviceType2.hashCode() + hashCode3) * 31 + this.billNumber.hashCode()) * 31 + (this.expired ? 1 : 0);
        int hashCode5 = hashCode4 * 31;
        OffsetDateTime datePeriod = this.expiryDate;
        // A null expiryDate contributes 0, so hashing never dereferences it.
        int hashCode6 = (hashCode5 + (datePeriod == null ? 0 : datePeriod.hashCode())) * 31;
        int hashCode7 = (Double.hashCode(this.amount) + hashCode6) * 31;
        int hashCode8 = (this.currency.hashCode() + hashCode7) * 31;
        // Position type enters offset by one, so code 1 adds 0 and code 4 adds 3.
        int hashCode9 = ((this.positionType - 1) + hashCode8) * 31;
        return this.selectedBillData.hashCode() + hashCode9;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BillSummaryItemPresentationModel(billIndex=");
        sb.append(this.billIndex);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", type=");
        sb.append(this.serviceType);
        sb.append(", billNumber=");
        sb.append(this.billNumber);
        sb.append(", isExpired=");
        sb.append(this.expired);
        sb.append(", expiryDate=");
        sb.append(this.expiryDate);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", currency=");
        sb.append(this.currency);
        sb.append(", listableItemPositionType=");
        sb.append(this.positionType);
        sb.append(", selectedBillData=");
        sb.append(this.selectedBillData);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        String str;
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.billIndex);
        out.writeString(this.address);
        // Service type is stored by enum name, so a reader can restore it with valueOf.
        out.writeString(this.serviceType.name());
        out.writeString(this.billNumber);
        out.writeInt(this.expired ? 1 : 0);
        // expiryDate goes through Java serialization. currency goes through writeValue, which
        // records a type tag ahead of the value.
        out.writeSerializable(this.expiryDate);
        out.writeDouble(this.amount);
        out.writeValue(this.currency);
        // Position type is written by name.
        int i = this.positionType;
        String str2 = "ONLY";
        // Trace: 1 gives FIRST, 2 MIDDLE, 3 LAST and 4 ONLY. Any other code reaches throw null,
        // which raises NullPointerException after the earlier fields are already in the parcel.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        throw null;
                    }
                    str = str2;
                } else {
                    str = "LAST";
                }
            } else {
                str = "MIDDLE";
            }
        } else {
            str = "FIRST";
        }
        out.writeString(str);
        // Selected-bill data writes itself after the position name, so a reader must consume it
        // last.
        this.selectedBillData.writeToParcel(out, flags);
    }
}
