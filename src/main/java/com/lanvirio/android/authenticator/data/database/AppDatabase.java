/*
 * Room database declaration exposing the registered-user DAO. It also has a static volatile cache
 * slot that getCachedInstance and setCachedInstance read and write, so a write made on one thread
 * is seen by others.
 */
package com.lanvirio.android.authenticator.data.database;

import database.AppDatabaseCompanion;

import androidx.room.RoomDatabase;

import com.lanvirio.android.authenticator.data.dao.RegisteredUserDao;

public abstract class AppDatabase extends RoomDatabase {
    public static final int $stable = 0;
    public static final AppDatabaseCompanion Companion = new AppDatabaseCompanion();
    private static volatile AppDatabase instance;

    // Accessors for the companion object's singleton handling.
    public static final AppDatabase getCachedInstance() {
        return instance;
    }

    public static final void setCachedInstance(AppDatabase instance) {
        AppDatabase.instance = instance;
    }

    /**
     * Room generates the implementation of this abstract accessor.
     */
    public abstract RegisteredUserDao registeredUserDao();
}
