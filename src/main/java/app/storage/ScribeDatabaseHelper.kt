/*
 * Opens the SQLite store for batches and their events at schema version 2. onConfigure runs on
 * each open to enable foreign keys and cap the file size. onCreate builds the two tables for a new
 * file, and onUpgrade moves a version 1 file, whose events held a bare batch_id, onto the batches
 * table. Deleting a batch row removes its events through ON DELETE CASCADE, which works only
 * because onConfigure switches foreign keys on for each connection.
 */
package app.storage

import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.logging.format
import app.logging.Scribe
import app.scribe.LogLevel
import java.io.File
import java.util.UUID

internal class ScribeDatabaseHelper(
    context: Context,
    private val maxSizeBytes: Long,
    dbName: String = "scribe.sqlite"
) : SQLiteOpenHelper(context, dbName, null, 2) {

    /**
     * Reads the file length instead of asking SQLite. A missing file gives 0.0, and 3145728 bytes
     * gives 3.0.
     */
    private fun getDatabaseSizeMb(db: SQLiteDatabase): Double {
        var fileSize = 0.0
        val dbFile = File(db.path)
        if (dbFile.exists()) {
            fileSize = dbFile.length().toDouble()
        }
        return fileSize / 1024 / 1024
    }

    override fun onConfigure(db: SQLiteDatabase) {
        db.setForeignKeyConstraintsEnabled(true)

        // Sizes under 1 MiB are raised to it: 500000 becomes 1048576, while 10485760 is kept.
        if (maxSizeBytes < 1024 * 1024) {
            db.setMaximumSize(1024 * 1024)
        } else {
            db.setMaximumSize(maxSizeBytes)
        }

        // The extra queries, including the integrity check, run only when debug logging is on.
        if (Scribe.isEnabled(LogLevel.DEBUG)) {
            val autoVacuum = DatabaseUtils.stringForQuery(db, "PRAGMA auto_vacuum;", null)
            Scribe.info(
                "\nMaximum database size: ${(db.maximumSize / 1024.0 / 1024).format(2)} Mb; " +
                "\nPath: ${db.path}; " +
                "\nDB size: ${getDatabaseSizeMb(db)} MB" +
                "\nVersion: ${db.version}; " +
                "\nIntegrity: ${db.isDatabaseIntegrityOk}; " +
                "\nReadOnly: ${db.isReadOnly}; " +
                "\nauto_vacuum = $autoVacuum"
            )
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        // Must run before any table exists, since SQLite can switch a database to FULL auto_vacuum
        // without a VACUUM only while it has no tables.
        db.execSQL("PRAGMA auto_vacuum = FULL;")

        db.execSQL(
            "CREATE TABLE batches (" +
                    "_id INTEGER PRIMARY KEY, " +
                    "uuid TEXT NOT NULL, " +
                    "timestamp INTEGER NOT NULL" +
                    ")"
        )

        db.execSQL(
            "CREATE TABLE events (" +
                    "_id INTEGER PRIMARY KEY, " +
                    "name TEXT NOT NULL, " +
                    "batch_id INTEGER NOT NULL, " +
                    "data TEXT, " +
                    "timestamp INTEGER NOT NULL," +
                    "FOREIGN KEY (batch_id) REFERENCES batches (_id) ON DELETE CASCADE" +
                    ")"
        )
    }

    /**
     * Migrates to version 2: the old events table is renamed to old_events, the batches and
     * events tables are created, one batch is created for each distinct batch_id of the old
     * events and given a random uuid, the old events are copied over and old_events is dropped.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // The whole migration runs in one transaction. If any step throws,
        // setTransactionSuccessful is skipped and endTransaction rolls everything back.
        if (oldVersion < 2) {
            db.beginTransaction()
            try {
                db.execSQL("ALTER TABLE events RENAME TO old_events")
                db.execSQL(
                    "CREATE TABLE batches (" +
                            "_id INTEGER PRIMARY KEY, " +
                            "uuid TEXT NOT NULL, " +
                            "timestamp INTEGER NOT NULL" +
                            ")"
                )
                db.execSQL(
                    "CREATE TABLE events (" +
                            "_id INTEGER PRIMARY KEY, " +
                            "name TEXT NOT NULL, " +
                            "batch_id INTEGER NOT NULL, " +
                            "data TEXT, " +
                            "timestamp INTEGER NOT NULL," +
                            "FOREIGN KEY (batch_id) REFERENCES batches (_id) ON DELETE CASCADE" +
                            ")"
                )
                // Each distinct old batch_id becomes both the _id and the timestamp of its new
                // batch row, so every copied event points at an existing batch.
                db.execSQL("insert into batches (_id, timestamp, uuid) select batch_id, batch_id, 'uuid value' from (select distinct batch_id from old_events order by 1)")
                // Copies by position, so old_events must have the same columns, in the same order,
                // as the new events table.
                db.execSQL("insert into events select * from old_events")

                db.query("batches", arrayOf("_id"), null, null, null, null, null).use {
                    while (it.moveToNext()) {
                        db.execSQL("UPDATE batches set uuid = '${UUID.randomUUID()}' where _id = ${it.getLong(0)}")
                    }
                }
                db.execSQL("DROP TABLE old_events")
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }
}
