/*
 * Carries the view model, address and type across suspension points of loadAddressData, with label
 * marking where to resume.
 */
package app.addressautocomplete;

import hu.renvolio.android.domain.model.Address;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of ProfileAddressViewModel.loadAddressData.
public final class ViewModelContinuation extends ContinuationImpl {
    public ProfileAddressViewModel savedViewModel;
    public Address address;
    public AddressAutocompleteType type;
    public Object result;
    public int label;
    public final ProfileAddressViewModel viewModel;

    public ViewModelContinuation(ProfileAddressViewModel profileAddressViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = profileAddressViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption; the null arguments are passed because loadAddressData
        // resumes from the fields saved here.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadAddressData(null, null, null, false, this);
    }
}
