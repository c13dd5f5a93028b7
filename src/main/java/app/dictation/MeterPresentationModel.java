package app.dictation;

import androidx.fragment.app.q_2;

import hu.renvolio.android.domain.model.ServiceType;

import V9.k_2;

import g8.Intrinsics;
import g8.i_2;

/**
 * One meter with its last reading. The last value and date may be null; the id, formatted id, type
 * and register id are required.
 */
public final class MeterPresentationModel {

  public final String id;
  public final String formattedId;
  public final Integer lastDictationValue;
  public final k_2 lastDictationDate;
  public final ServiceType type;
  public final String registerId;

  public MeterPresentationModel(
      String id,
      String formattedId,
      Integer lastDictationValue,
      k_2 lastDictationDate,
      ServiceType type,
      String registerId) {
    Intrinsics.f(id, "id");
    Intrinsics.f(formattedId, "formattedId");
    Intrinsics.f(type, "type");
    Intrinsics.f(registerId, "registerId");
    this.id = id;
    this.formattedId = formattedId;
    // No check is made here, so the last value and date may be null.
    this.lastDictationValue = lastDictationValue;
    this.lastDictationDate = lastDictationDate;
    this.type = type;
    this.registerId = registerId;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof MeterPresentationModel)) {
      return false;
    }
    MeterPresentationModel meterPresentationModel = (MeterPresentationModel) obj;
    if (!Intrinsics.a(this.id, meterPresentationModel.id)) {
      return false;
    }
    if (!Intrinsics.a(this.formattedId, meterPresentationModel.formattedId)) {
      return false;
    }
    if (!Intrinsics.a(this.lastDictationValue, meterPresentationModel.lastDictationValue)) {
      return false;
    }
    if (!Intrinsics.a(this.lastDictationDate, meterPresentationModel.lastDictationDate)) {
      return false;
    }
    // Type is compared by reference, not with equals.
    if (this.type != meterPresentationModel.type) {
      return false;
    }
    if (!Intrinsics.a(this.registerId, meterPresentationModel.registerId)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Fields are folded into the hash with factor 31 in declaration order, id first and register
    // id last.
    int hash = q_2.i(this.id.hashCode() * 31, 31, this.formattedId);
    Integer num = this.lastDictationValue;
    k_2 date = this.lastDictationDate;
    // A null last value or date adds 0, so a meter without a previous reading still hashes.
    int f = i_2.f(
            this.type,
            ((date == null ? 0 : date.hashCode())
                    + ((hash + (num == null ? 0 : num.hashCode())) * 31))
                * 31,
            31);
    return this.registerId.hashCode() + f;
  }

  public final String toString() {
    return i_2.m(
        new StringBuilder("MeterPresentationModel(id=")
            .append(this.id)
            .append(", formattedId=")
            .append(this.formattedId)
            .append(", lastDictationValue=")
            .append(this.lastDictationValue)
            .append(", lastDictationDate=")
            .append(this.lastDictationDate)
            .append(", type=")
            .append(this.type)
            .append(", registerId="),
        this.registerId,
        ')');
  }
}
