package bean

import com.zaltalor.lldHttp.entity.device.UtilDeviceStatusResult

/**
 * Posted on the event bus when the printer's status or supplies change.
 */
class PostStatusEvent(
    val statusEvent: StatusEvent,
    val supply: UtilDeviceStatusResult.Supply?
)
