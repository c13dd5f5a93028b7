/*
 * List item model for a closed-error row: a required title plus optional spanned and plain
 * content. Equality and hashing use all three fields, and the text form prints them.
 */
package app.errorview;

import android.text.Spanned;

import adapter.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorClosedPresentationModel implements ListItem {
    public final String title;
    public final Spanned spannedContent;
    public final String staticContent;

    /**
     * Only the title is checked for null, so either content field may be absent.
     */
    public ErrorClosedPresentationModel(String str, Spanned spanned, String str2) {
        Intrinsics.checkNotNullParameter(str, "title");
        this.title = str;
        this.spannedContent = spanned;
        this.staticContent = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorClosedPresentationModel)) {
            return false;
        }
        ErrorClosedPresentationModel errorClosedPresentationModel = (ErrorClosedPresentationModel) obj;
        return Intrinsics.areEqual(this.title, errorClosedPresentationModel.title) && Intrinsics.areEqual(this.spannedContent, errorClosedPresentationModel.spannedContent) && Intrinsics.areEqual(this.staticContent, errorClosedPresentationModel.staticContent);
    }

    @Override
    public final int hashCode() {
        // Each nullable field adds 0 when absent. Example: a title hashing to t, with both
        // contents null, gives t·31·31.
        int hashCode = this.title.hashCode() * 31;
        Spanned spanned = this.spannedContent;
        int i = 0;
        int hashCode2 = (hashCode + (spanned == null ? 0 : spanned.hashCode())) * 31;
        String str = this.staticContent;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        // The Spanned is appended as an Object, so its toString text is what gets printed.
        return new StringBuilder("ErrorClosedPresentationModel(title=").append(this.title).append(", spannedContent=")
                .append((Object) this.spannedContent).append(", staticContent=").append(this.staticContent).append(')').toString();
    }
}
