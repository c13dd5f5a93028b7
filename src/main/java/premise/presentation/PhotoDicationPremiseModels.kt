package premise.presentation

import hu.renvolio.android.domain.model.ServiceType
import org.threeten.bp.OffsetDateTime

private typealias PremiseHeader = PhotoDicationPremiseModel

/** The premise header of the photo reading lists, with the names its Kotlin callers give. */
fun PhotoDicationPremiseModel(
    premiseAddress: String,
    premiseType: ServiceType,
    showBowlChangeWarning: Boolean,
    isInDictationInterval: Boolean,
    dictationExpiryDays: Int,
    dictationDateStart: OffsetDateTime?,
    dictationDateEnd: OffsetDateTime?
): PhotoDicationPremiseModel = PremiseHeader(
    premiseAddress, premiseType, showBowlChangeWarning, isInDictationInterval, dictationExpiryDays,
    dictationDateStart, dictationDateEnd
)
