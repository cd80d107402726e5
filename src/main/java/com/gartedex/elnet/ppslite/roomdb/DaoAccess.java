/*
 * Room generates this DAO's implementation: one call adds a Downloads row, and the other returns
 * every row in no set order.
 */
package com.gartedex.elnet.ppslite.roomdb;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface DaoAccess {
    @Insert
    void insertDownloads(Downloads downloads);

    @Query("SELECT * FROM Downloads")
    List<Downloads> fetchDownloadList();
}
