/*
 * Declares a Room database with fourteen abstract DAO accessors, which QualityTimeDatabase_Impl
 * implements through LazyHolder fields, plus three static QualityTimeMigration constants.
 */
package com.fenvarex.appdetox.qualitytime.data.database;

import a9.AppUsageReportDao;
import a9.AdjustedUsageDao;
import a9.BreakTimeDao;
import a9.BreakTimeEntityDao;
import a9.DelayedTaskDao;
import a9.IftttTriggerDao;
import a9.MissionDao;
import a9.MissionEntityDao;
import a9.MutedNotificationDao;
import a9.ReportUsageDao;
import a9.ScreenUnlockDao;
import a9.UnlockCountDao;
import a9.UsageAlertDao;
import a9.UsageTimeDao;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import y8.QualityTimeMigration;

@Database
@TypeConverters
public abstract class QualityTimeDatabase extends RoomDatabase {
    /**
     * The three constants differ only by constructor argument, 0 to 2; the implementation's
     * getAutoMigrations creates further instances with 3 to 6.
     */
    public static final QualityTimeMigration FIRST_MIGRATION = new QualityTimeMigration(0);
    public static final QualityTimeMigration SECOND_MIGRATION = new QualityTimeMigration(1);
    public static final QualityTimeMigration THIRD_MIGRATION = new QualityTimeMigration(2);


    /**
     * Method names and return types do not pair up by name: appUsageReportDao() returns a
     * DelayedTaskDao, for example. Callers should go by the declared return type.
     */
    public abstract UsageAlertDao usageAlertDao();
    public abstract BreakTimeDao breakTimeDao();
    public abstract IftttTriggerDao iftttTriggerDao();
    public abstract DelayedTaskDao appUsageReportDao();
    public abstract ReportUsageDao screenUnlockDao();
    public abstract AppUsageReportDao usageTimeDao();
    public abstract MutedNotificationDao mutedNotificationDao();
    public abstract UsageTimeDao sellaRelDao();
    public abstract ScreenUnlockDao selfLockDao();
    public abstract MissionEntityDao deviceInstallDao();
    public abstract BreakTimeEntityDao delayedTaskDao();
    public abstract MissionDao missionDao();
    public abstract AdjustedUsageDao adjustedUsageDao();
    public abstract UnlockCountDao v2DelayedTaskDao();
}
