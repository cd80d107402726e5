/*
 * Room maps this class to a Downloads table with one column per field, and it reads and writes the
 * private fields through the public getters and setters.
 */
package com.gartedex.elnet.ppslite.roomdb;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A report file the user downloaded: its title, the date and time of the download, and its content URI. */
@Entity
public class Downloads {
    /**
     * Left at 0 before insertDownloads, so SQLite assigns the next id; setId lets Room fill in the
     * stored id when rows are read back.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String title;
    /**
     * Date and time are stored as two separate strings, and Room does no date parsing on them.
     */
    private String date;
    private String time;
    private String filePath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
