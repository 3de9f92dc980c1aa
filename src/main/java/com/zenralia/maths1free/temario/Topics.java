/*
 * Builds, once per process, a fixed catalogue of 37 topics. Each topic ties a string resource and
 * a layout resource to one unit held by Units and to its position inside that unit. Callers get
 * the catalogue through getInstance, fetch a topic by index, filter the topics of one unit, and
 * turn a filtered list into matching arrays of label ids and layout ids. Topic is Parcelable so it
 * can be passed between Android components, and its parcel carries its Unit too.
 */
package com.zenralia.maths1free.temario;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenralia.maths1free.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Topics {

    /**
     * Created during class initialization, so the list is filled before getInstance can return it.
     * Building it calls Units.getInstance first, which initializes the units the topics point to.
     */
    private static final Topics ourInstance = new Topics();
    /**
     * Each entry is added at the index equal to its idTopic, so getTopic(n) returns the topic with
     * id n.
     */
    private List<Topic> temas = null;

    private Topics() {

        temas = new ArrayList<>();

        // Arguments are (id, label string, layout, owning unit, order inside that unit). The order
        // restarts at 0 for each unit; for example, the three unit 0 topics get 0, 1 and 2. Units
        // come from the Units singleton so getTopics can match them by reference.
        temas.add(0, new Topic( 0, R.string.pot_Potencias, R.layout.fragment_exponentes_1pot, Units.getInstance().getUnit(0), 0 ));  // [0] Potencias
        temas.add(1, new Topic( 1, R.string.pot_Raices, R.layout.fragment_exponentes_2raiz, Units.getInstance().getUnit(0), 1 ));  // [1] Raices
        temas.add(2, new Topic( 2, R.string.pot_Racionalizacion, R.layout.fragment_exponentes_3exp, Units.getInstance().getUnit(0), 2 ));  // [2] Racionalización

        temas.add(3, new Topic( 3, R.string.trg_funciones, R.layout.fragment_trigonom_1, Units.getInstance().getUnit(1), 0 )); // [3] Trigonometría
        temas.add(4, new Topic( 4, R.string.trg_reduccionCuadrante, R.layout.fragment_trigonom_2quad, Units.getInstance().getUnit(1), 1 ));  // [4] Reducción cuadrante
        temas.add(5, new Topic( 5, R.string.trg_adicionAngulos, R.layout.fragment_trigonom_3ang, Units.getInstance().getUnit(1), 2 ));  // [5] Adición ángulos
        temas.add(6, new Topic( 6, R.string.trg_transformaciones, R.layout.fragment_trigonom_4transf, Units.getInstance().getUnit(1), 3 ));  // [6] Transformaciones
        temas.add(7, new Topic( 7, R.string.trg_teoremas, R.layout.fragment_trigonom_5teorema, Units.getInstance().getUnit(1), 4 ));  // [7] Teoremas

        temas.add(8, new Topic( 8, R.string.vct_moduloVector, R.layout.fragment_vectores_1modulo, Units.getInstance().getUnit(2), 0 )); // [8] Módulo
        temas.add(9, new Topic( 9, R.string.vct_productoEscalar, R.layout.fragment_vectores_2escalar, Units.getInstance().getUnit(2), 1 ));  // [9] Producto escalar

        temas.add(10, new Topic(10, R.string.cmp_definicion, R.layout.fragment_complejos_1comp, Units.getInstance().getUnit(3), 0 )); // [10] Definición
        temas.add(11, new Topic(11, R.string.cmp_operaciones, R.layout.fragment_complejos_2oper, Units.getInstance().getUnit(3), 1 )); // [11] Operaciones

        temas.add(12, new Topic(12, R.string.rpl_ecuaciones, R.layout.fragment_rectas_1ecuac, Units.getInstance().getUnit(4), 0 ));  // [12] Ecuaciones
        temas.add(13, new Topic(13, R.string.rpl_metodos, R.layout.fragment_rectas_2metod, Units.getInstance().getUnit(4), 1 ));  // [13] métodos

        temas.add(14, new Topic(14, R.string.geo_tipos, R.layout.fragment_geometria_1conicas, Units.getInstance().getUnit(5), 0 )); // [14] Tipos de cónicas
        temas.add(15, new Topic(15, R.string.geo_circunferencia, R.layout.fragment_geometria_2circf, Units.getInstance().getUnit(5), 1 )); // [15] Estudio de la circunferencia
        temas.add(16, new Topic(16, R.string.geo_elipse, R.layout.fragment_geometria_3elipse, Units.getInstance().getUnit(5), 2 )); // [16] Estudio de la elipse
        temas.add(17, new Topic(17, R.string.geo_parabola, R.layout.fragment_geometria_4parab, Units.getInstance().getUnit(5), 3 )); // [17] Estudio de la parábola
        temas.add(18, new Topic(18, R.string.geo_hiperbola, R.layout.fragment_geometria_5hiperb, Units.getInstance().getUnit(5), 4 )); // [18] Estudio de la hipérbola

        temas.add(19, new Topic(19, R.string.tag_clasificacion, R.layout.fragment_triangulos_1clasif, Units.getInstance().getUnit(6), 0 )); // [19] Clasificación
        temas.add(20, new Topic(20, R.string.tag_centros, R.layout.fragment_triangulos_2centros, Units.getInstance().getUnit(6), 1 )); // [20] Centros
        // Topic 21 reuses the label and layout of topic 7 but is filed under unit 6, so the same
        // screen appears in two units.
        temas.add(21, new Topic(21, R.string.trg_teoremas, R.layout.fragment_trigonom_5teorema, Units.getInstance().getUnit(6), 2 )); // [21] Teoremas

        temas.add(22, new Topic(22, R.string.pol_identidad, R.layout.fragment_polinomios_1polin, Units.getInstance().getUnit(7), 0 )); // [22] Identidad
        temas.add(23, new Topic(23, R.string.pol_ecuacion, R.layout.fragment_polinomios_2ecuac, Units.getInstance().getUnit(7), 1 ));  // [23] Ecuación

        temas.add(24, new Topic(24, R.string.lim_sucesion, R.layout.fragment_limites_1suc, Units.getInstance().getUnit(8), 0 ));  // [24] Sucesiones
        temas.add(25, new Topic(25, R.string.lim_limites, R.layout.fragment_limites_2lim, Units.getInstance().getUnit(8), 1 ));  // [25] Limites
        temas.add(26, new Topic(26, R.string.lim_indeterminacion, R.layout.fragment_limites_3indeterm, Units.getInstance().getUnit(8), 2 ));  // [26] Indeterminación
        temas.add(27, new Topic(27, R.string.lim_numeroE, R.layout.fragment_limites_4nume, Units.getInstance().getUnit(8), 3 ));  // [27] Número e

        temas.add(28, new Topic(28, R.string.idx_logaritmos, R.layout.fragment_logaritmos_1log, Units.getInstance().getUnit(9), 0 )); // [28] Logaritmos

        temas.add(29, new Topic(29, R.string.idx_combinatoria, R.layout.fragment_combinatoria_1numeros, Units.getInstance().getUnit(10), 0 )); // [29] Combinatoria
        temas.add(30, new Topic(30, R.string.cmb_formComb, R.layout.fragment_combinatoria_2formulas, Units.getInstance().getUnit(10), 1 ));
        temas.add(31, new Topic(31, R.string.cmb_binNewton, R.layout.fragment_combinatoria_3teorema, Units.getInstance().getUnit(10), 2 ));

        temas.add(32, new Topic(32, R.string.std_frecuencias, R.layout.fragment_estadistica_1freq, Units.getInstance().getUnit(11), 0 )); // [32] Frecuencias
        temas.add(33, new Topic(33, R.string.std_centralizacion, R.layout.fragment_estadistica_2centr, Units.getInstance().getUnit(11), 1 ));
        temas.add(34, new Topic(34, R.string.std_posicion, R.layout.fragment_estadistica_3posic, Units.getInstance().getUnit(11), 2 ));
        temas.add(35, new Topic(35, R.string.std_dispersion, R.layout.fragment_estadistica_4disp, Units.getInstance().getUnit(11), 3 ));

        temas.add(36, new Topic(36, R.string.idx_probabilidad, R.layout.fragment_probabilidad_1prob, Units.getInstance().getUnit(12), 0 ));  // [36] Probabilidad

    }

    public static Topics getInstance() {
        return ourInstance;
    }

    /**
     * Indexes straight into the list, so a position outside 0..36 throws
     * IndexOutOfBoundsException.
     */
    public Topic getTopic(int position) {
        return temas.get(position);
    }

    /**
     * Scans the topics in list order, so the result keeps catalogue order, which for each unit is
     * also ascending orden. Unit does not override equals, so a topic is kept only when it holds
     * the very same Unit object passed in; pass units from Units.getInstance(). A null unit throws
     * NullPointerException at the equals call.
     */
    public List<Topic> getTopics(Units.Unit unit) {

        List<Topic> topics = new ArrayList<>();

        for(int i = 0; i < this.temas.size(); i++)        {
            Units.Unit unidadRef = this.getTopic(i).getUnit();
            if( unit.equals(unidadRef))
                topics.add(this.getTopic(i));
        }

        return topics;
    }

    /**
     * Returns one label id per topic in list order, so this array lines up index for index with
     * the one getAllLayouts returns for the same list.
     */
    public static int[] getAllEtiquetas(List<Topic> topics) {

       int etiquetas[] = {};

        for(int i=0; i < topics.size(); i++)
        {
            // The array grows by one slot on each pass before the new slot is filled. For three
            // topics it goes from length 0 to 1, 2 and 3, ending at topics.size(). An empty list
            // returns an empty array.
            etiquetas = Arrays.copyOf(etiquetas, etiquetas.length + 1);
            etiquetas[i] = topics.get(i).getIdEtiqueta();
        }

        return etiquetas;
    }

    /**
     * Works like getAllEtiquetas but reads layout ids, so the two arrays share indexes.
     */
    public static int[] getAllLayouts(List<Topic> topics) {

        int layouts[] = {};

        for(int i=0; i < topics.size(); i++)
        {
            layouts = Arrays.copyOf(layouts, layouts.length + 1 );
            layouts[i] = topics.get(i).getIdLayout();
        }

        return layouts;
    }

    /*################################# CLASS Topic implements Parcelable ###################*/

     public static class Topic implements Parcelable {

        /**
         * Equals the topic's index in the Topics list.
         */
        private final int idTopic;
        /**
         * String resource id of the topic's label, read by getAllEtiquetas.
         */
        private final int idEtiqueta;                       // resources
        private final int idLayout;                         // resources
        private final Units.Unit unit;
        /**
         * Zero-based position of the topic inside its unit.
         */
        private final int orden;

        public Topic(int idTopic, int idEtiqueta, int idLayout, Units.Unit unit, int orden) {
            this.idTopic    = idTopic;
            this.idEtiqueta = idEtiqueta;
            this.idLayout   = idLayout;
            this.unit       = unit;
            this.orden      = orden;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. Changing one order without
         * the other shifts every value read after the change.
         */
        Topic(Parcel in) {
            this.idTopic = in.readInt();
            this.idEtiqueta = in.readInt();
            this.idLayout = in.readInt();
            // A Topic rebuilt here holds a new Unit object, not the one in the Units list, so
            // getTopics will not match it.
            this.unit = in.readParcelable( Units.Unit.class.getClassLoader() );
            this.orden = in.readInt();
        }


        /*#################### GETTERS #######################*/

        public int getIdTopic() {
            return idTopic;
        }

        public int getIdEtiqueta() {
            return idEtiqueta;
        }

        public int getIdLayout() {
            return idLayout;
        }

        public Units.Unit getUnit() {
            return unit;
        }

        public int getOrden() {
            return orden;
        }

        /*#################### PARCELABLE IMPLEMENTATION #################*/

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.idTopic);
            dest.writeInt(this.idEtiqueta);
            dest.writeInt(this.idLayout);
            // The unit is nested as its own parcelable, written between layout and order to match
            // the read side.
            dest.writeParcelable(this.unit, flags);
            dest.writeInt(this.orden);
        }

        /**
         * Android uses this creator to rebuild Topic objects and Topic arrays from a Parcel.
         */
        public static final Parcelable.Creator<Topic> CREATOR = new Parcelable.Creator<Topic>() {
            @Override
            public Topic createFromParcel(Parcel in) {
                return new Topic(in);
            }

            @Override
            public Topic[] newArray(int size) {
                return new Topic[size];
            }
        };

    }
}
