// Stand-in for Banner 1.4 (com.youth.banner): tap on a page; position indexes the image list.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
