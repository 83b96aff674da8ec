package app.data.cache.sync

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import app.data.cache.model.ModelRegistry
import d.c.a.a.g_2
import d.c.a.a.h_2
import d.c.a.a.k_2
import d.c.e.j_2
import d.c.i.la
import d.c.i.sa
import d.c.i.ta
import java.sql.SQLException

internal class DatabaseHelper(private val owner: IssueRepository, private val appContext: Context, context: Context, model: d.c.e.h_2, databaseName: String, databaseVersion: Int) : h_2(context, model, databaseName, databaseVersion) {
    override fun onCreate(database: SQLiteDatabase) {
        // The database is stored first so the steps below work on this instance.
        d_4 = database

        la(a()).a(sa.CREATE)

        // remove the old database file named after the default model, if present
        try {
            val models = ModelRegistry.DEFAULT
            val oldDatabaseName = (models as j_2).a
            val databases = appContext.databaseList()
            // Delete only when listed; a failure is logged and never stops creation.
            if (databases.contains(oldDatabaseName)) {
                appContext.deleteDatabase(oldDatabaseName)
            }
        } catch (e: Exception) {
            Log.e(owner.getTag(), "exception while destroying the old database", e)
        }

    }

    override fun onUpgrade(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        d_4 = database

        val schema = k_2(a(), g_2(this, database), h)
        val modelTable = la(schema.a)
        val migrateType = schema.c
        // DROP_CREATE discards and rebuilds the tables, while other modes migrate existing tables
        // in place.
        if (migrateType == sa.DROP_CREATE) {
            modelTable.a(migrateType)
        } else {
            try {
                // Auto-commit is off so the migration commits as one unit, and use closes the
                // connection either way.
                modelTable.connection.use { conn ->
                    conn.autoCommit = false
                    schema.a(conn, modelTable)
                    conn.commit()
                }
            } catch (e: SQLException) {
                // An SQL failure skips the commit and aborts the upgrade with a wrapped exception.
                throw ta(e)
            }

        }

        val message = "upgrade db from $oldVersion to $newVersion"
    }
}
