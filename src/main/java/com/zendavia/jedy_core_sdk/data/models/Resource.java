/*
 * Base type for the states of a loading result: Initial, SuccessResult, ErrorResult and
 * EmptyPurchaseState. getData exposes the payload only for a success. toString renders each state
 * as a short label.
 */
package com.zendavia.jedy_core_sdk.data.models;

import kotlin.NoWhenBranchMatchedException;

public abstract class Resource {
   public final Object getData() {
      Object data;
      // Every non-success state yields null, and so does a success holding null, so a null result
      // cannot tell the two apart.
      if(this instanceof SuccessResult) {
         data = ((SuccessResult)this).data;
      } else {
         data = null;
      }

      return data;
   }

   @Override
   public String toString() {
      String text;
      if(this.equals(Initial.INSTANCE)) {
         text = "Initial";
      } else if(this instanceof SuccessResult) {
         StringBuilder builder = new StringBuilder("Success[data=");
         builder.append(((SuccessResult)this).data);
         builder.append(']');
         text = builder.toString();
      } else if(this instanceof ErrorResult) {
         Throwable error = ((ErrorResult)this).error;
         String message = error.getMessage();
         String description;
         // A Throwable without a message falls back to its toString, which for such a Throwable is
         // just its class name.
         if(message == null) {
            description = error.toString();
         } else {
            description = message;
         }

         StringBuilder builder = new StringBuilder("Error[exception=");
         builder.append(description);
         builder.append(']');
         text = builder.toString();
      } else {
         // EmptyPurchaseState prints as "Loading". Any subclass not handled above throws NoWhenBranchMatchedException.
         if(!this.equals(EmptyPurchaseState.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
         }

         text = "Loading";
      }

      return text;
   }
}
