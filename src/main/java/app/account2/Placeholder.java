/*
 * Stateless route key: any two Placeholder instances compare equal, and the hash comes from the
 * class object alone.
 */
package app.account2;

import app.routes.RouteKey;

import java.util.Arrays;

public final class Placeholder implements RouteKey {
   @Override
   public final boolean equals(Object o) {
      boolean result;
      if (o instanceof Placeholder) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(new Object[]{Placeholder.class});
   }
}
