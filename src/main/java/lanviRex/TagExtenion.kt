package lanviRex

/**
 * Simple class name, which is empty for anonymous classes.
 */
fun Any.getTAG(): String = javaClass.simpleName
