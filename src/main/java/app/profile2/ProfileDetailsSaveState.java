/*
 * Abstract state requiring a partner view model and a profile presentation model;
 * ProfileDetailsBusiness and ProfileDetailsPersonal implement it.
 */
package app.profile2;

import partner.model.PartnerViewPresentationModel;

public abstract class ProfileDetailsSaveState extends ProfileDetailsState {
    public abstract PartnerViewPresentationModel getPartnerViewPresentationModel();

    public abstract ProfileDetailsPresentationModel getProfileDetailsPresentationModel();
}
