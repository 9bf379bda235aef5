package recipes

import app.base.BaseApplication
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.db.data.Recipe

/**
 * The recipes of the food pages, read once from res/raw/recipes.json: a JSON array of Recipe rows
 * (id, name, material, make_method, results, classfication). classfication is the category, one of
 * 汤羹, 酒, 菜谱, 粥, 茶饮. The food tabs (FoodListFragment) read it as their food source too.
 */
object RecipeRepository {
    /** Every recipe, in file order. */
    val allRecipes: List<Recipe> by lazy { load<Recipe>(R.raw.recipes) }

    /** The recipes of each category, keyed by classfication; categories in file order. */
    val allData: Map<String, ArrayList<Recipe>> by lazy {
        // A LinkedHashMap keeps the categories in the order the file first names them.
        val byCategory = LinkedHashMap<String, ArrayList<Recipe>>()
        // A recipe with a null classfication is filed under "".
        allRecipes.forEach { byCategory.getOrPut(it.classfication ?: "") { ArrayList() }.add(it) }
        byCategory
    }

    /** Every recipe, as a new list (the food tab "全部"). */
    val allFoods: ArrayList<Any>
        get() = ArrayList<Any>(allRecipes)

    /** The recipes of the category [name] as a new list, or null when no recipe has it. */
    fun byCategory(name: String): ArrayList<Any>? = allData[name]?.let { ArrayList<Any>(it) }

    /**
     * The recipes that [keyword] names: those of that category, or else those whose name holds it.
     * Empty when none does.
     */
    fun getSoup(keyword: String): List<Recipe> =
        allData[keyword] ?: allRecipes.filter { it.name?.contains(keyword) == true }

    /**
     * The rows of the JSON array in the raw resource [rawId], as T. xuewei.XueWeiCache reads its
     * file through this too.
     */
    internal inline fun <reified T> load(rawId: Int): List<T> {
        val json = BaseApplication.instance.resources.openRawResource(rawId)
            .bufferedReader(Charsets.UTF_8).use { it.readText() }
        // The reified T lets the TypeToken carry List<T>, so Gson builds T rows rather than maps.
        // The file is read again on each call, and only the lazy fields keep the result.
        return Gson().fromJson(json, object : TypeToken<List<T>>() {}.type)
    }
}
