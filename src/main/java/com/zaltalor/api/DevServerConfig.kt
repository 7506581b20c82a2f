/*
 * Holds selectable API host names for each environment plus one mutable current choice.
 */
package com.zaltalor.api

/**
 * 修改服务器接口地址[BASE]
 */

 class DevServerConfig {
    companion object{

        /**
         * 生产正式环境
         */
        const val RELEASE ="api-release.example"

        /**
         * 集成测试环境(发布前)
         */
        const val  PRE_HF = "api-pre.example"

        /**
         * 多人协作联调(默认,硬件测试查看输出信息使用)。
         */
        const val  DEFAULT = "api-uat.example"


        /**
         * 版本 兼容性验证或者特定功能联调
         */
        const val TEST1 = "api-uat1.example"

        const val TEST2 = "api-uat2.example"

        const val TEST3 = "api-uat3.example"

        const val TEST4 = "api-uat4.example"

        /**
         * Starts at the production host; any code reading it after a reassignment gets the new
         * host, and JvmField exposes it as a static field to Java.
         */
        @JvmField
        var BASE = RELEASE


    }

}
