package connection;

/**
 * Handles a request chain and returns the resulting response.
 */
public interface Interceptor {

  /**
   * Called once per request; it must return the response for the chain it is given.
   */
  Response intercept(Chain chain);

}
