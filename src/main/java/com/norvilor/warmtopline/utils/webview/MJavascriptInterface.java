package com.norvilor.warmtopline.utils.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

/**
 * JavaScript bridge of an article page (registered as "imagelistener"): a tapped image of the
 * article opens in the device's image viewer.
 */
public class MJavascriptInterface {
    private Context context;
    private String[] imageUrls;

    public MJavascriptInterface(Context context, String[] imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    /**
     * Only the article's own images (those given at construction) are opened.
     */
    @JavascriptInterface
    public void openImage(String img) {
        for (String url : imageUrls) {
            if (url.equals(img)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(img), "image/*");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }
        }
    }
}
