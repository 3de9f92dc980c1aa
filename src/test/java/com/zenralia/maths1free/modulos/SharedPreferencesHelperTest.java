/*
 * Checks the values that SharedPreferencesHelper.getValue gives for the language, theme and
 * first-run keys, both with nothing stored and after put.
 */
package com.zenralia.maths1free.modulos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferencesHelper prefs = SharedPreferencesHelper.getInstance();

    @Test
    public void languageIsTheDeviceOneWhenListedElseEnglishThenTheStoredOne() {
        Locale.setDefault(new Locale("fr"));
        // With French as the device language and nothing stored, the language reads "en".
        assertEquals("en", prefs.getValue(context, SharedPreferencesHelper.PREFS_IDIOMA));

        Locale.setDefault(new Locale("es"));
        // Spanish as the default, after the earlier read, still yields "en".
        assertEquals("en", prefs.getValue(context, SharedPreferencesHelper.PREFS_IDIOMA));

        prefs.put(context, SharedPreferencesHelper.PREFS_IDIOMA, "");
        // Once an empty string is stored, the read gives "es", the current default language.
        assertEquals("es", prefs.getValue(context, SharedPreferencesHelper.PREFS_IDIOMA));
    }

    @Test
    public void themeIsTheApplicationsUntilAnotherIsStored() {
        int tema = context.getApplicationInfo().theme;
        assertNotEquals(0, tema);
        // With nothing stored, the theme is the application's theme from the manifest, and the
        // read also writes it to the default SharedPreferences, as the next assertion shows.
        assertEquals(tema, prefs.getValue(context, SharedPreferencesHelper.PREFS_TEMA));
        assertEquals(tema, PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(SharedPreferencesHelper.PREFS_TEMA, 0));

        prefs.put(context, SharedPreferencesHelper.PREFS_TEMA, android.R.style.Theme_Material);
        // A stored theme replaces the default.
        assertEquals(android.R.style.Theme_Material, prefs.getValue(context, SharedPreferencesHelper.PREFS_TEMA));
    }

    @Test
    public void firstRunIsTrueOnceAndOtherKeysGiveNull() {
        // First-run is true only on the first read; the second read gives false.
        assertEquals(true, prefs.getValue(context, SharedPreferencesHelper.PREFS_PRIMERA_EJECUCION));
        assertEquals(false, prefs.getValue(context, SharedPreferencesHelper.PREFS_PRIMERA_EJECUCION));
        // A key the helper does not know gives null.
        assertNull(prefs.getValue(context, "Otra.Clave"));
    }
}
