package app.navigation

import android.content.Context
import android.net.Uri
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.R
import navigation.Destination

/** The block screen of a lock (BlockActivity): "BlockScreen/{lockId}". */
class DeepLinkBuilder(variant: Int) : Destination(variant) {
    override val baseRoute: String get() = "BlockScreen"

    override val params: List<NamedNavArgument>
        get() = listOf(navArgument("lockId") { type = NavType.LongType })

    /** The deep link to the block screen of lock lockId. */
    fun blockScreen(context: Context, lockId: Number): Uri = Uri.Builder()
        .scheme(context.getString(R.string.main_app_scheme))
        .authority(context.packageName)
        .appendEncodedPath(baseRoute)
        .appendEncodedPath(lockId.toString())
        .build()
}
