/*
 * Immutable value describing one list card: its type, texts, icons, tint, spacing, closability, id
 * and shadow flag. The constructor takes a bit mask that swaps selected arguments for default
 * values. equals, hashCode and toString all cover the same fourteen fields, so two models built
 * from equal values compare and hash as the same list item.
 */
package app.cards;

import android.text.Spanned;
import android.text.SpannedString;

import adapter.ListItem;

import kotlin.jvm.internal.Intrinsics;

import hu.renvolio.android.ui.common.InputStatus;

public final class CardPresentationModel implements ListItem {

	public final Integer callToActionIcon;
	public final String callToActionTitle;
	public final boolean canBeClosed;
	public final Integer cardId;
	public final float bottomSpacing;
	public final Integer icon;
	public final Integer iconTint;
	public final String message;
	public final boolean shouldShowShadow;
	public final Spanned spannedContent;
	public final String title;
	public final Integer titleResId;
	public final float topSpacing;
	public final InputStatus type;

	/**
	 * type, title, message and icon are always stored as passed, so mask bits 1, 2, 4 and 32
	 * change nothing. The other bits are 8 content, 16 closable, 64 tint, 128 action title, 256
	 * action icon, 512 top, 1024 bottom, 2048 id, 4096 shadow and 8192 title resource. For
	 * example, a mask of 1536 sets both spacings to 24.0f whatever values were passed.
	 */
	public CardPresentationModel(InputStatus type, String title, String message, SpannedString spannedContent, boolean canBeClosed, Integer icon, Integer iconTint, String callToActionTitle, Integer callToActionIcon, float topSpacing, float bottomSpacing, Integer cardId, Integer titleResId, int mask) {
		// Set bits in mask replace the matching arguments with their defaults.
		SpannedString content = (mask & 8) != 0 ? null : spannedContent;
		// A set bit 16 always produces a card that cannot be closed, even if true was passed.
		boolean closable = (mask & 16) != 0 ? false : canBeClosed;
		Integer tint = (mask & 64) != 0 ? null : iconTint;
		String actionTitle = (mask & 128) != 0 ? null : callToActionTitle;
		Integer actionIcon = (mask & 256) != 0 ? null : callToActionIcon;
		// Both spacings fall back to 24.0f. The bottom test is written the other way round but has
		// the same effect.
		float top = (mask & 512) != 0 ? 24.0f : topSpacing;
		float bottom = (mask & 1024) == 0 ? bottomSpacing : 24.0f;
		Integer id = (mask & 2048) != 0 ? null : cardId;
		// No argument feeds the shadow flag: it is true only when bit 4096 is set, so a mask of 0
		// gives a card without a shadow.
		boolean showShadow = (mask & 4096) != 0;
		Integer resId = (mask & 8192) == 0 ? titleResId : null;
		this.type = type;
		this.title = title;
		this.message = message;
		this.spannedContent = content;
		this.canBeClosed = closable;
		this.icon = icon;
		this.iconTint = tint;
		this.callToActionTitle = actionTitle;
		this.callToActionIcon = actionIcon;
		this.topSpacing = top;
		this.bottomSpacing = bottom;
		this.cardId = id;
		this.shouldShowShadow = showShadow;
		this.titleResId = resId;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof CardPresentationModel)) {
			return false;
		}
		CardPresentationModel other = (CardPresentationModel) obj;
		// type is compared by reference and nullable fields through areEqual, so two nulls match.
		// Spacings use Float.compare, so NaN equals NaN while 0.0f and -0.0f differ, which agrees
		// with Float.hashCode in hashCode.
		if (this.type != other.type || !Intrinsics.areEqual(this.title, other.title) || !Intrinsics.areEqual(this.message, other.message) || !Intrinsics.areEqual(this.spannedContent, other.spannedContent) || this.canBeClosed != other.canBeClosed || !Intrinsics.areEqual(this.icon, other.icon) || !Intrinsics.areEqual(this.iconTint, other.iconTint) || !Intrinsics.areEqual(this.callToActionTitle, other.callToActionTitle) || !Intrinsics.areEqual(this.callToActionIcon, other.callToActionIcon) || Float.compare(this.topSpacing, other.topSpacing) != 0 || Float.compare(this.bottomSpacing, other.bottomSpacing) != 0 || !Intrinsics.areEqual(this.cardId, other.cardId) || this.shouldShowShadow != other.shouldShowShadow || !Intrinsics.areEqual(this.titleResId, other.titleResId)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Uses the usual multiply-by-31 chain over the fields that equals checks, with null fields
		// counting as 0. type is dereferenced directly, so a model built with a null type throws
		// here.
		int result = this.type.hashCode() * 31;
		result = (result + (this.title == null ? 0 : this.title.hashCode())) * 31;
		result = (result + (this.message == null ? 0 : this.message.hashCode())) * 31;
		result = (result + (this.spannedContent == null ? 0 : this.spannedContent.hashCode())) * 31;
		result = (result + (this.canBeClosed ? 1 : 0)) * 31;
		result = (result + (this.icon == null ? 0 : this.icon.hashCode())) * 31;
		result = (result + (this.iconTint == null ? 0 : this.iconTint.hashCode())) * 31;
		result = (result + (this.callToActionTitle == null ? 0 : this.callToActionTitle.hashCode())) * 31;
		// Folds the action icon and both spacings into one expression, keeping the same
		// multiply-by-31 order as the other steps.
		result = (((((result + (this.callToActionIcon == null ? 0 : this.callToActionIcon.hashCode())) * 31) + Float.hashCode(this.topSpacing)) * 31) + Float.hashCode(this.bottomSpacing)) * 31;
		result = (result + (this.cardId == null ? 0 : this.cardId.hashCode())) * 31;
		result = (result + (this.shouldShowShadow ? 1 : 0)) * 31;
		return result + (this.titleResId == null ? 0 : this.titleResId.hashCode());
	}

	@Override
	public final String toString() {
		// The printed labels differ from the field names (CommonCardPresentationModel,
		// callToActionButtonTitle, id), so search logs by these labels.
		StringBuilder sb = new StringBuilder("CommonCardPresentationModel(type=");
		sb.append(this.type);
		sb.append(", title=");
		sb.append(this.title);
		sb.append(", message=");
		sb.append(this.message);
		sb.append(", spannedContent=");
		sb.append(this.spannedContent);
		sb.append(", canBeClosed=");
		sb.append(this.canBeClosed);
		sb.append(", icon=");
		sb.append(this.icon);
		sb.append(", iconTint=");
		sb.append(this.iconTint);
		sb.append(", callToActionButtonTitle=");
		sb.append(this.callToActionTitle);
		sb.append(", callToActionIcon=");
		sb.append(this.callToActionIcon);
		sb.append(", topSpacing=");
		sb.append(this.topSpacing);
		sb.append(", bottomSpacing=");
		sb.append(this.bottomSpacing);
		sb.append(", id=");
		sb.append(this.cardId);
		sb.append(", shouldShowShadow=");
		sb.append(this.shouldShowShadow);
		sb.append(", titleResId=");
		sb.append(this.titleResId);
		sb.append(')');
		return sb.toString();
	}

}
