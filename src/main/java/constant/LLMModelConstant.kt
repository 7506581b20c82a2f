package constant

/**
 * Model identifiers passed as plain strings; each value equals its constant name.
 */
object LLMModelConstant {

    const val SPARK_DESK = "SPARK_DESK"     // 讯飞星火
    const val DEEP_SEEK_V3 = "DEEP_SEEK_V3" // Deep seek V3
    const val DEEP_SEEK_R1 = "DEEP_SEEK_R1" // Deep seek R1



}
