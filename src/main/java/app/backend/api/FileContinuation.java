/*
 * Holds the suspended state of a PrivacyPolicyRepository.downloadPolicyFile call, keeping two File
 * references and the policy file metadata alongside the resumed value.
 */
package app.backend.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import hu.renvolio.android.domain.model.PrivacyPolicyFileMetaDatas;

import java.io.File;

public final class FileContinuation extends ContinuationImpl {

    public File file;

    public File otherFile;

    public Object result;

    public final PrivacyPolicyRepository outer;

    public int suspendFlags;

    public PrivacyPolicyFileMetaDatas.PrivacyPolicyFileMetaData metaData;

    public FileContinuation(PrivacyPolicyRepository privacyPolicyRepository, Continuation p1) {
        super(p1);
        this.outer = privacyPolicyRepository;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.outer.downloadPolicyFile(null, null, null, this);
    }
}
