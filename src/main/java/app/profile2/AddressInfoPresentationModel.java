/*
 * Immutable value describing a postal address for the profile screens: a post-box flag, an
 * optional country, the street address parts and the post-box parts. The constructor rejects null
 * for every String argument, while country may be null, so hashCode needs a null guard only for
 * country. equals, hashCode and toString all walk the fields in the same order, with the flag and
 * country first and postBoxNumber last.
 */
package app.profile2;


import hu.renvolio.android.domain.model.CountryCode;

import kotlin.jvm.internal.Intrinsics;



public final class AddressInfoPresentationModel {
    /**
     * The only field allowed to be null. equals compares it by reference.
     */
    public final CountryCode country;
    public final String door;
    public final String floor;
    /**
     * The constructor stores both the street fields and the post-box fields, whatever value this
     * flag has.
     */
    public final boolean isPostBox;
    public final String staircase;
    public final String zipCode;
    public final String city;
    public final String streetName;
    public final String streetType;
    public final String houseNumber;
    public final String postBoxZipCode;
    public final String postBoxCity;
    public final String postBoxNumber;

    /**
     * The parameter order differs from the field order: isPostBox and countryCode come first, then
     * the street parts, then the post-box parts. Each String argument is checked with
     * checkNotNullParameter, which throws before any field is set.
     */
    public AddressInfoPresentationModel(boolean isPostBox, CountryCode countryCode, String zipCode, String city, String streetName, String streetType, String houseNumber, String staircase, String floor, String door, String postBoxZipCode, String postBoxCity, String postBoxNumber) {
        Intrinsics.checkNotNullParameter(zipCode, "zipCode");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(streetName, "streetName");
        Intrinsics.checkNotNullParameter(streetType, "streetType");
        Intrinsics.checkNotNullParameter(houseNumber, "houseNumber");
        Intrinsics.checkNotNullParameter(staircase, "staircase");
        Intrinsics.checkNotNullParameter(floor, "floor");
        Intrinsics.checkNotNullParameter(door, "door");
        Intrinsics.checkNotNullParameter(postBoxZipCode, "postBoxZipCode");
        Intrinsics.checkNotNullParameter(postBoxCity, "postBoxCity");
        Intrinsics.checkNotNullParameter(postBoxNumber, "postBoxNumber");
        this.isPostBox = isPostBox;
        this.country = countryCode;
        this.zipCode = zipCode;
        this.city = city;
        this.streetName = streetName;
        this.streetType = streetType;
        this.houseNumber = houseNumber;
        this.staircase = staircase;
        this.floor = floor;
        this.door = door;
        this.postBoxZipCode = postBoxZipCode;
        this.postBoxCity = postBoxCity;
        this.postBoxNumber = postBoxNumber;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddressInfoPresentationModel)) {
            return false;
        }
        AddressInfoPresentationModel addressInfoPresentationModel = (AddressInfoPresentationModel) obj;

        if (this.isPostBox != addressInfoPresentationModel.isPostBox) {
            return false;
        }
        if (this.country != addressInfoPresentationModel.country) {
            return false;
        }
        // The String fields go through Intrinsics.areEqual, which compares with equals and treats
        // two nulls as equal. The first mismatch returns false.
        if (!Intrinsics.areEqual(this.zipCode, addressInfoPresentationModel.zipCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, addressInfoPresentationModel.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.streetName, addressInfoPresentationModel.streetName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.streetType, addressInfoPresentationModel.streetType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.houseNumber, addressInfoPresentationModel.houseNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.staircase, addressInfoPresentationModel.staircase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.floor, addressInfoPresentationModel.floor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.door, addressInfoPresentationModel.door)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postBoxZipCode, addressInfoPresentationModel.postBoxZipCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postBoxCity, addressInfoPresentationModel.postBoxCity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postBoxNumber, addressInfoPresentationModel.postBoxNumber)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i;
        // The flag contributes 1 when true and 0 when false, and both branches yield that.
        boolean postBox = this.isPostBox;
        if (postBox) {
            i = 1;
        } else {
            i = postBox ? 1 : 0;
        }
        // From here, each step multiplies by 31 and adds the next field's hash, and a null country
        // adds 0.
        int i2 = i * 31;
        CountryCode countryCode = this.country;
        // postBoxNumber is added last with no trailing multiply. Example: a true flag and a null
        // country give (1*31 + 0)*31 = 961, and then zipCode's hash is added before the next
        // multiply.
        return this.postBoxNumber.hashCode() + (((((((((((((((((((((i2 + (countryCode == null ? 0 : countryCode.hashCode())) * 31) + this.zipCode.hashCode()) * 31) + this.city.hashCode()) * 31) + this.streetName.hashCode()) * 31) + this.streetType.hashCode()) * 31) + this.houseNumber.hashCode()) * 31) + this.staircase.hashCode()) * 31) + this.floor.hashCode()) * 31) + this.door.hashCode()) * 31) + this.postBoxZipCode.hashCode()) * 31) + this.postBoxCity.hashCode()) * 31;
    }

    /**
     * Lists the fields in the same order that equals checks them.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("AddressInfoPresentationModel(isPostBox=");
        sb.append(this.isPostBox);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", zipCode=");
        sb.append(this.zipCode);
        sb.append(", city=");
        sb.append(this.city);
        sb.append(", streetName=");
        sb.append(this.streetName);
        sb.append(", streetType=");
        sb.append(this.streetType);
        sb.append(", houseNumber=");
        sb.append(this.houseNumber);
        sb.append(", staircase=");
        sb.append(this.staircase);
        sb.append(", floor=");
        sb.append(this.floor);
        sb.append(", door=");
        sb.append(this.door);
        sb.append(", postBoxZipCode=");
        sb.append(this.postBoxZipCode);
        sb.append(", postBoxCity=");
        sb.append(this.postBoxCity);
        sb.append(", postBoxNumber=");
        // The chained appends finish the text with postBoxNumber and the closing parenthesis.
        return sb.append(this.postBoxNumber).append(')').toString();
    }
}
