/*
 * Turns profile details, a premise list and an optional pin code into a UserIdPresentationModel
 * through the static buildProfileState. ProfilePinFunction and ProfileActionFunction call it with
 * the mapper's partnerInteractor supplying the stored email. The mapper holds the two repositories
 * it is built with.
 */
package app.async.tasks;

import hu.renvolio.android.domain.model.PinCode;
import hu.renvolio.android.domain.model.Premise;
import hu.renvolio.android.domain.model.ProfileDetails;
import hu.renvolio.android.domain.model.ServiceType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.backend.api.DictationRepository;
import app.backend.api.ProfileRepository;
import premises.PremiseItem;

public final class ProfileStateMapper {
    public final DictationRepository dictationInteractor;
    public final ProfileRepository partnerInteractor;

    public ProfileStateMapper(DictationRepository dictationInteractor, ProfileRepository partnerInteractor) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(partnerInteractor, "partnerInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dictationInteractor, "dictationInteractor");
        this.partnerInteractor = partnerInteractor;
        this.dictationInteractor = dictationInteractor;
    }

    public static final UserIdPresentationModel buildProfileState(ProfileStateMapper profileStateMapper, ProfileDetails details, String lastUserSignInEmail, List<? extends Premise> premises, PinCode pinCode) {
        List listOf;
        profileStateMapper.getClass();
        // An empty premise list still yields one placeholder item with an empty id,
        // ServiceType.UNKNOWN and no address, so the list handed on is never empty.
        if (premises.isEmpty()) {
            listOf = kotlin.collections.CollectionsKt.listOf(new PremiseItem("", ServiceType.UNKNOWN, null, 56));
        } else {
            List<? extends Premise> rendaZa = premises;
            Iterable iterable = rendaZa;
            // Presizes the list to the premise count and maps each premise, in order, to an item
            // carrying its id, type and address.
            Collection arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Premise premise = (Premise) it.next();
                arrayList.add(new PremiseItem(premise.getPremiseId(), premise.getType(), premise.getAddress(), 56));
            }
            listOf = (List) arrayList;
        }
        String fullName = details.getFullName();
        String email = details.getEmail();
        // With no pin code, the pin string is empty, request-possible is false and the message is
        // null; a pin code whose string is null also yields an empty string.
        String pinCodeString = pinCode == null || (pinCodeString = pinCode.getPinCode()) == null ? "" : pinCodeString;
        boolean pinCodeRequestPossible = pinCode != null && pinCode.isPinCodeRequestPossible();
        String message = pinCode != null ? pinCode.getMessage() : null;
        return new UserIdPresentationModel(listOf, fullName, email, lastUserSignInEmail, pinCodeString, pinCodeRequestPossible, message);
    }
}
