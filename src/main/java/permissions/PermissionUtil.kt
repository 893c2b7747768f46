/*
 * Checks permissions with ContextCompat; an empty list counts as granted, since all() is true when
 * there are no elements.
 */
package permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionUtil {
    /** True when every one of [perms] is granted. */
    fun checkPermissions(ctx: Context, vararg perms: String): Boolean =
        perms.all { ContextCompat.checkSelfPermission(ctx, it) == PackageManager.PERMISSION_GRANTED }
}
