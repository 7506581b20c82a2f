/*
 * Records progress through a job as an index, a progress value and a count. All three are ints
 * that default to 0.
 */
package com.zaltalor.lldHttp.entity.common;

public class JobProgress {
    /**
     * Nothing relates the three values. For example, index 2, count 5 and progress 40 are stored
     * exactly as given, with no range check.
     */
    private int count;
    private int index;
    private int progress;


    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
    @Override
    public String toString(){
        return "JobProgress{" + "index="+index+"\', "+"progress="+progress+", "+"count="+count +'}';
    }
}
