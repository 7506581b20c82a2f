/*
 * Names where a job goes by an io value and a model name. The constructor normalises the spelling
 * of series in the model name, then logs both values before storing them.
 */
package com.zaltalor.lldHttp.entity.common;

import android.text.TextUtils;
import android.util.Log;

public class JobTarget {

    private String io;
    private String model_name;

    public JobTarget(String io, String model_name) {
        // TextUtils.isEmpty covers both null and "", so replace is never called on null. Only the
        // exact spellings series and SERIES change: "ABC series" becomes "ABC Series", while other
        // casings such as "sErIes" stay as they are.
        if(!TextUtils.isEmpty(model_name)){
            model_name = model_name.replace("series", "Series").replace("SERIES", "Series");
        }
        Log.d("JobTarget","http-sdk JobTarget()   ==>    io == "+io+" || modelname == "+model_name);
        this.io = io;
        this.model_name = model_name;
    }

    public String getIo() {
        return io;
    }

    public void setIo(String io) {
        this.io = io;
    }

    public String getModel_name() {
        return model_name;
    }

    /**
     * Setters skip the normalisation, so setModel_name("X series") stores the text unchanged.
     */
    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    @Override
    public String toString() {
        return "JobTarget{" +
                "io='" + io + '\'' +
                ", model_name='" + model_name + '\'' +
                '}';
    }
}
