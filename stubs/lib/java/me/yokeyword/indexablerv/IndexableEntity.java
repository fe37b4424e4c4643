/* Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv): a small replacement written for this app; not the library's code. */
package me.yokeyword.indexablerv;

/**
 * An item of an IndexableLayout, indexed by the pinyin of getFieldIndexBy().
 */
public interface IndexableEntity {

    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    /**
     * Gets the pinyin the layout worked out for the index field.
     */
    void setFieldPinyinIndexBy(String pinyin);
}
