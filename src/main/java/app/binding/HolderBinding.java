/*
 * An immutable pair of the two components, set once in the constructor as public final fields.
 * Neither is checked for null.
 */
package app.binding;

import app.ids.AppComponent;
import app.ids.ModuleComponent;

/**
 * Builder of the view-model component: holds the application and retained components that each
 * view-model component is built over.
 */
public final class HolderBinding {
   public final AppComponent target;

   public final ModuleComponent module;

   public HolderBinding(AppComponent target, ModuleComponent module) {
      this.target = target;
      this.module = module;
   }
}
