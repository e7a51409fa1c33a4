package com.iab.omid.library.bytedance2.utils;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.util.Set;

public class i_2 {
  public void a(@NonNull WebView webView, @NonNull String name) {
    // Both overloads only forward to r0.e_2. @NonNull is not checked at runtime, so nulls pass
    // straight through.
    r0.e_2.d(webView, name);
  }

  public void a(
      @NonNull WebView webView,
      @NonNull String name,
      @NonNull Set<String> set,
      @NonNull r0.d listener) {
    r0.e_2.a(webView, name, set, listener);
  }
}
