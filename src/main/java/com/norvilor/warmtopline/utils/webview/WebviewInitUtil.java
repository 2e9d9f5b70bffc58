package com.norvilor.warmtopline.utils.webview;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;

/**
 * Common WebView settings and the page wrapper for server-sent HTML fragments.
 */
public class WebviewInitUtil {

    /**
     * JavaScript and DOM storage on, pages fitted to the view's width, http images allowed on
     * https pages. Clients are left to the caller.
     */
    public static void init(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * Wraps an HTML fragment in a full page scaled to the screen, with images no wider than the
     * page. A tap on an image calls imagelistener.openImage(src) when the page has that bridge
     * (see MJavascriptInterface).
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<head>"
                + "<meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;} body{margin:0;padding:0 8px;word-wrap:break-word;}</style>"
                + "</head>";
        String script = "<script>"
                + "(function(){var imgs=document.getElementsByTagName('img');"
                + "for(var i=0;i<imgs.length;i++){imgs[i].onclick=function(){"
                + "if(window.imagelistener){window.imagelistener.openImage(this.src);}};}})();"
                + "</script>";
        return "<html>" + head + "<body>" + (bodyHTML == null ? "" : bodyHTML) + script + "</body></html>";
    }

    /**
     * evaluateJavascript hands back its result JSON-encoded, so a string result arrives quoted and
     * escaped: "{\"title\":\"x\"}" gives {"title":"x"}. Any other result is handed back as is.
     */
    public static String evaluatedString(String value) {
        Object decoded = JSON.parse(value);
        return decoded instanceof String ? (String) decoded : value;
    }
}
