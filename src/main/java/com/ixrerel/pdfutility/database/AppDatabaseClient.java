package com.ixrerel.pdfutility.database;

import android.content.Context;

import androidx.room.Room;

/**
 * Holds the one AppDatabase of the app. Its DAOs block, so callers use them from background
 * tasks (main-thread queries are not allowed).
 */
public class AppDatabaseClient {

    private static final String DATABASE_NAME = "PDFUtility";

    private static AppDatabaseClient mInstance;

    private final AppDatabase appDatabase;

    private AppDatabaseClient(Context context) {
        appDatabase = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME).build();
    }

    public static synchronized AppDatabaseClient getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AppDatabaseClient(context);
        }
        return mInstance;
    }

    public AppDatabase getAppDatabase() {
        return appDatabase;
    }
}
