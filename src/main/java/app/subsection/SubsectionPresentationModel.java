/*
 * Field-less list item whose instances all compare equal and share one hash, taken from the
 * dictation subsection title resource id, so any two are interchangeable in equality checks.
 */
package app.subsection;

import hu.renvolio.android.R;
import adapter.ListItem;

public final class SubsectionPresentationModel implements ListItem {

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof SubsectionPresentationModel)) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public int hashCode() {
		return Integer.hashCode(R.string.dictation_subsection_title);
	}

	@Override
	public String toString() {
		return "SubsectionPresentationModel(title=R.string.dictation_subsection_title)";
	}
}
