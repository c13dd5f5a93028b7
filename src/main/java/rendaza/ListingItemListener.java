/*
 * Callbacks that a premise row's click handler invokes, each given the clicked row's premise
 * model.
 */
package rendaza;

import ui.premise.PremisePresentationModel;

public interface ListingItemListener {
    void onDictateClicked(PremisePresentationModel premisePresentationModel);

    void onZenteToClicked(PremisePresentationModel premisePresentationModel);

    void onPremiseClicked(PremisePresentationModel premisePresentationModel);
}
