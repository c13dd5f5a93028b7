package app.model;

import hu.renvolio.android.domain.model.Premise;

import ui.premise.PremisePresentationModel;

/**
 * Maps a premise to its list row; the caller decides the chevron, the row position and whether
 * the partner is a business.
 */
public final class PremiseModelMapper {
    private PremiseModelMapper() {
    }

    public static PremisePresentationModel toPremisePresentationModel(Premise premise, boolean needsChevron, int listItemPositionType, boolean isBusiness) {
        return new PremisePresentationModel(premise.getPremiseId(), premise.getAddress(), premise.getType(), premise.getDictationDateStart(), premise.getDictationDateEnd(), premise.getCannotDictateByContract(), premise.isInDictationInterval(), premise.getCanDictate(), premise.getCanChangeDictate(), needsChevron, premise.isAnnual(), listItemPositionType, isBusiness, premise.getInfoMessage());
    }
}
