/*
 * Each initRoomDB call builds a new handle to the pps_db database.
 */
package com.gartedex.elnet.ppslite.roomdb;

import android.content.Context;

import androidx.room.Room;

/** Opens the app's Room database. */
public class RoomDB {
    private static final String DATABASE_NAME = "pps_db";

    public PPSDatabase initRoomDB(Context context) {
        // Passing the application context keeps the database from holding on to an Activity.
        return Room.databaseBuilder(context.getApplicationContext(), PPSDatabase.class, DATABASE_NAME).build();
    }
}
