package app.cards

import android.text.SpannedString
import hu.renvolio.android.ui.common.InputStatus

/**
 * Named-argument form of the card model for Kotlin callers; the arguments left out take the
 * defaults of the model's mask (spacings 24, everything else empty).
 */
fun CardPresentationModel(
    type: InputStatus,
    title: String?,
    message: String?,
    spannedContent: SpannedString? = null,
    canBeClosed: Boolean = false,
    icon: Int?,
    iconTint: Int? = null,
    callToActionTitle: String? = null,
    callToActionIcon: Int? = null,
    topSpacing: Float = 24f,
    bottomSpacing: Float = 24f,
    cardId: Int? = null,
    titleResId: Int? = null
): CardPresentationModel = CardPresentationModel(
    type, title, message, spannedContent, canBeClosed, icon, iconTint, callToActionTitle, callToActionIcon,
    topSpacing, bottomSpacing, cardId, titleResId, 0
)

/** The plain message card with its icon and tint given as resources. */
fun CardPresentationModel(
    inputStatus: InputStatus,
    title: String?,
    message: String?,
    iconResId: Int?,
    iconTintResId: Int?
): CardPresentationModel = CardPresentationModel(type = inputStatus, title = title, message = message, icon = iconResId, iconTint = iconTintResId)

/**
 * The profile screens' card: a status with a title and/or text and an icon (optionally tinted);
 * spacing, actions and shadow keep their defaults.
 */
fun CardPresentationModel(
    status: InputStatus,
    title: String?,
    text: String?,
    icon: Int? = null,
    iconColor: Int? = null,
    iconRes: Int? = null,
): CardPresentationModel = CardPresentationModel(
    type = status, title = title, message = text, icon = iconRes ?: icon, iconTint = iconColor,
)
