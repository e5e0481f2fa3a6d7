/*
 * Holds per-package settings in package_configuration, keyed by package name, with report and
 * allowed stored as enum names. equals compares all four fields, while hashCode mixes only name,
 * report and allowed; equal objects still get equal hashes.
 */
package com.fenvarex.shared.objectmodel;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Per-package configuration. holds flags: report, allowed, isDialer
 */
@DatabaseTable(tableName = "package_configuration")
public class LHPackageConfiguration {

  public enum ReportedToServer {YES, NO, DEFAULT}
  public enum AllowedForKid {YES, NO, DEFAULT}

  /**
   * package name
   */
  @DatabaseField(columnName = COLUMN_PACKAGE_NAME, canBeNull = false, id = true)
  public String name;

  /**
   * whether the package is reported to the server
   */
  @DatabaseField(columnName = COLUMN_REPORTED_TO_SERVER, canBeNull = false, dataType = DataType.ENUM_STRING)
  public ReportedToServer report;

  /**
   * whether the package is allowed for the kid
   */
  @DatabaseField(columnName = COLUMN_ALLOWED_FOR_KID, canBeNull = false, dataType = DataType.ENUM_STRING)
  public AllowedForKid allowed;


  @DatabaseField(canBeNull = false, columnName = COLUMN_IS_DIALER)
  public boolean isDialer;

  public static final String TABLE_NAME = "package_configuration";
  public static final String COLUMN_PACKAGE_NAME = "package";
  public static final String COLUMN_REPORTED_TO_SERVER = "reported_to_server";
  public static final String COLUMN_ALLOWED_FOR_KID = "allowed_for_kid";
  public static final String COLUMN_IS_DIALER = "is_dialer";

  /**
   * Dereferences name, report and allowed without null checks, so each must be set before any
   * comparison, as the non-null columns also require.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    LHPackageConfiguration that = (LHPackageConfiguration) o;

    if (!name.equals(that.name)) return false;
    if (!report.equals(that.report)) return false;
    if (isDialer != that.isDialer) return false;
    return allowed.equals(that.allowed);

  }

  @Override
  public int hashCode() {
    // Hashes the enum names rather than the enum constants, whose default hashes are
    // identity-based, so the result is the same in every run for the same field values.
    int result = name.hashCode();
    result = 31 * result + report.name().hashCode();
    result = 31 * result + allowed.name().hashCode();
    return result;
  }
}
