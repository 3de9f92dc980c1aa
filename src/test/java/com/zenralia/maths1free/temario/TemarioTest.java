/*
 * Checks how the static syllabus data links up. It covers the topics of unit 6, formula 175's
 * topic and unit, topics labelled as their own unit, a Parcel round trip of a formula, and
 * notifRandom reaching all 176 formulas.
 */
package com.zenralia.maths1free.temario;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.zenralia.maths1free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TemarioTest {

    private final Topics topics = Topics.getInstance();

    @Test
    public void aUnitListsItsOwnTopicsInOrderWithLabelsAndLayoutsIndexForIndex() {
        // Unit 6 is Triangles.
        List<Topics.Topic> triangulos = topics.getTopics(Units.getInstance().getUnit(6));

        assertEquals(3, triangulos.size());
        for (int i = 0; i < 3; i++) {
            // The topics come back sorted by orden 0, 1, 2 and carry the consecutive ids 19, 20
            // and 21.
            assertEquals(19 + i, triangulos.get(i).getIdTopic());
            assertEquals(i, triangulos.get(i).getOrden());
        }
        // Entry i of the label array and of the layout array both belong to topic i; the third
        // topic reuses a Trigonometry layout.
        assertArrayEquals(new int[]{R.string.tag_clasificacion, R.string.tag_centros, R.string.trg_teoremas},
                Topics.getAllEtiquetas(triangulos));
        assertArrayEquals(new int[]{R.layout.fragment_triangulos_1clasif, R.layout.fragment_triangulos_2centros,
                R.layout.fragment_trigonom_5teorema}, Topics.getAllLayouts(triangulos));

        // An empty list gives empty arrays rather than null.
        assertEquals(0, Topics.getAllEtiquetas(new ArrayList<>()).length);
        assertEquals(0, Topics.getAllLayouts(new ArrayList<>()).length);
    }

    @Test
    public void aFormulaLeadsToItsTopicAndUnit() {
        // Ids run from 0 to 175, which makes the 176 formulas counted below, so 175 is the last
        // one.
        Formulas.Formula ultima = Formulas.getInstance().getFormula(175);

        assertEquals(R.drawable.image212_dark, ultima.getIdDrawable());
        assertEquals(topics.getTopic(9), ultima.getTopic());
        assertEquals(R.string.vct_productoEscalar, ultima.getTopic().getIdEtiqueta());
        assertEquals(R.string.idx_vectores, ultima.getTopic().getUnit().getIdEtiqueta());
        // Formula 5 has a comment; a formula without one has 0.
        assertEquals(R.string.cmb_factorial, Formulas.getInstance().getFormula(5).getIdComment());
    }

    @Test
    public void aTopicThatIsItsWholeUnitIsLabelledAsTheUnit() {
        for (int tema : new int[]{28, 29, 36}) {
            // For topics 28, 29 and 36, the topic's label is the same string id as its unit's
            // label.
            assertEquals(topics.getTopic(tema).getUnit().getIdEtiqueta(), topics.getTopic(tema).getIdEtiqueta());
        }
    }

    @Test
    public void aFormulaComesBackFromAParcelWithItsTopicAndUnit() {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Formulas.getInstance().getFormula(175), 0);
        // The read position is reset to 0 so that reading starts at the written formula.
        parcel.setDataPosition(0);
        Formulas.Formula leida = parcel.readParcelable(Formulas.Formula.class.getClassLoader());

        assertEquals(175, leida.getIdFormula());
        assertEquals(R.drawable.image212_dark, leida.getIdDrawable());
        // The topic and its unit are rebuilt on reading, not only the formula's own fields.
        assertEquals(9, leida.getTopic().getIdTopic());
        assertEquals(R.string.idx_vectores, leida.getTopic().getUnit().getIdEtiqueta());
        parcel.recycle();
    }

    @Test
    public void everyFormulaCanBeTheFormulaOfTheDay() {
        Set<Integer> salidas = new HashSet<>();
        // The 50,000-draw cap bounds the loop, which stops as soon as all 176 ids have appeared;
        // the test fails if any id never comes up.
        for (int i = 0; i < 50000 && salidas.size() < 176; i++) {
            salidas.add(Formulas.getInstance().notifRandom().getIdFormula());
        }
        assertEquals(176, salidas.size());
    }
}
