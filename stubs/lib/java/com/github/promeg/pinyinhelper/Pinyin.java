/* Stand-in for TinyPinyin (com.github.promeg): a small replacement written for this app, handing on to pinyin4j; not the library's code. */
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.List;

/**
 * Upper-case pinyin without tones. Words of the dictionaries given to init are read as the
 * dictionary says (longest word first); other Chinese characters take their first pinyin4j
 * reading; anything else is kept as it is.
 */
public final class Pinyin {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();
    private static List<PinyinDict> dicts = new ArrayList<>();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private Pinyin() {
    }

    public static Config newConfig() {
        return new Config();
    }

    public static void init(Config config) {
        dicts = config == null ? new ArrayList<PinyinDict>() : config.dicts;
    }

    public static boolean isChinese(char c) {
        // Any character from U+4E00 to U+9FA5 counts as Chinese in this stub, whereas TinyPinyin
        // also needs the character to have a reading in its own table.
        return (c >= '\u4E00' && c <= '\u9FA5') || c == '\u3007';
    }

    public static String toPinyin(char c) {
        if (!isChinese(c)) {
            return String.valueOf(c);
        }
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            return readings == null || readings.length == 0 ? String.valueOf(c) : readings[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return String.valueOf(c);
        }
    }

    public static String toPinyin(String str, String separator) {
        // A null string throws here, whereas TinyPinyin returns null or an empty string as it is.
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            String word = null;
            PinyinDict wordDict = null;
            for (PinyinDict dict : dicts) {
                for (String w : dict.words()) {
                    if (w.length() > 1 && str.startsWith(w, i) && (word == null || w.length() > word.length())) {
                        word = w;
                        wordDict = dict;
                    }
                }
            }
            if (i > 0) {
                sb.append(separator);
            }
            if (word != null) {
                String[] syllables = wordDict.toPinyin(word);
                for (int j = 0; j < syllables.length; j++) {
                    sb.append(j > 0 ? separator : "").append(syllables[j]);
                }
                i += word.length();
            } else {
                sb.append(toPinyin(str.charAt(i)));
                i++;
            }
        }
        return sb.toString();
    }

    public static class Config {
        private final List<PinyinDict> dicts = new ArrayList<>();

        public Config with(PinyinDict dict) {
            if (dict != null) {
                dicts.add(dict);
            }
            return this;
        }
    }
}
