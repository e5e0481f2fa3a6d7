/*
 * Declares the Room database at schema version 29, with no exported schema and no type converters.
 * It also declares the abstract DAO accessors that Room implements, and Migration objects for six
 * version steps. Each migration wraps a function object, built from NavMigrationLambda or
 * MigrationStep with an integer argument, for Room to run when it upgrades across that step. The
 * covered steps are 18→19, 21→22, 23→24, 25→26, 27→28 and 28→29.
 */
package com.fenvarex.appdetox.qualitytime.core.database;

import app.core.NavMigrationLambda;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.room.migration.MigrationKt;

import kotlin.jvm.functions.Function1;

import app.dao.MigrationStep;

import app.database.adapters.LimitDao;
import app.database.adapters.DaoContract;
import app.database.adapters.AppDao;
import app.database.adapters.ActivityRepository;
import app.database.adapters.RankDao;
import app.database.adapters.AlertDao;
import app.database.adapters.UsageReportQueryFactory;
import app.database.adapters.QualityTimeDao;
import app.database.adapters.BreakTimeDao;
import app.database.adapters.UsageReportDao;
import app.database.adapters.UserDao;
import app.database.adapters.UnlockCountDao;
import app.database.adapters.UsageReportDao2;
import app.database.adapters.IconRepository;

@Database(version = 29, exportSchema = false)
@TypeConverters({})
public abstract class QualityTimeDatabase extends RoomDatabase {
   // Each step gets its own function instance, and the integer argument differs per step, for
   // example 28 here and 29 for the next step.
   public static final Migration migration18To19 = MigrationKt.Migration(18, 19, (Function1) new NavMigrationLambda(28));
   public static final Migration migration21To22 = MigrationKt.Migration(21, 22, (Function1) new NavMigrationLambda(29));
   public static final Migration migration23To24 = MigrationKt.Migration(23, 24, (Function1) new MigrationStep(0));
   public static final Migration migration25To26 = MigrationKt.Migration(25, 26, (Function1) new MigrationStep(1));
   public static final Migration migration27To28 = MigrationKt.Migration(27, 28, (Function1) new MigrationStep(2));
   // This step ends at 29, the version in @Database. Raising that version without a migration that
   // ends at the new number gives Room no upgrade path for existing installs.
   public static final Migration migration28To29 = MigrationKt.Migration(28, 29, (Function1) new MigrationStep(3));

   // Room supplies each implementation; callers get DAOs through these accessors rather than
   // building them.
   public abstract DaoContract daoContract();

   public abstract AppDao appDao();

   public abstract ActivityRepository activityDao();

   public abstract RankDao rankDao();

   public abstract AlertDao alertDao();

   public abstract UsageReportQueryFactory usageReportQueryFactory();

   public abstract QualityTimeDao qualityTimeDao();

   public abstract BreakTimeDao breakTimeDao();

   public abstract UsageReportDao usageReportDao();

   public abstract UserDao userDao();

   public abstract UnlockCountDao unlockCountDao();

   public abstract UsageReportDao2 usageReportDao2();

   public abstract IconRepository iconDao();

   public abstract LimitDao limitDao();
}
