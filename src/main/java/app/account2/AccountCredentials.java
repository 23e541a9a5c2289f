/*
 * Immutable, parcelable pair of an account identifier and a token, with value equality over both
 * fields. The constructor trims the identifier and rejects it if null or blank before storing it.
 * As a result, two credentials whose identifiers differ only in surrounding whitespace compare and
 * hash equal. writeToParcel frames both strings inside an object header.
 */
package app.account2;

import app.frames.Checks;

import app.parcel.ParcelableBase;

import app.helpers.LanguageHelper;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class AccountCredentials extends ParcelableBase {
   /**
    * Creator that Android uses to rebuild instances from a Parcel.
    */
   public static final Parcelable.Creator<AccountCredentials> CREATOR = new androidx.fragment.app.c_2(20);
   public final String identifier;
   public final String token;

   public AccountCredentials(String identifier, String token) {
      Checks.checkNotNull(identifier, "Account identifier cannot be null");
      // Trimming happens before the empty check, so an identifier of only spaces, such as "  ",
      // fails as empty instead of being stored.
      String trimmed = identifier.trim();
      Checks.checkNotEmpty(trimmed, "Account identifier cannot be empty");
      this.identifier = trimmed;
      // The token is only null-checked, so an empty token is accepted as is.
      Checks.checkNotNull(token);
      this.token = token;
   }

   @Override
   public final boolean equals(Object o) {
      if (!(o instanceof AccountCredentials)) {
         return false;
      } else {
         AccountCredentials other = (AccountCredentials)o;
         return !Checks.equal(this.identifier, other.identifier) ? false : Checks.equal(this.token, other.token);
      }
   }

   @Override
   public final int hashCode() {
      // Hashes the same two fields that equals compares, so equal objects get equal hash codes.
      return Arrays.hashCode(new Object[]{this.identifier, this.token});
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Field numbers 1 and 2 tag the identifier and the token. The start position returned here
      // is handed to finishObjectHeader once both are written.
      int headerStart = LanguageHelper.beginObjectHeader(parcel, 20293);
      LanguageHelper.writeString(parcel, 1, this.identifier);
      LanguageHelper.writeString(parcel, 2, this.token);
      LanguageHelper.finishObjectHeader(parcel, headerStart);
   }
}
