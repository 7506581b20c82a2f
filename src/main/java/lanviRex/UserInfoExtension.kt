/*
 * Maps a UserInfoBean field by field onto a new UserInfo.
 */
package lanviRex

import com.zaltalor.cloud.api.bean.UserInfo
import com.zaltalor.cloud.api.bean.UserInfoBean
import utils.DateUtils

internal fun UserInfoBean.toDbUserInfo() = UserInfo().also {
    with (this) {
        it.id = id
        it.username = username
        it.nickname = nickname
        it.avatar = avatar
        it.mobile = mobile
        it.email = email
        it.endTime = endTime
        // createTime arrives as a string and is turned into milliseconds.
        it.createTime = DateUtils.stringToTimeInMillis(createTime)
        // This is stamped with the time of conversion, not read from the bean.
        it.updateTime = System.currentTimeMillis()
        it.membershipStartTime = membershipStartTime
        it.membershipEndTime = membershipEndTime
        it.userRank = userRank
        it.onlineNum = onlineNum
    }
}
