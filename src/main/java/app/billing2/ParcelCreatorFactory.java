/*
 * Acts as a Parcelable.Creator for more than one model, switching on kind in both methods. The
 * list kind reads a date, then a count, then that many records, each through its model's CREATOR.
 * The record kind reads its fields one by one. Every other kind throws IllegalArgumentException
 * from either method.
 */
package app.billing2;

import android.os.Parcel;
import android.os.Parcelable;

import app.dictation.DailyMeterValuesPresentationModel;
import app.dictation.PreviousMeterReadPresentationModel;

import hu.renvolio.android.domain.model.ServiceType;

import java.util.ArrayList;

import org.threeten.bp.LocalDate;
import org.threeten.bp.OffsetDateTime;

/**
 * One Parcelable.Creator for several parcelable models; kind picks the model. Each kind reads the
 * fields in the order its model's writeToParcel writes them: 2 DailyMeterValuesPresentationModel,
 * 3 PreviousMeterReadPresentationModel. Kind 0 (BillDataSelection) is not written yet.
 */
public final class ParcelCreatorFactory implements Parcelable.Creator {
    /**
     * Set once at construction and checked on every call.
     */
    public final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 2: {
                LocalDate date = (LocalDate) parcel.readSerializable();
                // The count prefix sizes the list and bounds the loop: 0 gives an empty list, and
                // 3 reads three records back to back.
                int count = parcel.readInt();
                ArrayList<PreviousMeterReadPresentationModel> meterValues = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    meterValues.add(PreviousMeterReadPresentationModel.CREATOR.createFromParcel(parcel));
                }
                return new DailyMeterValuesPresentationModel(date, meterValues);
            }
            case 3:
                // Java evaluates arguments left to right, so the reads follow the parameter order:
                // two strings, an int, a date-time, a service type by name, then two strings.
                return new PreviousMeterReadPresentationModel(parcel.readString(), parcel.readString(), parcel.readInt(),
                        (OffsetDateTime) parcel.readSerializable(), ServiceType.valueOf(parcel.readString()),
                        parcel.readString(), parcel.readString());
            default:
                // Kind 0 and every other unlisted kind fail here instead of returning null.
                throw new IllegalArgumentException("No parcel creator of kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Kept in step with createFromParcel so the array's element type matches the objects the
        // same kind builds.
        switch (this.kind) {
            case 2:
                return new DailyMeterValuesPresentationModel[size];
            case 3:
                return new PreviousMeterReadPresentationModel[size];
            default:
                throw new IllegalArgumentException("No parcel creator of kind " + this.kind);
        }
    }
}
