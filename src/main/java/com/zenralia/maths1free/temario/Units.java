/*
 * Holds a fixed, process-wide list of 13 units, each pairing an id with a string resource for its
 * title. Topics builds its catalogue from these same Unit objects. Unit is Parcelable so a unit
 * can travel inside a Topic's parcel or on its own.
 */
package com.zenralia.maths1free.temario;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenralia.maths1free.R;

import java.util.ArrayList;
import java.util.List;

public class Units {

    /**
     * Built at class initialization, so getInstance returns this one object.
     */
    private static final Units ourInstance = new Units();
    private List<Unit> unidades = null;

    private Units() {

        unidades = new ArrayList<>();

        // Each unit is added at the index equal to its id, so getUnit(n) returns the unit with id
        // n.
        unidades.add(0, new Unit( 0, R.string.idx_raices )); // [0] Raíces
        unidades.add(1, new Unit( 1, R.string.idx_trigonometria)); // [1] Trigonometría
        unidades.add(2, new Unit( 2, R.string.idx_vectores)); // [2] Vectores
        unidades.add(3, new Unit( 3, R.string.idx_complejos)); // [3] Números complejos
        unidades.add(4, new Unit( 4, R.string.idx_rectas)); // [4] Rectas
        unidades.add(5, new Unit( 5, R.string.idx_conicas)); // [5] Cónicas
        unidades.add(6, new Unit( 6, R.string.idx_triangulos)); // [6] Triangulos
        unidades.add(7, new Unit( 7, R.string.idx_polinomios)); // [7] Polinomios
        unidades.add(8, new Unit( 8, R.string.idx_sucesiones)); // [8] Sucesiones, límites
        unidades.add(9, new Unit( 9, R.string.idx_logaritmos)); // [9] Logaritmos
        unidades.add(10, new Unit( 10, R.string.idx_combinatoria)); // [10] Combinatoria
        unidades.add(11, new Unit( 11, R.string.idx_estadistica)); // [11] Estadística
        unidades.add(12, new Unit( 12, R.string.idx_probabilidad)); // [12] Cálculo de probabilidades

    }

    public static Units getInstance() {
        return ourInstance;
    }

    public Unit getUnit( int position )
    {
        // An index outside 0..12 throws IndexOutOfBoundsException.
        return unidades.get(position);
    }

    /*########################## CLASS Unit implements Parcelable ######################*/

    public static class Unit implements Parcelable {

        private final int idUnit;
        private final int idEtiqueta;

        public Unit( int idUnit, int idEtiqueta)
        {
            this.idUnit= idUnit;
            this.idEtiqueta  = idEtiqueta;
        }

        /**
         * Must read idUnit, then idEtiqueta, the same order writeToParcel writes them.
         */
        Unit( Parcel src)
        {
            this.idUnit = src.readInt();
            this.idEtiqueta = src.readInt();
        }

        public int getIdEtiqueta()
        {
            return this.idEtiqueta;
        }

        /*###################### PARCELABLE IMPLEMENTATION #######################*/

        @Override
        public int describeContents() {
            // Zero because the parcel holds only ints and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.idUnit);
            dest.writeInt(this.idEtiqueta);
        }

        /**
         * Android uses this creator to rebuild Unit objects, including the Unit inside a Topic's
         * parcel.
         */
        public static final Parcelable.Creator<Unit> CREATOR = new Parcelable.Creator<Unit>() {
            @Override
            public Unit createFromParcel(Parcel in) {
                return new Unit(in);
            }

            @Override
            public Unit[] newArray(int size) {
                return new Unit[size];
            }
        };
    }
}
