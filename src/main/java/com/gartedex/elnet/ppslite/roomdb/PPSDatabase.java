/*
 * Room database over the single Downloads table at schema version 1; daoAccess hands out the
 * generated DAO.
 */
package com.gartedex.elnet.ppslite.roomdb;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {Downloads.class}, version = 1, exportSchema = false)
public abstract class PPSDatabase extends RoomDatabase {
    public abstract DaoAccess daoAccess();
}
