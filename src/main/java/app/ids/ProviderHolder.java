/*
 * Holds ten ProviderFactory slots that the empty constructor leaves null; each stays null until
 * something assigns it, so calling through one before then throws NullPointerException.
 */
package app.ids;

import app.viewmodel.BannerPaidEventListener;

import dagger.hilt.internal.GeneratedComponent;

public final class ProviderHolder implements BannerPaidEventListener, GeneratedComponent {
   /**
    * All ten are public and non-final, so any holder of the object can replace them at any time.
    */
   public ProviderFactory viewmodel_getInstance;

   public ProviderFactory viewmodel_getInstance1;

   public ProviderFactory viewmodel_getInstance2;

   public ProviderFactory viewmodel_getInstance3;

   public ProviderFactory viewmodel_getInstance4;

   public ProviderFactory viewmodel_getInstance5;

   public ProviderFactory viewmodel_getInstance6;

   public ProviderFactory viewmodel_getInstance7;

   public ProviderFactory viewmodel_getInstance8;

   public ProviderFactory viewmodel_getInstance9;

   public ProviderHolder() {
   }
}
