/*
 * Sets up the app's core services when it is constructed. It creates the notification channels on
 * Android O and later, registers power, package and time-setting broadcast receivers, and resolves
 * a persistent device UID. It then builds the api object, attaches its collaborators and manages a
 * daily repeating alarm. Afterwards it offers calls that start or stop the foreground service,
 * clear stored data and forward termination requests to the listener. The screen state is kept
 * both in screenOn and in api.K, and the power listener updates both together.
 */
package com.fenvarex.appdetox.qualitytimeforself.core

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.text.format.DateFormat

import androidx.core.content.ContextCompat

import com.fenvarex.appdetox.qualitytime.R
import com.fenvarex.appdetox.qualitytimeforself.core.android.DeviceBootReceiver
import com.fenvarex.appdetox.qualitytimeforself.core.android.PackageChangedReceiver
import com.fenvarex.appdetox.qualitytimeforself.core.android.PowerStateReceiver
import com.fenvarex.appdetox.qualitytimeforself.core.android.TimeSettingsReceiver
import com.fenvarex.appdetox.qualitytimeforself.core.android.service.QTService
import com.fenvarex.appdetox.qualitytimeforself.core.database.DatabaseManager
import com.fenvarex.appdetox.qualitytimeforself.core.notifications.NotificationIntentService

import f.i.b.c.a.a0.a
import f.i.b.c.a.b0.f_2
import f.i.b.c.a.b0.i_2
import f.i.b.c.a.h_2
import f.i.b.c.a.v

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.security.MessageDigest
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONException

/**
 * All setup runs in init. The listener passed in is stored by registerGeneralReceivers, not by a
 * direct assignment.
 */
class Core(application: QTApplication, coreEventListener: CoreEventListener) {
	/**
	 * Starts as true but is overwritten with PowerManager.isInteractive during init. PowerListener
	 * changes it with compareAndSet, so a repeated broadcast for the same state does nothing.
	 */
	private val screenOn: AtomicBoolean = AtomicBoolean(true)

	private var coreEventListener: CoreEventListener? = null

	private var powerStateReceiver: PowerStateReceiver? = null

	lateinit var application: QTApplication

	@JvmField
	var api: f_2

	lateinit var dataManager: h_2
		private set

	lateinit var sharedPreferencesManager: f.i.b.c.a.d0.b
		private set

	lateinit var coroutineOfflineRequestsManager: f.i.b.c.a.h0.e.a.s.b
		private set

	lateinit var iconsManager: a
		private set

	init {
		f.i.c.a.a.a(TAG, "init")

		this.application = application
		// Must be assigned before getDeviceUID runs, because that method reads and writes through
		// it. Reading a lateinit property before assignment throws.
		sharedPreferencesManager = f.i.b.c.a.d0.b()
		// Create notification channels for service, recap, break and update notifications
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val notifManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
			val notificationChannels = ArrayList<NotificationChannel>()

			// Foreground service notification channel
			var notificationChannel = NotificationChannel(
					"qt_service_channel",
					application.getString(R.string.lbl_notif_channel_service),
					NotificationManager.IMPORTANCE_MIN
			)
			// With IMPORTANCE_MIN, these settings keep the persistent service notification free of
			// badges, lights, sound and vibration.
			notificationChannel.setShowBadge(false)
			notificationChannel.enableLights(false)
			notificationChannel.setSound(null, null)
			notificationChannel.lightColor = Color.BLUE
			notificationChannel.enableVibration(false)
			notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
			notificationChannels.add(notificationChannel)

			// Recap notification channel
			notificationChannel = NotificationChannel(
					"qt_recap_channel",
					application.getString(R.string.lbl_notif_channel_recap),
					NotificationManager.IMPORTANCE_DEFAULT
			)
			notificationChannels.add(notificationChannel)

			// Break notification channel
			notificationChannel = NotificationChannel(
					"qt_break_channel",
					application.getString(R.string.lbl_notif_channel_break),
					NotificationManager.IMPORTANCE_DEFAULT
			)
			notificationChannels.add(notificationChannel)

			// Update notification channel
			notificationChannel = NotificationChannel(
					"qt_new_version_channel",
					application.getString(R.string.lbl_notif_channel_update),
					NotificationManager.IMPORTANCE_DEFAULT
			)
			notificationChannels.add(notificationChannel)

			// The channels are created on every construction. Android keeps the settings of an
			// existing channel with the same id, so a user's changes survive.
			notifManager.createNotificationChannels(notificationChannels)

			f.i.c.a.a.a(
					"NotificationUtils",
					"NotificationChannel created."
			)
		}

		registerGeneralReceivers(application, coreEventListener)

		// Try to get existing core device uid, we generate new one if there isn't any
		var deviceUID: String = getDeviceUID(application)

		val i = f.i.b.c.a.f0.a()
		val z = DatabaseManager(application) // Database manager
		val e: f.i.b.c.a.x.e_2
		// Locking on the class object means concurrent constructions share one lazily created e_2
		// instance.
		synchronized(f.i.b.c.a.x.e_2::class.java) {
			if (f.i.b.c.a.x.e_2.e == null) {
				f.i.b.c.a.x.e_2.e = f.i.b.c.a.x.e_2(application)
			}
			e = f.i.b.c.a.x.e_2.e
		}
		val baseUrl = f.i.f.c.b("https://api-service.example/")

		// Override existing UID with the UID defined in the debug config if any
		try {
			val debugConfig = f.i.f.c.a()
			f.i.b.a.b.f_2.b(0, "DeviceUtil", "getDebugConfigJsonObject() = $debugConfig")
			// Replaces the UID only when the key exists and its value is non-empty. A
			// JSONException keeps the computed UID.
			if (debugConfig != null) {
				if (debugConfig.has("deviceUid")) {
					val testDeviceUID = debugConfig.getString("deviceUid")
					if (!TextUtils.isEmpty(testDeviceUID)) {
						deviceUID = testDeviceUID
					}
				}
			}
		} catch (ignored: JSONException) {
		}

		api = f_2(application, baseUrl, deviceUID, i, z, sharedPreferencesManager)

		api.r = ApiListener()
		api.G = e

		val d = f.i.b.c.a.b0.d_2(api)
		api.x = d

		// Request queue storage
		val requestQueueStorage = i_2(z)
		api.t = requestQueueStorage

		var pm = application.getSystemService(Context.POWER_SERVICE) as PowerManager
		api.K = pm.isInteractive
		// Seeded from the same isInteractive value as api.K, so the first broadcast reporting the
		// opposite state raises an event.
		screenOn.set(api.K)
		api.y_2 = f.i.b.c.a.b0.k.c(api)

		// Handler bound to the main looper
		var handler = f.i.b.c.a.b0.j.d_2(application)
		handler.a = Handler(Looper.getMainLooper())
		api.a_4 = handler

		val monitor = f.i.b.c.a.b0.m.f_2(api)
		api.A = monitor

		val cronRetryTimer = f.i.b.c.a.b0.m.d_2(api)
		api.B = cronRetryTimer

		if (ContextCompat.checkSelfPermission(application, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
			// DeviceId can be accessed
			api.I0(false)
		}

		d.b = api.D

		dataManager = h_2(api)

		// Takes dataManager, so it must be created after it. The api object receives this manager
		// at the end of init.
		coroutineOfflineRequestsManager = f.i.b.c.a.h0.e.a.s.b(dataManager)

		iconsManager = a()

		if (DeviceBootReceiver.hasPendingBootEvent()) {
			// Post the pending device boot event
			l.b.a.c.b().f(f.i.b.c.a.b0.l.a.b.a())
		}

		//
		// Schedule daily process
		//
		val i2 = Intent(api.O, NotificationIntentService::class.java)
		i2.putExtra("notificationId", 5)
		// FLAG_NO_CREATE returns null when no matching PendingIntent exists, so alarmUp shows
		// whether the alarm is already set. Extras such as notificationId do not count when
		// PendingIntents are matched.
		val alarmUp = PendingIntent.getService(api.O, 0, i2, PendingIntent.FLAG_NO_CREATE) != null
		val pi2 = PendingIntent.getService(api.O, 0, i2, PendingIntent.FLAG_UPDATE_CURRENT)
		val am:AlarmManager = api.O.getSystemService(Context.ALARM_SERVICE) as AlarmManager
		// Always the next day at 08:00:00. For example, constructed at 22:30 on the 5th, the alarm
		// first fires at 08:00 on the 6th and then every INTERVAL_DAY. Construction at 07:00 also
		// targets the next day.
		val cal8am:Calendar = Calendar.getInstance()
		cal8am.add(Calendar.DAY_OF_MONTH, 1)
		cal8am.set(Calendar.HOUR_OF_DAY, 8)
		cal8am.set(Calendar.MINUTE, 0)
		cal8am.set(Calendar.SECOND, 0)
		// Schedules only when api.l_3 is true and no alarm exists, and cancels only when api.l_3
		// is false and one exists. In the other two cases nothing changes, so later launches do
		// not move the start time.
		if (api.l_3 && !alarmUp) {
			// Set the alarm to start at 8:00 a.m. tomorrow, repeating daily
			am.setRepeating(
					AlarmManager.RTC_WAKEUP,
					cal8am.timeInMillis,
					AlarmManager.INTERVAL_DAY,
					pi2
			)
		} else if (!api.l_3 && alarmUp) {
			am.cancel(pi2)
		}

		// Server properties check, at most once a week
		val sp = api.v.a()
		val spLastCheck = sp.getLong("server_props_last_check", -1)
		val spNow = System.currentTimeMillis()
		// 604800000 ms equals 7 × 24 × 3600 × 1000, one week. A default of -1 means no check has
		// been recorded yet. The timestamp is rewritten only after that week has passed.
		if (spLastCheck < 0 || spNow - spLastCheck > 604800000L) {
			api.v.d(spNow, "server_props_last_check")
		}

		api.Z = coroutineOfflineRequestsManager

	}

	private fun deleteDatabase() {
		application.deleteDatabase("qtfs.db")
		return
	}

	/**
	 * Returns the stored UID only while device_activated is true. Otherwise it rebuilds the UID
	 * from hardware and system identifiers, hashes it and stores it under core.device_uid.
	 */
	private fun getDeviceUID(context: Context): String {
		var deviceUID = sharedPreferencesManager.a().let {
			var ret: String? = null
			if (it.getBoolean("device_activated", false)) {
				ret = sharedPreferencesManager.a().getString("core.device_uid", null)
			}
			ret
		}

		if (deviceUID == null) {
			val deviceUIDSources = ArrayList<String>()
			var deviceUIDAfterSources = ""

			// Serial number exposed by the USB driver, if readable
			var iSerial: String? = null
			// All lines are joined without separators and then trimmed of characters up to the
			// space character. Any read failure leaves iSerial null.
			val iSerialFile = File("/sys/class/android_usb/android0/iSerial")
			if (iSerialFile.exists()) {
				var stream: FileInputStream? = null
				var reader: BufferedReader? = null
				try {
					stream = FileInputStream(iSerialFile)
					reader = BufferedReader(InputStreamReader(stream))
					var content = ""
					while (true) {
						val line = reader.readLine() ?: break
						content += line
					}
					val trimmed = content.trim { it <= ' ' }
					if (trimmed.isNotEmpty()) {
						iSerial = trimmed
					}
				} catch (t: Throwable) {
				} finally {
					try {
						reader?.close()
					} catch (t: Throwable) {
						t.printStackTrace()
					}
					try {
						stream?.close()
					} catch (t: Throwable) {
						t.printStackTrace()
					}
				}
			}

			var buildSerial : String? = Build.SERIAL
			// The literal "unknown" is treated the same as a missing serial.
			if (buildSerial == null || buildSerial.equals("unknown")) {
				buildSerial = null
			}

			val wiFiMacAddress = f.i.f.d_2.c(context)
			val ethernetMacAddress = f.i.f.d_2.b()

			var androidID : String? = Settings.Secure.getString(
					context.contentResolver, Settings.Secure.ANDROID_ID
			)
			// This one fixed value is treated the same as a missing Android ID.
			if (androidID == null || androidID.equals("9774d56d682e549c")) {
				androidID = null
			}

			var imeiDeviceId : String? = null
			// A missing service raises an NPE. That NPE, and any exception from deviceId such as a
			// SecurityException without permission, is caught and leaves imeiDeviceId null.
			try {
				val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE)
						?: throw NullPointerException("null cannot be cast to non-null type android.telephony.TelephonyManager")
				imeiDeviceId = (telephonyManager as TelephonyManager).deviceId
			} catch (t: Throwable) {
			}

			// The sources are joined in a fixed order: build serial, iSerial (only if it differs
			// from the build serial), Android ID, phone id, then ethernet MAC. Reordering them
			// changes the hash and therefore the UID.
			if (buildSerial != null) {
				deviceUIDAfterSources += buildSerial
				deviceUIDSources.add("buildSerial")
			}

			if (iSerial != null && iSerial != buildSerial) {
				deviceUIDAfterSources += iSerial
				deviceUIDSources.add("iSerial")
			}

			if (androidID != null) {
				deviceUIDAfterSources += androidID
				deviceUIDSources.add("androidId")
			}

			val hasImeiDeviceId = imeiDeviceId != null
			if (imeiDeviceId != null) {
				deviceUIDAfterSources += imeiDeviceId
				deviceUIDSources.add("phoneId")
			}

			// If the device has an ethernet port, use its MAC address.
			val hasEthernetMacAddress = ethernetMacAddress != null
			if (ethernetMacAddress != null) {
				deviceUIDAfterSources += ethernetMacAddress
				deviceUIDSources.add("ethernetMac")
			}
			// Without phone id and ethernet MAC address, use the MAC address of the wifi adapter.
			var wiFiMac : String? = null
			// The wifi MAC is used only when there is neither a phone id nor an ethernet MAC. For
			// example, a phone with an IMEI never adds its wifi MAC.
			if (!hasImeiDeviceId && !hasEthernetMacAddress) {
				wiFiMac = wiFiMacAddress
				if (wiFiMacAddress != null) {
					deviceUIDAfterSources += wiFiMacAddress
					deviceUIDSources.add("wifiMac")
				}
			}

			// Without phone id, ethernet and wifi MAC addresses, fall back to a random UUID
			if (!hasImeiDeviceId && !hasEthernetMacAddress && wiFiMac == null) {
				val uuid = UUID.randomUUID()
				deviceUIDAfterSources += uuid
				deviceUIDSources.add("RANDOM UUID")
			}

			// Hash source devId
			try {
				val devIDBytes = deviceUIDAfterSources.toByteArray(Charsets.UTF_8)
				val digest = MessageDigest.getInstance("SHA-512")
				digest.update(devIDBytes)
				val messageDigest = digest.digest()

				// Create Hex String
				val hexString = CharArray(messageDigest.size * 2)
				val hexArray = f.i.f.b.a
				for (i in messageDigest.indices) {
					val v = messageDigest[i].toInt() and 0xFF
					hexString[i * 2] = hexArray[v ushr 4]
					hexString[i * 2 + 1] = hexArray[v and 0x0F]
				}
				deviceUIDAfterSources = String(hexString)
			} catch (e: Exception) {
				e.printStackTrace()
				// Fall back to the unhashed sources without colons
				deviceUIDAfterSources = Regex(":").replace(deviceUIDAfterSources, "")
			}

			deviceUID = deviceUIDAfterSources
			// The value is written even when device_activated is false, although it is read back
			// only once that flag is true.
			sharedPreferencesManager.d(deviceUID, "core.device_uid")
		}

		return deviceUID
	}

	/**
	 * Only the power receiver is kept in a field, so clearData can unregister only that one. The
	 * package and time receivers stay registered on the context.
	 */
	private fun registerGeneralReceivers(context: Context, core_o: CoreEventListener) {
		powerStateReceiver = PowerStateReceiver(PowerListener())
		context.registerReceiver(PackageChangedReceiver(), PackageChangedReceiver.getIntentFilter())
		context.registerReceiver(powerStateReceiver, PowerStateReceiver.getIntentFilter())
		coreEventListener = core_o
		context.registerReceiver(TimeSettingsReceiver(TimeListener()), TimeSettingsReceiver.getIntentFilter())
	}

	/**
	 * Does nothing when no listener is set. Anything the listener throws is swallowed.
	 */
	fun requestTermination() {
		try {
			coreEventListener?.let { it.onTerminateRequest() }
		} catch (e: Throwable) {
		}
	}

	/**
	 * Unregistering throws IllegalArgumentException when the receiver is not registered, for
	 * example on a second call, because the field is never cleared. That exception is ignored. The
	 * preferences are then cleared asynchronously through apply, and the qtfs.db database is
	 * deleted.
	 */
	fun clearData() {
		try {
			powerStateReceiver?.let { application.unregisterReceiver(it) }
		} catch (ex: IllegalArgumentException) {
		}

		sharedPreferencesManager.a().edit().clear().apply()
		deleteDatabase()
	}

	fun disableService() {
		api.V0(false)
		return
	}

	fun enableService() {
		api.V0(true)
		return
	}

	fun getApi(): v {
		return api
	}

	/**
	 * Starts the service only when both checks pass. Otherwise it returns silently, and any
	 * throwable, including a failed start, is swallowed. On O and later, the started service must
	 * call startForeground shortly after starting.
	 */
	fun startForegroundService(serviceClass : Class<out Service>) {
		try {
			val acn = f.i.b.c.a.c0.a.a_4

			// The foreground notification must be available before starting the service
			if (f.i.b.c.a.c0.a.b_3.value != null && acn.e()) {
				f.i.c.a.a.a(TAG, "Starting service " + serviceClass.simpleName)

				val intent = Intent(application, serviceClass)

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					application.startForegroundService(intent)
				} else {
					application.startService(intent)
				}

				// Posted with false after the start request. stopService posts the same kind of
				// event with true.
				l.b.a.c.b().f(f.i.b.c.a.b0.l.a.e.b(false))
			}
		} catch (e: Throwable) {
		}

		return
	}

	fun startQTService() {
		startForegroundService(QTService::class.java)
		return
	}

	fun startServiceIfNecessary() {
		// Both api.b_3 and api.L must be true before the service is started.
		if (api.b_3 && api.L) {
			startQTService()
		}
		return
	}

	fun stopQTService() {
		stopService(QTService::class.java)
		return
	}

	fun stopService(serviceClass: Class<out Service>) {
		try {
			// The event is posted from a new thread, so it can arrive before or after stopService
			// takes effect.
			object : Thread() {
				override fun run() {
					super.run()
					l.b.a.c.b().f(f.i.b.c.a.b0.l.a.e.b(true))
				}
			}.start()
			f.i.c.a.a.a(
					TAG,
					"Stopping service " + serviceClass.getSimpleName()
			)
			val intent = Intent(application, serviceClass)
			application.stopService(intent)
		} catch (e: Throwable) {
		}

		return
	}


	/**
	 * compareAndSet makes sure only a real change of state updates api.K and posts an event.
	 */
	inner class PowerListener : PowerStateReceiver.PowerStateListener {
		override fun powerOn() {
			if (screenOn.compareAndSet(false, true)) {
				api.K = true
				l.b.a.c.b().f(f.i.b.c.a.b0.l.a.b.c(true))
			}
		}

		override fun standBy() {
			if (screenOn.compareAndSet(true, false)) {
				api.K = false
				l.b.a.c.b().f(f.i.b.c.a.b0.l.a.b.c(false))
			}
		}
	}

	inner class ApiListener : f_2.s {

	}

	inner class TimeListener : TimeSettingsReceiver.TimeSettingsListener {
		override fun timeSettingsChanged() {
			// Re-read on every change of time settings, so api.g follows the system's 12- or
			// 24-hour choice.
			api.g = DateFormat.is24HourFormat(application)
		}

	}

	/**
	 * requestTermination forwards to this single callback.
	 */
	interface CoreEventListener {
		fun onTerminateRequest()
	}

	companion object {
		const val TAG = "Core"
	}

} // Class
