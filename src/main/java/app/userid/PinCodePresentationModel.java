/*
 * Immutable list item holding a pin code value, whether it may be changed, and an info message;
 * value and infoMessage may be null. equals and hashCode cover all three fields with null-tolerant
 * comparison, and UserIdClickListener passes this item to the fragment on pin code clicks.
 */
package app.userid;

import adapter.ListItem;
import kotlin.jvm.internal.Intrinsics;

public final class PinCodePresentationModel implements ListItem {

	public final String value;

	public final boolean canChangePinCode;

	public final String infoMessage;

	public PinCodePresentationModel(String value, boolean canChangePinCode, String infoMessage) {
		super();
		this.value = value;
		this.canChangePinCode = canChangePinCode;
		this.infoMessage = infoMessage;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof PinCodePresentationModel)) {
			return false;
		} else {
			PinCodePresentationModel that = (PinCodePresentationModel) other;
			if (!Intrinsics.areEqual(this.value, that.value)) {
				return false;
			} else if (this.canChangePinCode != that.canChangePinCode) {
				return false;
			} else if (!Intrinsics.areEqual(this.infoMessage, that.infoMessage)) {
				return false;
			} else {
				return true;
			}
		}
	}

	@Override
	public int hashCode() {
		// Example: value null, canChangePinCode true and infoMessage null give (0 * 31 + 1) * 31 +
		// 0 = 31.
		return ((this.value == null ? 0 : this.value.hashCode()) * 31 + (this.canChangePinCode ? 1 : 0)) * 31 + (this.infoMessage == null ? 0 : this.infoMessage.hashCode());
	}

	@Override
	public String toString() {
		return "PinCodePresentationModel(value=" + this.value + ", canChangePinCode=" + this.canChangePinCode + ", infoMessage=" + this.infoMessage + ")";
	}
}
