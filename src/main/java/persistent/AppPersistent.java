package persistent;

/**
 * State kept for the life of the app process: where the files being printed came from, and the
 * grade and subject of the content being printed, for the print events.
 */
public class AppPersistent {

    /** Set when a screen was opened from the main page. */
    public static boolean isFromMainPage = false;

    private static final AppPersistent INSTANCE = new AppPersistent();

    private String printFilesFrom;
    private String subjectName;
    private String grade;

    private AppPersistent() {
    }

    public static AppPersistent get() {
        return INSTANCE;
    }

    public String getPrintFilesFrom() {
        return printFilesFrom;
    }

    public void setPrintFilesFrom(String printFilesFrom) {
        this.printFilesFrom = printFilesFrom;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}
