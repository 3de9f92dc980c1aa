/*
 * Reads and saves app settings in the Context's default SharedPreferences through one lazily
 * created instance. getValue knows three keys and reads each through get with a typed default.
 * When no language or theme is stored yet, it works one out and saves it with put, so later reads
 * return the saved value. The first-run key is read and cleared: it returns true once and stores
 * false. put and get pick the typed setter or getter from the runtime class of the value or
 * default.
 */
package com.zenralia.maths1free.modulos;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zenralia.maths1free.R;

import java.util.Locale;

public class SharedPreferencesHelper {

    public static final String PREFS_TEMA = "Tema.Seleccionado";
    public static final String PREFS_PRIMERA_EJECUCION = "Primera.Ejecucion";
    public static final String PREFS_IDIOMA = "Idioma.Seleccionado";

    private static SharedPreferencesHelper sharedPreferencesHelper;

    /**
     * The instance is created on the first call and holds no fields of its own, since all data
     * lives in SharedPreferences.
     */
    public static SharedPreferencesHelper getInstance() {
        if (sharedPreferencesHelper == null) {
            sharedPreferencesHelper = new SharedPreferencesHelper();
        }
        return sharedPreferencesHelper;
    }

    private SharedPreferencesHelper() {

    }

    @SuppressLint("CommitPrefEdits")
    public Object getValue(Context ctx, String key) {
        String idioma;
        int tema;
        boolean resultado;
        Object obj = null;
        // A key other than the three constants matches no case and returns null.
        switch (key) {
            case PREFS_IDIOMA:
                idioma = (String)get(ctx, key, "");
                // An empty string marks "no language saved". The result stays "en" unless the
                // device language code is listed in R.array.codigoidioma: for example, device "es"
                // with "es" listed gives "es", and an unlisted "ja" gives "en".
                if("".equals(idioma)){
                    idioma = "en";
                    String langDispositivo = Locale.getDefault().getLanguage();//Nos devuelve el idioma del teléfono
                    String [] listaIdiomas = ctx.getResources().getStringArray(R.array.codigoidioma);
                    for(String elemento : listaIdiomas){
                        if(elemento.equals(langDispositivo)){
                            idioma = elemento;
                            break;
                        }
                    }
                    // Once saved, the language is no longer taken from the device, even if the
                    // device language changes later.
                    put(ctx, key, idioma);
                    obj = idioma;
                }else{
                    obj = idioma;
                }
                break;
            case PREFS_TEMA:
                tema = (int)get(ctx, key, 0);
                // 0 marks "no theme saved", so the application's theme resource id is stored and
                // returned.
                if (tema == 0) {
                    tema = ctx.getApplicationInfo().theme;
                    put(ctx, key, tema);
                    obj = tema;
                } else {
                    obj = tema;
                }
                break;
            case PREFS_PRIMERA_EJECUCION:
                // The default is true when nothing is stored, so the first call saves false and
                // returns true, and each later call returns false.
                resultado = (boolean) get(ctx, key, true);

                if (resultado) {
                    put(ctx, key, false);
                    obj = true;
                } else {
                    obj = false;
                }
                break;
        }
        return obj;
    }

    @SuppressLint("CommitPrefEdits")
    public void put(Context ctx, String key, Object object) {

        SharedPreferences data = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = data.edit();

        // A String, Integer, Boolean, Float or Long uses its typed setter, and any other object is
        // saved as its toString() text. A null object reaches object.toString() and throws
        // NullPointerException.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }

        // apply() writes to disk in the background, but a following get already sees the new value
        // in memory.
        editor.apply();
    }

    /**
     * The default's runtime type picks the getter, and a default of any other type returns null.
     * Reading a key stored under a different type makes SharedPreferences throw
     * ClassCastException.
     */
    private static Object get(Context ctx, String key, Object defaultObject) {
        SharedPreferences data = PreferenceManager.getDefaultSharedPreferences(ctx);

        if (defaultObject instanceof String) {
            return data.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return data.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return data.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return data.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return data.getLong(key, (Long) defaultObject);
        } else {
            return null;
        }
    }
}
