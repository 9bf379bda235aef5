package com.wangjie.qkjielv.db

import android.database.Cursor
import android.database.sqlite.SQLiteOpenHelper
import com.wangjie.qkjielv.db.data.Recipe

/** The queries on AppDatabase's recipe table. */
class RecipeDao(private val helper: SQLiteOpenHelper) {

    /**
     * The recipes whose name or material holds [keyword] (taken literally, % and _ included), in id
     * order. A blank keyword matches every recipe.
     */
    fun searchRecipes(keyword: String): List<Recipe> {
        val pattern = "%" + keyword.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%"
        val recipes = ArrayList<Recipe>()
        helper.readableDatabase.rawQuery(
            "SELECT id, name, material, make_method, results, classfication FROM recipe " +
                "WHERE name LIKE ? ESCAPE '\\' OR material LIKE ? ESCAPE '\\' ORDER BY id",
            arrayOf(pattern, pattern)
        ).use { cursor ->
            while (cursor.moveToNext()) {
                recipes.add(read(cursor))
            }
        }
        return recipes
    }

    private fun read(cursor: Cursor): Recipe = Recipe().apply {
        id = cursor.getInt(0)
        name = cursor.getString(1)
        material = cursor.getString(2)
        make_method = cursor.getString(3)
        results = cursor.getString(4)
        classfication = cursor.getString(5)
    }
}
