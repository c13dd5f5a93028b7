package app.cards

import hu.renvolio.android.ui.common.InputStatus

/**
 * A card of the given status with a title and/or text and an icon (optionally tinted); spacing,
 * actions and shadow keep their defaults.
 */
fun CardPresentationModel(
    status: InputStatus,
    title: String?,
    text: String?,
    icon: Int? = null,
    iconColor: Int? = null,
    iconRes: Int? = null,
): CardPresentationModel = CardPresentationModel(
    status, title, text, null, false, iconRes ?: icon, iconColor, null, null, 0f, 0f, null, null,
    // Defaults: no spanned text, not closable, no action, 24 dp spacing, no id or title resource;
    // no tint unless one is given.
    if (iconColor == null) 12248 else 12184,
)
