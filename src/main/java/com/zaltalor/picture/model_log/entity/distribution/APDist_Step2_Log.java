/*
 * Holds the second stage's two results as StepValue objects, one for the SLP host-name lookup and
 * one for the SNMP static search. Both start as null until set, and toString embeds each one
 * through StepValue's own toString.
 */
package com.zaltalor.picture.model_log.entity.distribution;

import com.zaltalor.picture.model_log.entity.base.StepValue;

public class APDist_Step2_Log {

    private StepValue slpForHostName;         // 通过SLP协议搜索HostName的结果
    private StepValue snmpForStatic;          // SNMP静态搜索的结果

    public StepValue getSlpForHostName() {
        return slpForHostName;
    }

    public void setSlpForHostName(StepValue slpForHostName) {
        this.slpForHostName = slpForHostName;
    }

    public StepValue getSnmpForStatic() {
        return snmpForStatic;
    }

    public void setSnmpForStatic(StepValue snmpForStatic) {
        this.snmpForStatic = snmpForStatic;
    }

    @Override
    public String toString() {
        return "Dist_Step2_Log{" +
                "slpForHostName=" + slpForHostName +
                ", snmpForStatic=" + snmpForStatic +
                '}';
    }
}
