package com.fenvarex.appdetox.qualitytime

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The resources and the manifest that the first commit's code reaches by number and by intent. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun numericIdsInTheCodeResolveToTheirResources() {
        val res = app.resources
        // BreakShortcutActivity: shortcut name and icon; UsageNotifier: small icon;
        // DataBinderMapperImpl: layouts and the binding tag id; LockScreenActivity: its theme.
        assertEquals("string/take_a_break", res.getResourceTypeName(2131952241) + "/" + res.getResourceEntryName(2131952241))
        assertEquals("drawable/ic_shortcut_break", res.getResourceTypeName(2131165480) + "/" + res.getResourceEntryName(2131165480))
        assertEquals("drawable/ic_notification", res.getResourceTypeName(2131165467) + "/" + res.getResourceEntryName(2131165467))
        assertEquals("layout/activity_block", res.getResourceTypeName(2131492892) + "/" + res.getResourceEntryName(2131492892))
        assertEquals("layout/fragment_block", res.getResourceTypeName(2131492924) + "/" + res.getResourceEntryName(2131492924))
        assertEquals("id/dataBinding", res.getResourceTypeName(2131296462) + "/" + res.getResourceEntryName(2131296462))
        assertEquals("style/Theme.QualityTime.LockScreen", res.getResourceTypeName(2132017470) + "/" + res.getResourceEntryName(2132017470))
        // VersionFooterItem formats the version and the year into 2131952176.
        assertEquals("QualityTime 4.1.9 © 2024", app.getString(2131952176, "4.1.9", "2024"))
    }

    @Test
    fun launcherAndDeepLinksOpenMainActivity() {
        val main = "com.fenvarex.appdetox.qualitytime.MainActivity"
        assertEquals(main, app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className)
        // The deep links the code builds from deep_link_scheme and the package name.
        val uri = Uri.parse(app.getString(R.string.deep_link_scheme) + "://" + app.packageName + "/TakeABreakScreen")
        val view = Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(main, app.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
    }
}
