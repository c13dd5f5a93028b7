package prefs;

import T7.k_2;

import android.content.Context;

import androidx.emoji2.text.o_2;

import com.google.gson.Gson;

import g8.l_2;
import g8.t_2;
import g8.u_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import app.sequences.p_2;

public final class UserPreferences {
   public static final KProperty[] $$delegatedProperties;
   public final Gson gson;
   public final k_2 secureStorage;
   public final o_2 guidStore;
   public final m1.a_2 privacyPolicyMetaDatas$delegate;
   public final o_2 onboardedAppVersionStore;
   public final o_2 userEmailStore;

   static {
      l_2 guidReference = new l_2("guid", "getGuid()Ljava/lang/String;");
      u_2 factory = t_2.a;
      $$delegatedProperties = new KProperty[]{factory.d(guidReference),
              factory.d(new l_2("privacyPolicyMetaDatas",
              "getPrivacyPolicyMetaDatas()Lhu/renvolio/android/domain/model/PrivacyPolicyFileMetaDatas;")),
              factory.d(new l_2("onboardedAppVersion", "getOnboardedAppVersion()Ljava/lang/String;")),
              factory.d(new l_2("userEmail", "getUserEmail()Ljava/lang/String;"))};
   }

   public UserPreferences(Context context, Gson gson) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(gson, "gson");
      this.gson = gson;
      p_2 initializer = new p_2(context, 1);
      this.secureStorage = new k_2(initializer);
      this.guidStore = new o_2("GUID_KEY");
      this.privacyPolicyMetaDatas$delegate = new m1.a_2(14);
      this.onboardedAppVersionStore = new o_2("ONBOARDED_APP_VERSION_KEY");
      this.userEmailStore = new o_2("USER_EMAIL");
   }

   public final String getGuid() {
      KProperty property = $$delegatedProperties[0];
      return this.guidStore.c(this, property);
   }
}
