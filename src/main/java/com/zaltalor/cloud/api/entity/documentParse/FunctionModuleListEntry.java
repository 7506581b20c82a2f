/*
 * Holds a list of configured function modules and an update time, and answers whether a given
 * module type should be shown. getFunctionModuleShowType scans the list for an entry whose model
 * equals the requested type and returns its show flag, with a reason message when the module is
 * hidden. The nested FunctionModule treats only the state "1" as shown. getFunctionModuleName maps
 * the two known type constants to display names.
 */
package com.zaltalor.cloud.api.entity.documentParse;

import android.util.Pair;

import java.util.List;

public class FunctionModuleListEntry {

    public final static String FUNCTION_MODULE_TYPE_CLOUD_TRANSFORM = "preview"; //功能模块类型：云文档渲染
    public final static String FUNCTION_MODULE_TYPE_CONTENT = "content_math"; //功能模块类型：内容打印


    private List<FunctionModule> resource;
    private String updateTime;

    public List<FunctionModule> getResource() {
        return resource;
    }

    public void setResource(List<FunctionModule> resource) {
        this.resource = resource;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * 获取功能模块的展示状态
     * @param moduleType
     * @return Pair<是否展示该模块, 错误信息>
     */
    public Pair<Boolean, String> getFunctionModuleShowType(String moduleType){
        // An absent or empty list hides every module, with a message saying no configuration list
        // came back.
        if (resource == null || resource.size() <= 0){
            return new Pair<>(false, "后台未返回功能模块配置列表List");
        }

        for (FunctionModule module : resource){
            // The first entry whose model matches decides the result, so any later duplicate of
            // the same type is ignored.
            if (module.getModel().equals(moduleType)){
                return new Pair<>(module.isShowFunctionModule(), module.isShowFunctionModule() ? "" : "后台控制不允许展示");
            }
        }
        // Reached when the list has entries but none match; the message names the requested type.
        return new Pair<>(false, "后台未返回该功能模块(" + moduleType +") 的展示状态");
    }


    /**
     * 类别名称
     * @param moduleType
     * @return
     */
    public static String  getFunctionModuleName(String moduleType){
        // A switch on a String throws NullPointerException for a null moduleType; any other
        // unmatched value gets the unknown-module name.
        switch (moduleType) {
            case FUNCTION_MODULE_TYPE_CLOUD_TRANSFORM:
                return "云文档渲染";
            case FUNCTION_MODULE_TYPE_CONTENT:
                return "内容打印";
            default:
                return "未知模块";
        }
    }

    public static class FunctionModule {

        private String model;
        private String state;

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public boolean isShowFunctionModule(){
            // An exact string comparison, so only "1" shows the module; values such as "01" or "
            // 1" hide it.
            return getState().equals("1"); // 1展示，其余不展示
        }

        @Override
        public String toString() {
            return "FunctionModule{model='" + model + "', state='" + state + "'}";
        }
    }

    @Override
    public String toString() {
        return "FunctionModuleList{resource=" + resource + "}";
    }
}
