/*
 * Callback through which a tapped Banner is reported.
 */
package app.billing.adapter;

import hu.renvolio.android.domain.model.Banner;

public interface BannerClickListener {
    void onBannerClicked(Banner banner);
}
