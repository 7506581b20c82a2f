package utils

import java.util.UUID

/**
 * What a BLE advertisement carries: its service UUIDs and the local name (null when absent).
 */
data class BleAdvertisedData(val uuids: List<UUID>, val name: String?)
