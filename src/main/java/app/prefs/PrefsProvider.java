/*
 * Supplies the app's default SharedPreferences for the given context as a Kotlin no-argument
 * function, so a lazy holder can resolve it on first use.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

//Провайдер для доступа к Shared Preferences
final class PrefsProvider extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
    final Context context;
    //инициализация с опорным контекстом
    PrefsProvider(Context context) {
        // Arity 0 matches Function0.
        super(0);
        this.context = context;
    }
   @Override
   public final SharedPreferences invoke() {
       return PreferenceManager.getDefaultSharedPreferences(context);
   }
}
