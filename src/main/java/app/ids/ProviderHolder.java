package app.ids;

/**
 * Every slot starts null, and nothing here fills one in, so whoever reads a slot must first check
 * that it has been assigned.
 */
public final class ProviderHolder implements p3.h_2, s3.a_2 {
   public ProviderFactory slot0;

   public ProviderFactory slot1;

   public ProviderFactory slot2;

   public ProviderFactory slot3;

   public ProviderFactory slot4;

   public ProviderFactory slot5;

   public ProviderFactory slot6;

   public ProviderFactory slot7;

   public ProviderFactory slot8;

   public ProviderFactory slot9;

   public ProviderHolder() {
   }
}
