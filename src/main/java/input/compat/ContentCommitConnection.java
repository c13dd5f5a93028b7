/*
 * Wraps an input connection so that rich content committed by a keyboard is offered to a host view
 * through the receive-content path. commitContent wraps the content info, asks for read permission
 * when the flags request it, and copies the granted info into the extras. It then builds a payload
 * from the content URI, description and link and hands it to the host view. The wrapped
 * connection's own commitContent runs only when permission fails or the view leaves part of the
 * payload unconsumed.
 */
package input.compat;

import viewcompat.ContentInfoBuilder;
import viewcompat.ContentInfoBuilderCompat;
import viewcompat.ContentInfoResult;
import viewcompat.ContentInserter;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import app.core.TypedHolder;
import editing.ContentHost;
import wrappers.ContentWrapper;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final ContentHost contentHost;

    public ContentCommitConnection(InputConnection inputConnection, ContentHost contentHost) {
        // With false the target connection cannot be swapped later through setTarget.
        super(inputConnection, false);
        this.contentHost = contentHost;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        ContentWrapper contentWrapper = inputContentInfo == null ? null : new ContentWrapper(new TypedHolder(inputContentInfo), 12);
        ContentHost contentHost = this.contentHost;
        contentHost.getClass();
        Bundle bundle2;
        // Bit 1 is InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, the keyboard's request
        // that read access to the content URI be granted before use.
        if ((i & 1) != 0) {
            try {
                ((TypedHolder) contentWrapper.wrapped).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // If the grant fails the content cannot be read here, so it goes to the wrapped
                // connection with the caller's original arguments.
                return super.commitContent(inputContentInfo, i, bundle);
            }
            InputContentInfo grantedInfo = (InputContentInfo) ((TypedHolder) contentWrapper.wrapped).payload;
            // The caller's extras are copied rather than changed, then the granted info is stored
            // under the key that content receivers read.
            bundle2 = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", grantedInfo);
        } else {
            bundle2 = bundle;
        }
        TypedHolder holder = (TypedHolder) contentWrapper.wrapped;
        ClipData clipData = new ClipData(((InputContentInfo) holder.payload).getDescription(), new ClipData.Item(((InputContentInfo) holder.payload).getContentUri()));
        ContentInfoBuilder builder;
        // API 31 and later use the platform-backed builder, while older versions fill a compat
        // builder directly; in both cases source 2 is the input-method source constant.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new TypedHolder(clipData, 2);
        } else {
            ContentInfoBuilderCompat compatBuilder = new ContentInfoBuilderCompat();
            builder = compatBuilder;
            compatBuilder.clip = clipData;
            compatBuilder.source = 2;
        }
        builder.setLink(((InputContentInfo) holder.payload).getLinkUri());
        builder.applyExtras(bundle2);
        ContentInfoResult contentInfo = builder.build();
        // performReceiveContent returns whatever the view did not consume. Null means everything
        // was taken, so true is returned at once; otherwise the wrapped connection gets the
        // original bundle, not the enriched copy.
        return ContentInserter.performReceiveContent((View) contentHost.view, contentInfo) == null || super.commitContent(inputContentInfo, i, bundle);
    }
}
