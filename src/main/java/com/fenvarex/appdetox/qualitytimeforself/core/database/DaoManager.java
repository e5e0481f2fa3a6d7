/*
 * Hands out ORMLite DAOs for ten entity types, each created on first request and cached in its
 * field. Every getter checks its field, asks the shared DatabaseOpenHelper for the DAO only when
 * the field is null, and returns the cached object afterwards. One manager therefore builds each
 * DAO at most once on success. The generic key types (Integer, Long, String) follow the id types
 * the entities' DAOs are declared with.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.database;

import android.content.Context;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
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

public class DaoManager {
    /**
     * Passed to DatabaseOpenHelper on every getHelper call. The helper is a singleton, so only the
     * context from the first-ever helper creation is used.
     */
    private Context context;
    private Dao<IftttTrigger, Integer> daoIftttTrigger = null;
    private Dao<InstallAppInfo, Integer> daoInstallAppInfo = null;
    private Dao<LHDelayedTask, Long> daoDelayedTask = null;
    /**
     * Despite its name, this caches the ProfileV2 DAO.
     */
    private Dao<ProfileV2, Integer> daoSellaRel = null;
    private Dao<MutedNotification, Integer> daoMutedNotification = null;
    /**
     * Caches the Lock DAO, which backs the lock-profile data.
     */
    private Dao<Lock, Integer> daoSelfLock = null;
    private Dao<QTUnlocksCount, Long> daoUnlocksCount = null;
    private Dao<QTUsageAlertCounter, Long> daoUsage1AlertCounter = null;
    private Dao<QTUsageAlert, Long> daoUsageAlert = null;
    private Dao<LHUsageReportV2, String> daoUsageReport = null;

    public DaoManager(Context context) {
        this.context = context;
    }

    /**
     * Each call returns the same process-wide helper, so DAOs from different DaoManager instances
     * share one database connection source.
     */
    private OrmLiteSqliteOpenHelper getHelper() {
        return DatabaseOpenHelper.getHelper(this.context);
    }

    /**
     * Entities keyed by String, unlike the others. If getDao throws, the field stays null and the
     * next call tries again.
     */
    public Dao<LHUsageReportV2, String> getUsageReportDao() throws SQLException {
        if (this.daoUsageReport == null) {
            this.daoUsageReport = getHelper().getDao(LHUsageReportV2.class);
        }
        return this.daoUsageReport;
    }

    /**
     * Same lazy pattern as every getter: the first call creates the DAO, and later calls return
     * the cached one.
     */
    public Dao<LHDelayedTask, Long> getDelayedTaskDao() throws SQLException {
        if (this.daoDelayedTask == null) {
            this.daoDelayedTask = getHelper().getDao(LHDelayedTask.class);
        }
        return this.daoDelayedTask;
    }

    public Dao<QTUnlocksCount, Long> getUnlocksDao() throws SQLException {
        if (this.daoUnlocksCount == null) {
            this.daoUnlocksCount = getHelper().getDao(QTUnlocksCount.class);
        }
        return this.daoUnlocksCount;
    }

    public Dao<QTUsageAlert, Long> getUsageAlertDao() throws SQLException {
        if (this.daoUsageAlert == null) {
            this.daoUsageAlert = getHelper().getDao(QTUsageAlert.class);
        }
        return this.daoUsageAlert;
    }

    public Dao<QTUsageAlertCounter, Long> getUsageAlertCounterDao() throws SQLException {
        if (this.daoUsage1AlertCounter == null) {
            this.daoUsage1AlertCounter = getHelper().getDao(QTUsageAlertCounter.class);
        }
        return this.daoUsage1AlertCounter;
    }

    public Dao<IftttTrigger, Integer> getIftttTriggerDao() throws SQLException {
        if (this.daoIftttTrigger == null) {
            this.daoIftttTrigger = getHelper().getDao(IftttTrigger.class);
        }
        return this.daoIftttTrigger;
    }

    /**
     * Returns the Lock DAO. Callers use this name rather than anything mentioning Lock.
     */
    public Dao<Lock, Integer> getSelfLockDao() throws SQLException {
        if (this.daoSelfLock == null) {
            this.daoSelfLock = getHelper().getDao(Lock.class);
        }
        return this.daoSelfLock;
    }

    /**
     * Returns the ProfileV2 DAO. This table replaced the old Profile table during the upgrade to
     * version 17.
     */
    public Dao<ProfileV2, Integer> getSellaRelDao() throws SQLException {
        if (this.daoSellaRel == null) {
            this.daoSellaRel = getHelper().getDao(ProfileV2.class);
        }
        return this.daoSellaRel;
    }

    public Dao<MutedNotification, Integer> getMutedNotificationDao() throws SQLException {
        if (this.daoMutedNotification == null) {
            this.daoMutedNotification = getHelper().getDao(MutedNotification.class);
        }
        return this.daoMutedNotification;
    }

    /**
     * InstallAppInfo's table exists only from schema version 18, or after onUpgrade's final
     * createAllTablesIfNotExists pass.
     */
    public Dao<InstallAppInfo, Integer> getInstallAppInfoDao() throws SQLException {
        if (this.daoInstallAppInfo == null) {
            this.daoInstallAppInfo = getHelper().getDao(InstallAppInfo.class);
        }
        return this.daoInstallAppInfo;
    }
}
