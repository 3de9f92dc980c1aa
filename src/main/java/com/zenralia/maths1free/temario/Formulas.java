/*
 * Builds a fixed catalogue of formula entries and hands them out by list position or at random.
 * Each entry pairs a drawable image, a topic taken from the Topics singleton and an optional
 * comment string resource. The single Formulas instance is created when the class is initialised,
 * so the constructor runs once and fills the whole list before any caller can reach getFormula or
 * notifRandom. The nested Formula type is an immutable value that can be written to an Android
 * Parcel and rebuilt from one, so an entry can be passed through Android's parcel mechanism.
 */
package com.zenralia.maths1free.temario;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenralia.maths1free.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Only one instance can exist because the constructor is private and the static field below
 * creates it. No method here adds or removes entries, so the list stays as the constructor left
 * it.
 */
public class Formulas
{

  /**
   * The null initialiser is replaced at once in the constructor, so after construction this is
   * never null. Entries sit in list-position order, and position n holds the entry whose idFormula
   * is n.
   */
  private List<Formula> algoritmo = null;

  
  /****************************************************************************************************************************/
  /************* M É T O D O S     E S T Á T I C O S *******************************************************************************/
  /****************************************************************************************************************************/
  
  private static final Formulas ourInstance = new Formulas();

  
  /**
   * Constructor privado, para hacer Singleton.
   */
  private Formulas() {
    // Topics is fetched first because every entry below stores a Topic from it, so
    // Topics.getInstance must be usable while this class is still being initialised. If that call
    // in turn reached Formulas.getInstance on the same thread, it would get null, since the static
    // field is assigned only after this constructor returns.
    Topics topicos = Topics.getInstance();

    // A plain ArrayList with default capacity, which grows as the entries below are appended.
    this.algoritmo = new ArrayList<Formula>();
    
    // PROPIEDADES DE SERIES NUMERICAS
    
    algoritmo.add(0, new Formula(0, R.drawable.image080_dark, topicos.getTopic(29), 0));  // Anexo 1
    // List.add(index, element) inserts at that index, so each call here only appends because its
    // index equals the current size. An index larger than the size throws
    // IndexOutOfBoundsException, and a repeated or smaller index shifts every later entry, which
    // breaks the rule that list position equals idFormula. For example, after entries 0 and 1
    // exist, add(2, ...) lands at position 2, and getFormula(2) returns the Formula built with id
    // 2.
    algoritmo.add(1, new Formula(1, R.drawable.image081_dark, topicos.getTopic(29), 0));  // Anexo 2
    algoritmo.add(2, new Formula(2, R.drawable.image082_dark, topicos.getTopic(29), 0));  // Anexo 3
    algoritmo.add(3, new Formula(3, R.drawable.image083_dark, topicos.getTopic(29), 0));  // Anexo 4
    algoritmo.add(4, new Formula(4, R.drawable.image084_dark, topicos.getTopic(29), 0));  // Anexo 5

    // ANALISIS COMBINATORIO

    algoritmo.add(5, new Formula(5, R.drawable.image076_dark, topicos.getTopic(29), R.string.cmb_factorial));
    // Entries 5 and 6 use the same comment resource, and so do 7 and 8. Comment ids are therefore
    // not unique per entry, and one string can go with several images.
    algoritmo.add(6, new Formula(6, R.drawable.image078_dark, topicos.getTopic(29), R.string.cmb_factorial));
    algoritmo.add(7, new Formula(7, R.drawable.image077_dark, topicos.getTopic(29), R.string.cmb_numCombinatorio));
    algoritmo.add(8, new Formula(8, R.drawable.image079_dark, topicos.getTopic(29), R.string.cmb_numCombinatorio));
    // Topic indices do not follow list position. This block moves from topic 29 to 30 and then 31,
    // and later blocks jump back to lower topic numbers, so walking the list by position does not
    // visit topics in order.
    algoritmo.add(9, new Formula(9, R.drawable.image086_dark, topicos.getTopic(30), R.string.cmb_variaciones));   // Sin repetición
    algoritmo.add(10, new Formula(10, R.drawable.image087_dark, topicos.getTopic(30), R.string.cmb_variaciones));  // Con repetición
    algoritmo.add(11, new Formula(11, R.drawable.image088_dark, topicos.getTopic(30), R.string.cmb_permutaciones)); // Sin repetición
    algoritmo.add(12, new Formula(12, R.drawable.image089_dark, topicos.getTopic(30), R.string.cmb_permutaciones)); // Con repetición
    algoritmo.add(13, new Formula(13, R.drawable.image085_dark, topicos.getTopic(30), R.string.cmb_combinaciones));
    // An idComment of 0 is not a valid Android resource id, so this entry has no comment string
    // attached. Code that reads getIdComment has to check for 0 before resolving it, because
    // Resources.getString(0) throws Resources.NotFoundException.
    algoritmo.add(14, new Formula(14, R.drawable.image090_dark, topicos.getTopic(31), 0));

    // NUMEROS COMPLEJOS
    
    algoritmo.add(15, new Formula(15, R.drawable.image110_dark, topicos.getTopic(10), R.string.cmp_conversiones));
    algoritmo.add(16, new Formula(16, R.drawable.image091_dark, topicos.getTopic(10), 0));  // Modulo
    algoritmo.add(17, new Formula(17, R.drawable.image108_dark, topicos.getTopic(10), R.string.cmp_binomica));
    algoritmo.add(18, new Formula(18, R.drawable.image109_dark, topicos.getTopic(10), R.string.cmp_polar));
    algoritmo.add(19, new Formula(19, R.drawable.image093_dark, topicos.getTopic(11), R.string.cmp_producto));  // Módulo y argumento
    algoritmo.add(20, new Formula(20, R.drawable.image094_dark, topicos.getTopic(11), R.string.cmp_producto));  // Binómica
    algoritmo.add(21, new Formula(21, R.drawable.image096_dark, topicos.getTopic(11), R.string.cmp_division));   // Binómica
    algoritmo.add(22, new Formula(22, R.drawable.image098_dark, topicos.getTopic(11), R.string.cmb_binNewton));
    algoritmo.add(23, new Formula(23, R.drawable.image099_dark, topicos.getTopic(11), R.string.cmp_moivre));
    algoritmo.add(24, new Formula(24, R.drawable.image102_dark, topicos.getTopic(11), R.string.cmp_inversa));  // Forma módulo-argumento
    algoritmo.add(25, new Formula(25, R.drawable.image103_dark, topicos.getTopic(11), R.string.cmp_inversa)); // Forma binómica
    algoritmo.add(26, new Formula(26, R.drawable.image105_dark, topicos.getTopic(11), R.string.cmp_raiz));  // Forma módulo/argumento
    algoritmo.add(27, new Formula(27, R.drawable.image106_dark, topicos.getTopic(11), R.string.cmp_raiz));  // Forma binómica
    algoritmo.add(28, new Formula(28, R.drawable.image107_dark, topicos.getTopic(11), R.string.cmp_raiz));   // Raíces enésimas
    algoritmo.add(29, new Formula(29, R.drawable.image092_dark, topicos.getTopic(11), R.string.cmp_suma));
    
    // ESTADÍSTICA DESCRIPTIVA
    
    algoritmo.add(30, new Formula(30, R.drawable.image163_dark, topicos.getTopic(32), R.string.std_absoluta));
    // Image, topic and comment are tied together only by the arguments of each call. Drawable
    // numbers here (163, 165, 168, 166, …) run in a different order from list positions, so a
    // drawable id cannot be used to work out an entry's position.
    algoritmo.add(31, new Formula(31, R.drawable.image165_dark, topicos.getTopic(32), R.string.std_relativa));
    algoritmo.add(32, new Formula(32, R.drawable.image168_dark, topicos.getTopic(33), R.string.std_moda));
    algoritmo.add(33, new Formula(33, R.drawable.image166_dark, topicos.getTopic(33), R.string.std_media));
    algoritmo.add(34, new Formula(34, R.drawable.image169_dark, topicos.getTopic(34), R.string.std_cuartiles));
    algoritmo.add(35, new Formula(35, R.drawable.image170_dark, topicos.getTopic(34), R.string.std_deciles));
    algoritmo.add(36, new Formula(36, R.drawable.image171_dark, topicos.getTopic(34), R.string.std_percentiles));
    algoritmo.add(37, new Formula(37, R.drawable.image175_dark, topicos.getTopic(35), R.string.std_desviacionTipica));
    algoritmo.add(38, new Formula(38, R.drawable.image176_dark, topicos.getTopic(35), R.string.std_covarianza));
    algoritmo.add(39, new Formula(39, R.drawable.image177_dark, topicos.getTopic(35), R.string.std_pearson));
    algoritmo.add(40, new Formula(40, R.drawable.image178_dark, topicos.getTopic(35), R.string.std_pearson1));
    algoritmo.add(41, new Formula(41, R.drawable.image179_dark, topicos.getTopic(35), R.string.std_pearson1));
    algoritmo.add(42, new Formula(42, R.drawable.image180_dark, topicos.getTopic(35), R.string.std_pearson2));
    algoritmo.add(43, new Formula(43, R.drawable.image181_dark, topicos.getTopic(35), R.string.std_pearson2));
    algoritmo.add(44, new Formula(44, R.drawable.image182_dark, topicos.getTopic(35), R.string.std_pearson3));
    algoritmo.add(45, new Formula(45, R.drawable.image183_dark, topicos.getTopic(35), R.string.std_pearson3));
    algoritmo.add(46, new Formula(46, R.drawable.image184_dark, topicos.getTopic(35), R.string.std_regresion));
    algoritmo.add(47, new Formula(47, R.drawable.image185_dark, topicos.getTopic(35), R.string.std_regresion));
    algoritmo.add(48, new Formula(48, R.drawable.image186_dark, topicos.getTopic(35), R.string.std_regresion));
    algoritmo.add(49, new Formula(49, R.drawable.image187_dark, topicos.getTopic(35), R.string.std_regresion));
    algoritmo.add(50, new Formula(50, R.drawable.image188_dark, topicos.getTopic(35), R.string.std_regresion));
    algoritmo.add(51, new Formula(51, R.drawable.image172_dark, topicos.getTopic(35), R.string.std_desviacionMedia));
    algoritmo.add(52, new Formula(52, R.drawable.image173_dark, topicos.getTopic(35), R.string.std_desviacionMedia));
    algoritmo.add(53, new Formula(53, R.drawable.image174_dark, topicos.getTopic(35), R.string.std_varianza));
    
    // TRIGONOMETRÍA

    algoritmo.add(54, new Formula(54, R.drawable.image008_dark, topicos.getTopic(2), 0));
    algoritmo.add(55, new Formula(55, R.drawable.image009_dark, topicos.getTopic(2), 0));
    algoritmo.add(56, new Formula(56, R.drawable.image010_dark, topicos.getTopic(2), 0));
    algoritmo.add(57, new Formula(57, R.drawable.image011_dark, topicos.getTopic(2), 0));
    // In this block, positions 54 to 69 use topics 2, 0 and 1 in that order, and none of these
    // entries has a comment.
    algoritmo.add(58, new Formula(58, R.drawable.image006_dark, topicos.getTopic(0), 0));
    algoritmo.add(59, new Formula(59, R.drawable.image007_dark, topicos.getTopic(0), 0));
    algoritmo.add(60, new Formula(60, R.drawable.image001_dark, topicos.getTopic(0), 0));  // Seno ángulos rectos
    algoritmo.add(61, new Formula(61, R.drawable.image002_dark, topicos.getTopic(0), 0));
    algoritmo.add(62, new Formula(62, R.drawable.image003_dark, topicos.getTopic(0), 0));  // Por ser complementarios
    algoritmo.add(63, new Formula(63, R.drawable.image004_dark, topicos.getTopic(0), 0));  // Por ser suplementarios
    algoritmo.add(64, new Formula(64, R.drawable.image005_dark, topicos.getTopic(0), 0));
    algoritmo.add(65, new Formula(65, R.drawable.image012_dark, topicos.getTopic(1), 0));   // Secante
    algoritmo.add(66, new Formula(66, R.drawable.image013_dark, topicos.getTopic(1), 0));   // Cosecante
    algoritmo.add(67, new Formula(67, R.drawable.image014_dark, topicos.getTopic(1), 0));    // Secante
    algoritmo.add(68, new Formula(68, R.drawable.image015_dark, topicos.getTopic(1), 0));    // Cosecante
    algoritmo.add(69, new Formula(69, R.drawable.image016_dark, topicos.getTopic(1), 0));    // Tangente

    // GEOMETRIA
    
    algoritmo.add(70, new Formula(70, R.drawable.image123_dark, topicos.getTopic(15), 0));
    algoritmo.add(71, new Formula(71, R.drawable.image124_dark, topicos.getTopic(15), 0));
    algoritmo.add(72, new Formula(72, R.drawable.image126_dark, topicos.getTopic(15), R.string.geo_potenciaPunto));
    algoritmo.add(73, new Formula(73, R.drawable.image127_dark, topicos.getTopic(15), R.string.geo_potenciaPunto));
    algoritmo.add(74, new Formula(74, R.drawable.image132_dark, topicos.getTopic(16), 0));
    algoritmo.add(75, new Formula(75, R.drawable.image133_dark, topicos.getTopic(16), 0));
    algoritmo.add(76, new Formula(76, R.drawable.image129_dark, topicos.getTopic(17), 0));
    algoritmo.add(77, new Formula(77, R.drawable.image130_dark, topicos.getTopic(17), 0));
    algoritmo.add(78, new Formula(78, R.drawable.image135_dark, topicos.getTopic(18), 0));

    // PROGRESIONES
    
    algoritmo.add(79, new Formula(79, R.drawable.image148_dark, topicos.getTopic(24), R.string.lim_geometrica));
    algoritmo.add(80, new Formula(80, R.drawable.image149_dark, topicos.getTopic(24), R.string.lim_geometrica));
    algoritmo.add(81, new Formula(81, R.drawable.image195_dark, topicos.getTopic(24), R.string.lim_convergente));
    algoritmo.add(82, new Formula(82, R.drawable.image196_dark, topicos.getTopic(24), R.string.lim_divergente));
    algoritmo.add(83, new Formula(83, R.drawable.image194_dark, topicos.getTopic(24), R.string.lim_termino));
    algoritmo.add(84, new Formula(84, R.drawable.image146_dark, topicos.getTopic(24), R.string.lim_aritmetica));
    algoritmo.add(85, new Formula(85, R.drawable.image147_dark, topicos.getTopic(24), R.string.lim_aritmetica));

    // LIMITES

    algoritmo.add(86, new Formula(86, R.drawable.image197_dark, topicos.getTopic(25), 0));  // Asíntota
    algoritmo.add(87, new Formula(87, R.drawable.image198_dark, topicos.getTopic(25), 0));  // Función polinomial
    algoritmo.add(88, new Formula(88, R.drawable.image199_dark, topicos.getTopic(25), 0));  // Infinito
    algoritmo.add(89, new Formula(89, R.drawable.image200_dark, topicos.getTopic(25), 0));  // Suma, resta, producto y cociente
    algoritmo.add(90, new Formula(90, R.drawable.image201_dark, topicos.getTopic(26), 0));  // Extremos relativos
    algoritmo.add(91, new Formula(91, R.drawable.image202_dark, topicos.getTopic(26), 0));  // Puntos de inflexión
    algoritmo.add(92, new Formula(92, R.drawable.image203_dark, topicos.getTopic(26), 0));  // Asíntota vertical
    algoritmo.add(93, new Formula(93, R.drawable.image204_dark, topicos.getTopic(26), 0));  // Asíntota oblicua
    algoritmo.add(94, new Formula(94, R.drawable.image205_dark, topicos.getTopic(26), 0));  // Indefinidas
    algoritmo.add(95, new Formula(95, R.drawable.image206_dark, topicos.getTopic(26), 0));  // Suma, resta y producto
    algoritmo.add(96, new Formula(96, R.drawable.image207_dark, topicos.getTopic(26), 0));  // Regla de Runi
    algoritmo.add(97, new Formula(97, R.drawable.image153_dark, topicos.getTopic(27), 0));
    algoritmo.add(98, new Formula(98, R.drawable.image150_dark, topicos.getTopic(27), 0));
    algoritmo.add(99, new Formula(99, R.drawable.image151_dark, topicos.getTopic(27), 0));
    algoritmo.add(100, new Formula(100, R.drawable.image152_dark, topicos.getTopic(27), 0));
    // Entries 101 to 108 all share topic 28, while their drawable numbers wrap from 159–161 back
    // to 154–158.
    algoritmo.add(101, new Formula(101, R.drawable.image159_dark, topicos.getTopic(28), 0));
    algoritmo.add(102, new Formula(102, R.drawable.image160_dark, topicos.getTopic(28), 0));
    algoritmo.add(103, new Formula(103, R.drawable.image161_dark, topicos.getTopic(28), 0));
    algoritmo.add(104, new Formula(104, R.drawable.image154_dark, topicos.getTopic(28), 0));
    algoritmo.add(105, new Formula(105, R.drawable.image155_dark, topicos.getTopic(28), 0));
    algoritmo.add(106, new Formula(106, R.drawable.image156_dark, topicos.getTopic(28), 0));
    algoritmo.add(107, new Formula(107, R.drawable.image157_dark, topicos.getTopic(28), 0));
    algoritmo.add(108, new Formula(108, R.drawable.image158_dark, topicos.getTopic(28), 0));
    algoritmo.add(109, new Formula(109, R.drawable.image136_dark, topicos.getTopic(22), 0));
    algoritmo.add(110, new Formula(110, R.drawable.image137_dark, topicos.getTopic(22), 0));
    algoritmo.add(111, new Formula(111, R.drawable.image138_dark, topicos.getTopic(22), 0));
    algoritmo.add(112, new Formula(112, R.drawable.image139_dark, topicos.getTopic(22), 0));
    // Inside a block of comment-less entries, this one and 114, 117 and 118 below do carry a
    // comment resource. The idComment is set per entry, not per topic.
    algoritmo.add(113, new Formula(113, R.drawable.image140_dark, topicos.getTopic(22), R.string.pol_teoremaResto));
    algoritmo.add(114, new Formula(114, R.drawable.image145_dark, topicos.getTopic(23), R.string.pol_sinSolucion));
    algoritmo.add(115, new Formula(115, R.drawable.image141_dark, topicos.getTopic(23), 0));
    algoritmo.add(116, new Formula(116, R.drawable.image142_dark, topicos.getTopic(23), 0));
    algoritmo.add(117, new Formula(117, R.drawable.image143_dark, topicos.getTopic(23), R.string.pol_dosSoluciones));
    algoritmo.add(118, new Formula(118, R.drawable.image144_dark, topicos.getTopic(23), R.string.pol_unaSolucion));

    // CALCULO INTEGRAL
    
    algoritmo.add(119, new Formula(119, R.drawable.image189_dark, topicos.getTopic(36), 0));
    algoritmo.add(120, new Formula(120, R.drawable.image190_dark, topicos.getTopic(36), 0));
    algoritmo.add(121, new Formula(121, R.drawable.image191_dark, topicos.getTopic(36), 0));
    algoritmo.add(122, new Formula(122, R.drawable.image192_dark, topicos.getTopic(36), 0));

    // RECTAS

    algoritmo.add(123, new Formula(123, R.drawable.image113_dark, topicos.getTopic(12), R.string.rpl_continua));  // Recta contínua
    algoritmo.add(124, new Formula(124, R.drawable.image114_dark, topicos.getTopic(12), R.string.rpl_general));
    algoritmo.add(125, new Formula(125, R.drawable.image115_dark, topicos.getTopic(12), R.string.rpl_explicita));
    algoritmo.add(126, new Formula(126, R.drawable.image116_dark, topicos.getTopic(12), R.string.rpl_canonica));
    algoritmo.add(127, new Formula(127, R.drawable.image111_dark, topicos.getTopic(12), R.string.rpl_vectorial));
    algoritmo.add(128, new Formula(128, R.drawable.image112_dark, topicos.getTopic(12), R.string.rpl_parametricas));
    algoritmo.add(129, new Formula(129, R.drawable.image119_dark, topicos.getTopic(13), R.string.rpl_angulo));
    algoritmo.add(130, new Formula(130, R.drawable.image120_dark, topicos.getTopic(13), R.string.rpl_distanciaPunto));
    algoritmo.add(131, new Formula(131, R.drawable.image121_dark, topicos.getTopic(13), R.string.rpl_distanciaRecta));
    algoritmo.add(132, new Formula(132, R.drawable.image117_dark, topicos.getTopic(13), R.string.rpl_paralelas));
    algoritmo.add(133, new Formula(133, R.drawable.image118_dark, topicos.getTopic(13), R.string.rpl_perpendiculares));

    // SUCESIONES

    algoritmo.add(134, new Formula(134, R.drawable.image022_dark, topicos.getTopic(3), 0));  // En función del término anterior
    algoritmo.add(135, new Formula(135, R.drawable.image023_dark, topicos.getTopic(3), 0));  // En función de los anteriores
    algoritmo.add(136, new Formula(136, R.drawable.image024_dark, topicos.getTopic(3), 0));   // n-ésimo (fn)
    algoritmo.add(137, new Formula(137, R.drawable.image026_dark, topicos.getTopic(3), 0));
    algoritmo.add(138, new Formula(138, R.drawable.image028_dark, topicos.getTopic(3), 0));
    algoritmo.add(139, new Formula(139, R.drawable.image027_dark, topicos.getTopic(3), 0));
    algoritmo.add(140, new Formula(140, R.drawable.image017_dark, topicos.getTopic(3), 0));
    algoritmo.add(141, new Formula(141, R.drawable.image018_dark, topicos.getTopic(3), 0));
    algoritmo.add(142, new Formula(142, R.drawable.image019_dark, topicos.getTopic(3), 0));
    algoritmo.add(143, new Formula(143, R.drawable.image020_dark, topicos.getTopic(3), 0));
    algoritmo.add(144, new Formula(144, R.drawable.image021_dark, topicos.getTopic(3), 0));

    // FUNCIONES
    
    algoritmo.add(145, new Formula(145, R.drawable.image029_dark, topicos.getTopic(4), 0));  // Valor absoluto
    algoritmo.add(146, new Formula(146, R.drawable.image030_dark, topicos.getTopic(4), 0));
    algoritmo.add(147, new Formula(147, R.drawable.image031_dark, topicos.getTopic(4), 0));
    algoritmo.add(148, new Formula(148, R.drawable.image033_dark, topicos.getTopic(4), 0));  // Producto funciones
    algoritmo.add(149, new Formula(149, R.drawable.image035_dark, topicos.getTopic(4), 0));  // Cociente funciones
    algoritmo.add(150, new Formula(150, R.drawable.image034_dark, topicos.getTopic(4), 0));  // Suma funciones
    algoritmo.add(151, new Formula(151, R.drawable.image036_dark, topicos.getTopic(4), 0));  // Composición
    algoritmo.add(152, new Formula(152, R.drawable.image037_dark, topicos.getTopic(4), 0));  // Inversa

    // TIPOS DE FUNCIONES

    algoritmo.add(153, new Formula(153, R.drawable.image046_dark, topicos.getTopic(5), 0));
    algoritmo.add(154, new Formula(154, R.drawable.image038_dark, topicos.getTopic(5), 0));
    algoritmo.add(155, new Formula(155, R.drawable.image039_dark, topicos.getTopic(5), 0));
    algoritmo.add(156, new Formula(156, R.drawable.image040_dark, topicos.getTopic(5), 0));
    algoritmo.add(157, new Formula(157, R.drawable.image041_dark, topicos.getTopic(5), 0));
    algoritmo.add(158, new Formula(158, R.drawable.image042_dark, topicos.getTopic(5), 0));
    algoritmo.add(159, new Formula(159, R.drawable.image043_dark, topicos.getTopic(5), 0));
    algoritmo.add(160, new Formula(160, R.drawable.image044_dark, topicos.getTopic(5), 0));
    algoritmo.add(161, new Formula(161, R.drawable.image045_dark, topicos.getTopic(5), 0));
    algoritmo.add(162, new Formula(162, R.drawable.image047_dark, topicos.getTopic(6), 0));
    algoritmo.add(163, new Formula(163, R.drawable.image048_dark, topicos.getTopic(6), 0));
    algoritmo.add(164, new Formula(164, R.drawable.image049_dark, topicos.getTopic(6), 0));
    algoritmo.add(165, new Formula(165, R.drawable.image050_dark, topicos.getTopic(6), 0));
    algoritmo.add(166, new Formula(166, R.drawable.image051_dark, topicos.getTopic(6), 0));
    algoritmo.add(167, new Formula(167, R.drawable.image052_dark, topicos.getTopic(6), 0));
    
    // Entries 168 to 173 carry on without a section heading, still under topic 7, and each has a
    // comment resource. Pairs such as 168 and 169 share one string.
    algoritmo.add(168, new Formula(168, R.drawable.image066_dark, topicos.getTopic(7), R.string.trg_area));
    algoritmo.add(169, new Formula(169, R.drawable.image067_dark, topicos.getTopic(7), R.string.trg_area));
    algoritmo.add(170, new Formula(170, R.drawable.image062_dark, topicos.getTopic(7), R.string.trg_coseno));
    algoritmo.add(171, new Formula(171, R.drawable.image063_dark, topicos.getTopic(7), R.string.trg_coseno));
    algoritmo.add(172, new Formula(172, R.drawable.image064_dark, topicos.getTopic(7), R.string.trg_coseno));
    algoritmo.add(173, new Formula(173, R.drawable.image065_dark, topicos.getTopic(7), R.string.trg_seno));
    
    // FUNCION EULER
    
    algoritmo.add(174, new Formula(174, R.drawable.image211_dark, topicos.getTopic(8), 0));

    // ESTADISTICA INFERENCIAL
    
    algoritmo.add(175, new Formula(175, R.drawable.image212_dark, topicos.getTopic(9), 0));  // Eventos probabilidad q Eventos(p)
  }

  
  /**
   * Permite obtener la instancia única de la clase Formulas.
   * @return Instancia única de la clase Formulas.
   */
  public static Formulas getInstance() {
    // Returns the instance created at class initialisation. No locking is needed, because the JVM
    // assigns the static field once, before any thread can call this method.
    return ourInstance;
  }

  
  /**
   * Looks an entry up by list position, which by construction equals its idFormula, so an id read
   * back from a Formula can be passed here to get the same entry again. Valid positions are 0 to
   * size minus one, 0 to 175 for the list built above. Any other value makes ArrayList.get throw
   * IndexOutOfBoundsException.
   */
  public Formula getFormula(int position) {
    return this.algoritmo.get(position);
  }

  
  /**
   * Función que proporciona una fórmula aleatoria.
   * @return Formula, nueva notificación.
   */
  public Formula notifRandom() 
  {
    // Random.nextInt needs a positive bound, so this method needs at least one entry. With 176
    // entries the bound is 176.
    int tamArray = this.algoritmo.size();
    // A fresh Random is created on every call. Each position is equally likely, so two calls in a
    // row can return the same entry.
    Random rand = new Random();

    //Carga de una ficha aleatoriamente
    int posAleatoria = rand.nextInt(tamArray);           // Genera un número aleatorio entre 0 y tamArray-1.
    // For example, if nextInt returns 42, this returns the entry at position 42, whose idFormula
    // is also 42. It is the same shared Formula object held in the list, not a copy.
    return this.getFormula(posAleatoria);
  }
  
  
  /****************************************************************************************************************************/
  /********* C L A S E    I N T E R N A :   F o r m u l a *********************************************************************/
  /****************************************************************************************************************************/

  public static class Formula implements Parcelable
  {
    // Atributos
    
    private final int idFormula; // Identificador de la ficha.
    /**
     * Holds an R.drawable id, which has meaning only inside the app build whose generated R class
     * produced it. It is written to the parcel as a plain int.
     */
    private final int idDrawable;  // Identificador del drawable con la fórmula.
    /**
     * Must be Parcelable, because writeToParcel writes it with writeParcelable. It holds whatever
     * getTopic returned when the entry was built.
     */
    private final Topics.Topic topic;
    /**
     * An R.string id, or 0 when the entry has no comment.
     */
    private final int idComment; // Identificador del comentario.

    
    // Constructor
    
    public Formula(int idFormula, int idDrawable, Topics.Topic topic, int idComment)
    {
      // Values are stored as given, with no checks. Every field is final, so a Formula never
      // changes after construction.
      this.idFormula = idFormula;
      this.idDrawable = idDrawable;
      this.topic = topic;
      this.idComment = idComment;
    }

    
    /**
     * Rebuilds an entry from a Parcel. Fields must be read in exactly the order writeToParcel
     * wrote them (int, int, Parcelable, int), otherwise each read takes another field's bytes.
     * This constructor is package-private, so code outside the package goes through CREATOR.
     */
    Formula(Parcel in)
    {
      this.idFormula = in.readInt();
      this.idDrawable = in.readInt();
      // The Topic class's own class loader is passed so the Parcel can find the Topic class and
      // its CREATOR while unmarshalling. The framework's default loader does not know app classes.
      this.topic = in.readParcelable(Topics.Topic.class.getClassLoader());
      this.idComment = in.readInt();
    }

    
    /**
     * Android looks up a public static final field with exactly the name CREATOR to unmarshal
     * Formula objects, for example when one is read back from a Bundle or Intent extra. Renaming
     * or removing it breaks unparceling.
     */
    public static final Parcelable.Creator<Formula> CREATOR = new Parcelable.Creator<Formula>()
    {
      public Formula createFromParcel(Parcel in)
      {
        // Delegates to the Parcel constructor, which reads the fields in the agreed order.
        return new Formula(in);
      }
    
      // Used when a Formula array is unparceled. The array comes back with all elements null, to
      // be filled in by createFromParcel.
      public Formula[] newArray(int size)
      {
        return new Formula[size];
      }
    };
    
    
    @Override
    public int describeContents()
    {
      // 0 declares that the flattened data holds no file descriptors.
      return 0;
    }

    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
      // The order of these writes defines the layout that Formula(Parcel) reads back. A new field
      // must be added at the same spot in both methods.
      dest.writeInt(this.idFormula);
      dest.writeInt(this.idDrawable);
      // flags are passed on so the nested Topic is written with the same write context as this
      // Formula.
      dest.writeParcelable(this.topic, flags);
      dest.writeInt(this.idComment);
    }
    
    
    // Método observadores
    
    public int getIdFormula()
    {
      // For entries built by the Formulas constructor, this equals the entry's position in the
      // list and can be given to getFormula. A Formula built elsewhere through the public
      // constructor need not keep that rule.
      return this.idFormula;
    }
    
    public int getIdDrawable()
    {
      return this.idDrawable;
    }
    
    public Topics.Topic getTopic()
    {
      // Returns the stored reference. For a Formula rebuilt from a Parcel, this is the Topic that
      // readParcelable produced.
      return this.topic;
    }

    public int getIdComment()
    {
      // May be 0 when the entry has no comment, so check before using it as a string resource.
      return this.idComment;
    }
  }
}
