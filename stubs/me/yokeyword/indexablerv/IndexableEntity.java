// Stand-in for IndexableRecyclerView 1.3 (YoKeyword) me.yokeyword.indexablerv.IndexableEntity: an item sorted by one of its fields.
package me.yokeyword.indexablerv;

public interface IndexableEntity {

    /** The field the list is indexed by (a name or its pinyin). */
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    /** Receives the pinyin the list worked out for the index field. */
    void setFieldPinyinIndexBy(String pinyin);
}
