/* Stand-in for TinyPinyin (com.github.promeg): a small replacement written for this app, handing on to pinyin4j; not the library's code. */
package com.github.promeg.pinyinhelper;

import java.util.Set;

/**
 * Words whose reading differs from the usual reading of their characters.
 */
public interface PinyinDict {

    Set<String> words();

    /**
     * One upper-case syllable per character of the word.
     */
    String[] toPinyin(String word);
}
