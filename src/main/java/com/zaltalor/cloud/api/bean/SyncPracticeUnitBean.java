/*
 * Groups practice chapters under a unit with a code and a title, plus an expanded flag that starts
 * false. After construction, only that flag can change on a unit; each chapter is fixed once
 * built.
 */
package com.zaltalor.cloud.api.bean;

import java.util.List;

public class SyncPracticeUnitBean {
    String titleCode ;
    String titleName ;
    List<SyncPracticeChapterBean> chapters;

    boolean isOpen = false ;

    public String getTitleCode() {
        return titleCode;
    }

    public String getTitleName() {
        return titleName;
    }

    public List<SyncPracticeChapterBean> getChapters() {
        return chapters;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    /**
     * Keeps the list reference it is given, so later changes the caller makes to that list show up
     * here.
     */
    public SyncPracticeUnitBean(String titleCode, String titleName, List<SyncPracticeChapterBean> chapterBeans) {
        this.titleCode = titleCode;
        this.titleName = titleName;
        this.chapters = chapterBeans;
    }

    /**
     * One chapter entry with a code, a level number and a name, all set by the constructor and
     * exposed only through getters.
     */
    public static class SyncPracticeChapterBean {
        String chapterCode;
        int chapterLevel;
        String chapterName;

        public String getChapterCode() {
            return chapterCode;
        }

        public int getChapterLevel() {
            return chapterLevel;
        }

        public String getChapterName() {
            return chapterName;
        }

        public SyncPracticeChapterBean(String chapterCode, int chapterLevel, String chapterName) {
            this.chapterCode = chapterCode;
            this.chapterLevel = chapterLevel;
            this.chapterName = chapterName;
        }
    }
}
