package app.model

import hu.renvolio.android.domain.model.Premise
import ui.premise.PremisePresentationModel

object PremiseModelMapper {

    /**
     * The list row of a premise. [listItemPositionType] places the row in its group (1 first,
     * 2 middle, 3 last, 4 alone); the premise's info message is shown as its message.
     */
    @JvmStatic
    fun toPremisePresentationModel(premise: Premise, needsChevron: Boolean, listItemPositionType: Int, isBusiness: Boolean) =
        PremisePresentationModel(
            premise.premiseId, premise.address, premise.type, premise.dictationDateStart, premise.dictationDateEnd,
            premise.cannotDictateByContract, premise.isInDictationInterval, premise.canDictate, premise.canChangeDictate,
            needsChevron, premise.isAnnual, listItemPositionType, isBusiness, premise.infoMessage
        )
}
