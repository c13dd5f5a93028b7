/*
 * Exposes one shared INSTANCE of a data-free one-shot event type.
 */
package app.profile2;

import co.zsmb.rainbowcake.base.OneShotEvent;

public final class ProfileDetailsDismissAction implements OneShotEvent {
    public static final ProfileDetailsDismissAction INSTANCE = new ProfileDetailsDismissAction();
}
