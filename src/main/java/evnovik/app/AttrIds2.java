/*
 * Holds fixed integer tables: int constants used as positions, and int arrays of larger values.
 * Each array lists its values in ascending order, and several arrays share values or repeat one
 * another exactly. The constants fall into runs that count up from 0, and some run lengths match
 * an array's length, as noted at each run. Every field is static final, and the arrays get their
 * contents once, when the class loads.
 */
package evnovik.app;

/**
 * Holds only static fields, so every member is read through the class name.
 */
public final class AttrIds2 {
    /**
     * Values repeat across names here: A0 and B are both 3, and A, E0 and G are all 2, so a value
     * alone does not identify one constant.
     */
    public static final int ATTR_ID_A = 2;
    public static final int ATTR_ID_A0 = 3;
    public static final int ATTR_ID_B = 3;
    public static final int ATTR_ID_C = 4;
    /**
     * D0 through I0 run 1 to 6 and E through H run 0 to 3; the two runs interleave in declaration
     * order.
     */
    public static final int ATTR_ID_D0 = 1;
    public static final int ATTR_ID_E = 0;
    public static final int ATTR_ID_E0 = 2;
    public static final int ATTR_ID_F = 1;
    public static final int ATTR_ID_F0 = 3;
    public static final int ATTR_ID_G = 2;
    public static final int ATTR_ID_G0 = 4;
    public static final int ATTR_ID_H = 3;
    public static final int ATTR_ID_H0 = 5;
    public static final int ATTR_ID_I0 = 6;
    /**
     * J through Z, then a0 through s0, form one unbroken run from 0 to 35, which is 36 values, the
     * same count as the entries of ATTRS_I.
     */
    public static final int ATTR_ID_J = 0;
    public static final int ATTR_ID_K = 1;
    /**
     * K0 through T0 run 0 to 9, ten values, matching the ten entries of ATTRS_J0 and of ATTRS_U0.
     */
    public static final int ATTR_ID_K0 = 0;
    public static final int ATTR_ID_L = 2;
    public static final int ATTR_ID_L0 = 1;
    public static final int ATTR_ID_M = 3;
    public static final int ATTR_ID_M0 = 2;
    public static final int ATTR_ID_N = 4;
    public static final int ATTR_ID_N0 = 3;
    public static final int ATTR_ID_O = 5;
    public static final int ATTR_ID_O0 = 4;
    public static final int ATTR_ID_P = 6;
    public static final int ATTR_ID_P0 = 5;
    public static final int ATTR_ID_Q = 7;
    public static final int ATTR_ID_Q0 = 6;
    public static final int ATTR_ID_R = 8;
    public static final int ATTR_ID_R0 = 7;
    public static final int ATTR_ID_S = 9;
    public static final int ATTR_ID_S0 = 8;
    public static final int ATTR_ID_T = 10;
    public static final int ATTR_ID_T0 = 9;
    public static final int ATTR_ID_U = 11;
    public static final int ATTR_ID_V = 12;
    /**
     * V0 through Z0 and then a1 through e1 run 0 to 9, another run of ten.
     */
    public static final int ATTR_ID_V0 = 0;
    public static final int ATTR_ID_W = 13;
    public static final int ATTR_ID_W0 = 1;
    public static final int ATTR_ID_X = 14;
    public static final int ATTR_ID_X0 = 2;
    public static final int ATTR_ID_Y = 15;
    public static final int ATTR_ID_Y0 = 3;
    public static final int ATTR_ID_Z = 16;
    public static final int ATTR_ID_Z0 = 4;
    public static final int ATTR_ID_a0 = 17;
    public static final int ATTR_ID_a1 = 5;
    public static final int ATTR_ID_b0 = 18;
    public static final int ATTR_ID_b1 = 6;
    /**
     * c through h run 0 to 5.
     */
    public static final int ATTR_ID_c = 0;
    public static final int ATTR_ID_c0 = 19;
    public static final int ATTR_ID_c1 = 7;
    public static final int ATTR_ID_d = 1;
    public static final int ATTR_ID_d0 = 20;
    public static final int ATTR_ID_d1 = 8;
    public static final int ATTR_ID_e = 2;
    public static final int ATTR_ID_e0 = 21;
    public static final int ATTR_ID_e1 = 9;
    public static final int ATTR_ID_f = 3;
    public static final int ATTR_ID_f0 = 22;
    public static final int ATTR_ID_g = 4;
    public static final int ATTR_ID_g0 = 23;
    public static final int ATTR_ID_h = 5;
    public static final int ATTR_ID_h0 = 24;
    public static final int ATTR_ID_i0 = 25;
    /**
     * j through u run 0 to 11, twelve values, matching the twelve entries of ATTRS_i.
     */
    public static final int ATTR_ID_j = 0;
    public static final int ATTR_ID_j0 = 26;
    public static final int ATTR_ID_k = 1;
    public static final int ATTR_ID_k0 = 27;
    public static final int ATTR_ID_l = 2;
    public static final int ATTR_ID_l0 = 28;
    public static final int ATTR_ID_m = 3;
    public static final int ATTR_ID_m0 = 29;
    public static final int ATTR_ID_n = 4;
    public static final int ATTR_ID_n0 = 30;
    public static final int ATTR_ID_o = 5;
    public static final int ATTR_ID_o0 = 31;
    public static final int ATTR_ID_p = 6;
    public static final int ATTR_ID_p0 = 32;
    public static final int ATTR_ID_q = 7;
    public static final int ATTR_ID_q0 = 33;
    public static final int ATTR_ID_r = 8;
    public static final int ATTR_ID_r0 = 34;
    public static final int ATTR_ID_s = 9;
    public static final int ATTR_ID_s0 = 35;
    public static final int ATTR_ID_t = 10;
    public static final int ATTR_ID_u = 11;
    /**
     * w, w0 and x0 run 0 to 2, matching the three entries of ATTRS_v0.
     */
    public static final int ATTR_ID_w = 0;
    public static final int ATTR_ID_w0 = 1;
    public static final int ATTR_ID_x0 = 2;
    /**
     * y, z and z0 also run 0 to 2.
     */
    public static final int ATTR_ID_y = 0;
    public static final int ATTR_ID_z = 1;
    public static final int ATTR_ID_z0 = 2;
    /**
     * Seventeen entries, and none of its values appears in any other array here.
     */
    public static final int[] ATTRS_B0 = new int[]{
            2130968840,
            2130969088,
            2130969139,
            2130969144,
            2130969858,
            2130969859,
            2130969860,
            2130969861,
            2130969862,
            2130969863,
            2130969864,
            2130969865,
            2130969866,
            2130969867,
            2130969931,
            2130970041,
            2130970042
    };
    /**
     * Seven entries; its first value, 16842994, also opens ATTRS_t0 and ATTRS_u0 and appears in
     * ATTRS_I.
     */
    public static final int[] ATTRS_C0 = new int[]{
            16842994,
            16843062,
            2130968622,
            2130969712,
            2130969930,
            2130969959,
            2130970253
    };
    /**
     * Four entries, identical to the first four of ATTRS_x.
     */
    public static final int[] ATTRS_D = new int[]{
            16842930,
            16843256,
            2130969171,
            2130969172
    };
    /**
     * Thirty-six entries, the longest array here.
     */
    public static final int[] ATTRS_I = new int[]{
            16842754,
            16842765,
            16842766,
            16842994,
            16843233,
            16843238,
            16843240,
            16843241,
            16843242,
            16843243,
            16843244,
            16843245,
            16843246,
            16843491,
            16844124,
            16844129,
            2130968627,
            2130968629,
            2130969079,
            2130969082,
            2130969157,
            2130969159,
            2130969303,
            2130969359,
            2130969364,
            2130969393,
            2130969423,
            2130969433,
            2130969805,
            2130969834,
            2130969933,
            2130969951,
            2130969971,
            2130970036,
            2130970173,
            2130970293
    };
    /**
     * Same ten values in the same order as ATTRS_U0; the two arrays are separate objects, so
     * changing one leaves the other as it is.
     */
    public static final int[] ATTRS_J0 = new int[]{
            16843247,
            16843248,
            16843249,
            16843627,
            16843628,
            2130969092,
            2130970037,
            2130970038,
            2130970045,
            2130970046
    };
    public static final int[] ATTRS_U0 = new int[]{
            16843247,
            16843248,
            16843249,
            16843627,
            16843628,
            2130969092,
            2130970037,
            2130970038,
            2130970045,
            2130970046
    };
    public static final int[] ATTRS_a = new int[]{
            16843534,
            2130969934
    };
    /**
     * Six entries, each of which also appears in ATTRS_J0 in the same relative order.
     */
    public static final int[] ATTRS_b = new int[]{
            16843247,
            16843248,
            16843249,
            2130969092,
            2130970037,
            2130970038
    };
    /**
     * Twelve entries; the first six are the consecutive values 16843250 to 16843255.
     */
    public static final int[] ATTRS_i = new int[]{
            16843250,
            16843251,
            16843252,
            16843253,
            16843254,
            16843255,
            2130969085,
            2130969086,
            2130969087,
            2130969091,
            2130969791,
            2130969857
    };
    /**
     * Same four values in the same order as ATTRS_u0.
     */
    public static final int[] ATTRS_t0 = new int[]{
            16842994,
            16843049,
            16843050,
            2130968628
    };
    public static final int[] ATTRS_u0 = new int[]{
            16842994,
            16843049,
            16843050,
            2130968628
    };
    /**
     * Holds one value, the same as the last entry of ATTRS_x.
     */
    public static final int[] ATTRS_v = new int[]{
            2130970257
    };
    public static final int[] ATTRS_v0 = new int[]{
            16843239,
            2130969387,
            2130969806
    };
    /**
     * ATTRS_D with one more value appended, the single entry of ATTRS_v; that value is the
     * largest, so the order stays ascending.
     */
    public static final int[] ATTRS_x = new int[]{
            16842930,
            16843256,
            2130969171,
            2130969172,
            2130970257
    };
    /**
     * Four entries; the first two are consecutive values.
     */
    public static final int[] ATTRS_y0 = new int[]{
            16843039,
            16843040,
            2130969596,
            2130969600
    };
}
