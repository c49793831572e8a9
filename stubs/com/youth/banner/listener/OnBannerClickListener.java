// Stand-in for OnBannerClickListener of the youth banner library (com.youth.banner 1.4.x), not served by
// Maven Central: told the 1-based position of the tapped image.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
