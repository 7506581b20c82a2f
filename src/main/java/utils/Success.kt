package utils

/**
 * 最基础的封装类,表示 Success,拥有结果
 *
 * 用于表示请求成功,以及拥有的结果 data
 *
 * @param T
 * @property data T 结果
 */
class Success<out T>(val data: T) : BooleanExt<T>()
