package unnamed

import android.content.Context
import android.content.pm.PackageManager
import com.selbenex.agent.data.local.SelbenexLocalDatabase

/** The installed-app inventory: the package manager that reads it and the database that keeps it. */
class AppInventoryManager(context: Context, val db: SelbenexLocalDatabase) {
    val packageManager: PackageManager = context.packageManager
}
