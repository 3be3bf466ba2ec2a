/*
 * Keeps one process-wide database over game.db, created on first use from the application context
 * so that no activity is held.
 */
package com.allavex.onethousandonegames.databases.dao;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The app's own database: the offline games in table game. Its _Impl is written by hand in the
 * form that Room's annotation processor gives, as DAO_Impl is.
 */
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase instance;

    public abstract DAO get();

    /**
     * synchronized so that two first callers cannot build two instances. Main-thread queries are
     * allowed because OfflineFragment and Tools call the DAO directly on the UI thread.
     */
    public static synchronized AppDatabase getDb(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "game.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

}
