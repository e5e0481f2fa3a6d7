/*
 * Holds the client key and builder for the phenotype API and builds content provider URIs under
 * the phenotype authority.
 */
package com.google.android.gms.phenotype;

import android.net.Uri;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.phenotype.zzd;
import com.google.android.gms.internal.phenotype.zze;

import f.c.b.c.l.b;

@KeepForSdk
public final class Phenotype {
    public static final Api.ClientKey<zze> CLIENT_KEY = new Api.ClientKey<>();
    public static final Api.AbstractClientBuilder<zze, Api.ApiOptions.NoOptions> CLIENT_BUILDER = new b();

    @KeepForSdk
    public static Uri getContentProviderUri(String name) {
        // The name is URI-encoded so characters such as a slash or a space stay within one path
        // segment; an empty name gives the base URI with its trailing slash.
        String encoded = String.valueOf(Uri.encode(name));
        return Uri.parse(encoded.length() != 0 ? "content://com.google.android.gms.phenotype/".concat(encoded) : new String("content://com.google.android.gms.phenotype/"));
    }

    static {
        new Api<>("Phenotype.API", CLIENT_BUILDER, CLIENT_KEY);
        new zzd();
    }
}
