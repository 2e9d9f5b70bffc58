package com.norvilor.warmtopline.warmcircle.emojy;

import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows text sent through EmoJiSystemTranslate: each "[e]hex[/e]" becomes the emoji again.
 */
public class EmoJiUtils {
    static final String START = "[e]";
    static final String END = "[/e]";
    private static final Pattern EMOJI = Pattern.compile("\\[e\\]([0-9a-fA-F]{1,6})\\[/e\\]");

    /**
     * Every type decodes alike (callers pass 0). A tag that is no valid code point stays as
     * written; null gives "".
     */
    public static CharSequence parseEmoJi(int type, Context context, String text) {
        if (text == null) {
            return "";
        }
        Matcher matcher = EMOJI.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            int codePoint = Integer.parseInt(matcher.group(1), 16);
            String replacement = Character.isValidCodePoint(codePoint)
                    ? new String(Character.toChars(codePoint)) : matcher.group();
            matcher.appendReplacement(sb, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }
}
