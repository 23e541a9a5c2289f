/*
 * Stateless route key: every MainSection instance equals every other, and the hash is taken from
 * the class object, so all instances name one route.
 */
package app.account2;

import app.routes.RouteKey;

import java.util.Arrays;

public final class MainSection implements RouteKey {
   @Override
   public final boolean equals(Object o) {
      boolean result;
      if (o instanceof MainSection) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(new Object[]{MainSection.class});
   }
}
