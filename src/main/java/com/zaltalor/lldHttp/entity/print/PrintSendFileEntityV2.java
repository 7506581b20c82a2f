/*
 * Wraps a single job_input payload, set in the constructor and replaceable by the setter. Its type
 * is Object, so any input object can be placed here and nothing is checked.
 */
package com.zaltalor.lldHttp.entity.print;

public class PrintSendFileEntityV2 {
    private Object job_input;
    public PrintSendFileEntityV2(Object job_input){
        this.job_input = job_input;
    }
    public Object getJob_input(){
        return this.job_input;
    }
    public void setJob_input(Object job_input){
        this.job_input = job_input;
    }

    @Override
    public String toString() {
        // job_input is rendered by its own toString, or as null when unset.
        return "PrintSendFileEntity{" +
                "job_input=" + job_input +
                '}';
    }
}
