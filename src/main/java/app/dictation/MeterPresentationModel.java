/*
 * Describes one meter for display. Its id, formatted id, service type and register id are
 * required, while the last reading's value and date may be null. equals compares all six fields,
 * with type compared by reference because it is an enum, and hashCode folds them in the same order
 * with a null value or date counted as 0.
 */
package app.dictation;


import hu.renvolio.android.domain.model.ServiceType;

import org.threeten.bp.OffsetDateTime;

import kotlin.jvm.internal.Intrinsics;

public final class MeterPresentationModel {

  public final String id;
  public final String formattedId;
  /**
   * Boxed Integer, so it may be null, and both equals and hashCode handle that case.
   */
  public final Integer lastDictationValue;
  public final OffsetDateTime lastDictationDate;
  public final ServiceType type;
  public final String registerId;

  public MeterPresentationModel(
      String id,
      String formattedId,
      Integer lastDictationValue,
      OffsetDateTime lastDictationDate,
      ServiceType type,
      String registerId) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(formattedId, "formattedId");
    Intrinsics.checkNotNullParameter(type, "type");
    Intrinsics.checkNotNullParameter(registerId, "registerId");
    this.id = id;
    this.formattedId = formattedId;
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
    if (!Intrinsics.areEqual(this.id, meterPresentationModel.id)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.formattedId, meterPresentationModel.formattedId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.lastDictationValue, meterPresentationModel.lastDictationValue)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.lastDictationDate, meterPresentationModel.lastDictationDate)) {
      return false;
    }
    // ServiceType is an enum, so reference comparison here is value comparison.
    if (this.type != meterPresentationModel.type) {
      return false;
    }
    if (!Intrinsics.areEqual(this.registerId, meterPresentationModel.registerId)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Standard 31-multiplier fold in field order: each step multiplies the running hash by 31 and
    // adds the next field. For example, id hash 1, formatted id hash 2 and a null value give
    // (1*31+2)*31+0 = 1023 before the date is folded in.
    int hash = (this.id.hashCode() * 31 + this.formattedId.hashCode()) * 31;
    Integer num = this.lastDictationValue;
    OffsetDateTime date = this.lastDictationDate;
    int f = (((date == null ? 0 : date.hashCode())
                    + ((hash + (num == null ? 0 : num.hashCode())) * 31))
                * 31 + this.type.hashCode()) * 31;
    return this.registerId.hashCode() + f;
  }

  public final String toString() {
    return (new StringBuilder("MeterPresentationModel(id=")
            .append(this.id)
            .append(", formattedId=")
            .append(this.formattedId)
            .append(", lastDictationValue=")
            .append(this.lastDictationValue)
            .append(", lastDictationDate=")
            .append(this.lastDictationDate)
            .append(", type=")
            .append(this.type)
            .append(", registerId=")).append(this.registerId).append(')').toString();
  }
}
