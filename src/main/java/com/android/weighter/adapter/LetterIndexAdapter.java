/*
 * Base for lists grouped by initial letter. It holds one shared, ordered index of section labels
 * and turns a text into its section letter through pinyin conversion. Subclasses use the static
 * helpers to map between positions in that index and letters.
 */
package com.android.weighter.adapter;

import android.text.TextUtils;

import com.android.weighter.commonlib.listener.ItemAdapter;
import com.android.weighter.commonlib.listener.PagedAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 有字母索引功能的列表
 */
public class LetterIndexAdapter<T> extends PagedAdapter<T> {
    /**
     * Holds 28 labels in order: a leading label, the capitals A to Z (char codes 65 to 90), then
     * "#".
     */
    protected final static List<String> LETTERS = new ArrayList() {{
        add("默认");
        for (int i = 65; i < 91; i++) {
            add(String.valueOf((char) i));
        }
        add("#");
    }};
    private Pattern alphaPattern;

    public LetterIndexAdapter(ItemAdapter.ItemViewTypeResolver typeResolver) {
        super(typeResolver);
        alphaPattern = Pattern.compile("[A-Za-z]+");
    }

    /**
     * Converts content to pinyin with comma separators and takes the first character of the first
     * part. Empty content, or a first character that is not a Latin letter, yields "#".
     */
    protected final String getIndexLetter(String content) {
        String pinyin = "#";
        if (!TextUtils.isEmpty(content)) {
            //获取全拼音
            String acronym = com.github.promeg.pinyinhelper.Pinyin.toPinyin(content, ",");
            if (acronym != null) {
                String[] acronyms = acronym.split(",");
                if (acronyms != null && acronyms.length > 0) {
                    pinyin = acronyms[0].substring(0, 1);
                }
            }
        }

        if (!alphaPattern.matcher(pinyin).find()) {
            pinyin = "#";
        }

        return pinyin;
    }

    protected static String getLetter(int position) {
        return LETTERS.get(position);
    }

    /**
     * Returns -1 for any text that is not in the index, such as a lowercase letter.
     */
    protected static int indexOfLetter(String letter) {
        return LETTERS.indexOf(letter);
    }

    protected static int getLetterCount() {
        return LETTERS.size();
    }
}
