/*
 * Wraps a list of function-module entries, each holding a module name and a state string. No state
 * value is interpreted here; each string is kept as received.
 */
package com.zaltalor.cloud.api.entity.documentParse;

import java.util.List;

public class FunctionModuleList {

    private List<FunctionModule> resource;

    public List<FunctionModule> getResource() {
        return resource;
    }

    public void setResource(List<FunctionModule> resource) {
        this.resource = resource;
    }

    @Override
    public String toString() {
        // Relies on List.toString, which calls FunctionModule.toString for each entry; it prints
        // null when the list was never set.
        return "FunctionModuleList{resource=" + resource + "}";
    }

    public static class FunctionModule {

        public String getMoudle() {
            return moudle;
        }

        public void setMoudle(String moudle) {
            this.moudle = moudle;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        private String moudle;
        private String state;

        @Override
        public String toString() {
            return "FunctionModule{moudle='" + moudle + "', state='" + state + "'}";
        }
    }
}
