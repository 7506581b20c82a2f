/*
 * Lists the I/O modes as plain constants that carry no data.
 */
package com.zaltalor.lldHttp.constant

enum class IoMode {
    ipv4,
    ipv6,
    usb_sn,
    usb_fd,
    file,
    empty,
}
