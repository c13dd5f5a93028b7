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
 * fields in the order its model's writeToParcel writes them: 0 BillDataSelection, 2
 * DailyMeterValuesPresentationModel, 3 PreviousMeterReadPresentationModel.
 */
public final class ParcelCreatorFactory implements Parcelable.Creator {
    public final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0: {
                int index = parcel.readInt();
                // The type travels as its name; only INVOICE (1) and OPEN_BILL (2) are written.
                return new BillDataSelection(index, "INVOICE".equals(parcel.readString()) ? 1 : 2);
            }
            case 2: {
                LocalDate date = (LocalDate) parcel.readSerializable();
                int count = parcel.readInt();
                ArrayList<PreviousMeterReadPresentationModel> meterValues = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    meterValues.add(PreviousMeterReadPresentationModel.CREATOR.createFromParcel(parcel));
                }
                return new DailyMeterValuesPresentationModel(date, meterValues);
            }
            default:
                return new PreviousMeterReadPresentationModel(parcel.readString(), parcel.readString(), parcel.readInt(),
                        (OffsetDateTime) parcel.readSerializable(), ServiceType.valueOf(parcel.readString()),
                        parcel.readString(), parcel.readString());
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new BillDataSelection[size];
            case 2:
                return new DailyMeterValuesPresentationModel[size];
            default:
                return new PreviousMeterReadPresentationModel[size];
        }
    }
}
