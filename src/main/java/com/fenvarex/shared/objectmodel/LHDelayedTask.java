package com.fenvarex.shared.objectmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A task kept for a later run: the class that wrote it and the JSON it wrote.
 */
@DatabaseTable(tableName = LHDelayedTask.TABLE_NAME)
public class LHDelayedTask {
    public static final String TABLE_NAME = "delayed_tasks";

    @DatabaseField(columnName = "_id", generatedId = true)
    public Long id;

    @DatabaseField(columnName = "class_name")
    public String className;

    @DatabaseField(columnName = "json")
    public String json;
}
