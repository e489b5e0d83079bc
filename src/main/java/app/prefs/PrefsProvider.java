package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import i.i0.c.a;
import i.i0.d.k_2;

//Провайдер для доступа к Shared Preferences
final class PrefsProvider extends k_2<SharedPreferences> implements a<SharedPreferences> {
    final Context context;
    //инициализация с опорным контекстом
    PrefsProvider(Context context) {
        super(0);
        this.context = context;
    }
   @Override
   public final SharedPreferences b() {
       // This is the app's default preferences file, so these are the same values that
       // PreferenceManager-based screens read and write.
       return PreferenceManager.getDefaultSharedPreferences(context);
   }
}
