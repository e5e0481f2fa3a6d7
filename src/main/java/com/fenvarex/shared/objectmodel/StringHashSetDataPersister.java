/*
 * Lets ORMLite store a HashSet of strings in one long text column: the set becomes a JSON array on
 * write and turns back into a set on read. ORMLite gets the single instance through getSingleton,
 * which it requires of any persisterClass. It calls javaToSqlArg when saving, and resultToSqlArg
 * followed by sqlArgToJava when loading.
 */
package com.fenvarex.shared.objectmodel;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.BaseDataType;
import com.j256.ormlite.support.DatabaseResults;

import java.sql.SQLException;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;

public final class StringHashSetDataPersister extends BaseDataType {
    private static final StringHashSetDataPersister singleton = new StringHashSetDataPersister();

    private StringHashSetDataPersister() {
        super(SqlType.LONG_STRING, new Class[]{HashSet.class});
    }

    public static StringHashSetDataPersister getSingleton() {
        return singleton;
    }

    private String hashSetToJson(HashSet<String> strSet) {
        if (strSet == null) {
            return null;
        }

        JSONArray jsonArr = new JSONArray();

        // The HashSet's iteration order decides the array order, so {"b","a"} may be written as
        // ["a","b"]; the order carries no meaning when the set is read back.
        for (String str : strSet) {
            jsonArr.put(str);
        }

        return jsonArr.toString();
    }

    private HashSet<String> jsonToHashSet(String json) throws SQLException {
        if (json == null) {
            return null;
        }

        try {
            JSONArray jsonArr = new JSONArray(json);
            // Duplicate entries in stored JSON collapse into one element, so ["x","x"] loads as
            // {"x"}.
            HashSet<String> strSet = new HashSet<>();

            for (int i = 0; i < jsonArr.length(); i++) {
                strSet.add(jsonArr.getString(i));
            }

            return strSet;
        } catch (JSONException e) {
            // Malformed text is reported as an SQLException, so callers see an ordinary database
            // error.
            throw new SQLException("Cannot read JSON from database field", e);
        }
    }

    @Override
    public Object javaToSqlArg(FieldType fieldType, Object javaObject) throws SQLException {
        return hashSetToJson((HashSet<String>) javaObject);
    }

    @Override
    public Object parseDefaultString(FieldType byteArrayFieldType, String defaultString) throws SQLException {
        // Because of this, no field that uses this persister can declare a defaultValue.
        throw new SQLException("Default values for HashSet types are not supported");
    }

    @Override
    public Object resultToSqlArg(FieldType fieldType, DatabaseResults results, int columnPos) throws SQLException {
        return results.getString(columnPos);
    }

    @Override
    public Object sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) throws SQLException {
        return jsonToHashSet((String) sqlArg);
    }
}
