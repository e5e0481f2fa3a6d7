/*
 * Wraps the app's ORMLite-backed SQLite store behind a single facade for usage reports,
 * screen-unlock counts, usage alerts and their counters, IFTTT triggers, locks, profiles, delayed
 * tasks, muted notifications and installed-app records. Simple reads and writes go through typed
 * DAOs from the DaoManager built in the constructor. Chart and summary queries are assembled as
 * raw SQL strings and run on a readable database fetched from DatabaseOpenHelper for the same
 * context, then read from the cursor row by row. Most methods catch any failure and return an
 * empty list, zero, -1, null or nothing, so callers see missing data rather than exceptions. Bulk
 * saves pass this manager and the list to batch objects that are run through callBatchTasks.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import common.app.logging.log.Logger;
import app.modules.qualitytime.core.data.database.IftttTriggerBatch;
import app.modules.qualitytime.core.data.database.UnlockCountBatch;
import app.modules.qualitytime.core.data.database.UsageReportBatch;
import app.modules.qualitytime.core.data.util.CollectionUtils;
import app.modules.qualitytime.core.report.AppUsageReport;
import app.modules.qualitytime.core.report.chart.ChartDataPoint;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.StatementBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request.InstallAppInfoParameters;
import com.fenvarex.shared.objectmodel.IftttTrigger;
import com.fenvarex.shared.objectmodel.InstallAppInfo;
import com.fenvarex.shared.objectmodel.LHDelayedTask;
import com.fenvarex.shared.objectmodel.LHUsageReportV2;
import com.fenvarex.shared.objectmodel.Lock;
import com.fenvarex.shared.objectmodel.MutedNotification;
import com.fenvarex.shared.objectmodel.ProfileV2;
import com.fenvarex.shared.objectmodel.QTUnlocksCount;
import com.fenvarex.shared.objectmodel.QTUsageAlert;
import com.fenvarex.shared.objectmodel.QTUsageAlertCounter;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no cached rows of its own, so every call reads or writes the database directly and sees
 * whatever earlier calls have stored.
 */
public class DatabaseManager {

    /**
     * Log tag used when insertIftttTriggers logs each saved trigger.
     */
    private static final String CNAME = DatabaseManager.class.getName();

    /**
     * Source of every typed DAO used below, created once per manager from the context passed in.
     */
    private final DaoManager daoManager;
    /**
     * Kept so getHelper can fetch the open helper each time a raw query runs.
     */
    private Context         context;

    public DatabaseManager(Context context) {
        daoManager = new DaoManager(context);
        this.context = context;
    }

    /**
     * Deletes every row of the table, because the delete builder has no where clause; any error is
     * swallowed, so clearAllTables still moves on to the next table when one delete fails.
     */
    private <T> void clearDao(Dao dao) {
        try {
            dao.deleteBuilder().delete();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Looks the helper up again on each call instead of holding it in a field.
     */
    private OrmLiteSqliteOpenHelper getHelper() {
        return DatabaseOpenHelper.getHelper(context);
    }

    /**
     * The type is always part of the filter, but opt_pkg is added only for a non-empty package
     * name, so null or "" returns every trigger of that type whatever its package. On any failure
     * the caller gets an empty list, never null.
     */
    private List<IftttTrigger> getIftttTriggers(final IftttTrigger.Type triggerType,
                                                final String packageName) {
        final HashMap<String, Object> datacheckerMap = new HashMap<>();
        datacheckerMap.put("type", triggerType);
        if (!TextUtils.isEmpty(packageName)) {
            datacheckerMap.put("opt_pkg", packageName);
        }

        try {
            return daoManager.getIftttTriggerDao().queryForFieldValuesArgs(datacheckerMap);
        } catch (Throwable ignored) {
        }
        return new ArrayList<>();
    }

    /**
     * Only a locked-database error becomes null; any other exception reaches the caller. Each
     * caller checks for null and then returns its empty or zero result, and must close a non-null
     * cursor itself.
     */
    private @Nullable Cursor rawQuerySafely(String query) {
        try {
            return getHelper().getReadableDatabase().rawQuery(query, null);
        } catch (SQLiteDatabaseLockedException ignored) {
        }
        return null;
    }

    /**
     * Returns how many rows deleteById removed, which is 0 when the id is absent or the delete
     * throws.
     */
    private int removeFromDaoById(Dao dao, long id) {
        try {
            return dao.deleteById(id);
        } catch (Throwable ignored) {
        }
        return 0;
    }

    /**
     * createOrUpdate inserts when the item's id is not yet stored and updates it otherwise. The
     * error is swallowed here, so the caller gets no signal that the write failed.
     */
    private <T> void saveItemToDao(final Dao<T, ?> dao, final T item) {
        try {
            dao.createOrUpdate(item);
        } catch (Throwable ignored) {
        }
    }

    /**
     * With clearOld set, every stored task with the same class_name is deleted first and the new
     * task is saved afterwards. That order matters: saving first would let the delete remove the
     * task just written.
     */
    public void addDelayedTask(final LHDelayedTask task, boolean clearOld) {
        try {
            if (clearOld) {
                final DeleteBuilder<LHDelayedTask, Long> deleteBuilder =
                        daoManager.getDelayedTaskDao().deleteBuilder();
                deleteBuilder.where().eq("class_name", task.className);
                deleteBuilder.delete();
            }
            saveItemToDao(daoManager.getDelayedTaskDao(), task);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Inserts the trigger or overwrites the stored row that has the same id; failures are ignored.
     */
    public void addIftttTrigger(final IftttTrigger trigger) {
        try {
            daoManager.getIftttTriggerDao().createOrUpdate(trigger);
        } catch (Throwable ignored) {
        }
    }

    public void addIftttTriggers(final List<IftttTrigger> newTriggers) {
        // The whole list is handed to one batch object, which callBatchTasks runs as a single
        // batch on the trigger DAO.
        try {
            //call batching IfttTrigger creation
            daoManager.getIftttTriggerDao().callBatchTasks(new IftttTriggerBatch(this, newTriggers));
        } catch (final Exception ignored) {
        }
    }

    /**
     * Chooses create or update by first looking the alert up by id. The two steps are separate
     * calls, and any error leaves the table unchanged with no signal to the caller.
     */
    public void addOrUpdateUsageAlert(QTUsageAlert usageAlert) {
        try {
            if (daoManager.getUsageAlertDao().queryForId(usageAlert.id) == null) {
                daoManager.getUsageAlertDao().create(usageAlert);
            } else {
                daoManager.getUsageAlertDao().update(usageAlert);
            }
        } catch (Throwable throwable) {
        }
    }

    /**
     * Saves and logs each trigger one at a time in list order, and returns null however many saves
     * succeed. A failed save is swallowed by saveItemToDao, so the loop goes on to the next
     * trigger.
     */
    public Object insertIftttTriggers(List<IftttTrigger> iftttTriggers) throws SQLException {
        for (IftttTrigger mutedTrigger : iftttTriggers) {
            saveItemToDao(daoManager.getIftttTriggerDao(), mutedTrigger);
            Logger logger = Logger.INSTANCE;
            Logger.log(CNAME, "added " + mutedTrigger);
        }
        return null;
    }

    /**
     * Sets sent on the passed objects before each save, so the caller's list shows them as sent
     * even if a save fails silently. Always returns null.
     */
    public Void markUnlockCountsSent(List<QTUnlocksCount> unlockCounts) throws SQLException {
        for (QTUnlocksCount unlockCount : unlockCounts) {
            unlockCount.sent = true;
            saveItemToDao(daoManager.getUnlocksDao(), unlockCount);
        }
        return null;
    }

    /**
     * Returns scheduled locks tied to the given profile. Unlike the list methods here it returns
     * null on failure, so callers must check for null.
     */
    public List<Lock> checkScheduledBreaksWithProfile(ProfileV2 profile) {
        try {
            return daoManager.getSelfLockDao().queryBuilder().where().eq("type",
                    Lock.Type.SCHEDULED_LOCK).and().eq("profile", profile).query();
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Empties nine tables, one clearDao call each. Installed-app records are left alone;
     * clearInstallAppInfo clears those. The catch covers only the DAO getters, because clearDao
     * already swallows delete errors.
     */
    public void clearAllTables() {
        try {
            clearDao(daoManager.getDelayedTaskDao());
            clearDao(daoManager.getUsageReportDao());
            clearDao(daoManager.getUnlocksDao());
            clearDao(daoManager.getUsageAlertDao());
            clearDao(daoManager.getUsageAlertCounterDao());
            clearDao(daoManager.getIftttTriggerDao());
            clearDao(daoManager.getSelfLockDao());
            clearDao(daoManager.getSellaRelDao());
            clearDao(daoManager.getMutedNotificationDao());
        } catch (SQLException ignored) {
        }
    }

    /**
     * Loads every installed-app row and then deletes that loaded list, rather than issuing one
     * unconditioned delete.
     */
    public void clearInstallAppInfo() {
        try {
            final List<InstallAppInfo> lstInstallApps =
                    daoManager.getInstallAppInfoDao().queryBuilder().query();
            daoManager.getInstallAppInfoDao().delete(lstInstallApps);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Stamps timeStamp into block_end_gmt on every muted notification that has none yet. This
     * groups them under one block end, which getMutedNotificationForBlock later matches by exact
     * value.
     */
    public void closeAllNotificationsWithoutBreakTimestamp(final long timeStamp) {
        try {
            final UpdateBuilder<MutedNotification,
                    Integer> updateBuilder = daoManager.getMutedNotificationDao().updateBuilder();
            updateBuilder.where().isNull("block_end_gmt");
            updateBuilder.updateColumnValue("block_end_gmt", timeStamp);
            updateBuilder.update();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Counts only closed reports, those with an end_time; reports still open are left out. Returns
     * 0 on failure.
     */
    public long countAllReports() {
        try {
            return daoManager.getUsageReportDao().queryBuilder().where().isNotNull("end_time").countOf();
        } catch (Throwable ignored) {
        }
        return 0;
    }

    /**
     * Counts closed reports not yet sent. The long count is narrowed to int.
     */
    public int countNotSentReports() {
        try {
            return (int) daoManager.getUsageReportDao().queryBuilder().where().isNotNull(
                    "end_time").and().eq("is_sent", false).countOf();
        } catch (Throwable ignored) {
        }
        return 0;
    }

    public void deleteAllIftttTriggers() {
        try {
            daoManager.getIftttTriggerDao().deleteBuilder().delete();
        } catch (Throwable ignored) {
        }
    }

    /**
     * A report is deleted if it starts or ends at or after timestamp, so one spanning the cut is
     * removed too. Example: timestamp 1000 and a report from 900 to 1100 is deleted because 1100 ≥
     * 1000. An open report that started before the cut stays, because its null end_time fails the
     * comparison.
     */
    public void deleteAllReportsAfterTime(long timestamp) {
        try {
            final DeleteBuilder<LHUsageReportV2, String> deleteBuilder =
                    daoManager.getUsageReportDao().deleteBuilder();
            deleteBuilder.where().ge("start_time", timestamp).or().ge("end_time", timestamp);
            deleteBuilder.delete();
        } catch (Throwable ignored) {
        }
    }

    public void deleteAllUsageReports() {
        try {
            daoManager.getUsageReportDao().deleteBuilder().delete();
        } catch (Throwable ignored) {
        }
    }

    public void deleteIftttTrigger(IftttTrigger triggerToDelete) {
        try {
            daoManager.getIftttTriggerDao().delete(triggerToDelete);
        } catch (Throwable ignored) {
        }
    }

    public void deleteLock(Lock deviceLock) {
        try {
            daoManager.getSelfLockDao().delete(deviceLock);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Removes the stored row matching the given profile; errors are ignored.
     */
    public void deleteSellaRel(ProfileV2 profile) {
        try {
            daoManager.getSellaRelDao().delete(profile);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Every stored lock, or an empty list on failure.
     */
    public List<Lock> getAllLocks() {
        try {
            return daoManager.getSelfLockDao().queryForAll();
        } catch (Throwable ignored) {
        }
        return new ArrayList<>();
    }

    public List<MutedNotification> getAllMutedNotifications() {
        try {
            return daoManager.getMutedNotificationDao().queryForAll();
        } catch (Throwable ignored) {
        }
        return new ArrayList<>();
    }

    /**
     * Builds one chart point per local day for one package. The package name has each quote
     * doubled before it is placed in the SQL text, and null becomes the text "null". Usage is the
     * summed duration in seconds, for example 90,500 ms becomes 90. A report is counted when it
     * starts or ends after startDate and starts before stopDate, so one that crosses startDate
     * counts in full. Its day comes from start_time in device local time. Unlocks are always 0.
     */
    public List<ChartDataPoint> getAppChartDataForPeriod(long startDate, long stopDate,
                                                         String packageName) {

        final ArrayList<ChartDataPoint> result = new ArrayList<>();

        final String query = "" +
                "SELECT `app_name`, `package_id`, " +
                "SUM(cast (((`end_time` - `start_time`)/1000) as int)) as `usage_time`, " +
                "COUNT(*) as `launches`, " +
                "DATE(`start_time`/1000,'unixepoch','localtime') as `date` " +
                "FROM `app_usage_report_v2` " +
                "WHERE (`package_id` = '" + String.valueOf(packageName).replace("'", "''") + "') " +
                "AND (`end_time` NOTNULL) " +
                "AND (`start_time` > " + startDate + " OR `end_time` > " + startDate + ") " +
                "AND (`start_time` < " + stopDate + ") " +
                "GROUP BY `date`";

        // A null cursor, which happens only when the database is locked, yields an empty list.
        final Cursor cursor = rawQuerySafely(query);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        // The try sits inside the loop, so a row that fails to parse is skipped
                        // while the remaining rows are still read.
                        try {
                            final String d = cursor.getString(cursor.getColumnIndex("date"));
                            final Date date = CollectionUtils.parseDate(d);
                            final ChartDataPoint chartDataPoint =
                                    new ChartDataPoint(
                                            date,
                                            cursor.getInt(cursor.getColumnIndex("usage_time")),
                                            cursor.getInt(cursor.getColumnIndex("launches")),
                                            0);
                            result.add(chartDataPoint);
                        } catch (Exception ignored) {
                        }
                    } while (cursor.moveToNext());
                }
            } finally {
                // Runs on every path out of the read loop, including a runtime exception, so the
                // cursor is always closed.
                cursor.close();
            }
        }
        return result;
    }

    public long getAppUsageAlertCount() {
        try {
            final Dao<QTUsageAlert, Long> dao = daoManager.getUsageAlertDao();

            return dao.countOf(
                    dao.queryBuilder()
                            .setCountOf(true)
                            .where()
                            .eq("type", QTUsageAlert.Type.APP).prepare());
        } catch (Throwable ignored) {
        }
        return 0;
    }

    public List<IftttTrigger> getApplicationIftttTriggers(final String packageName) {
        return getIftttTriggers(IftttTrigger.Type.APP_USAGE, packageName);
    }

    /**
     * Returns one point per local day, keyed by the millisecond time of the parsed date. The lint
     * warning about HashMap with Long keys is suppressed. The filters and the seconds arithmetic
     * match getAppChartDataForPeriod, but here every package is summed together.
     */
    @SuppressLint("UseSparseArrays") public HashMap<Long, ChartDataPoint> getChartDataForPeriod(
            long startDate,
                                                                                                 long stopDate) {

        final HashMap<Long, ChartDataPoint> result = new HashMap<>();

        final String query = "" +
                "SELECT `app_name`, `package_id`, " +
                "SUM((`end_time` - `start_time`)/1000) as `usage_time`, " +
                "COUNT(*) as `launches`, " +
                "DATE(`start_time`/1000,'unixepoch','localtime') as `date` " +
                "FROM `app_usage_report_v2` " +
                "WHERE (`end_time` NOTNULL) " +
                "AND (`start_time` > " + startDate + " OR `end_time` > " + startDate + ") " +
                "AND (`start_time` < " + stopDate + ") " +
                "GROUP BY `date`";

        final Cursor cursor = rawQuerySafely(query);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        try {
                            final String dateStr = cursor.getString(cursor.getColumnIndex("date"));
                            final Date date = CollectionUtils.parseDate(dateStr);
                            final ChartDataPoint chartDataPoint =
                                    new ChartDataPoint(
                                            date,
                                            cursor.getInt(cursor.getColumnIndex("usage_time")),
                                            cursor.getInt(cursor.getColumnIndex("launches")),
                                            0);

                            // A report that started on a day before startDate but ended after it
                            // produces a row dated before the window. That row is replaced by an
                            // all-zero point keyed by startDate, so its usage is dropped rather
                            // than counted. Several such rows overwrite the same key.
                            if (chartDataPoint.date.getTime() >= startDate) {
                                result.put(chartDataPoint.date.getTime(), chartDataPoint);
                            } else {
                                result.put(startDate, new ChartDataPoint(new Date(startDate), 0, 0, 0));
                            }
                        } catch (Exception ignored) {
                        }
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }
        }
        return result;
    }


    /**
     * Returns a list of per-day points that join usage totals with unlock totals. Unlike the older
     * map version, the start bound here is inclusive (start_time ≥ startDate).
     */
    public List<ChartDataPoint> getChartDataForPeriodV2(long startDate, long stopDate) {
        final List<ChartDataPoint> result = new ArrayList<>();

        String query1 = "" +
                "SELECT `app_name`, `package_id`, " +
                "SUM((`end_time` - `start_time`)/1000) as `usage_time`, " +
                "COUNT(*) as `launches`, " +
                "DATE(`start_time`/1000,'unixepoch','localtime') as `converted_date` " +
                "FROM `app_usage_report_v2` " +
                "WHERE (`end_time` NOTNULL) " +
                "AND (`start_time` >= " + startDate + " OR `end_time` > " + startDate + ") " +
                "AND (`start_time` < " + stopDate + ") " +
                "GROUP BY `converted_date`";

        // Sums the unlock counts dated in [startDate, stopDate) for each local day, using the same
        // date conversion as the report subquery so the two day strings can be matched.
        String query2 = "" +
                "SELECT DATE(`date`/1000,'unixepoch','localtime') as `converted_date`, " +
                "SUM(screen_unlock_count.unlock_count) as `unlock`" +
                "FROM `screen_unlock_count` " +
                "WHERE (`date` NOTNULL) " +
                "AND (`date` >= " + startDate + ") " +
                "AND (`date` < " + stopDate + ") " +
                "GROUP BY `converted_date`";

        // The report subquery is the left side of the join, so a day with usage but no unlock rows
        // still appears, with a null unlock value. A day with unlocks but no usage reports does
        // not appear at all.
        String query = "SELECT REPORTS.converted_date as `date`, " +
                "REPORTS.usage_time as `usage_time`, " +
                "REPORTS.launches as `launches`, " +
                "UNLOCKS.unlock as `unlock` " +
                " FROM (" + query1 + ") AS `REPORTS` " +
                " LEFT OUTER JOIN (" + query2 + ") AS `UNLOCKS`" +
                " ON REPORTS.converted_date = UNLOCKS.converted_date";

        Cursor cursor = rawQuerySafely(query);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        try {
                            final String dateStr = cursor.getString(cursor.getColumnIndex("date"));
                            final Date date = CollectionUtils.parseDate(dateStr);
                            final ChartDataPoint chartDataPoint = new ChartDataPoint(
                                    date,
                                    cursor.getInt(cursor.getColumnIndex("usage_time")),
                                    cursor.getInt(cursor.getColumnIndex("launches")),
                                    cursor.getInt(cursor.getColumnIndex("unlock")));

                            // As in the map version, a row dated before startDate becomes a zero
                            // point at startDate. Because this is a list, each such row adds its
                            // own zero point instead of overwriting one.
                            if (chartDataPoint.date.getTime() >= startDate) {
                                result.add(chartDataPoint);
                            } else {
                                result.add(new ChartDataPoint(new Date(startDate), 0, 0, 0));
                            }
                        } catch (Exception ignored) {
                        }
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Counts unread muted notifications whose timestamp falls between the start and the end of
     * today, both bounds included by between. The count is narrowed to int.
     */
    public int getCountOfNewMutedNotifications() {
        try {
            return (int) daoManager.getMutedNotificationDao().queryBuilder().where().eq(
                    "is_read", false).and().between(
                    "timestamp_gmt",
                    CollectionUtils.startOfToday(),
                    CollectionUtils.endOfToday()).countOf();
        } catch (Throwable ignored) {
        }
        return 0;
    }

    /**
     * Loads all open reports (null end_time) and returns the list size. Returns -1 on failure,
     * which separates an error from a true zero.
     */
    public long getCountOfNotClosedReports() {
        try {
            return daoManager.getUsageReportDao().queryBuilder().where().isNull("end_time").query().size();
        } catch (Throwable ignored) {
        }
        return -1;
    }

    /**
     * With onlyNotSent, counts only unlock rows whose is_sent is false; otherwise counts every
     * row. Returns 0 on failure.
     */
    public long getCountOfUnlockCountReports(final boolean onlyNotSent) {
        try {
            if (onlyNotSent) {
                return daoManager.getUnlocksDao().queryBuilder().where().eq("is_sent", false).countOf();
            } else {
                return daoManager.getUnlocksDao().queryBuilder().countOf();
            }
        } catch (Throwable ignored) {
        }
        return 0;
    }

    /**
     * Builds one report per app over the window, with the same overlap filter and seconds
     * arithmetic as the chart queries. Rows are grouped on package_id joined with app_name, so one
     * package recorded under two names gives two entries. Entries are ordered by usage, then
     * launches (both descending), then name.
     */
    public List<AppUsageReport> getDailyAppReports(long startDate, long stopDate) {
        final ArrayList<AppUsageReport> result = new ArrayList<>();
        final String query = "SELECT * FROM (" +
                "SELECT app_name, package_id, " +
                "SUM(cast (((`end_time` - `start_time`)/1000) as int)) as `usage_time`, " +
                "COUNT(*) as launches FROM `app_usage_report_v2` " +
                "WHERE (end_time NOTNULL) " +
                "AND (start_time > " + startDate + " OR end_time > " + startDate + ") " +
                "AND (start_time < " + stopDate + ") " +
                "GROUP BY package_id || app_name ORDER BY usage_time DESC, launches DESC, app_name)";

        final Cursor cursor = rawQuerySafely(query);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        try {
                            final AppUsageReport appUsageReport = new AppUsageReport(
                                    AppUsageReport.Type.APPLICATION,
                                    cursor.getString(cursor.getColumnIndex("app_name")),
                                    cursor.getString(cursor.getColumnIndex("package_id")),
                                    cursor.getInt(cursor.getColumnIndex("launches")),
                                    cursor.getInt(cursor.getColumnIndex("usage_time")));
                            result.add(appUsageReport);
                        } catch (Exception ignored) {
                        }
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Returns stored reports with exactly the same start and end times, which includes the report
     * itself if it is already saved. On failure the empty list created first is returned.
     */
    public List<LHUsageReportV2> getDuplicatedReports(final LHUsageReportV2 report) {
        List<LHUsageReportV2> dupReports = new ArrayList<>();
        try {
            return daoManager.getUsageReportDao().queryBuilder().where().eq(
                    "start_time", report.startTime).and().eq(
                    "end_time", report.endTime).query();
        } catch (Throwable ignored) {
        }
        return dupReports;
    }

    /**
     * Returns the smallest start_time, skipping rows whose start_time is 0 through the bound
     * argument. Returns 0 on failure.
     */
    public long getEarliestReportTimestamp() {
        try {
            return daoManager.getUsageReportDao().queryRawValue(
                    "select min(start_time) from app_usage_report_v2 where start_time != ?", "0");
        } catch (Throwable ignored) {
        }
        return 0L;
    }

    /**
     * Passes no package, so triggers of the given type are returned for every package.
     */
    public List<IftttTrigger> getGlobalIftttTriggers(final IftttTrigger.Type triggerType) {
        return getIftttTriggers(triggerType, null);
    }

    /**
     * Picks the unsent unlock row with the latest date before the start of today; today's row is
     * never chosen. Returns -1 when there is no such row or the query fails.
     */
    public long getLastSendScreenUnlockDate() {
        try {
            final QTUnlocksCount unlocksCount =
                    daoManager.getUnlocksDao()
                            .queryBuilder()
                            .orderBy("date", false)
                            .where()
                            .eq("is_sent", false)
                            .and()
                            .lt("date", CollectionUtils.startOfToday()).queryForFirst();
            if (unlocksCount != null) {
                return unlocksCount.date;
            }
        } catch (Throwable ignored) {
        }
        return -1L;
    }

    /**
     * Returns the muted notifications whose block_end_gmt exactly equals blockTimestamp, copied
     * into a fresh list; empty on failure.
     */
    public List<MutedNotification> getMutedNotificationForBlock(final long blockTimestamp) {
        final List<MutedNotification> result = new ArrayList<>();
        try {
            final List<MutedNotification> mutedNotifications =
                    daoManager.getMutedNotificationDao().queryBuilder().where().eq(
                            "block_end_gmt",
                            blockTimestamp).query();
            result.addAll(mutedNotifications);
        } catch (Throwable ignored) {
        }
        return result;
    }

    /**
     * The only read here that does not catch its own errors, so callers must handle any Throwable
     * it throws.
     */
    public List<LHUsageReportV2> getNotClosedReports() throws Throwable {
        return daoManager.getUsageReportDao().queryBuilder().where().isNull("end_time").query();
    }

    /**
     * Returns up to maxCount closed, unsent reports, oldest start first, so repeated calls move
     * forward through the backlog as reports are marked sent.
     */
    public List<LHUsageReportV2> getNotSentReports(long maxCount) {
        try {
            return daoManager.getUsageReportDao()
                    .queryBuilder()
                    .limit(maxCount)
                    .orderBy("start_time", true)
                    .where()
                    .isNotNull("end_time")
                    .and()
                    .eq("is_sent", false)
                    .query();
        } catch (Throwable ignored) {
        }
        return new ArrayList<>();
    }

    /**
     * Returns unsent unlock rows dated before today in ascending date order; today's row is left
     * out while the day is still running.
     */
    public List<QTUnlocksCount> getNotSentUnlockCounts() {
        try {
            return daoManager.getUnlocksDao().queryBuilder().orderBy("date", true).where().eq(
                    "is_sent",
                    false).and().lt("date", CollectionUtils.startOfToday()).query();
        } catch (Throwable ignored) {
        }
        return new ArrayList<>();
    }

    /**
     * Three clauses are pushed in turn: the start-or-end overlap, start_time ≤ stopDate, and a
     * non-null end_time. Then and(3) joins the last three clauses into one AND. The stop bound
     * here is inclusive, while the raw queries use a strict bound.
     */
    public List<LHUsageReportV2> getReports(long startDate, long stopDate) {
        try {
            final Where<LHUsageReportV2, String> where =
                    daoManager.getUsageReportDao().queryBuilder().where();
            where.gt("start_time", startDate).or().gt("end_time", startDate);
            where.le("start_time", stopDate);
            where.isNotNull("end_time");
            where.and(3);
            where.getStatement();
            return where.query();
        } catch (Throwable ignored) {
        }
        return new ArrayList<>();
    }

    /**
     * Looks the lock up by its int id; returns null when it is absent or the lookup fails.
     */
    public Lock getSelfLockById(final int id) {
        try {
            return daoManager.getSelfLockDao().queryForId(id);
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Returns the distinct block end times of notifications muted strictly between the two bounds,
     * newest first; GROUP BY here acts as a distinct.
     */
    public List<Long> getTodayLocksEndWithMutedNotifications(long startDate, long stopDate) {
        final ArrayList<Long> result = new ArrayList<>();

        final String query =
                "SELECT `block_end_gmt`" + "FROM `muted_notifications` " + "WHERE (`timestamp_gmt` > " + startDate + ") AND (timestamp_gmt < " + stopDate + ")" + "GROUP BY `block_end_gmt` ORDER BY `block_end_gmt` DESC";

        final Cursor cursor = rawQuerySafely(query);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        try {
                            result.add(
                                    cursor.getLong(cursor.getColumnIndex("block_end_gmt")));
                        } catch (Exception ignored) {
                        }
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * The LIMIT 1 inside the subquery means the loop reads at most one row: the app with the most
     * usage, then launches, then first by name. With no rows, or a null cursor, the
     * default-constructed report comes back with its fields unset.
     */
    public AppUsageReport getTopWeeklyAppReport(long startDate, long stopDate) {
        final AppUsageReport result = new AppUsageReport();
        final String query = "SELECT * FROM (" +
                "SELECT app_name, package_id, " +
                "SUM(cast (((`end_time` - `start_time`)/1000) as int)) as `usage_time`, " +
                "COUNT(*) as launches FROM `app_usage_report_v2` " +
                "WHERE (end_time NOTNULL) " +
                "AND (start_time > " + startDate + " OR end_time > " + startDate + ") " +
                "AND (start_time < " + stopDate + ") " +
                "GROUP BY package_id || app_name ORDER BY usage_time DESC, launches DESC, app_name LIMIT 1)";

        final Cursor cursor = rawQuerySafely(query);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        try {
                            result.type = AppUsageReport.Type.APPLICATION;
                            result.appName =
                                    cursor.getString(cursor.getColumnIndex("app_name"));
                            result.packageId =
                                    cursor.getString(cursor.getColumnIndex("package_id"));
                            result.launches =
                                    cursor.getInt(cursor.getColumnIndex("launches"));
                            result.usageTime =
                                    cursor.getInt(cursor.getColumnIndex("usage_time"));
                        } catch (Exception ignored) {
                        }
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Counts closed reports that overlap the window. The value is returned from inside the loop on
     * the first row, and the finally block still closes the cursor before the method returns.
     * Returns 0 when the cursor is null or the read fails.
     */
    public int getTotalAppFrequency(long startDate, long stopDate) {
        final int result = 0;

        final String query =
                "SELECT COUNT(*) as `launches`" + "FROM `app_usage_report_v2` " + "WHERE (end_time NOTNULL) " + "AND (start_time > " + startDate + " OR end_time > " + startDate + ") " + "AND (start_time < " + stopDate + ")";

        final Cursor cursor = rawQuerySafely(query);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        try {
                            return cursor.getInt(cursor.getColumnIndex("launches"));
                        } catch (Exception ignored) {
                        }
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Totals usage in seconds over the window by summing the per-app sums; the inner ORDER BY has
     * no effect on the total. The first row's int value is widened to long and returned. Returns 0
     * when the cursor is null or the read fails.
     */
    public long getTotalAppUsage(long startDate, long stopDate) {
        long result = 0L;

        final String query = "" +
                "SELECT + " +
                "SUM(`usage_time`)  as `usage_count` " +
                "FROM(" +
                "SELECT app_name, package_id, " +
                "SUM(cast (((`end_time` - `start_time`)/1000) as int)) as `usage_time` " +
                "FROM `app_usage_report_v2` " +
                "WHERE (end_time NOTNULL) " +
                "AND (start_time > " + startDate + " OR end_time > " + startDate + ") " +
                "AND (start_time < " + stopDate + ")" +
                "GROUP BY package_id || app_name ORDER BY usage_time DESC, app_name)";

        final Cursor cursor = rawQuerySafely(query);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        try {
                            return cursor.getInt(cursor.getColumnIndex("usage_count"));
                        } catch (Exception ignored) {
                        }
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Counts every report row, open ones included, unlike countAllReports, which counts only
     * closed reports. Returns 0 on failure.
     */
    public long getTotalReportsCount() {
        long result = 0L;
        try {
            result = daoManager.getUsageReportDao().queryRawValue(
                    "select count(*) from app_usage_report_v2");
        } catch (Throwable ignored) {
        }
        return result;
    }

    /**
     * There is no GROUP BY, so each stored unlock row is read on its own. Two rows on the same
     * local day map to the same key, and the later row overwrites the earlier one. Both bounds are
     * inclusive here, and usage and launches are always 0.
     */
    public HashMap<Long, ChartDataPoint> getUnlocksChartDataForPeriod(long startDate,
                                                                      long stopDate) {
        final HashMap<Long, ChartDataPoint> result = new HashMap<>();

        final String query = "" +
                "SELECT DATE(`date`/1000,'unixepoch','localtime') as `converted_date`, " +
                "screen_unlock_count.unlock_count as 'unlock'" +
                "FROM `screen_unlock_count` " +
                "WHERE (`date` NOTNULL) " +
                "AND (`date` >= " + startDate + ") " +
                "AND (`date` <= " + stopDate + ")";

        final Cursor cursor = rawQuerySafely(query);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        try {
                            final String dateStr =
                                    cursor.getString(cursor.getColumnIndex("converted_date"));
                            final Date date = CollectionUtils.parseDate(dateStr);
                            final ChartDataPoint chartDataPoint =
                                    new ChartDataPoint(
                                            date,
                                            0,
                                            0,
                                            cursor.getInt(cursor.getColumnIndex("unlock")));

                            // As in the usage chart, a row whose parsed date falls before
                            // startDate is replaced by an all-zero point keyed by startDate.
                            if (chartDataPoint.date.getTime() >= startDate) {
                                result.put(chartDataPoint.date.getTime(), chartDataPoint);
                            } else {
                                result.put(startDate, new ChartDataPoint(new Date(startDate), 0, 0, 0));
                            }
                        } catch (Exception ignored) {
                        }
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }
        }
        return result;
    }


    /**
     * Finds a row only when its stored date equals the argument exactly. Returns null when none
     * matches or the query fails.
     */
    public QTUnlocksCount getUnlocksCountForDate(long date) {
        try {
            return daoManager.getUnlocksDao().queryBuilder().where().eq("date", date).queryForFirst();
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Returns unlock rows whose date falls in [startDate, stopDate], both ends included.
     */
    public List<QTUnlocksCount> getUnlocksForPeriod(final long startDate, final long stopDate) {
        try {
            return daoManager.getUnlocksDao()
                    .queryBuilder().where().ge("date", startDate).and().le("date", stopDate).query();
        } catch (Throwable ignored) {
        }
        return new ArrayList<>();
    }

    /**
     * Looks the alert up by id; returns null when it is absent or the lookup fails.
     */
    public QTUsageAlert getUsageAlertById(long id) {
        try {
            return daoManager.getUsageAlertDao().queryForId(id);
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * A null package is replaced by the device_usage_counter key before the lookup. Alerts are
     * matched on their extras column and only the first match is returned.
     */
    public QTUsageAlert getUsageAlertByPkg(String pkgName) {
        try {
            if (pkgName == null) {
                pkgName = "device_usage_counter";
            }

            return daoManager.getUsageAlertDao().queryBuilder().where().eq(
                    "extras",
                    pkgName).queryForFirst();
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Uses the same device_usage_counter default as getUsageAlertByPkg, but matches the counter's
     * pkg_name column instead of extras.
     */
    public QTUsageAlertCounter getUsageTimeCounter(String pkgName) {
        try {
            if (pkgName == null) {
                pkgName = "device_usage_counter";
            }
            return daoManager.getUsageAlertCounterDao().queryBuilder().where().eq(
                    "pkg_name",
                    pkgName).queryForFirst();
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * A report is valid when no stored closed report on the same local day as its start ends after
     * that start. Example: for a report starting at 10:00, a stored one ending at 10:05 the same
     * day makes the count 1, so it is invalid, while one ending at 09:59 is not counted. Any
     * failure returns false.
     */
    public boolean isReportValid(final LHUsageReportV2 report) {
        try {
            final StatementBuilder statementBuilder =
                    daoManager.getUsageReportDao().queryBuilder();

            final Date d = new Date(report.startTime);

            final Where where = statementBuilder.where()
                    .between(
                            "end_time",
                            CollectionUtils.startOfDayOf(d),
                            CollectionUtils.endOfDayOf(d))
                    .and()
                    .isNotNull("end_time")
                    .and()
                    .gt("end_time", report.startTime);
            return where.countOf() == 0;
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Every stored delayed task, or an empty list on failure.
     */
    public List<LHDelayedTask> listAllDelayedTasks() {
        try {
            return daoManager.getDelayedTaskDao().queryForAll();
        } catch (Throwable ignored) {
        }
        return new ArrayList<>();
    }

    /**
     * Returns only enabled locks of the given type; listSelfLocksByType ignores the enabled flag.
     */
    public List<Lock> listEnabledSelfLocksByType(Lock.Type lockType) {
        try {
            return daoManager.getSelfLockDao().queryBuilder().where().eq("type", lockType).and().eq("enabled", true).query();
        } catch (Throwable ignored) {
        }
        return new ArrayList<>();
    }

    public List<IftttTrigger> listIftttTriggers() {
        try {
            return daoManager.getIftttTriggerDao().queryForAll();
        } catch (Throwable ignored) {
        }
        return new ArrayList<>();
    }

    /**
     * Filters on type alone, so it returns the same rows as getGlobalIftttTriggers for that type.
     */
    public List<IftttTrigger> listIftttTriggers(IftttTrigger.Type triggerType) {
        final HashMap<String, Object> datacheckerMap = new HashMap<>();
        datacheckerMap.put("type", triggerType);

        try {
            return daoManager.getIftttTriggerDao().queryForFieldValuesArgs(datacheckerMap);
        } catch (Throwable ignored) {
        }
        return new ArrayList<>();
    }

    /**
     * Returns every stored profile row from the SellaRel DAO, or an empty list on failure.
     */
    public List<ProfileV2> listLockProfiles() {
        try {
            return daoManager.getSellaRelDao().queryForAll();
        } catch (Throwable ignored) {
        }
        return new ArrayList<>();
    }

    public List<Lock> listSelfLocksByType(Lock.Type lockType) {
        try {
            return daoManager.getSelfLockDao().queryBuilder().where().eq("type", lockType).query();
        } catch (Throwable ignored) {
        }
        return new ArrayList<>();
    }

    /**
     * Returns every alert of the given type, or an empty list on failure.
     */
    public List<QTUsageAlert> listUsageAlertsByType(final QTUsageAlert.Type timeLimitType) {
        try {
            return daoManager.getUsageAlertDao().queryBuilder().where().eq(
                    "type",
                    timeLimitType).query();
        } catch (Throwable ignored) {
        }
        return new ArrayList<>();
    }

    /**
     * Every stored usage-time counter, or an empty list on failure.
     */
    public List<QTUsageAlertCounter> listUsageTimeCounters() {
        try {
            return daoManager.getUsageAlertCounterDao().queryForAll();
        } catch (Throwable ignored) {
        }
        return new ArrayList<>();
    }

    /**
     * Reads every task and then deletes the whole table in a separate call, returning the rows it
     * read. If either step throws, an empty list is returned, and the rows may still be stored.
     */
    public List<LHDelayedTask> removeAllDelayedTasks() {
        try {
            final List<LHDelayedTask> result =
                    daoManager.getDelayedTaskDao().queryForAll();
            daoManager.getDelayedTaskDao().deleteBuilder().delete();
            return result;
        } catch (Throwable ignored) {
        }
        return new ArrayList<>();
    }

    /**
     * Deletes muted notifications whose timestamp is at or before the cutoff, the cutoff itself
     * included.
     */
    public void removeTooOldMutedNotifications(final long oldTimestamp) {
        try {
            final DeleteBuilder<MutedNotification,
                    Integer> deleteBuilder = daoManager.getMutedNotificationDao().deleteBuilder();
            deleteBuilder.where().le("timestamp_gmt", oldTimestamp);
            deleteBuilder.delete();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Deletes unlock rows dated at or before the cutoff.
     */
    public void removeTooOldUnlockCounts(final long oldTimestamp) {
        try {
            final DeleteBuilder<QTUnlocksCount,
                    Long> counterDeleteBuilder = daoManager.getUnlocksDao().deleteBuilder();
            counterDeleteBuilder.where().le("date", oldTimestamp);
            counterDeleteBuilder.delete();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Deletes reports by end_time at or before the cutoff. Open reports have a null end_time and
     * fail the comparison, so they are kept whatever their start.
     */
    public void removeTooOldUsageReports(final long oldTimestamp) {
        try {
            final DeleteBuilder<LHUsageReportV2, String> deleteBuilder =
                    daoManager.getUsageReportDao().deleteBuilder();
            deleteBuilder.where().le("end_time", oldTimestamp);
            deleteBuilder.delete();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Deletes the stored alert matching the given one; errors are ignored.
     */
    public void removeUsageAlert(QTUsageAlert usageAlert) {
        try {
            daoManager.getUsageAlertDao().delete(usageAlert);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Deletes every alert whose extras equals pkgName, so all alerts tied to that package go in
     * one call.
     */
    public void removeUsageAlertByPkgName(String pkgName) {
        try {
            final DeleteBuilder<QTUsageAlert,
                    Long> deleteBuilder = daoManager.getUsageAlertDao().deleteBuilder();
            deleteBuilder.where().eq("extras", pkgName);
            deleteBuilder.delete();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Works as an upsert keyed by package_nm. The passed object's date is set from Date.toString
     * before either branch. An update rewrites only app_state, is_send and date, on every row with
     * that package; when no row exists, the full object is inserted.
     */
    public void saveInstallAppInfo(InstallAppInfo installAppInfo) {
        try {
            final List<InstallAppInfo> list =
                    daoManager.getInstallAppInfoDao().queryBuilder().where().eq(
                            "package_nm",
                            installAppInfo.getPackageNM()).query();

            installAppInfo.setDate(new Date().toString());
            if (list.size() > 0) {
                final UpdateBuilder<InstallAppInfo,
                        Integer> updateBuilder = daoManager.getInstallAppInfoDao().updateBuilder();
                updateBuilder.where().eq("package_nm", installAppInfo.getPackageNM());
                updateBuilder.updateColumnValue("app_state", installAppInfo.getAppState());
                updateBuilder.updateColumnValue("is_send", installAppInfo.isSend());
                updateBuilder.updateColumnValue("date", installAppInfo.getDate());
                updateBuilder.update();
            } else {
                daoManager.getInstallAppInfoDao().create(installAppInfo);
            }
        } catch (Throwable throwable) {
        }
    }

    /**
     * When the id already exists the lock is updated and the same object is returned. Otherwise
     * the object from createIfNotExists is returned. On failure the passed lock comes back
     * unchanged.
     */
    public Lock saveLock(Lock deviceLock) {
        try {
            if (daoManager.getSelfLockDao().idExists(deviceLock.id)) {
                daoManager.getSelfLockDao().update(deviceLock);
            } else {
                return daoManager.getSelfLockDao().createIfNotExists(deviceLock);
            }
        } catch (Throwable ignored) {
        }
        return deviceLock;
    }

    /**
     * Same id-based choice as saveLock, applied to profiles in the SellaRel DAO.
     */
    public ProfileV2 saveSellaRel(ProfileV2 profile) {
        try {
            if (daoManager.getSellaRelDao().idExists(profile.id)) {
                daoManager.getSellaRelDao().update(profile);
            } else {
                return daoManager.getSellaRelDao().createIfNotExists(profile);
            }
        } catch (Throwable ignored) {
        }
        return profile;
    }

    /**
     * Inserts the notification or overwrites the row with the same id.
     */
    public void saveMutedNotification(final MutedNotification mutedNotification) {
        try {
            saveItemToDao(daoManager.getMutedNotificationDao(), mutedNotification);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Inserts the unlock row or overwrites the row with the same id.
     */
    public void saveUnlocksCount(final QTUnlocksCount unlockCount) {
        try {
            saveItemToDao(daoManager.getUnlocksDao(), unlockCount);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Inserts the report or overwrites the row with the same id; for many reports at once
     * saveUsageReports is used instead.
     */
    public void saveUsageReport(final LHUsageReportV2 lhUsageReport) {
        try {
            saveItemToDao(daoManager.getUsageReportDao(), lhUsageReport);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Runs all the given reports through one UsageReportBatch inside callBatchTasks.
     */
    public void saveUsageReports(List<LHUsageReportV2> reports) {
        try {
            daoManager.getUsageReportDao().callBatchTasks(new UsageReportBatch(this, reports));
        } catch (Throwable ignored) {
        }
    }

    /**
     * Inserts the counter or overwrites the row with the same id.
     */
    public void saveUsageTimeCounter(QTUsageAlertCounter usageAlertCounter) {
        try {
            saveItemToDao(daoManager.getUsageAlertCounterDao(), usageAlertCounter);
        } catch (SQLException ignored) {
        }
    }

    /**
     * @param filter 명칭 그월 찾기시 리용된다.
     * @return 정의된 조건에 의해 DB에서 명칭, 그월 설치정보를 얻는다.
     */
    public List<InstallAppInfo> selectInstallAppInfo(final String filter) {
        // Sorts by the date column descending. A null filter returns every row, and a non-null
        // filter matches package_nm exactly. Returns null, not an empty list, on failure.
        try {
            final QueryBuilder<InstallAppInfo,
                    Integer> queryBuilder = daoManager.getInstallAppInfoDao().queryBuilder().orderBy("date", false);

            if (filter == null) {
                return queryBuilder.query();
            } else {
                return queryBuilder.where().eq("package_nm", filter).query();
            }
        } catch (Throwable ignored) {
        }

        return null;
    }

    /**
     * Maps the boolean to the "Y" or "N" text compared against is_send. Matching rows are sorted
     * by _id descending and wrapped with the backup type. Returns null when the query throws.
     */
    public InstallAppInfoParameters selectInstallAppInfoIsSend(final InstallAppInfo.BackupType backupType, boolean isSend) {

        final String strSend = isSend ? "Y" : "N";
        InstallAppInfoParameters installAppInfoParameters = null;

        try {
            final QueryBuilder<InstallAppInfo,
                    Integer> queryBuilder =
                    daoManager.getInstallAppInfoDao().queryBuilder().orderBy("_id", false);
            final Where<InstallAppInfo, Integer> where = queryBuilder.where();
            where.eq("is_send", strSend);

            installAppInfoParameters =
                    new InstallAppInfoParameters(backupType, where.query());

        } catch (Exception ignored) {
        }

        return installAppInfoParameters;
    }

    /**
     * Flips is_read to true on every unread muted notification, so the count from
     * getCountOfNewMutedNotifications drops to 0.
     */
    public void setAllNotificationsRead() {
        try {
            final UpdateBuilder<MutedNotification,
                    Integer> updateBuilder = daoManager.getMutedNotificationDao().updateBuilder();
            updateBuilder.where().eq("is_read", false);
            updateBuilder.updateColumnValue("is_read", true);
            updateBuilder.update();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Updates the stored row with the trigger's id; if none exists nothing is written.
     */
    public void updIftttTrigger(IftttTrigger refreshTrigger) {
        try {
            daoManager.getIftttTriggerDao().update(refreshTrigger);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Runs all the given counters through one UnlockCountBatch inside callBatchTasks on the unlock
     * DAO.
     */
    public void updateScreenUnlockCounts(List<QTUnlocksCount> counters) {
        try {
            daoManager.getUnlocksDao().callBatchTasks(new UnlockCountBatch(this, counters));
        } catch (Throwable ignored) {
        }
    }
}
