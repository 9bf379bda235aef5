package xuewei

import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.db.data.XueWeiData
import com.wangjie.qkjielv.main.data.XueWeiListData
import recipes.RecipeRepository

/**
 * The acupoints, read once from res/raw/xuewei.json (a JSON array of XueWeiData rows: name, pinyin,
 * category, position, efficacy, baike) and kept by kind. The kinds are XueWeiData.titles, the
 * meridians; a row's category is its kind.
 */
object XueWeiCache {
    /**
     * Built on first get under the default synchronized lazy, so the file is read once.
     */
    private val byKind: Map<String, ArrayList<XueWeiListData>> by lazy {
        val kinds = LinkedHashMap<String, ArrayList<XueWeiListData>>()
        // The titles go in first, so kinds follow their order and empty ones still give an empty
        // list.
        XueWeiData.titles.forEach { kinds[it] = ArrayList() }
        val rows = RecipeRepository.load<XueWeiData>(R.raw.xuewei)
        // Rows without a category go under the empty kind; unlisted categories follow after the
        // titles.
        rows.forEach { kinds.getOrPut(it.category ?: "") { ArrayList() }.add(it) }
        kinds
    }

    /** The acupoints of [kind], in file order; empty for a title with none, null for no kind. */
    operator fun get(kind: String): ArrayList<XueWeiListData>? = byKind[kind]
}
