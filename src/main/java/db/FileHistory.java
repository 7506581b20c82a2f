package db;

import java.io.File;

/**
 * One shared or local file record, a row of the file_history table (its key column is named
 * print_history_id). The file's path is kept as both name and path; the update time is the
 * file's last-modified time, so an unchanged file compares equal to its stored row.
 */
public class FileHistory {

    private int id;

    private String fileName;

    private String filePath;

    private String fileType;

    private long updateTime;

    public FileHistory() {
    }

    public FileHistory(String fileName, String fileType) {
        this.fileName = fileName;
        this.filePath = fileName;
        this.fileType = fileType;
        this.updateTime = new File(fileName).lastModified();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
