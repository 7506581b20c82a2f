package torvaRen

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The generic type raw<args...>, for Gson to parse a wrapper with a type argument.
 */
class ParameterizedTypeImpl(private val raw: Class<*>, private val args: Array<Type>) : ParameterizedType {

    override fun getRawType(): Type = raw

    override fun getActualTypeArguments(): Array<Type> = args.clone()

    override fun getOwnerType(): Type? = null
}
