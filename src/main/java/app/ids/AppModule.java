/*
 * Carries the application object given at construction in one final, public field.
 */
package app.ids;

import com.example.voicewali.AndroidApplicationClass;

public final class AppModule {
   public final AndroidApplicationClass application;

   public AppModule(AndroidApplicationClass application) {
      this.application = application;
   }
}
