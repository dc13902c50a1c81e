package com.sylevo.cp365.util;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import org.xml.sax.XMLReader;

/**
 * Builds text with per-part colour and pixel size: getHtmlStr marks the parts, toHtmlFormat turns
 * the joined parts into styled text. Sizes travel in the tag name ("fs48") because Html.fromHtml
 * has no font-size support of its own.
 */
public class HtmlFontUtil {
    private static final String SIZE_TAG = "fs";

    public String getHtmlStr(String color, int sizePx, String text) {
        return "<font color='" + color + "'>" + getHtmlStr(sizePx, text) + "</font>";
    }

    public String getHtmlStr(int sizePx, String text) {
        return "<" + SIZE_TAG + sizePx + ">" + Html.escapeHtml(text) + "</" + SIZE_TAG + sizePx + ">";
    }

    /** Styled text from marked parts; "\n" becomes a line break. */
    public Spanned toHtmlFormat(String html) {
        return Html.fromHtml(html.replace("\n", "<br>"), null, new SizeTagHandler());
    }

    private static class SizeTagHandler implements Html.TagHandler {
        private int start;

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            if (!tag.startsWith(SIZE_TAG)) {
                return;
            }
            if (opening) {
                start = output.length();
            } else {
                int size = Integer.parseInt(tag.substring(SIZE_TAG.length()));
                output.setSpan(new AbsoluteSizeSpan(size), start, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
