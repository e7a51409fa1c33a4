package app.ids;

/**
 * Returns a new p3.j_2 on every get(); any reuse comes from the wrapper that holds it.
 */
public final class ObjectFactory implements t3.c_2 {
   @Override
   public Object get() {
      return new p3.j_2();
   }
}
