/*
 * Contract for building a Snapshot from a JSON object and a provider, failing with JSONException.
 */
package app.data3;

import app.errors.ErrorClassificationProvider;

import org.json.JSONException;
import org.json.JSONObject;

public interface SnapshotParser {
	Snapshot parse(ErrorClassificationProvider provider, JSONObject json) throws JSONException;
}
