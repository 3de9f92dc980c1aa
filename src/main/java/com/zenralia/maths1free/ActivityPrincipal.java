package com.zenralia.maths1free;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import com.zenralia.maths1free.modulos.SharedPreferencesHelper;
import com.zenralia.maths1free.notification.NotificationAlarmReceiver;
import com.zenralia.maths1free.notification.NotificationAlarmService;
import com.zenralia.maths1free.temario.Formulas;
import com.zenralia.maths1free.temario.Topics;
import com.zenralia.maths1free.temario.Units;

import java.util.List;
import java.util.Locale;

/**
 * Pantalla principal: muestra un tema del temario y ofrece todos los temas en su menú.
 */
public class ActivityPrincipal extends Activity {

    // Units 0 to 12, as Units builds them
    private static final int NUM_UNIDADES = 13;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferencesHelper prefs = SharedPreferencesHelper.getInstance();

        // Tema e idioma guardados, antes de crear las vistas
        setTheme((int) prefs.getValue(this, SharedPreferencesHelper.PREFS_TEMA));
        // updateConfiguration changes the Resources in place, so later strings and layouts use the
        // stored language.
        Resources res = getResources();
        Configuration config = res.getConfiguration();
        config.setLocale(new Locale((String) prefs.getValue(this, SharedPreferencesHelper.PREFS_IDIOMA)));
        res.updateConfiguration(config, res.getDisplayMetrics());

        super.onCreate(savedInstanceState);

        // Primera ejecución: se programa la fórmula del día
        if ((boolean) prefs.getValue(this, SharedPreferencesHelper.PREFS_PRIMERA_EJECUCION)) {
            // The first-run flag reads true only once (SharedPreferencesHelperTest), so the alarm
            // is set on the first launch; reboots are left to NotificationBootReceiver.
            new NotificationAlarmReceiver().setAlarm(this);
        }

        // Abierta desde la notificación: el tema de la fórmula del día
        String formula = getIntent().getStringExtra(NotificationAlarmService.FORMULA);
        // The extra is the formula id as a decimal string; anything else makes parseInt throw.
        // Without it, topic 0 is shown.
        Topics.Topic topic = formula == null
                ? Topics.getInstance().getTopic(0)
                : Formulas.getInstance().getFormula(Integer.parseInt(formula)).getTopic();
        mostrarTema(topic.getUnit().getIdEtiqueta(), topic.getIdEtiqueta(), topic.getIdLayout());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Un submenú por unidad (grupo = unidad) con sus temas (id = posición en la unidad)
        for (int u = 0; u < NUM_UNIDADES; u++) {
            Units.Unit unit = Units.getInstance().getUnit(u);
            SubMenu subMenu = menu.addSubMenu(Menu.NONE, u, u, unit.getIdEtiqueta());
            int[] etiquetas = Topics.getAllEtiquetas(Topics.getInstance().getTopics(unit));
            for (int i = 0; i < etiquetas.length; i++) {
                subMenu.add(u, i, i, etiquetas[i]);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A unit's own item has group Menu.NONE and id u; without this check it would be taken as
        // topic u of unit 0.
        if (item.hasSubMenu()) {
            return super.onOptionsItemSelected(item);
        }
        Units.Unit unit = Units.getInstance().getUnit(item.getGroupId());
        List<Topics.Topic> topics = Topics.getInstance().getTopics(unit);
        // The item id is the topic's position, which indexes both arrays, kept index for index.
        mostrarTema(unit.getIdEtiqueta(), Topics.getAllEtiquetas(topics)[item.getItemId()],
                Topics.getAllLayouts(topics)[item.getItemId()]);
        return true;
    }

    private void mostrarTema(int idEtiquetaUnidad, int idEtiqueta, int idLayout) {
        setTitle(idEtiquetaUnidad);
        getActionBar().setSubtitle(idEtiqueta);
        setContentView(idLayout);
    }
}
