package hu.renvolio.android.ui.profile.profiledetails.profileeditor

import app.profile2.AddressInfoPresentationModel
import listables.ListablesBuilder
import profile.editor.ProfileListablesBuilder

/** Adds the address rows of the form (street address or post box) to [builder]. */
fun ProfileEditorFragment.ProfileEditorAddressListables(
    builder: ListablesBuilder,
    isPostbox: Boolean,
    addressInfoPresentationModel: AddressInfoPresentationModel,
) {
    ProfileListablesBuilder(this, isPostbox, addressInfoPresentationModel).invoke(builder)
}
