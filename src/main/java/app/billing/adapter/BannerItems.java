/*
 * List item that wraps a non-null list of banners for the adapter.
 */
package app.billing.adapter;

import adapter.ListItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BannerItems implements ListItem {
    public final List banners;

    public BannerItems(List banners) {
        Intrinsics.checkNotNullParameter(banners, "banners");
        this.banners = banners;
    }
}
