package com.norvilor.warmtopline.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

/**
 * Sets a banner up to show image URLs with Glide, turning every 3 seconds. Callers then hand it
 * the images with update.
 */
public class BannerInitUtil {

    public static void init(Banner banner) {
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
    }
}
