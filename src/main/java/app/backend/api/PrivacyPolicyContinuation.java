/*
 * Holds the suspended state of PrivacyPolicyRepository.loadPolicies. The public fields keep the
 * repository, metadata and file values across suspension points, and result and labelState carry
 * the resumed value and the step to continue from. invokeSuspend re-enters loadPolicies with this
 * same object, so the repository's state machine picks up where it stopped.
 */
package app.backend.api;

import hu.renvolio.android.domain.model.PrivacyPolicyFileMetaDatas;

import java.io.File;

public final class PrivacyPolicyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PrivacyPolicyRepository tempOwner;
    public PrivacyPolicyFileMetaDatas savedMetaDatas;
    public PrivacyPolicyFileMetaDatas savedMetaDatasCopy;
    public File savedFile;
    public Object result;
    public int labelState;
    public final PrivacyPolicyRepository repository;

    public PrivacyPolicyContinuation(PrivacyPolicyRepository privacyPolicyRepository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = privacyPolicyRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of labelState as a resume flag and leaves the lower bits, which hold
        // the step label, unchanged; loadPolicies reads the flag when it is handed this object.
        this.labelState |= Integer.MIN_VALUE;
        return this.repository.loadPolicies(this);
    }
}
