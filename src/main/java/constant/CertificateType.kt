/*
 * Integer codes 0 through 11 select a certificate print mode: single page, grouped or multi-page
 * layout, or a named document such as an ID card, a passport or a business licence. The business
 * licence has separate horizontal and vertical codes.
 */
package constant

object CertificateType {
    /** 仅单页打印 */
    const val ONLY_SINGLE_PAGE        = 0

    /** 身份证 **/
    const val ID_CARD                 = 1

    /** 户口本 **/
    const val HOUSEHOLD_REGISTER      = 2

    /** 银行卡 **/
    const val BANK_CARD               = 3

    /** 社保卡 **/
    const val SOCIAL_SECURITY_CARD    = 4

    /** 分组打印 **/
    const val GROUP                   = 5

    /** 多页排版 **/
    const val MORE_GROUP              = 6

    /** 护照 **/
    const val PASSPORT                = 7

    /** 驾驶证 **/
    const val DRIVING_LICENSE         = 8

    /** 港澳通行证 **/
    const val TRAVEL_PERMIT           = 9

    /** 营业执照横版 **/
    const val BUSINESS_LICENSE_HORIZONTAL = 10

    /** 营业执照竖版 **/
    const val BUSINESS_LICENSE_VERTICAL   = 11
}
