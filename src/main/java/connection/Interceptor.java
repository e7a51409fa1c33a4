package connection;

import okhttp3.Response;

/**
 * Handles a request chain and returns the resulting response.
 */
public interface Interceptor {

  /**
   * Called once per request; it must return the response for the chain it is given.
   */
  Response intercept(okhttp3.Interceptor.Chain chain);

}
