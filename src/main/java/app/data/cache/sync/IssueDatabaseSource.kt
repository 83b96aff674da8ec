/*
 * Creates and upgrades the issue database through requery's DatabaseSource for the given model,
 * name and version. After the inherited creation, it deletes any app database file named after
 * ModelRegistry.DEFAULT's model name. A failure of that deletion is logged under the owner's tag
 * and doesn't stop creation.
 */
package app.data.cache.sync

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import app.data.cache.model.ModelRegistry
import io.requery.android.sqlite.DatabaseSource
import io.requery.meta.EntityModel

internal class IssueDatabaseSource(private val owner: IssueRepository, private val appContext: Context, context: Context, model: EntityModel, databaseName: String, databaseVersion: Int) : DatabaseSource(context, model, databaseName, databaseVersion) {
    override fun onCreate(database: SQLiteDatabase) {
        super.onCreate(database)

        // remove the old database file named after the default model, if present
        try {
            val models = ModelRegistry.DEFAULT
            val oldDatabaseName = models.name
            val databases = appContext.databaseList()
            // databaseList holds the app's database file names, so deletion is attempted only for
            // a file that exists.
            if (databases.contains(oldDatabaseName)) {
                appContext.deleteDatabase(oldDatabaseName)
            }
        } catch (e: Exception) {
            Log.e(owner.tag, "exception while destroying the old database", e)
        }

    }

    override fun onUpgrade(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Only the inherited upgrade runs.
        super.onUpgrade(database, oldVersion, newVersion)
    }
}
