/*
 * Static one-line wrappers around Android HttpEngine request-builder calls, the upload data sink
 * and the ad topics request builder. Each method makes a single platform call and returns whatever
 * that call returns, so callers get builder chaining unchanged.
 */
package app.network;

import android.adservices.topics.GetTopicsRequest;
import android.net.http.UploadDataProvider;
import android.net.http.UploadDataSink;
import android.net.http.UrlRequest;

import java.util.concurrent.Executor;

public abstract class RequestHelper {
    public static void addUserAgent(UrlRequest.Builder builder, String str) {
        builder.addHeader("User-Agent", str);
    }

    public static GetTopicsRequest.Builder createTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    /**
     * Tells the sink that the requested read finished, passing false for the final-chunk flag.
     */
    public static void finishEmptyRead(UploadDataSink uploadDataSink) {
        uploadDataSink.onReadSucceeded(false);
    }

    public static void setMethod(UrlRequest.Builder builder, String str) {
        builder.setHttpMethod(str);
    }

    public static void setUploadProvider(UrlRequest.Builder builder, UploadDataProvider uploadDataProvider, Executor executor) {
        builder.setUploadDataProvider(uploadDataProvider, executor);
    }

    /**
     * Sets a fixed ads SDK name on the topics request and returns the same builder so calls can be
     * chained.
     */
    public static GetTopicsRequest.Builder withAdsSdkName(GetTopicsRequest.Builder builder) {
        return builder.setAdsSdkName("com.google.android.gms.ads");
    }
}
