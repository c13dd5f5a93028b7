package app.meter.dictation

import hu.renvolio.android.domain.model.ServiceType
import meteritem.ZenteToMeterPosition
import org.threeten.bp.temporal.TemporalAccessor

private typealias MeterRow = ZenteToMeterPresentationModel

/** The meter row as the meter list of the photo reading builds it. */
fun ZenteToMeterPresentationModel(
    meterId: String,
    formattedMeterId: String,
    registerId: String,
    meterNumber: String,
    previousValue: Int?,
    previousReadDate: TemporalAccessor?,
    type: ServiceType,
    positionType: ZenteToMeterPosition,
    isMarked: Boolean,
    showTakePictureButton: Boolean,
    cannotDictateByContract: Boolean
): ZenteToMeterPresentationModel = MeterRow(
    meterId, formattedMeterId, registerId, meterNumber, previousValue, previousReadDate, type,
    positionType.ordinal + 1, isMarked, showTakePictureButton, cannotDictateByContract
)

/** The meter row as the send summary builds it: read meters are marked, none offers the camera. */
fun ZenteToMeterPresentationModel(
    meterId: String,
    formattedMeterId: String,
    registerId: String,
    meterNumber: String,
    previousReadValue: Int?,
    previousReadDate: TemporalAccessor?,
    serviceType: ServiceType,
    listItemPositionType: Int,
    allowToOpenCamera: Boolean,
    isOnLoadingState: Boolean,
    isBlocked: Boolean
): ZenteToMeterPresentationModel = MeterRow(
    meterId, formattedMeterId, registerId, meterNumber, previousReadValue, previousReadDate, serviceType,
    listItemPositionType, allowToOpenCamera, isOnLoadingState, isBlocked
)
