/*
 * Turns one page of Room query rows into domain objects, choosing one of five conversions by the
 * kind value set at construction and using the source object as the helper that conversion needs.
 * Kind 0 builds one timeline entry per mission row. It first collects the distinct dates on the
 * page, then runs a second query for the adjusted usage reports between the oldest and newest
 * date, and splits, merges and groups those reports per day before attaching them to the rows.
 * Kind 1 reads lock profiles in two passes over a rewindable copy: it gathers profile ids, hands
 * the id map to the source, then pairs each profile with its lock list. Kinds 2 and 3 map
 * muted-notification and usage-alert rows one to one, and any other kind, including the 4 set by
 * the second constructor, maps ranking rows whose columns may be absent.
 */
package app.dao

import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getColumnIndex
import android.database.Cursor
import android.database.MatrixCursor
import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.sqlite.db.SimpleSQLiteQuery
import app.data.entity.AdjustedUsageReportEntity
import app.data.entity.LockEntity
import app.data.entity.SellaRelWithLocksEntity
import app.data.entity.LockProfilesV2Entity
import app.data.entity.MutedNotificationsEntity
import app.data.entity.QTUsageAlertEntity
import app.database.adapters.SellaRelDaoImpl
import app.database.adapters.ScreenUnlockDaoImpl
import app.database.adapters.UsageAlertDaoImpl
import app.lock.model.AlertScope
import app.lock.model.Category
import app.lock.model.IconType
import app.lock.model.MissionType
import app.lock.model.AlertType
import app.model.AppUsageMissionResult
import app.model.BreakTimeMissionResult
import app.model.DeviceScreenUnlockMissionResult
import app.model.DeviceUsageMissionResult
import app.model.GroupKey
import app.model.GroupMember
import app.model.GroupMember2
import app.model.NormalDiffEntry
import app.model.NormalUsageState
import app.model.RankingData
import app.model.TimelineData
import app.model.TimelineItem
import app.model.UnknownMissionResult
import app.model.UsageReport
import app.util.AppHelpers as UtilHelpers
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CancellationException
import converters.StringSetConverter
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Paging source whose pages hold mixed item types as Any; the caller picks the row layout through
 * the constructor and must supply a source object of the type the chosen kind casts to.
 */
class RoomRowsPagingSource : LimitOffsetPagingSource<Any> {
	/**
	 * Selects the branch of convertRows: 0 timeline, 1 lock profiles with locks, 2 muted
	 * notifications, 3 usage alerts, and anything else ranking rows.
	 */
	val kind: Int
	/**
	 * Cast on use: to UsageRepository for kind 0, SellaRelDaoImpl for kind 1 and UsageAlertDaoImpl
	 * for kind 3; kind 2 and the ranking branch never read it.
	 */
	val source: Any?
	constructor(query: RoomSQLiteQuery, source: Any?, database: RoomDatabase, tables: Array<String>, kind: Int) : super(query, database, *tables) {
		this.kind = kind
		this.source = source
	}

	/**
	 * Fixes kind at 4, which falls through to the ranking branch of convertRows.
	 */
	constructor(query: SimpleSQLiteQuery, queryProvider: Any?, db: RoomDatabase, tables: Array<String>) : super(query, db, *tables) {
		this.kind = 4
		this.source = queryProvider
	}

	/**
	 * Fixes kind at 0 for the timeline; a null database throws at the !! before the base
	 * constructor runs.
	 */
	constructor(source: UsageRepository, query: SimpleSQLiteQuery, database: QualityTimeDatabase?, tables: Array<String>) : super(query, database!!, *tables) {
		this.kind = 0
		this.source = source
	}

	/**
	 * Called for each loaded page with a cursor over that page's rows; returns one item per row,
	 * except kind 0, which may add one trailing item.
	 */
	public override fun convertRows(cursor: Cursor): ArrayList<Any> {
		val source = this.source
		when (kind) {
			0 -> {
				// Room's paging cursor reads forward only; the two passes below read a copy that rewinds.
				val cursor = MatrixCursor(cursor.columnNames).apply {
					// Every non-null cell is copied as a string, so later getLong and getInt calls
					// on the copy parse the text back into a number.
					while (cursor.moveToNext()) addRow(Array<Any?>(cursor.columnCount) { if (cursor.isNull(it)) null else cursor.getString(it) })
				}
				// getColumnIndex gives -1 for a missing column instead of throwing; only date and
				// totalUsage are checked for -1 below, so the other four columns must be present.
				val dateIndex = getColumnIndex(cursor, "date")
				val totalUsageIndex = getColumnIndex(cursor, "totalUsage")
				val missionIdIndex = getColumnIndex(cursor, "missionId")
				val typeIndex = getColumnIndex(cursor, "type")
				val packageNameIndex = getColumnIndex(cursor, "packageName")
				val valueIndex = getColumnIndex(cursor, "value")
				val result = ArrayList<Any>(cursor.count)
				// Keyed by date string. It is first filled with empty lists so the keys act as the
				// set of distinct dates, and later each value is replaced with that day's grouped
				// items.
				val cardData = HashMap<String, Iterable<Any?>>()
				while (cursor.moveToNext()) if (!cursor.isNull(dateIndex)) cardData.put(cursor.getString(dateIndex), persistentListOf())
				// Rewinds the copy so the mission loop further down starts again at the first row;
				// without it that loop would see no rows.
				cursor.moveToPosition(-1)
				// Dates are parsed as ISO yyyy-MM-dd strings, so string order equals date order;
				// for days D1 < D2 < D3 the keys become D3, D2, D1, newest first.
				val cardKeys = cardData.keys.sortedDescending()
				val newestDate = cardKeys.firstOrNull()
				val oldestDate = cardKeys.lastOrNull()
				// A page with no rows, or only null dates, skips the report query and uses an
				// empty list, so every day below gets no items.
				val timeData = if (newestDate != null && oldestDate != null) {
					(((source as UsageRepository).qualityTimeDatabase.get())).qualityTimeDao().let { dao ->
						val rangeStartMillis = LocalDate.parse(oldestDate).atStartOfDay(ZoneId.systemDefault()).let(UtilHelpers::startOfDayMillis)
						val rangeEndMillis = LocalDate.parse(newestDate).atStartOfDay(ZoneId.systemDefault()).let(UtilHelpers::endOfDayMillis)
						val database = (dao as ScreenUnlockDaoImpl).database
						// One query covers the whole date span of the page; reports are sorted
						// into days in memory afterwards instead of querying once per day.
						val query = RoomSQLiteQuery.acquire(
							"\n            SELECT *\n            FROM AdjustedUsageReportEntity\n            WHERE adjusted_start_time >= ?\n                AND adjusted_end_time <= ?\n            ORDER BY \n                adjusted_start_time, \n                adjusted_end_time\n        ",
							2
						)
						query.bindLong(1, rangeStartMillis)
						query.bindLong(2, rangeEndMillis)
						// Room check that this blocking read is not running inside a suspending
						// transaction.
						database.assertNotSuspendingTransaction()
						val reportCursor = query(database, query, false)
						try {
							val uidIndex = getColumnIndexOrThrow(reportCursor, "adjusted_uid")
							val packageIdIndex = getColumnIndexOrThrow(reportCursor, "adjusted_package_id")
							val appNameIndex = getColumnIndexOrThrow(reportCursor, "adjusted_app_name")
							val isSentIndex = getColumnIndexOrThrow(reportCursor, "adjusted_is_sent")
							val startTimeIndex = getColumnIndexOrThrow(reportCursor, "adjusted_start_time")
							val endTimeIndex = getColumnIndexOrThrow(reportCursor, "adjusted_end_time")
							val reports = ArrayList<AdjustedUsageReportEntity>(reportCursor.count)
							while (reportCursor.moveToNext()) {
								val uid = reportCursor.getString(uidIndex)
								val packageId = if (reportCursor.isNull(packageIdIndex)) null else reportCursor.getString(packageIdIndex)
								val appName = if (reportCursor.isNull(appNameIndex)) null else reportCursor.getString(appNameIndex)
								// Stored as an integer: any non-zero value reads as true, and SQL
								// NULL stays null.
								val isSent = if (reportCursor.isNull(isSentIndex)) null else reportCursor.getInt(isSentIndex) != 0
								val startTime = if (reportCursor.isNull(startTimeIndex)) null else reportCursor.getLong(startTimeIndex)
								val endTime = if (reportCursor.isNull(endTimeIndex)) null else reportCursor.getLong(endTimeIndex)
								reports.add(AdjustedUsageReportEntity(uid, packageId, appName, startTime, endTime, isSent))
							}
							reports
						} finally {
							reportCursor.close()
							query.release()
						}
					}
				} else emptyList<AdjustedUsageReportEntity>()
				// Walks the days newest first; each day's items depend only on the reports whose
				// start falls within that day's bounds.
				for (day in cardKeys) {
					val date = LocalDate.parse(day)
					val startMillis = date.atStartOfDay(ZoneId.systemDefault()).let(UtilHelpers::startOfDayMillis)
					val endMillis = date.atStartOfDay(ZoneId.systemDefault()).let(UtilHelpers::endOfDayMillis)
					// A report with no start time counts as starting at 0, so it lands only in a
					// day whose range contains 0; filtering keeps the query's start-time order.
					val states = timeData.filter { report -> (report.startTime ?: 0L) in startMillis..endMillis }.map { report ->
						NormalUsageState(UsageReport(
							uid = report.uid,
							endTime = report.endTime,
							sent = report.sent,
							packageName = report.packageName,
							appName = report.appName,
							startTime = report.startTime
						))
					}
					val entries = ArrayList<Any?>()
					// Builds the day's raw sequence: an optional leading "start" gap, each usage
					// followed by the gap to the next usage, and after the last usage an optional
					// "end" gap.
					states.indices.forEach { idx ->
						val current = states[idx]
						val next = states.getOrNull(idx + 1)
						val gapStart = current.usageReport.startTime?.minus(startMillis)
						// Only the first usage can add a leading gap, and only when it starts
						// after the day's start bound; a first start 90,000 ms past the bound
						// gives a gap of 90,000.
						if (idx == 0 && gapStart != null && gapStart > 0) entries.add(NormalDiffEntry(gapStart, startMillis, null, "start", false))
						entries.add(current)
						if (next != null) {
							// The gap runs from this usage's end to the next one's start. It is
							// flagged as an app change when the two package names differ, which
							// the merge step depends on, and its id joins both state ids with &.
							val gap = (next.usageReport.startTime ?: Long.MIN_VALUE) - (current.usageReport.endTime ?: Long.MAX_VALUE)
							entries.add(
								NormalDiffEntry(
									gap,
									current.usageReport.endTime,
									null,
									"${current.id}&${next.id}",
									current.usageReport.packageName != next.usageReport.packageName
								)
							)
						} else {
							val diff = endMillis - (current.usageReport.endTime ?: Long.MAX_VALUE)
							val endDate = Instant.ofEpochMilli(endMillis).atZone(ZoneId.systemDefault()).toLocalDate()
							// The trailing gap needs at least one whole second (a diff of 999 ms
							// gives 0), and it is left out for a day whose end bound falls on the
							// current date.
							if (diff / 1000 > 0 && endDate != LocalDate.now()) {
								entries.add(NormalDiffEntry(diff, current.usageReport.endTime, endMillis, "end", false))
							}
						}
					}
					// Consecutive usage of the same app is merged into a single entry
					val merged = ArrayList<Any?>()
					// Walks the raw sequence once; a merged run is consumed whole, so the index
					// jumps past it instead of moving one step.
					var index = 0
					while (index <= entries.lastIndex) {
						val current = entries[index]
						if (current is NormalUsageState) {
							// The run holds NormalUsageState items with the same package and the gap
							// entries between them, so it stops at the first gap to a different app.
							// The merged item spans the earliest start to the latest end.
							val sameApp = entries.slice(index..entries.lastIndex).takeWhile {
								// Start and end gaps carry appChanged false, so an end gap right
								// after a same-app run is swallowed into it. The first element is
								// current itself, so the run always has at least one item.
								it is NormalUsageState && it.usageReport.packageName == current.usageReport.packageName || it is NormalDiffEntry && !it.appChanged
							}
							// Example: A 100-200, then a gap of 50 with no app change, then A
							// 250-400, then a gap to B with an app change. This yields the run [A,
							// gap, A], one A spanning 100 to 400, and the gap to B is handled on
							// the next pass.
							if (sameApp.size > 1) {
								merged.add(NormalUsageState(
									current.usageReport.copy(
										startTime = sameApp.filterIsInstance<NormalUsageState>().minOf { it.usageReport.startTime ?: 0L },
										endTime = sameApp.filterIsInstance<NormalUsageState>().maxOf { it.usageReport.endTime ?: 0L }
									)
								))
								val last = sameApp.last()
								// A run that ends in a gap keeps that gap after the merged usage;
								// gaps inside the run are dropped.
								if (last is NormalDiffEntry) merged.add(last)
								index = entries.indexOf(last) + 1
								continue
							}
						}
						merged.add(current)
						index++
					}
					// Usage separated by gaps of at most one minute is grouped
					val grouped = ArrayList<Any?>()
					index = 0
					// Every usage joins the run, but a gap joins only if it is at most 60000 ms,
					// so the run ends at the first longer gap.
					while (merged.isNotEmpty() && index <= merged.lastIndex) {
						val current = merged[index]
						val subEntries = merged.slice(index..merged.lastIndex).takeWhile {
							it is NormalUsageState || it is NormalDiffEntry && it.diff <= 60000
						}
						when {
							// A lone usage, or an entry whose run has only itself, is copied
							// unchanged.
							subEntries.size <= 1 -> grouped.add(current)
							current is NormalUsageState -> {
								// The key lists every usage report in the run and is tagged with
								// the run's first report, which each member also carries.
								grouped.add(GroupKey(subEntries.filterIsInstance<NormalUsageState>().map { it.usageReport }, current.usageReport))
								// Usages become GroupMember2, marked as first or last in the run;
								// gaps become GroupMember. Example: A, a 30 s gap, B, then a 5 min
								// gap gives a key for A and B, then A marked first, the gap, and B
								// marked last; the 5 min gap is handled next.
								subEntries.mapTo(grouped) { entry ->
									if (entry is NormalUsageState) GroupMember2(entry.usageReport, subEntries.first() == entry, subEntries.last() == entry, current.usageReport)
									else if (entry is NormalDiffEntry) entry.let {
										GroupMember(it.diff, it.startTime, it.endTime, it.id, it.appChanged, current.usageReport)
									}
									else entry
								}
								// Points at the run's last element so that the index++ below moves
								// past the whole run.
								index = merged.indexOf(subEntries.last())
							}
						}
						index++
					}
					// Replaces the placeholder list, so each date key now maps to its finished
					// items.
					cardData[day] = grouped.toImmutableList()
				}
				// Builds one TimelineData per row of the copy; the report processing above does
				// not move this cursor.
				while (cursor.moveToNext()) {
					val date = if (dateIndex == -1 || cursor.isNull(dateIndex)) null else cursor.getString(dateIndex)
					// A missing totalUsage column yields 0 for every row.
					val usage = if (totalUsageIndex == -1) 0L else cursor.getLong(totalUsageIndex)
					val id = cursor.getLong(missionIdIndex)
					val type: String = cursor.getString(typeIndex)
					// A missing date column or a null date throws here, before the row's mission
					// is built.
					date!!
					val packageName: String = cursor.getString(packageNameIndex)
					val value = cursor.getLong(valueIndex)
					// An unknown type string falls back to MissionType.Unknown;
					// CancellationException is rethrown so coroutine cancellation is not
					// swallowed.
					val mission = runCatching { MissionType.valueOf(type) }.getOrElse {
						if (it is CancellationException) throw it
						MissionType.Unknown
					}.let { missionType ->
						when (missionType) {
							// For DeviceUsage, BreakTime and AppUsage the stored value is
							// multiplied by 60,000, so 30 becomes 1,800,000; DeviceScreenUnlock
							// passes it through. Only DeviceUsage receives the row's total usage.
							MissionType.DeviceUsage        -> DeviceUsageMissionResult(id, value * 60 * 1000, usage, date)
							MissionType.BreakTime          -> BreakTimeMissionResult(id, value * 60 * 1000, 0, date)
							MissionType.DeviceScreenUnlock -> DeviceScreenUnlockMissionResult(id, value, 0, date)
							MissionType.AppUsage           -> AppUsageMissionResult(id, date, value * 60 * 1000, 0, packageName)
							MissionType.Unknown            -> UnknownMissionResult()
						}
					}
					// Every non-null row date was a key in the date pass, so the lookup finds a
					// list; only its TimelineItem elements are kept.
					result.add(TimelineData(date, usage, mission, cardData[date]!!.filterIsInstance<TimelineItem>().toImmutableList()))
				}
				// Trailing empty entry for the day before the last loaded date
				(result.lastOrNull() as TimelineData?)?.date?.let { lastDate ->
					val previousDay = ZonedDateTime.of(LocalDate.parse(lastDate, DateTimeFormatter.ofPattern("yyyy-MM-dd")), LocalTime.MIDNIGHT, ZoneId.systemDefault())
						.minusDays(1L).toLocalDate().toString()
					// Has usage -2 and no items, and is added only when at least one row was
					// converted.
					result.add(TimelineData(previousDay, -2L, UnknownMissionResult(), persistentListOf()))
				}
				return result
			}
			1 -> {
				// Room's paging cursor reads forward only; the two passes below read a copy that rewinds.
				val cursor = MatrixCursor(cursor.columnNames).apply {
					while (cursor.moveToNext()) addRow(Array<Any?>(cursor.columnCount) { if (cursor.isNull(it)) null else cursor.getString(it) })
				}
				// getColumnIndexOrThrow means every listed column must exist in the result, unlike
				// in the timeline branch.
				val idIndex = getColumnIndexOrThrow(cursor, "_id")
				val displayNameIndex = getColumnIndexOrThrow(cursor, "display_name")
				val permittedAppsIndex = getColumnIndexOrThrow(cursor, "permitted_apps")
				val exitPenaltyIndex = getColumnIndexOrThrow(cursor, "exit_penalty")
				val exitPenaltyValueIndex = getColumnIndexOrThrow(cursor, "exit_penalty_value")
				val stopNotificationsIndex = getColumnIndexOrThrow(cursor, "stop_notifications")
				val blockCallsIndex = getColumnIndexOrThrow(cursor, "block_calls")
				val userAttemptToInvokeBlockIndex = getColumnIndexOrThrow(cursor, "user_attempt_to_invoke_block")
				val autoReplyIndex = getColumnIndexOrThrow(cursor, "auto_reply")
				val autoReplyMessageIndex = getColumnIndexOrThrow(cursor, "auto_reply_message")
				val permittedContactsIndex = getColumnIndexOrThrow(cursor, "permitted_contacts")
				val allowEditPermittedAppsIndex = getColumnIndexOrThrow(cursor, "allowEditPermittedApps")
				val iconIndex = getColumnIndexOrThrow(cursor, "icon")
				val isDefaultIndex = getColumnIndexOrThrow(cursor, "isDefault")
				// Maps each profile id on the page to a list for its locks; the rewindable copy is
				// needed because ids are gathered before any profile is built.
				val _collectionLocks = LongSparseArray<ArrayList<LockEntity>>()
				while (cursor.moveToNext()) {
					val temp = if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex)
					if (temp != null) {
						// Duplicate ids keep the first list, so rows sharing an id share one list.
						if (_collectionLocks.indexOfKey(temp) < 0) _collectionLocks.put(
							temp,
							ArrayList()
						)
					}
				}
				// Rewinds the copy for the second pass; the id map is passed to
				// fetchLocksByProfileId before any row is built.
				cursor.moveToPosition(-1)
				(source as SellaRelDaoImpl).fetchLocksByProfileId(_collectionLocks as LongSparseArray<ArrayList<LockEntity>?>)
				val result = ArrayList<Any>(cursor.count)
				while (cursor.moveToNext()) {
					val _tmpId: Long?
					if (cursor.isNull(idIndex)) _tmpId = null else _tmpId = cursor.getLong(idIndex)
					val _tmpDisplayName = cursor.getString(displayNameIndex)
					val _tmpPermittedAppsRaw: String?
					if (cursor.isNull(permittedAppsIndex)) {
						_tmpPermittedAppsRaw = null
					} else {
						_tmpPermittedAppsRaw = cursor.getString(permittedAppsIndex)
					}
					val _tmpPermittedApps: Set<String>
					// A null permitted_apps value, or one the converter turns into null, throws;
					// permitted_contacts below may stay null.
					_tmpPermittedApps = StringSetConverter.fromString(_tmpPermittedAppsRaw)
						?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.Set<kotlin.String>', but it was NULL.")
					val _tmpExitPenalty: Boolean
					val _tmpExitPenaltyRaw: Int
					_tmpExitPenaltyRaw = cursor.getInt(exitPenaltyIndex)
					_tmpExitPenalty = _tmpExitPenaltyRaw != 0
					val _tmpExitPenaltyValue: Long
					_tmpExitPenaltyValue = cursor.getLong(exitPenaltyValueIndex)
					val _tmpStopNotifications: Boolean
					val _tmpStopNotificationsRaw: Int
					_tmpStopNotificationsRaw = cursor.getInt(stopNotificationsIndex)
					_tmpStopNotifications = _tmpStopNotificationsRaw != 0
					val _tmpBlockCalls: Boolean
					val _tmpBlockCallsRaw: Int
					_tmpBlockCallsRaw = cursor.getInt(blockCallsIndex)
					_tmpBlockCalls = _tmpBlockCallsRaw != 0
					val _tmpUserAttemptToInvokeBlock: Boolean
					val _tmpUserAttemptToInvokeBlockRaw: Int
					_tmpUserAttemptToInvokeBlockRaw = cursor.getInt(userAttemptToInvokeBlockIndex)
					_tmpUserAttemptToInvokeBlock = _tmpUserAttemptToInvokeBlockRaw != 0
					val _tmpAutoReply: Boolean
					val _tmpAutoReplyRaw: Int
					_tmpAutoReplyRaw = cursor.getInt(autoReplyIndex)
					_tmpAutoReply = _tmpAutoReplyRaw != 0
					val _tmpAutoReplyMessage: String?
					if (cursor.isNull(autoReplyMessageIndex)) {
						_tmpAutoReplyMessage = null
					} else {
						_tmpAutoReplyMessage = cursor.getString(autoReplyMessageIndex)
					}
					val _tmpPermittedContactsRaw: String?
					if (cursor.isNull(permittedContactsIndex)) {
						_tmpPermittedContactsRaw = null
					} else {
						_tmpPermittedContactsRaw = cursor.getString(permittedContactsIndex)
					}
					val _tmpPermittedContacts: Set<String>?
					_tmpPermittedContacts =
						StringSetConverter.fromString(_tmpPermittedContactsRaw)
					val _tmpAllowEditPermittedApps: Boolean
					val _tmpAllowEditPermittedAppsRaw: Int
					_tmpAllowEditPermittedAppsRaw = cursor.getInt(allowEditPermittedAppsIndex)
					_tmpAllowEditPermittedApps = _tmpAllowEditPermittedAppsRaw != 0
					val _tmpIcon: IconType
					val _tmpIconName: String
					_tmpIconName = cursor.getString(iconIndex)
					// The stored icon name is mapped to an IconType by
					// SellaRelDaoImpl.iconFromName.
					_tmpIcon = SellaRelDaoImpl.iconFromName(_tmpIconName)
					val _tmpIsDefault: Boolean
					val _tmpIsDefaultRaw: Int
					_tmpIsDefaultRaw = cursor.getInt(isDefaultIndex)
					_tmpIsDefault = _tmpIsDefaultRaw != 0
					val _item: LockProfilesV2Entity
					_item = LockProfilesV2Entity(
						_tmpId,
						_tmpDisplayName,
						_tmpPermittedApps,
						_tmpExitPenalty,
						_tmpExitPenaltyValue,
						_tmpStopNotifications,
						_tmpBlockCalls,
						_tmpUserAttemptToInvokeBlock,
						_tmpAutoReply,
						_tmpAutoReplyMessage,
						_tmpPermittedContacts,
						_tmpAllowEditPermittedApps,
						_tmpIcon,
						_tmpIsDefault
					)
					val _tmpLocksCollection: ArrayList<LockEntity>
					val _tmpKey: Long?
					if (cursor.isNull(idIndex)) _tmpKey = null else _tmpKey = cursor.getLong(idIndex)
					if (_tmpKey != null) {
						// The keys come from the first pass; a key with no list in the map throws.
						_tmpLocksCollection = _collectionLocks.get(_tmpKey) ?: throw IllegalStateException("Required value was null.")
					} else {
						// A profile without an id gets a new empty lock list.
						_tmpLocksCollection = ArrayList<LockEntity>()
					}
					val _item_1: SellaRelWithLocksEntity
					_item_1 = SellaRelWithLocksEntity(_item, _tmpLocksCollection)
					result.add(_item_1)
				}
				return result
			}
			2 -> {
				// A single pass straight over Room's cursor; no copy is needed because each row is
				// read once.
				val idIndex = getColumnIndexOrThrow(cursor, "_id")
				val timestampGmtIndex = getColumnIndexOrThrow(cursor, "timestamp_gmt")
				val blockEndGmtIndex = getColumnIndexOrThrow(cursor, "block_end_gmt")
				val valueIndex = getColumnIndexOrThrow(cursor, "value")
				val typeIndex = getColumnIndexOrThrow(cursor, "type")
				val isReadIndex = getColumnIndexOrThrow(cursor, "is_read")
				val titleIndex = getColumnIndexOrThrow(cursor, "title")
				val textIndex = getColumnIndexOrThrow(cursor, "text")
				val subTextIndex = getColumnIndexOrThrow(cursor, "subText")
				val result = ArrayList<Any>(cursor.count)
				while (cursor.moveToNext()) {
					val _tmpId: Long? = if (cursor.isNull(idIndex)) {
						null
					} else {
						cursor.getLong(idIndex)
					}
					val _tmpTimestampGmt: Long = cursor.getLong(timestampGmtIndex)
					val _tmpBlockEndGmt: Long? = if (cursor.isNull(blockEndGmtIndex)) {
						null
					} else {
						cursor.getLong(blockEndGmtIndex)
					}
					val _tmpValue = cursor.getString(valueIndex)
					val _tmpTypeRaw: Int? = if (cursor.isNull(typeIndex)) {
						null
					} else {
						cursor.getInt(typeIndex)
					}
					// The integer type is looked up in AlertType.byValue; a null column or a value
					// with no entry throws.
					val _tmpType: AlertType =
						(if (_tmpTypeRaw != null) AlertType.byValue[_tmpTypeRaw] else null)
							?: throw IllegalStateException("Expected NON-NULL 'com.fenvarex.appdetox.qualitytime.core.model.enums.AlertType', but it was NULL.")
					// is_read stays null when the column is null; otherwise any non-zero value is
					// true.
					val _tmpIsRead: Boolean? = if (cursor.isNull(isReadIndex)) {
						null
					} else {
						val _tmpIsReadRaw: Int = cursor.getInt(isReadIndex)
						_tmpIsReadRaw != 0
					}
					val _tmpTitle = cursor.getString(titleIndex)
					val _tmpText = cursor.getString(textIndex)
					val _tmpSubText = cursor.getString(subTextIndex)
					val _item: MutedNotificationsEntity =
						MutedNotificationsEntity(
							_tmpId,
							_tmpTimestampGmt,
							_tmpBlockEndGmt,
							_tmpValue,
							_tmpType,
							_tmpIsRead,
							_tmpTitle,
							_tmpText,
							_tmpSubText
						)
					result.add(_item)
				}
				return result
			}
			3 -> {
				val idIndex = getColumnIndexOrThrow(cursor, "_id")
				val typeIndex = getColumnIndexOrThrow(cursor, "type")
				val valueIndex = getColumnIndexOrThrow(cursor, "value")
				val extrasIndex = getColumnIndexOrThrow(cursor, "extras")
				val enabledIndex = getColumnIndexOrThrow(cursor, "enabled")
				val modifiedAtIndex = getColumnIndexOrThrow(cursor, "modifiedAt")
				val result = ArrayList<Any>(cursor.count)
				while (cursor.moveToNext()) {
					val _item: QTUsageAlertEntity
					val _tmpId: Long?
					if (cursor.isNull(idIndex)) _tmpId = null else _tmpId = cursor.getLong(idIndex)
					val _tmpType: AlertScope
					val _tmpTypeRaw: String
					_tmpTypeRaw = cursor.getString(typeIndex)
					// The type string is parsed by the UsageAlertDaoImpl given as source, so this
					// branch needs that source.
					_tmpType = (source as UsageAlertDaoImpl).parseAlertScope(_tmpTypeRaw)
					val _tmpValue: Long
					_tmpValue = cursor.getLong(valueIndex)
					val _tmpExtras: String?
					if (cursor.isNull(extrasIndex)) {
						_tmpExtras = null
					} else {
						_tmpExtras = cursor.getString(extrasIndex)
					}
					val _tmpEnabled: Boolean
					val _tmpEnabledRaw: Int
					_tmpEnabledRaw = cursor.getInt(enabledIndex)
					_tmpEnabled = _tmpEnabledRaw != 0
					val _tmpModifiedAt: Long
					_tmpModifiedAt = cursor.getLong(modifiedAtIndex)
					_item = QTUsageAlertEntity(
						_tmpId,
						_tmpType,
						_tmpValue,
						_tmpExtras,
						_tmpEnabled,
						_tmpModifiedAt
					)
					result.add(_item)
				}
				return result
			}
			else -> {
				// Ranking columns may be absent from the query: a missing text column gives null
				// and a missing value column gives 0.
				val packageNameIndex = getColumnIndex(cursor, "packageName")
				val appNameIndex = getColumnIndex(cursor, "appName")
				val valueIndex = getColumnIndex(cursor, "value")
				val categoryIndex = getColumnIndex(cursor, "category")
				val result = ArrayList<Any>(cursor.count)
				while (cursor.moveToNext()) {
					val packageName = if (packageNameIndex == -1 || cursor.isNull(packageNameIndex)) null else cursor.getString(packageNameIndex)
					val appName = if (appNameIndex == -1 || cursor.isNull(appNameIndex)) null else cursor.getString(appNameIndex)
					val value = if (valueIndex == -1) 0L else cursor.getLong(valueIndex)
					val category = if (categoryIndex == -1 || cursor.isNull(categoryIndex)) {
						null
					} else {
						// Needs an exact, case-sensitive match to one of three names; any other
						// string throws IllegalArgumentException and fails the page.
						when (val s: String = cursor.getString(categoryIndex)) {
							"Usage"        -> Category.Usage
							"Frequency"    -> Category.Frequency
							"ScreenUnlock" -> Category.ScreenUnlock
							else           -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ".plus(s))
						}
					}
					result.add(RankingData(packageName, appName, value, category))
				}
				return result
			}
		}
	}
}
