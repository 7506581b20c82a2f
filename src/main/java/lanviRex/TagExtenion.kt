package lanviRex

/**
 * Simple class name, which is empty for anonymous classes.
 */
fun Any.getTAG(): String = javaClass.simpleName

/**
 * The same simple class name, read as a property.
 */
val Any.TAG: String
    @JvmName("tagOf") get() = javaClass.simpleName

/**
 * The same simple class name of the given object.
 */
@JvmName("getTAGOf")
fun getTAG(any: Any): String = any.javaClass.simpleName
