package db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

@Entity(tableName = "web_history")
public class WebHistory {

    /**
     * With autoGenerate, inserting while id is 0 lets SQLite assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "history_url")
    private String historyUrl;
    @ColumnInfo(name = "update_time")
    private long updateTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHistoryUrl() {
        return historyUrl;
    }

    public void setHistoryUrl(String historyUrl) {
        this.historyUrl = historyUrl;
    }


    public long  getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Stores the Date as epoch milliseconds; a null Date throws NullPointerException.
     */
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime.getTime();
    }
}
