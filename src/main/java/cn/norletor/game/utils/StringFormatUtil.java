/*
 * Builds a SpannableStringBuilder in which every occurrence of a keyword is colored. The intended
 * order is the constructor, then highlight, then getSpannableText.
 */
package cn.norletor.game.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

/**
 * 把文字中的关键字标成指定颜色
 */
public class StringFormatUtil {

    private final Context context;
    private final String text;
    private final String keyword;
    private final int colorResId;
    private SpannableStringBuilder spannableText;

    public StringFormatUtil(Context context, String text, String keyword, int colorResId) {
        this.context = context;
        this.text = text;
        this.keyword = keyword;
        this.colorResId = colorResId;
    }

    /** 为关键字的每一处出现着色；文字或关键字为空时不生成结果 */
    public StringFormatUtil highlight() {
        if (StringUtil.isEmpty(text) || StringUtil.isEmpty(keyword)) {
            return this;
        }
        spannableText = new SpannableStringBuilder(text);
        // The color is resolved once from the resource id and shared by all the spans.
        int color = ContextCompat.getColor(context, colorResId);
        // Each search resumes at the end of the previous match, so matches never overlap. In
        // "aaaa" the keyword "aa" colors 0–2 and 2–4; in "aaa" it colors only 0–2.
        int start = text.indexOf(keyword);
        while (start >= 0) {
            int end = start + keyword.length();
            spannableText.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf(keyword, end);
        }
        return this;
    }

    public SpannableStringBuilder getSpannableText() {
        // Null until highlight has run on a non-empty text and keyword.
        return spannableText;
    }
}
