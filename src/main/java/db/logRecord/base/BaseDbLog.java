package db.logRecord.base;

import androidx.room.ColumnInfo;

/**
 * What every stored log record has: the time it was made, kept in the create_time column.
 */
public abstract class BaseDbLog {

    @ColumnInfo(name = "create_time")
    protected String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
