/*
 * Adds and removes a JavaScript message listener on a WebView through the AndroidX WebView
 * boundary interfaces. Both methods throw the exception from WebViewFeatureInternal.a() unless
 * WebViewFeatureInternal.h.c() returns true. They then get the provider for the given WebView from
 * WebViewGlueCommunicator. Adding wraps the listener in an adapter and a ListenerHolder and
 * registers it under jsObjectName for the given origin rules. Removing unregisters by that same
 * name, so both calls must use matching names.
 */
package com.iab.omid.library.applovin.utils;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.webkit.WebViewCompat;
import androidx.webkit.internal.WebMessageListenerAdapter;
import androidx.webkit.internal.WebViewFeatureInternal;
import androidx.webkit.internal.WebViewGlueCommunicator;
import androidx.webkit.internal.WebViewProviderAdapter;

import java.util.Set;

import boundary.ListenerHolder;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public class i {
   public void a(@NonNull WebView webView, @NonNull String jsObjectName, @NonNull Set<String> allowedOriginRules, @NonNull WebViewCompat.WebMessageListener listener) {
      int compatState = WebViewCompat.a;
      if (!WebViewFeatureInternal.h.c()) {
         throw WebViewFeatureInternal.a();
      }
      WebViewProviderBoundaryInterface provider = WebViewGlueCommunicator.b().createWebView(webView);
      WebViewProviderAdapter providerAdapter = new WebViewProviderAdapter();
      providerAdapter.a = provider;
      // The boundary call takes a String array, so the set is copied; an empty set gives an empty
      // array.
      String[] originRules = allowedOriginRules.toArray(new String[0]);
      WebMessageListenerAdapter listenerAdapter = new WebMessageListenerAdapter();
      listenerAdapter.a = listener;
      // jsObjectName is the key that the second method later passes to removeWebMessageListener.
      providerAdapter.a.addWebMessageListener(jsObjectName, originRules, new ListenerHolder(listenerAdapter, 0));
   }

   public void a(@NonNull WebView webView, @NonNull String jsObjectName) {
      int compatState = WebViewCompat.a;
      if (!WebViewFeatureInternal.h.c()) {
         throw WebViewFeatureInternal.a();
      }
      WebViewProviderBoundaryInterface provider = WebViewGlueCommunicator.b().createWebView(webView);
      new WebViewProviderAdapter().a = provider;
      // Removes by name only, so a listener added under a different jsObjectName stays registered.
      provider.removeWebMessageListener(jsObjectName);
   }
}
