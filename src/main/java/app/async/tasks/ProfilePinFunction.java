/*
 * Builds the profile presentation state from profile details, the premise list and a pin code by
 * delegating to ProfileStateMapper.buildProfileState, with the last signed-in email read from the
 * partner repository's in-memory data source.
 */
package app.async.tasks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import hu.renvolio.android.domain.model.PinCode;
import hu.renvolio.android.domain.model.ProfileDetails;

import java.util.List;

public final class ProfilePinFunction extends Lambda implements kotlin.jvm.functions.Function3 {
    public final ProfileStateMapper profileStateMapper;

    public ProfilePinFunction(ProfileStateMapper profileStateMapper) {
        super(3);
        this.profileStateMapper = profileStateMapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ProfileDetails profileDetails = (ProfileDetails) obj;
        List list = (List) obj2;
        PinCode pinCode = (PinCode) obj3;
        Intrinsics.checkNotNullParameter(profileDetails, "profileDetails");
        Intrinsics.checkNotNullParameter(list, "premises");
        Intrinsics.checkNotNullParameter(pinCode, "pinCode");
        ProfileStateMapper profileStateMapper = this.profileStateMapper;
        // A missing stored email becomes an empty string; unlike case 0 of ProfileActionFunction,
        // the pin code is passed through instead of null.
        String str = profileStateMapper.partnerInteractor.getInMemoryDataSource().email;
        if (str == null) {
            str = "";
        }
        return ProfileStateMapper.buildProfileState(profileStateMapper, profileDetails, str, list, pinCode);
    }
}
