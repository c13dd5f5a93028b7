/*
 * Immutable ListItem carrying an id, a title resource id, a modifiable flag and optional text or
 * resource-id values. Its equals, hashCode and toString each cover all eight fields. The
 * constructor takes a bit mask that forces chosen optional arguments to null.
 */
package app.presentation;

import adapter.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final /* data */ class EBillPropertyPresentationModel implements ListItem {
    public final int id;
    public final int firstTitleResId;
    public final boolean isModifiable;
    public final String firstValue;
    public final Integer firstValueResId;
    public final Integer secondTitleResId;
    public final Integer secondValueResId;
    public final String secondValue;

    /**
     * The last argument is a mask: bit 8 nulls firstValue, 16 firstValueResId, 32 secondTitleResId
     * and 128 secondValue, while bit 64 is not read. For example, 136 (8|128) drops both strings
     * and keeps the two Integers as passed.
     */
    public EBillPropertyPresentationModel(
            int i,
            int i2,
            boolean z,
            String str,
            Integer num,
            Integer num2,
            String str2,
            int i3) {
        str = (i3 & 8) != 0 ? null : str;
        num = (i3 & 16) != 0 ? null : num;
        num2 = (i3 & 32) != 0 ? null : num2;
        str2 = (i3 & 128) != 0 ? null : str2;
        this.id = i;
        this.firstTitleResId = i2;
        this.isModifiable = z;
        this.firstValue = str;
        this.firstValueResId = num;
        this.secondTitleResId = num2;
        // secondValueResId has no constructor argument, so every instance built here holds null in
        // it.
        this.secondValueResId = null;
        this.secondValue = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also returns false for a null argument.
        if (!(obj instanceof EBillPropertyPresentationModel)) {
            return false;
        }
        EBillPropertyPresentationModel other = (EBillPropertyPresentationModel) obj;
        int n = this.id;
        if (n != other.id) {
            return false;
        }
        n = this.firstTitleResId;
        if (n != other.firstTitleResId) {
            return false;
        }
        // The booleans are compared as 1 or 0.
        n = this.isModifiable ? 1 : 0;
        if (n != (other.isModifiable ? 1 : 0)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals, so a
        // null field matches only another null.
        if (!Intrinsics.areEqual(this.firstValue, other.firstValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstValueResId, other.firstValueResId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secondTitleResId, other.secondTitleResId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secondValueResId, other.secondValueResId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secondValue, other.secondValue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier chain in field order: each running total is multiplied by 31 before
        // the next field is added, covering the same fields equals compares.
        int n = Integer.hashCode(this.id) * 31;
        int n2 = (n + Integer.hashCode(this.firstTitleResId)) * 31;
        int n3 = this.isModifiable ? 1 : 0;
        // True contributes 1 and false contributes 0; the conditional maps any nonzero n3 to 1.
        int n4 = (n2 + (n3 != 0 ? 1 : n3)) * 31;
        Object object = this.firstValue;
        int n6 = 0;
        // A null optional field contributes 0, so equal objects with the same null fields still
        // hash alike.
        int n7 = object == null ? 0 : object.hashCode();
        int n8 = (n4 + n7) * 31;
        object = this.firstValueResId;
        n2 = object == null ? 0 : object.hashCode();
        n4 = (n8 + n2) * 31;
        object = this.secondTitleResId;
        n7 = object == null ? 0 : object.hashCode();
        n8 = (n4 + n7) * 31;
        object = this.secondValueResId;
        n2 = object == null ? 0 : object.hashCode();
        n4 = (n8 + n2) * 31;
        object = this.secondValue;
        if (object != null) {
            n6 = object.hashCode();
        }
        return n4 + n6;
    }

    @Override
    public final String toString() {
        // Produces, for example, EBillPropertyPresentationModel(id=1, firstTitleResId=2,
        // isModifiable=false, firstValue=null, ...), with null fields printed as null.
        StringBuilder stringBuilder = new StringBuilder("EBillPropertyPresentationModel(id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", firstTitleResId=");
        stringBuilder.append(this.firstTitleResId);
        stringBuilder.append(", isModifiable=");
        stringBuilder.append(this.isModifiable);
        stringBuilder.append(", firstValue=");
        stringBuilder.append(this.firstValue);
        stringBuilder.append(", firstValueResId=");
        stringBuilder.append(this.firstValueResId);
        stringBuilder.append(", secondTitleResId=");
        stringBuilder.append(this.secondTitleResId);
        stringBuilder.append(", secondValueResId=");
        stringBuilder.append(this.secondValueResId);
        stringBuilder.append(", secondValue=");
        return stringBuilder.append(this.secondValue).append(')').toString();
    }
}
