package permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks for runtime permissions and reports the answer.
 */
object PermissionUtilsV2 {

    interface PermissionListener {
        fun onSuccess(context: Context?)

        /**
         * isAlwaysDenied: at least one permission was refused with "don't ask again".
         */
        fun onFailed(context: Context?, isAlwaysDenied: Boolean)
    }

    private val requestCounter = AtomicInteger()

    /**
     * Calls onSuccess at once when every permission is held; otherwise asks for the missing ones
     * and calls onSuccess or onFailed with the answer. The request is named after type;
     * description is not shown.
     */
    @JvmStatic
    fun applicationPermissions(
        activity: ComponentActivity,
        type: PermissionInfoHelper.PermissionType,
        listener: PermissionListener,
        description: String?,
        permissions: Array<String>
    ) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            listener.onSuccess(activity)
            return
        }
        val key = "permission_v2_${type.name}_${requestCounter.incrementAndGet()}"
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            key, ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            val denied = missing.filter { result[it] != true }
            if (denied.isEmpty()) {
                listener.onSuccess(activity)
            } else {
                val alwaysDenied = denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
                listener.onFailed(activity, alwaysDenied)
            }
        }
        launcher.launch(missing.toTypedArray())
    }
}
