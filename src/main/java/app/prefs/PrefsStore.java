package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.Charsets;

//вспомогательный класс для доступа к пользовательским настройкам на уровне Shared Preferences
// --- вспомогательные методы для кодирования выходной и входной информации для хранения в Shared Preferences и чтения из него

public final class PrefsStore {
    
    //ленивая иницализация доступа к Shared Preferences 
    private final Lazy prefsLazy;
    //получаем доступ через ленивую инициализацию
    public final SharedPreferences getSharedPreferences() {
        return ((SharedPreferences) prefsLazy.getValue());
    }
    //Доступ на уровне редактора
    private SharedPreferences.Editor editor;
    //геттер
    public final SharedPreferences.Editor getEditor() {
        return this.editor;
    }
    //кодирование и декодирование выходной и входной информации
    public final String decode(String vault) {
        StringBuilder s = new StringBuilder();
        String vault2 = vault;
        int i = 0;
        int n = vault2.length();
        while (i < n) {
            int c = vault2.charAt(i);
            // For encode output no char falls below 4, so nothing wraps.
            int c2 = (char)(c-4);
            s.append((char)c2);
            i++;
        }
        vault2= new StringBuffer(s.toString()).reverse().toString();
        return new String(Base64.decode(vault2, 0),Charsets.UTF_8);
    }

    /**
     * Base64, reversed, then each char shifted up by 4 ('A' becomes 'E'). Flag 0 inserts line
     * breaks, and these are shifted too.
     */
    public final String encode(String value) {
        byte[] bytes = value.getBytes(Charsets.UTF_8);
        String vault =  Base64.encodeToString(bytes, 0);
        vault= new StringBuffer(vault).reverse().toString();
        StringBuilder s = new StringBuilder();
        String vault2 = vault;
        int i = 0;
        int n = vault2.length();
        while (i < n) {
            int c = vault2.charAt(i);
            int c2 = (char)(c+4);
            s.append((char)c2);
            i++;
        }
        return s.toString();
    }
    //инициализация при создании
    public PrefsStore(Context c) {
        super();
        this.prefsLazy = LazyKt.lazy(new PrefsProvider(c));
        // One editor is made here and shared by every caller. Edits stay pending until apply or
        // commit.
        SharedPreferences.Editor it=getSharedPreferences().edit();
        this.editor = it;
    }
}
