/*
 * Holds two kinds of fixed data: several hundred named int constants with small non-negative
 * values, and a set of int arrays whose elements are either none at all or positive numbers in the
 * millions and billions. Nothing here computes anything; other code only reads these fields. The
 * int constants are compile-time constants, so javac copies their values into every class that
 * reads them, and reading one does not initialize this class. The first read of any array field
 * runs the static initializer, which allocates every array declared here at once. Values repeat
 * freely across names and across arrays, so a value alone does not tell which field it came from.
 */
package evnovik.app;

/**
 * Declared final, so no subclass can exist; every member is a public static final field, read as
 * ResourceIds.NAME without creating an instance.
 */
public final class ResourceIds {
    /**
     * RES_A0 holds 20, the same value as RES_a0 further down. Equal values under different names
     * are common here, so two such constants cannot both be case labels in one switch, because
     * javac rejects the second as a duplicate label.
     */
    public static final int RES_A0 = 20;
    /**
     * RES_A1 and RES_D1 both hold 0, and RES_B1 and RES_E1 both hold 1, so the capital names
     * ending in 1 restart their count instead of continuing one sequence.
     */
    public static final int RES_A1 = 0;
    /**
     * RES_A3 to RES_D3 run 6, 7, 8, 9, and then RES_F3 starts again at 0. Within a run each step
     * to the next letter adds one, but nothing in the code marks where a run begins or ends.
     */
    public static final int RES_A3 = 6;
    public static final int RES_A4 = 1;
    /**
     * RES_A5, RES_B5 and RES_C5 continue past the lower-case names ending in 5, which stop at
     * RES_z5 = 31, so these three take 32, 33 and 34.
     */
    public static final int RES_A5 = 32;
    /**
     * RES_A7 through RES_Z7 form one unbroken run from 1 to 26, one value per capital letter.
     * RES_a7 = 19 later repeats the value of RES_S7, so names that differ only in letter case and
     * share a digit can collide.
     */
    public static final int RES_A7 = 1;
    /**
     * The names ending in 8 cover 0 to 71 with gaps. RES_S8 to RES_U8 take 0 to 2, RES_a8 to
     * RES_z8 take 27 to 52, RES_A8 to RES_G8 take 53 to 59, and RES_H8 to RES_Q8 take 62 to 71.
     * That leaves 3 to 26, 60 and 61 with no name ending in 8.
     */
    public static final int RES_A8 = 53;
    public static final int RES_B0 = 21;
    public static final int RES_B1 = 1;
    public static final int RES_B3 = 7;
    public static final int RES_B4 = 2;
    public static final int RES_B5 = 33;
    public static final int RES_B7 = 2;
    public static final int RES_B8 = 54;
    /**
     * RES_C0 skips 22 after RES_B0 = 21, so the letters are no formula for the value; read each
     * constant as written rather than deriving it from its name.
     */
    public static final int RES_C0 = 23;
    public static final int RES_C3 = 8;
    public static final int RES_C5 = 34;
    public static final int RES_C7 = 3;
    public static final int RES_C8 = 55;
    public static final int RES_D1 = 0;
    public static final int RES_D3 = 9;
    public static final int RES_D7 = 4;
    public static final int RES_D8 = 56;
    public static final int RES_E1 = 1;
    public static final int RES_E4 = 0;
    public static final int RES_E7 = 5;
    public static final int RES_E8 = 57;
    public static final int RES_F1 = 2;
    public static final int RES_F3 = 0;
    public static final int RES_F4 = 1;
    public static final int RES_F7 = 6;
    public static final int RES_F8 = 58;
    /**
     * The bare capital names run from RES_G = 0 to RES_Z = 19 with no gap, one per letter, so
     * RES_Z minus RES_G is 19.
     */
    public static final int RES_G = 0;
    public static final int RES_G0 = 5;
    public static final int RES_G3 = 1;
    public static final int RES_G4 = 2;
    public static final int RES_G7 = 7;
    public static final int RES_G8 = 59;
    public static final int RES_H = 1;
    public static final int RES_H3 = 2;
    public static final int RES_H4 = 3;
    /**
     * RES_H6 to RES_Z6 run 0 to 18 in letter order, while the lower-case names ending in 6 keep
     * counts of their own, for example RES_g6 = 2 and RES_o6 = 0.
     */
    public static final int RES_H6 = 0;
    public static final int RES_H7 = 8;
    public static final int RES_H8 = 62;
    public static final int RES_I = 2;
    public static final int RES_I3 = 3;
    public static final int RES_I4 = 4;
    public static final int RES_I6 = 1;
    public static final int RES_I7 = 9;
    public static final int RES_I8 = 63;
    public static final int RES_J = 3;
    /**
     * RES_J0 = 0 and RES_K0 = 1, but RES_L0 jumps to 3, so no capital name ending in 0 holds 2.
     * From RES_L0 the run climbs by one up to RES_Z0 = 17, and RES_G0 = 5 repeats RES_N0.
     */
    public static final int RES_J0 = 0;
    public static final int RES_J3 = 4;
    /**
     * RES_J5, RES_O5, RES_Q5 and RES_U5 all hold 0, so a map keyed by value would keep a single
     * entry for all four names.
     */
    public static final int RES_J5 = 0;
    public static final int RES_J6 = 2;
    public static final int RES_J7 = 10;
    public static final int RES_J8 = 64;
    public static final int RES_K = 4;
    public static final int RES_K0 = 1;
    public static final int RES_K3 = 5;
    public static final int RES_K6 = 3;
    public static final int RES_K7 = 11;
    public static final int RES_K8 = 65;
    public static final int RES_L = 5;
    public static final int RES_L0 = 3;
    public static final int RES_L3 = 6;
    public static final int RES_L6 = 4;
    public static final int RES_L7 = 12;
    public static final int RES_L8 = 66;
    public static final int RES_M = 6;
    public static final int RES_M0 = 4;
    public static final int RES_M3 = 7;
    public static final int RES_M6 = 5;
    public static final int RES_M7 = 13;
    public static final int RES_M8 = 67;
    public static final int RES_N = 7;
    public static final int RES_N0 = 5;
    public static final int RES_N3 = 8;
    public static final int RES_N6 = 6;
    public static final int RES_N7 = 14;
    public static final int RES_N8 = 68;
    public static final int RES_O = 8;
    public static final int RES_O0 = 6;
    public static final int RES_O3 = 9;
    public static final int RES_O5 = 0;
    public static final int RES_O6 = 7;
    public static final int RES_O7 = 15;
    public static final int RES_O8 = 69;
    public static final int RES_P = 9;
    public static final int RES_P0 = 7;
    /**
     * RES_P2 to RES_U2 run 0 to 5, and RES_W2 then restarts at 0, so a shared suffix digit does
     * not guarantee one sequence.
     */
    public static final int RES_P2 = 0;
    public static final int RES_P6 = 8;
    public static final int RES_P7 = 16;
    public static final int RES_P8 = 70;
    public static final int RES_Q = 10;
    public static final int RES_Q0 = 8;
    public static final int RES_Q2 = 1;
    public static final int RES_Q3 = 0;
    public static final int RES_Q5 = 0;
    public static final int RES_Q6 = 9;
    public static final int RES_Q7 = 17;
    public static final int RES_Q8 = 71;
    public static final int RES_R = 11;
    public static final int RES_R0 = 9;
    public static final int RES_R2 = 2;
    public static final int RES_R3 = 1;
    public static final int RES_R6 = 10;
    public static final int RES_R7 = 18;
    public static final int RES_S = 12;
    public static final int RES_S0 = 10;
    public static final int RES_S2 = 3;
    public static final int RES_S3 = 2;
    public static final int RES_S6 = 11;
    public static final int RES_S7 = 19;
    /**
     * RES_S8, RES_T8 and RES_U8 hold 0, 1 and 2, although RES_A8 to RES_Q8 are far higher. The
     * fields appear in name order, not value order, so sorting by name does not sort by value.
     */
    public static final int RES_S8 = 0;
    public static final int RES_T = 13;
    public static final int RES_T0 = 11;
    public static final int RES_T2 = 4;
    public static final int RES_T3 = 3;
    public static final int RES_T6 = 12;
    public static final int RES_T7 = 20;
    public static final int RES_T8 = 1;
    public static final int RES_U = 14;
    public static final int RES_U0 = 12;
    public static final int RES_U2 = 5;
    public static final int RES_U3 = 4;
    public static final int RES_U5 = 0;
    public static final int RES_U6 = 13;
    public static final int RES_U7 = 21;
    public static final int RES_U8 = 2;
    public static final int RES_V = 15;
    public static final int RES_V0 = 13;
    /**
     * RES_V1 = 0 and RES_W1 = 1 start a third short run among capital names ending in 1, after
     * RES_A1 to RES_B1 and RES_D1 to RES_F1; RES_Y1 and RES_Z1 make a fourth.
     */
    public static final int RES_V1 = 0;
    public static final int RES_V3 = 5;
    public static final int RES_V5 = 1;
    public static final int RES_V6 = 14;
    public static final int RES_V7 = 22;
    public static final int RES_W = 16;
    public static final int RES_W0 = 14;
    public static final int RES_W1 = 1;
    public static final int RES_W2 = 0;
    public static final int RES_W3 = 6;
    /**
     * RES_W4 to RES_Z4 count 0 to 3, which overlaps RES_E4 to RES_I4 counting 0 to 4. Each value
     * from 0 to 3 therefore has at least two capital names ending in 4.
     */
    public static final int RES_W4 = 0;
    public static final int RES_W5 = 2;
    public static final int RES_W6 = 15;
    public static final int RES_W7 = 23;
    public static final int RES_X = 17;
    public static final int RES_X0 = 15;
    public static final int RES_X2 = 1;
    public static final int RES_X3 = 7;
    public static final int RES_X4 = 1;
    public static final int RES_X5 = 3;
    public static final int RES_X6 = 16;
    public static final int RES_X7 = 24;
    public static final int RES_Y = 18;
    public static final int RES_Y0 = 16;
    public static final int RES_Y1 = 0;
    public static final int RES_Y2 = 2;
    /**
     * RES_Y3 jumps from RES_X3 = 7 to 11, and RES_Z3 continues at 12, so neighbouring constants do
     * not always differ by one.
     */
    public static final int RES_Y3 = 11;
    public static final int RES_Y4 = 2;
    public static final int RES_Y5 = 4;
    public static final int RES_Y6 = 17;
    public static final int RES_Y7 = 25;
    public static final int RES_Z = 19;
    public static final int RES_Z0 = 17;
    public static final int RES_Z1 = 1;
    public static final int RES_Z2 = 3;
    public static final int RES_Z3 = 12;
    public static final int RES_Z4 = 3;
    public static final int RES_Z5 = 5;
    public static final int RES_Z6 = 18;
    public static final int RES_Z7 = 26;
    /**
     * RES_a0 = 20 and RES_b0 = 21 sit ahead of RES_g0 in the listing, but they extend the
     * lower-case run that starts at RES_g0 = 0 and reaches RES_z0 = 19.
     */
    public static final int RES_a0 = 20;
    /**
     * The lower-case names ending in 1 run from RES_a1 = 18 to RES_t1 = 37. RES_u1 is 39, so this
     * run skips 38, and RES_v1 and RES_w1 follow as 40 and 41.
     */
    public static final int RES_a1 = 18;
    public static final int RES_a2 = 2;
    public static final int RES_a3 = 4;
    public static final int RES_a5 = 4;
    /**
     * RES_a6 = 6 to RES_d6 = 9 overlap RES_N6 = 6 to RES_Q6 = 9, so each of those four values has
     * at least two names.
     */
    public static final int RES_a6 = 6;
    public static final int RES_a7 = 19;
    public static final int RES_a8 = 27;
    public static final int RES_b0 = 21;
    public static final int RES_b1 = 19;
    public static final int RES_b2 = 3;
    public static final int RES_b3 = 5;
    /**
     * RES_b4 = 0 through RES_f4 = 4 count up by one, and RES_g4 then jumps to 6. No lower-case
     * name ending in 4 holds 5.
     */
    public static final int RES_b4 = 0;
    public static final int RES_b5 = 5;
    public static final int RES_b6 = 7;
    public static final int RES_b7 = 20;
    public static final int RES_b8 = 28;
    public static final int RES_c1 = 20;
    public static final int RES_c2 = 4;
    public static final int RES_c3 = 6;
    public static final int RES_c4 = 1;
    public static final int RES_c5 = 6;
    public static final int RES_c6 = 8;
    public static final int RES_c7 = 21;
    public static final int RES_c8 = 29;
    public static final int RES_d1 = 21;
    public static final int RES_d2 = 5;
    public static final int RES_d3 = 7;
    public static final int RES_d4 = 2;
    public static final int RES_d5 = 7;
    public static final int RES_d6 = 9;
    public static final int RES_d7 = 22;
    public static final int RES_d8 = 30;
    public static final int RES_e1 = 22;
    public static final int RES_e2 = 6;
    public static final int RES_e3 = 8;
    public static final int RES_e4 = 3;
    public static final int RES_e5 = 8;
    public static final int RES_e7 = 23;
    public static final int RES_e8 = 31;
    public static final int RES_f1 = 23;
    public static final int RES_f2 = 7;
    public static final int RES_f3 = 9;
    public static final int RES_f4 = 4;
    public static final int RES_f5 = 9;
    public static final int RES_f7 = 24;
    public static final int RES_f8 = 32;
    public static final int RES_g0 = 0;
    public static final int RES_g1 = 24;
    /**
     * RES_g2 jumps from RES_f2 = 7 to 29 and climbs to RES_k2 = 33. RES_l2 is then 36 and RES_m2
     * is 37, so this run skips 34 and 35.
     */
    public static final int RES_g2 = 29;
    public static final int RES_g3 = 10;
    public static final int RES_g4 = 6;
    public static final int RES_g5 = 10;
    public static final int RES_g6 = 2;
    public static final int RES_g7 = 25;
    public static final int RES_g8 = 33;
    public static final int RES_h0 = 1;
    public static final int RES_h1 = 25;
    public static final int RES_h2 = 30;
    public static final int RES_h3 = 11;
    public static final int RES_h4 = 7;
    public static final int RES_h5 = 11;
    public static final int RES_h6 = 3;
    public static final int RES_h7 = 26;
    public static final int RES_h8 = 34;
    public static final int RES_i0 = 2;
    public static final int RES_i1 = 26;
    public static final int RES_i2 = 31;
    public static final int RES_i3 = 12;
    public static final int RES_i4 = 8;
    public static final int RES_i5 = 12;
    public static final int RES_i6 = 4;
    public static final int RES_i8 = 35;
    public static final int RES_j0 = 3;
    public static final int RES_j1 = 27;
    public static final int RES_j2 = 32;
    public static final int RES_j3 = 13;
    public static final int RES_j4 = 9;
    public static final int RES_j5 = 13;
    public static final int RES_j6 = 5;
    /**
     * RES_j7 restarts the names ending in 7 at 0 and counts to RES_t7 = 10. RES_u7 = 12 and RES_v7
     * = 14 skip 11 and 13, and RES_x7 and RES_z7 each drop back to 0.
     */
    public static final int RES_j7 = 0;
    public static final int RES_j8 = 36;
    public static final int RES_k0 = 4;
    public static final int RES_k1 = 28;
    public static final int RES_k2 = 33;
    public static final int RES_k3 = 14;
    public static final int RES_k4 = 10;
    public static final int RES_k5 = 14;
    public static final int RES_k6 = 6;
    public static final int RES_k7 = 1;
    public static final int RES_k8 = 37;
    /**
     * RES_l through RES_t hold 0 to 8 in order, and RES_w, RES_x and RES_y restart at 0, 1 and 2,
     * so the bare lower-case names form two separate runs.
     */
    public static final int RES_l = 0;
    public static final int RES_l0 = 5;
    public static final int RES_l1 = 29;
    public static final int RES_l2 = 36;
    public static final int RES_l3 = 15;
    public static final int RES_l5 = 15;
    public static final int RES_l7 = 2;
    public static final int RES_l8 = 38;
    public static final int RES_m = 1;
    public static final int RES_m0 = 6;
    public static final int RES_m1 = 30;
    public static final int RES_m2 = 37;
    public static final int RES_m3 = 16;
    public static final int RES_m5 = 16;
    public static final int RES_m7 = 3;
    public static final int RES_m8 = 39;
    public static final int RES_n = 2;
    public static final int RES_n0 = 7;
    public static final int RES_n1 = 31;
    public static final int RES_n3 = 19;
    public static final int RES_n5 = 17;
    public static final int RES_n7 = 4;
    public static final int RES_n8 = 40;
    public static final int RES_o = 3;
    public static final int RES_o0 = 8;
    public static final int RES_o1 = 32;
    /**
     * RES_o2 and RES_t2 both hold 0, and RES_u2 and RES_v2 continue with 1 and 2. After the RES_a2
     * to RES_m2 stretch, the lower-case names ending in 2 reset twice.
     */
    public static final int RES_o2 = 0;
    public static final int RES_o3 = 20;
    public static final int RES_o4 = 0;
    public static final int RES_o5 = 18;
    public static final int RES_o6 = 0;
    public static final int RES_o7 = 5;
    public static final int RES_o8 = 41;
    public static final int RES_p = 4;
    public static final int RES_p0 = 9;
    public static final int RES_p1 = 33;
    public static final int RES_p3 = 21;
    public static final int RES_p4 = 1;
    public static final int RES_p5 = 19;
    public static final int RES_p6 = 1;
    public static final int RES_p7 = 6;
    public static final int RES_p8 = 42;
    public static final int RES_q = 5;
    public static final int RES_q0 = 10;
    public static final int RES_q1 = 34;
    public static final int RES_q5 = 20;
    public static final int RES_q6 = 2;
    public static final int RES_q7 = 7;
    public static final int RES_q8 = 43;
    public static final int RES_r = 6;
    public static final int RES_r0 = 11;
    public static final int RES_r1 = 35;
    /**
     * RES_r3 starts a new count at 0 after RES_p3 = 21. The run before it covers 4 to 16 from
     * RES_a3 to RES_m3, and RES_n3 jumps to 19, which skips 17 and 18.
     */
    public static final int RES_r3 = 0;
    public static final int RES_r4 = 0;
    public static final int RES_r5 = 21;
    public static final int RES_r6 = 3;
    public static final int RES_r7 = 8;
    public static final int RES_r8 = 44;
    public static final int RES_s = 7;
    public static final int RES_s0 = 12;
    public static final int RES_s1 = 36;
    public static final int RES_s3 = 1;
    public static final int RES_s4 = 1;
    public static final int RES_s5 = 22;
    public static final int RES_s6 = 4;
    public static final int RES_s7 = 9;
    public static final int RES_s8 = 45;
    public static final int RES_t = 8;
    public static final int RES_t0 = 13;
    public static final int RES_t1 = 37;
    public static final int RES_t2 = 0;
    public static final int RES_t3 = 2;
    public static final int RES_t5 = 23;
    public static final int RES_t6 = 5;
    public static final int RES_t7 = 10;
    public static final int RES_t8 = 46;
    public static final int RES_u0 = 14;
    public static final int RES_u1 = 39;
    public static final int RES_u2 = 1;
    public static final int RES_u3 = 3;
    public static final int RES_u5 = 24;
    public static final int RES_u6 = 6;
    public static final int RES_u7 = 12;
    public static final int RES_u8 = 47;
    public static final int RES_v0 = 15;
    public static final int RES_v1 = 40;
    public static final int RES_v2 = 2;
    public static final int RES_v4 = 0;
    public static final int RES_v5 = 25;
    public static final int RES_v6 = 7;
    public static final int RES_v7 = 14;
    public static final int RES_v8 = 48;
    public static final int RES_w = 0;
    public static final int RES_w0 = 16;
    public static final int RES_w1 = 41;
    public static final int RES_w3 = 1;
    public static final int RES_w4 = 1;
    public static final int RES_w5 = 26;
    public static final int RES_w6 = 8;
    public static final int RES_w8 = 49;
    public static final int RES_x = 1;
    public static final int RES_x0 = 17;
    public static final int RES_x3 = 2;
    public static final int RES_x4 = 2;
    public static final int RES_x5 = 27;
    public static final int RES_x6 = 9;
    public static final int RES_x7 = 0;
    public static final int RES_x8 = 50;
    public static final int RES_y = 2;
    public static final int RES_y0 = 18;
    public static final int RES_y3 = 3;
    /**
     * RES_y5 = 30 follows RES_x5 = 27, skipping 28 and 29, and RES_z5 = 31 continues by one.
     */
    public static final int RES_y5 = 30;
    public static final int RES_y8 = 51;
    public static final int RES_z0 = 19;
    public static final int RES_z3 = 4;
    public static final int RES_z4 = 0;
    public static final int RES_z5 = 31;
    public static final int RES_z7 = 0;
    public static final int RES_z8 = 52;
    /**
     * Unlike the int constants, the array fields are not compile-time constants, so reading one
     * goes through the class at run time. STYLEABLE_a holds 29 values in ascending order, so its
     * valid indices are 0 to 28 and a binary search over it would be correct.
     */
    public static final int[] STYLEABLE_a = {2130968675, 2130968682, 2130968683, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969066, 2130969093, 2130969094, 2130969146, 2130969329, 2130969337, 2130969343, 2130969344, 2130969359, 2130969379, 2130969404, 2130969528, 2130969788, 2130969853, 2130969874, 2130969875, 2130970027, 2130970031, 2130970173, 2130970187};
    /**
     * This is a one-element array, so index 0 is its only valid position. The same single value
     * also opens STYLEABLE_P1, STYLEABLE_J2 and STYLEABLE_V4, each of which is its own array
     * object.
     */
    public static final int[] STYLEABLE_b = {16842931};
    /**
     * Its one value is also the first element of STYLEABLE_F0. Equal contents in two arrays are
     * not shared storage, because each initializer allocates its own array.
     */
    public static final int[] STYLEABLE_c = {16843071};
    /**
     * This array is empty: its length is 0, a loop over it runs no iterations, and reading index 0
     * throws ArrayIndexOutOfBoundsException. STYLEABLE_z is built the same way as a separate
     * object, so d == z is false while Arrays.equals(d, z) is true.
     */
    public static final int[] STYLEABLE_d = new int[0];
    /**
     * Six ascending values. The first two, 2130968675 and 2130968682, are also the first two of
     * STYLEABLE_a, but the third values differ, so neither array is a prefix of the other.
     */
    public static final int[] STYLEABLE_e = {2130968675, 2130968682, 2130968920, 2130969329, 2130970031, 2130970187};
    public static final int[] STYLEABLE_f = {2130969183, 2130969386};
    /**
     * Mixes both magnitudes found in these arrays, one value near 16.8 million followed by values
     * above 2.13 billion, still in ascending order.
     */
    public static final int[] STYLEABLE_g = {16842994, 2130968756, 2130968759, 2130969517, 2130969518, 2130969784, 2130969961, 2130969969};
    /**
     * STYLEABLE_h and STYLEABLE_A6 list the same six values in the same order but are separate
     * objects. Comparing them with == gives false, and Arrays.equals is needed to see that they
     * match.
     */
    public static final int[] STYLEABLE_h = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * The second value here is also the first element of STYLEABLE_j and the only element of
     * STYLEABLE_B6.
     */
    public static final int[] STYLEABLE_i = {16842960, 16843161};
    public static final int[] STYLEABLE_j = {16843161, 16843849, 16843850, 16843851};
    /**
     * Nine values. 2130969146 at index 3 recurs across many arrays here, including STYLEABLE_a at
     * index 12, STYLEABLE_d0 at index 2 and STYLEABLE_S1 at index 0, so a value's position differs
     * from array to array.
     */
    public static final int[] STYLEABLE_k = {16842964, 16843919, 16844096, 2130969146, 2130969184, 2130969506, 2130969507, 2130969508, 2130970017};
    public static final int[] STYLEABLE_u = {2130970008, 2130970009, 2130970013, 2130970014};
    public static final int[] STYLEABLE_v = {2130969502, 2130969503, 2130969504};
    /**
     * A second empty array. Any index into it throws, so code that reads an element has to check
     * the length first.
     */
    public static final int[] STYLEABLE_z = new int[0];
    public static final int[] STYLEABLE_A = {16843033, 2130969996, 2130970170, 2130970171};
    public static final int[] STYLEABLE_B = {16843074, 2130970163, 2130970164, 2130970165};
    public static final int[] STYLEABLE_C = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Twenty-two values. The run 2130969125 to 2130969133 skips 2130969129, which appears in
     * STYLEABLE_R1 instead, so elements next to each other here need not be consecutive numbers.
     */
    public static final int[] STYLEABLE_D = {16842804, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130969125, 2130969126, 2130969127, 2130969128, 2130969130, 2130969131, 2130969132, 2130969133, 2130969151, 2130969245, 2130969288, 2130969298, 2130969431, 2130969510, 2130970081, 2130970137};
    /**
     * The first two values are below 17 million and every later one is above 2.13 billion, all in
     * ascending order. 2130968595 is missing from the early run and appears in STYLEABLE_K4
     * instead.
     */
    public static final int[] STYLEABLE_E = {16842839, 16842926, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968619, 2130968623, 2130968624, 2130968625, 2130968626, 2130968665, 2130968729, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968761, 2130968762, 2130968844, 2130968855, 2130968933, 2130968934, 2130968935, 2130968937, 2130968938, 2130968939, 2130968940, 2130968965, 2130968967, 2130968989, 2130969020, 2130969084, 2130969089, 2130969090, 2130969096, 2130969101, 2130969137, 2130969138, 2130969142, 2130969143, 2130969145, 2130969343, 2130969373, 2130969513, 2130969514, 2130969515, 2130969516, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969818, 2130969819, 2130969820, 2130969852, 2130969854, 2130969882, 2130969885, 2130969886, 2130969887, 2130969926, 2130969932, 2130969934, 2130969935, 2130969984, 2130969985, 2130970043, 2130970104, 2130970106, 2130970107, 2130970108, 2130970110, 2130970111, 2130970112, 2130970113, 2130970125, 2130970126, 2130970190, 2130970191, 2130970193, 2130970194, 2130970263, 2130970294, 2130970295, 2130970296, 2130970297, 2130970298, 2130970299, 2130970300, 2130970301, 2130970302, 2130970303};
    /**
     * Every value here is above 2.13 billion, unlike arrays such as STYLEABLE_E that begin with
     * smaller numbers.
     */
    public static final int[] STYLEABLE_F = {2130968676, 2130968686, 2130968687, 2130968688, 2130968690, 2130968691, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130969346, 2130969347, 2130969595, 2130969795, 2130969797, 2130970260, 2130970261};
    public static final int[] STYLEABLE_c0 = {16843065, 2130969334, 2130969381, 2130969714, 2130969953, 2130969955, 2130970203, 2130970206, 2130970211};
    public static final int[] STYLEABLE_d0 = {2130968621, 2130968684, 2130969146, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969338, 2130969632, 2130969787, 2130969811, 2130969813, 2130969814, 2130969903};
    public static final int[] STYLEABLE_e0 = {16843072, 2130968995, 2130969398};
    /**
     * Its first five values match the first five of STYLEABLE_f6 exactly, and the arrays diverge
     * from index 5 onward, so only indices 0 to 4 agree between them.
     */
    public static final int[] STYLEABLE_f0 = {16843039, 16843040, 16843840, 2130968684, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968714, 2130968715, 2130968716, 2130968717, 2130969310, 2130969533, 2130969534, 2130969535, 2130969811, 2130969813, 2130969814, 2130969817, 2130969939, 2130969947, 2130969952};
    public static final int[] STYLEABLE_D0 = {2130968630};
    public static final int[] STYLEABLE_E0 = {2130969881, 2130969950};
    /**
     * Contains 2130969011, 2130969012, 2130969014, 2130969015 and 2130969017, while STYLEABLE_e6
     * holds the full run from 2130969011 to 2130969017, so the two overlap without matching.
     */
    public static final int[] STYLEABLE_F0 = {16843071, 16843072, 2130968576, 2130968577, 2130968767, 2130968768, 2130968770, 2130968772, 2130968773, 2130968774, 2130969011, 2130969012, 2130969014, 2130969015, 2130969017};
    public static final int[] STYLEABLE_H0 = {16843016, 2130968841, 2130968842, 2130968843};
    /**
     * Forty-two values, so the valid indices are 0 to 41; seven values below 17 million come
     * before thirty-five above 2.13 billion.
     */
    public static final int[] STYLEABLE_I0 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968847, 2130968848, 2130968852, 2130968853, 2130968856, 2130968857, 2130968858, 2130968860, 2130968861, 2130968862, 2130968863, 2130968864, 2130968865, 2130968866, 2130968871, 2130968872, 2130968873, 2130968875, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130969170, 2130969335, 2130969360, 2130969365, 2130969906, 2130969939, 2130969947, 2130969957, 2130970127, 2130970142};
    /**
     * STYLEABLE_x1 is not the same field as STYLEABLE_X1 declared further down. Java names are
     * case-sensitive, so these are unrelated arrays of different lengths, 7 here and 38 there.
     */
    public static final int[] STYLEABLE_x1 = {2130968846, 2130968867, 2130968868, 2130968869, 2130969936, 2130969970, 2130969972};
    public static final int[] STYLEABLE_y1 = {2130969382, 2130969384, 2130969385};
    public static final int[] STYLEABLE_z1 = {2130968909, 2130968912};
    public static final int[] STYLEABLE_C1 = {2130968910, 2130969564, 2130969937};
    public static final int[] STYLEABLE_G1 = {2130968924, 2130968925, 2130968926, 2130969018, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969201, 2130969300, 2130969598, 2130969915, 2130969917, 2130970018, 2130970173, 2130970175, 2130970176, 2130970183, 2130970186, 2130970189};
    public static final int[] STYLEABLE_H1 = {2130969440, 2130969441};
    public static final int[] STYLEABLE_I1 = {16843173, 16843551, 16844359, 2130968631, 2130969427};
    public static final int[] STYLEABLE_J1 = {16843015, 2130968753, 2130968763, 2130968764};
    /**
     * STYLEABLE_K1, STYLEABLE_L1 and STYLEABLE_N1 share long stretches from 2130969442 onward, but
     * each skips different entries. For example, N1 lacks 2130969460 and 2130969483, which K1
     * includes, so index positions do not carry across these arrays.
     */
    public static final int[] STYLEABLE_K1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968638, 2130968641, 2130968703, 2130968704, 2130968705, 2130968837, 2130969000, 2130969001, 2130969124, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969323, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969484, 2130969485, 2130969486, 2130969487, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969500, 2130969505, 2130969765, 2130969766, 2130969827, 2130969836, 2130969850, 2130969876, 2130969877, 2130969878, 2130970214, 2130970216, 2130970218, 2130970268};
    public static final int[] STYLEABLE_L1 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968703, 2130968704, 2130968705, 2130968837, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901, 2130968997, 2130969000, 2130969001, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969323, 2130969434, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969484, 2130969485, 2130969486, 2130969487, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969500, 2130969501, 2130969505};
    public static final int[] STYLEABLE_M1 = {2130969003, 2130969841};
    public static final int[] STYLEABLE_N1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968638, 2130968641, 2130968703, 2130968704, 2130968705, 2130968837, 2130968996, 2130969000, 2130969001, 2130969083, 2130969124, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969323, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482, 2130969484, 2130969485, 2130969486, 2130969487, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969500, 2130969505, 2130969765, 2130969766, 2130969827, 2130969836, 2130969850, 2130969878, 2130970006, 2130970216, 2130970218};
    public static final int[] STYLEABLE_O1 = {2130969426, 2130970016};
    public static final int[] STYLEABLE_P1 = {16842931, 2130969437, 2130969438, 2130969439, 2130969488, 2130969498, 2130969499};
    public static final int[] STYLEABLE_Q1 = {2130968663, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969067, 2130969068, 2130969069, 2130969705};
    public static final int[] STYLEABLE_R1 = {2130968661, 2130968662, 2130968702, 2130968932, 2130969129, 2130969307, 2130969983, 2130970148};
    public static final int[] STYLEABLE_S1 = {2130969146};
    public static final int[] STYLEABLE_T1 = {2130968923, 2130969146, 2130969194, 2130969195, 2130969335, 2130969957, 2130969962};
    public static final int[] STYLEABLE_U1 = {2130968706, 2130968707};
    /**
     * Thirty-eight values, including the unbroken run 2130969209 to 2130969231, which puts 23
     * consecutive numbers at indices 6 to 28.
     */
    public static final int[] STYLEABLE_X1 = {16842766, 2130968684, 2130968685, 2130968728, 2130969146, 2130969170, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969335, 2130969348, 2130969597, 2130969872, 2130969906, 2130969939, 2130969947, 2130969957, 2130970254};
    /**
     * Holds only the first value of STYLEABLE_U1, as a separate one-element array.
     */
    public static final int[] STYLEABLE_n2 = {2130968706};
    public static final int[] STYLEABLE_p2 = {2130969415, 2130969511};
    public static final int[] STYLEABLE_q2 = {2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296};
    public static final int[] STYLEABLE_r2 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969287, 2130969297, 2130969298, 2130969299, 2130970223};
    public static final int[] STYLEABLE_s2 = {16843017, 16843264, 2130969302};
    /**
     * STYLEABLE_x2 is this array without its middle element. The value 16842961 sits at index 2
     * here but at index 1 in STYLEABLE_x2, so a position found in one cannot be reused in the
     * other.
     */
    public static final int[] STYLEABLE_w2 = {16842755, 16842960, 16842961};
    public static final int[] STYLEABLE_x2 = {16842755, 16842961};
    public static final int[] STYLEABLE_y2 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] STYLEABLE_z2 = {16843173, 16844052};
    public static final int[] STYLEABLE_A2 = {2130968633, 2130968724, 2130968747, 2130969019, 2130969057, 2130969374, 2130969375, 2130969376, 2130969377, 2130969809, 2130969909, 2130969910, 2130969912, 2130970270};
    public static final int[] STYLEABLE_B2 = {2130969533, 2130969534, 2130969535, 2130969811, 2130969813, 2130969814, 2130969817};
    public static final int[] STYLEABLE_C2 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969059, 2130969305, 2130969765, 2130969767, 2130970214, 2130970216, 2130970218};
    /**
     * STYLEABLE_D2 and STYLEABLE_F2 both have 21 values and agree on the first 16. D2 ends with
     * 2130970272 to 2130970276 and F2 ends with 2130970271 to 2130970275, so the same index from
     * 16 on holds numbers that differ by one.
     */
    public static final int[] STYLEABLE_D2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969059, 2130969305, 2130969765, 2130969767, 2130970216, 2130970218, 2130970272, 2130970273, 2130970274, 2130970275, 2130970276};
    public static final int[] STYLEABLE_E2 = {2130969059, 2130969124, 2130969305, 2130969424, 2130969767, 2130969827, 2130969829, 2130969830, 2130969831, 2130969832, 2130969975, 2130970216};
    public static final int[] STYLEABLE_F2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969059, 2130969305, 2130969765, 2130969767, 2130970216, 2130970218, 2130970271, 2130970272, 2130970273, 2130970274, 2130970275};
    public static final int[] STYLEABLE_G2 = {2130969305, 2130969767, 2130969768, 2130969769, 2130969798, 2130969800, 2130969801, 2130970220, 2130970221, 2130970222, 2130970265, 2130970266, 2130970267};
    /**
     * Lacks 2130969476 between 2130969475 and 2130969477, although STYLEABLE_K1 has it and
     * STYLEABLE_H5 includes it, so this array is not a plain slice of those.
     */
    public static final int[] STYLEABLE_H2 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968703, 2130968704, 2130968705, 2130968837, 2130969000, 2130969001, 2130969323, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969484, 2130969485, 2130969486, 2130969487, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969500, 2130969505, 2130969596, 2130969600, 2130969713, 2130969717};
    public static final int[] STYLEABLE_I2 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969094, 2130969099, 2130969630, 2130969956};
    public static final int[] STYLEABLE_J2 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] STYLEABLE_K2 = {2130969378, 2130969383};
    public static final int[] STYLEABLE_L2 = {16843436, 16843437};
    public static final int[] STYLEABLE_M2 = {2130968677, 2130968678, 2130968679, 2130968680};
    public static final int[] STYLEABLE_N2 = {2130969536, 2130969537, 2130969538, 2130969539, 2130969540, 2130969541};
    public static final int[] STYLEABLE_O2 = {16843296, 16843916, 2130969965, 2130969966, 2130969967, 2130969968};
    public static final int[] STYLEABLE_V2 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968684, 2130968685, 2130969028, 2130969146, 2130969359, 2130969361, 2130969362, 2130969363, 2130969366, 2130969367, 2130969906, 2130969939, 2130969947, 2130970019, 2130970020, 2130970188};
    public static final int[] STYLEABLE_q3 = {16842766, 2130968845, 2130969936, 2130969972};
    /**
     * Its last value, 2130970309, is below Integer.MAX_VALUE of 2147483647 by 16513338. That keeps
     * it a legal int literal without a long suffix.
     */
    public static final int[] STYLEABLE_v3 = {16843277, 2130969070, 2130969071, 2130969072, 2130969073, 2130969794, 2130969883, 2130970307, 2130970308, 2130970309};
    public static final int[] STYLEABLE_E3 = {16843191, 16843192, 16843193, 16843194, 2130969396, 2130969408, 2130969409, 2130969416, 2130969417, 2130969421};
    public static final int[] STYLEABLE_P3 = {16843237, 2130968771, 2130968847, 2130968849, 2130968850, 2130968851, 2130968852, 2130969906, 2130969939, 2130969947, 2130970010, 2130970019, 2130970020};
    public static final int[] STYLEABLE_a4 = {16843015, 2130968753, 2130968755, 2130968757, 2130968758, 2130968763, 2130968836, 2130968854, 2130969173, 2130969180, 2130970256};
    public static final int[] STYLEABLE_l4 = {2130970011, 2130970012};
    public static final int[] STYLEABLE_m4 = {2130969095, 2130969097, 2130969098, 2130969100, 2130969432};
    /**
     * Both of its values also occur in STYLEABLE_a4, and its second value is the only element of
     * STYLEABLE_E6.
     */
    public static final int[] STYLEABLE_n4 = {2130968763, 2130970256};
    /**
     * Holds a pair that also appears next to each other, in this order, inside longer arrays such
     * as STYLEABLE_I0, STYLEABLE_X1 and STYLEABLE_y7.
     */
    public static final int[] STYLEABLE_q4 = {2130969939, 2130969947};
    public static final int[] STYLEABLE_t4 = {2130970151, 2130970152, 2130970153, 2130970207, 2130970208, 2130970209};
    public static final int[] STYLEABLE_u4 = {16843958, 16844159, 2130969510};
    /**
     * Differs from STYLEABLE_u4 only at index 0, where it has 16842804 in place of 16843958, and
     * indices 1 and 2 hold the same values in both.
     */
    public static final int[] STYLEABLE_y4 = {16842804, 16844159, 2130969510};
    public static final int[] STYLEABLE_C4 = {2130968911, 2130969425};
    public static final int[] STYLEABLE_D4 = {2130969529, 2130969531, 2130969787, 2130970028, 2130970174};
    public static final int[] STYLEABLE_J4 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] STYLEABLE_K4 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968595, 2130968615, 2130968617, 2130968632, 2130969004, 2130969366, 2130969367, 2130969796, 2130969954, 2130970196};
    public static final int[] STYLEABLE_L4 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969871, 2130970021};
    public static final int[] STYLEABLE_M4 = {2130969719, 2130969720, 2130969721, 2130969722, 2130969723, 2130969724};
    public static final int[] STYLEABLE_N4 = {2130968638, 2130968641, 2130969124, 2130969764, 2130969766, 2130969827, 2130969876, 2130969877, 2130969878, 2130970216};
    public static final int[] STYLEABLE_O4 = {2130969799, 2130969802};
    public static final int[] STYLEABLE_P4 = {2130968644, 2130969058, 2130969434, 2130969725, 2130969765, 2130969958};
    public static final int[] STYLEABLE_Q4 = {2130969074, 2130969435};
    public static final int[] STYLEABLE_R4 = {2130970078, 2130970079, 2130970080};
    public static final int[] STYLEABLE_S4 = {16843093, 16843097, 16843173, 2130969532, 2130969939};
    public static final int[] STYLEABLE_T4 = {2130968684, 2130969146, 2130969394, 2130969395, 2130969400, 2130969401, 2130969405, 2130969406, 2130969407, 2130969419, 2130969420, 2130969421, 2130969430, 2130969631};
    public static final int[] STYLEABLE_U4 = {2130969328, 2130969403, 2130969633, 2130969811, 2130969817};
    public static final int[] STYLEABLE_V4 = {16842931, 16842964, 16842973, 16843039, 2130968731, 2130969097, 2130969098, 2130969135, 2130969146, 2130969328, 2130969395, 2130969397, 2130969399, 2130969400, 2130969401, 2130969402, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969418, 2130969421, 2130969422, 2130969631, 2130969939, 2130969947, 2130970022, 2130970023, 2130970024, 2130970025, 2130970198};
    public static final int[] STYLEABLE_D5 = {2130968908, 2130970077};
    public static final int[] STYLEABLE_E5 = {2130968664, 2130969121, 2130969122, 2130969123, 2130969509, 2130969592, 2130969599, 2130969770, 2130969792, 2130969804, 2130969908, 2130969991, 2130969992, 2130969993, 2130969994, 2130969995, 2130970199, 2130970200, 2130970201};
    public static final int[] STYLEABLE_F5 = {16843126, 16843465, 2130969808};
    public static final int[] STYLEABLE_G5 = {2130970007};
    public static final int[] STYLEABLE_H5 = {16842972, 16843551, 2130969476, 2130969765, 2130970268};
    public static final int[] STYLEABLE_I5 = {2130969564};
    public static final int[] STYLEABLE_K5 = {2130969715, 2130970258};
    public static final int[] STYLEABLE_L5 = {2130969810, 2130969816};
    public static final int[] STYLEABLE_M5 = {16842948, 16842987, 16842993, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969436, 2130969904, 2130969981, 2130969997};
    public static final int[] STYLEABLE_N5 = {2130969388};
    public static final int[] STYLEABLE_P5 = {2130968713};
    public static final int[] STYLEABLE_R5 = {16842804, 16843087, 16843088, 2130969075, 2130969077, 2130969146, 2130969301, 2130969336, 2130969787, 2130970019, 2130970020, 2130970172};
    /**
     * Twenty-seven values in ascending order: seven below 17 million followed by twenty above 2.13
     * billion.
     */
    public static final int[] STYLEABLE_S5 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968639, 2130968640, 2130968668, 2130968913, 2130968994, 2130969076, 2130969311, 2130969328, 2130969336, 2130969368, 2130969433, 2130969879, 2130969880, 2130969921, 2130969922, 2130969923, 2130970026, 2130970035, 2130970255, 2130970269};
    /**
     * Ten values from the span 2130969023 to 2130969033 with 2130969028 left out; that number
     * appears in STYLEABLE_V2 instead.
     */
    public static final int[] STYLEABLE_T5 = {2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033};
    public static final int[] STYLEABLE_e6 = {2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969939, 2130969947, 2130970019, 2130970020};
    public static final int[] STYLEABLE_f6 = {16843039, 16843040, 16843840, 2130968684, 2130968708, 2130969022, 2130969939, 2130969947};
    public static final int[] STYLEABLE_l6 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969324, 2130969325, 2130969428, 2130969429, 2130969716, 2130970149, 2130970150, 2130970154, 2130970155, 2130970156, 2130970160, 2130970161, 2130970162, 2130970166, 2130970167, 2130970168, 2130970203, 2130970204, 2130970205, 2130970210};
    public static final int[] STYLEABLE_m6 = {2130969978, 2130969979, 2130969980};
    public static final int[] STYLEABLE_n6 = {16843039, 2130968616, 2130968642, 2130968681, 2130968684, 2130968685, 2130969146, 2130969593, 2130969939, 2130969947};
    public static final int[] STYLEABLE_y6 = {16842930, 16843126, 16843131, 16843362, 2130969853};
    public static final int[] STYLEABLE_z6 = {16842960, 2130969002};
    /**
     * Matches STYLEABLE_h element for element, but it is declared separately. A hand edit to one
     * list leaves the other as it was.
     */
    public static final int[] STYLEABLE_A6 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] STYLEABLE_B6 = {16843161};
    public static final int[] STYLEABLE_C6 = {2130969078};
    public static final int[] STYLEABLE_D6 = {16843044, 16843045, 16843074, 2130969960, 2130969990, 2130970039, 2130970040, 2130970044, 2130970157, 2130970158, 2130970159, 2130970202, 2130970212, 2130970213};
    public static final int[] STYLEABLE_E6 = {2130970256};
    public static final int[] STYLEABLE_F6 = {16842754, 16842994, 16843087};
    /**
     * Twenty-seven values drawn from 2130970047 to 2130970075, except 2130970069 and 2130970072.
     * The span holds 29 numbers, and removing those two gives the length 27.
     */
    public static final int[] STYLEABLE_G6 = {2130970047, 2130970048, 2130970049, 2130970050, 2130970051, 2130970052, 2130970053, 2130970054, 2130970055, 2130970056, 2130970057, 2130970058, 2130970059, 2130970060, 2130970061, 2130970062, 2130970063, 2130970064, 2130970065, 2130970066, 2130970067, 2130970068, 2130970070, 2130970071, 2130970073, 2130970074, 2130970075};
    public static final int[] STYLEABLE_i7 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969288, 2130969298, 2130970081, 2130970137};
    public static final int[] STYLEABLE_w7 = {2130970132};
    public static final int[] STYLEABLE_y7 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968746, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969181, 2130969182, 2130969185, 2130969330, 2130969331, 2130969332, 2130969333, 2130969339, 2130969340, 2130969341, 2130969342, 2130969822, 2130969823, 2130969824, 2130969825, 2130969826, 2130969838, 2130969839, 2130969840, 2130969868, 2130969869, 2130969870, 2130969939, 2130969947, 2130969999, 2130970000, 2130970001, 2130970002, 2130970003, 2130970004, 2130970005, 2130970032, 2130970033, 2130970034};
    /**
     * 16842804 opens this array and also STYLEABLE_C, STYLEABLE_D, STYLEABLE_I0, STYLEABLE_R5,
     * STYLEABLE_S5, STYLEABLE_W8 and STYLEABLE_y4, at index 0 in each of them.
     */
    public static final int[] STYLEABLE_R8 = {16842804, 2130969168, 2130969169};
    /**
     * Shares the run 2130969005 to 2130969010 with STYLEABLE_a, but the run starts at index 5 here
     * and at index 3 there.
     */
    public static final int[] STYLEABLE_V8 = {16842927, 16843072, 2130968754, 2130968921, 2130968922, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969528, 2130969530, 2130969594, 2130969631, 2130969785, 2130969786, 2130969853, 2130970027, 2130970029, 2130970030, 2130970173, 2130970177, 2130970178, 2130970179, 2130970180, 2130970181, 2130970182, 2130970184, 2130970185};
    public static final int[] STYLEABLE_W8 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968684};
    public static final int[] STYLEABLE_X8 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970214};
    public static final int[] STYLEABLE_Y8 = {16842960, 2130968674, 2130968998, 2130968999, 2130969140, 2130969435, 2130969762, 2130969827, 2130969998, 2130970215, 2130970217};
    public static final int[] STYLEABLE_Z8 = {2130969002, 2130969894, 2130969895, 2130969896, 2130969897};
    public static final int[] STYLEABLE_a9 = {16842752, 16842970, 2130969812, 2130969815, 2130970147};
    public static final int[] STYLEABLE_b9 = {16842964, 2130968684, 2130968685};
    /**
     * One element, the same value that opens STYLEABLE_K1, STYLEABLE_L1, STYLEABLE_N1 and
     * STYLEABLE_H2.
     */
    public static final int[] STYLEABLE_c9 = {16842948};
    /**
     * Its first value, 16842960, also opens STYLEABLE_i, STYLEABLE_z6 and STYLEABLE_Y8, and its
     * second, 16842994, appears in STYLEABLE_g and STYLEABLE_F6.
     */
    public static final int[] STYLEABLE_d9 = {16842960, 16842994, 16842995};
}
