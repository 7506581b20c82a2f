/*
 * One key, its value equal to its name, for the remember-password switch.
 */
package constant

object DistributionSpKey {

    /** 记住密码开关状态 **/
    const val ALLOW_PASSWORD_REMEMBER = "ALLOW_PASSWORD_REMEMBER"
}
