/*
 * FileCache subtype that passes its ApiService, ServiceBundle and string to FileCache unchanged
 * and adds only two empty char arrays.
 */
package app.core;

public final class ResourceRef extends FileCache {
    public static final char[] keyAlpha = new char[0];
    public static final char[] keyBeta = new char[0];

    public ResourceRef(ApiService apiService, ServiceBundle serviceBundle, String str) {
        super(apiService, serviceBundle, str);
    }
}
