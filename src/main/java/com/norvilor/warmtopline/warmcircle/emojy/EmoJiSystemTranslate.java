package com.norvilor.warmtopline.warmcircle.emojy;

/**
 * Makes user text safe for the server's text columns: each system emoji (a character outside the
 * Basic Multilingual Plane) becomes "[e]" + its hex code point + "[/e]", e.g. U+1F600 gives
 * "[e]1f600[/e]". Other text is unchanged. EmoJiUtils.parseEmoJi turns it back.
 */
public class EmoJiSystemTranslate {

    public static String getString(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            int codePoint = text.codePointAt(i);
            if (Character.isSupplementaryCodePoint(codePoint)) {
                sb.append(EmoJiUtils.START).append(Integer.toHexString(codePoint)).append(EmoJiUtils.END);
            } else {
                sb.appendCodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        return sb.toString();
    }
}
