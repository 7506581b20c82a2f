/*
 * Groups one AP WiFi setup run into a log record: environment info plus an ordered list of step
 * logs, with version and type fixed by the constructor. Each getStepN returns the entry at
 * position N-1 after checking that the list reaches that position.
 */
package com.zaltalor.picture.model_log.entity.distribution;

import com.zaltalor.picture.model_log.entity.base.AppLog;
import com.zaltalor.picture.model_log.entity.base.StepLog;
import com.zaltalor.picture.model_log.entity.environment.EnvironmentInfo;

import java.util.List;

public class APDistributionLog extends AppLog {

    private EnvironmentInfo env;
    private List<StepLog> steps;

    public APDistributionLog() {
        // Sets the fields inherited from AppLog so every instance is tagged the same way without
        // the caller setting them.
        version = "1.0.0";
        type = "ap_wifi_config";
    }

    public EnvironmentInfo getEnv() {
        return env;
    }

    public void setEnv(EnvironmentInfo env) {
        this.env = env;
    }

    public List<StepLog> getSteps() {
        return steps;
    }

    public void setSteps(List<StepLog> steps) {
        this.steps = steps;
    }

    public StepLog<APDist_Step1_Log> getStep1() {
        // Chooses the entry by position alone, so the list must hold the steps in order 1 to 6; a
        // gap or a reordering returns the wrong step under this typed getter.
        return checkStepExist(1) ? steps.get(0) : null;
    }

    public StepLog<APDist_Step2_Log> getStep2() {
        return checkStepExist(2) ? steps.get(1) : null;
    }

    public StepLog<APDist_Step3_Log> getStep3() {
        return checkStepExist(3) ? steps.get(2) : null;
    }

    public StepLog<APDist_Step4_Log> getStep4() {
        return checkStepExist(4) ? steps.get(3) : null;
    }

    public StepLog<APDist_Step5_Log> getStep5() {
        return checkStepExist(5) ? steps.get(4) : null;
    }

    public StepLog<APDist_Step6_Log> getStep6() {
        return checkStepExist(6) ? steps.get(5) : null;
    }

    /**
     * True only when the list exists and has at least stepId entries; with three entries, getStep3
     * returns steps.get(2) and getStep4 returns null.
     */
    private boolean checkStepExist(int stepId) {
        return this.steps != null && this.steps.size() >= stepId;
    }

    @Override
    public String toString() {
        return "APDistributionLog{" +
                "env=" + env +
                ", steps=" + steps +
                '}';
    }
}
