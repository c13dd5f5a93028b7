/*
 * Reads and writes string values in one private SharedPreferences file through two helpers that
 * every getter and setter goes through; the policy metadata is converted to and from JSON with the
 * injected Gson along the way.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import hu.renvolio.android.domain.model.PrivacyPolicyFileMetaDatas;

/**
 * The values kept across app starts: the session GUID, the policy file metadata (as Gson JSON), the
 * app version the onboarding was shown for, and the user's e-mail. The storage is created on first
 * use.
 */
public final class UserPreferences {
   public final Gson gson;
   public final Lazy<SharedPreferences> secureStorage;

   public UserPreferences(Context context, Gson gson) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(gson, "gson");
      this.gson = gson;
      // The lambda keeps the context, and the file is opened only when the first read or write
      // calls getValue.
      this.secureStorage = LazyKt.lazy(() -> context.getSharedPreferences("secure_storage", Context.MODE_PRIVATE));
   }

   private String read(String key) {
      // Returns null when the key was never written.
      return secureStorage.getValue().getString(key, null);
   }

   private void write(String key, String value) {
      // apply updates the in-memory values at once and writes to disk in the background, so a read
      // right after a write sees the new value.
      secureStorage.getValue().edit().putString(key, value).apply();
   }

   public final String getGuid() {
      return read("GUID_KEY");
   }

   public final void setGuid(String guid) {
      write("GUID_KEY", guid);
   }

   public final PrivacyPolicyFileMetaDatas getPrivacyPolicyMetaDatas() {
      String json = read("PRIVACY_POLICY_META_DATAS_KEY");
      return json == null ? null : gson.fromJson(json, PrivacyPolicyFileMetaDatas.class);
   }

   public final void setPrivacyPolicyMetaDatas(PrivacyPolicyFileMetaDatas metaDatas) {
      // Passing null stores a null string, which SharedPreferences treats as removing the key, so
      // the getter then returns null.
      write("PRIVACY_POLICY_META_DATAS_KEY", metaDatas == null ? null : gson.toJson(metaDatas));
   }

   public final String getOnboardedAppVersion() {
      return read("ONBOARDED_APP_VERSION_KEY");
   }

   public final void setOnboardedAppVersion(String version) {
      write("ONBOARDED_APP_VERSION_KEY", version);
   }

   public final String getUserEmail() {
      return read("USER_EMAIL");
   }

   public final void setUserEmail(String email) {
      write("USER_EMAIL", email);
   }
}
