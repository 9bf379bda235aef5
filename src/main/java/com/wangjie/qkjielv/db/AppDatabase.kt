package com.wangjie.qkjielv.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import recipes.RecipeRepository

/**
 * The recipe database the search reads: one table, recipe, holding the rows of RecipeRepository
 * (res/raw/recipes.json). Room's annotation processor does not run in this build, so this is a
 * plain SQLiteOpenHelper with the members its callers use (getDatabase, recipeDao). The database
 * lives in memory and is filled from the data file when first opened, so it always matches it.
 */
class AppDatabase private constructor(context: Context) : SQLiteOpenHelper(context, null, null, VERSION) {
    private val recipeDao = RecipeDao(this)

    fun recipeDao(): RecipeDao = recipeDao

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE recipe (id INTEGER PRIMARY KEY, name TEXT, material TEXT, " +
                "make_method TEXT, results TEXT, classfication TEXT)"
        )
        db.beginTransaction()
        try {
            RecipeRepository.allRecipes.forEach {
                val values = ContentValues()
                values.put("id", it.id)
                values.put("name", it.name)
                values.put("material", it.material)
                values.put("make_method", it.make_method)
                values.put("results", it.results)
                values.put("classfication", it.classfication)
                db.insertOrThrow("recipe", null, values)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS recipe")
        onCreate(db)
    }

    companion object {
        private const val VERSION = 1

        @Volatile
        private var instance: AppDatabase? = null

        /** The one database of the process. */
        @JvmStatic
        fun getDatabase(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: AppDatabase(context.applicationContext).also { instance = it }
            }
    }
}
