/*
 * Gathers static int data with no behaviour: int arrays that the class comment calls attribute
 * resource ids, and int constants used as positions into them. With no methods, all use is outside
 * code reading a field, such as an array slot picked by a constant. Nothing here ties a constant
 * to one array, so the only local check is that the value is below that array's length. Every
 * array with two or more entries lists its values in strictly ascending order with no repeats. No
 * field is final, so the constants, the array references and the elements are mutable state shared
 * by every reader.
 */
package app.ids;

/**
 * Arrays of attribute resource ids and index constants into them.
 */
public abstract class ResourceIds {
    /**
     * Without final these are not compile-time constant variables. Other classes therefore read
     * the field itself rather than a copied value, none of them can serve as a switch case label,
     * and an assignment from anywhere changes the slot every later reader picks. Values repeat
     * across names: VALUE_A0, VALUE_A4 and VALUE_R are all 1, so a value alone does not identify
     * its constant.
     */
    public static int VALUE_A0 = 1;
    public static int VALUE_A1 = 0;
    public static int VALUE_A2 = 3;
    public static int VALUE_A3 = 4;
    public static int VALUE_A4 = 1;
    public static int VALUE_A6 = 2;
    /**
     * VALUE_A7, VALUE_B7 and VALUE_C7 step by two (10, 12, 14) instead of one, so the positions 11
     * and 13 between them carry no name in this trio.
     */
    public static int VALUE_A7 = 10;
    /**
     * The constants ending in 8 form one long count. VALUE_a8 to VALUE_z8 take 20 to 45, this one
     * continues at 46, VALUE_I8 reaches 54, VALUE_J8 jumps to 57 and VALUE_Q8 ends at 64, so 55
     * and 56 are the only values in 20..64 with no name. VALUE_S8 to VALUE_U8 and VALUE_X8 to
     * VALUE_Z8 stand apart, each trio counting 0 to 2.
     */
    public static int VALUE_A8 = 46;
    /**
     * VALUE_A0 is 1 and this is 3, so the run formed by VALUE_A0..VALUE_Z0 and VALUE_a1..VALUE_m1,
     * which climbs from 1 to 41, gives no name to 2. It also skips 38, between VALUE_j1 = 37 and
     * VALUE_k1 = 39, and it never names position 0.
     */
    public static int VALUE_B0 = 3;
    public static int VALUE_B1 = 1;
    public static int VALUE_B2 = 4;
    public static int VALUE_B3 = 5;
    public static int VALUE_B4 = 2;
    public static int VALUE_B6 = 3;
    public static int VALUE_B7 = 12;
    public static int VALUE_B8 = 47;
    public static int VALUE_C0 = 4;
    public static int VALUE_C2 = 5;
    public static int VALUE_C3 = 6;
    public static int VALUE_C6 = 4;
    public static int VALUE_C7 = 14;
    public static int VALUE_C8 = 48;
    public static int VALUE_D0 = 5;
    public static int VALUE_D1 = 0;
    public static int VALUE_D2 = 6;
    public static int VALUE_D3 = 7;
    /**
     * Zero, the value of this and many other constants, is in range for every array except
     * ARRAY_d, which is empty. It is the only valid position in the single-entry arrays such as
     * ARRAY_b, ARRAY_r2 and ARRAY_k9.
     */
    public static int VALUE_D4 = 0;
    public static int VALUE_D5 = 0;
    public static int VALUE_D6 = 5;
    public static int VALUE_D8 = 49;
    /**
     * VALUE_E through VALUE_P step through 0 to 11 in letter order, twelve consecutive positions.
     * Against the 12-entry ARRAY_D every one of them stays in range. Against the 9-entry ARRAY_Q
     * the last three (VALUE_N = 9, VALUE_O = 10, VALUE_P = 11) would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static int VALUE_E = 0;
    public static int VALUE_E0 = 6;
    public static int VALUE_E1 = 1;
    public static int VALUE_E2 = 7;
    public static int VALUE_E3 = 8;
    public static int VALUE_E4 = 1;
    public static int VALUE_E6 = 6;
    public static int VALUE_E7 = 0;
    public static int VALUE_E8 = 50;
    public static int VALUE_F = 1;
    public static int VALUE_F0 = 7;
    public static int VALUE_F1 = 2;
    public static int VALUE_F2 = 8;
    public static int VALUE_F3 = 9;
    public static int VALUE_F4 = 2;
    public static int VALUE_F6 = 7;
    public static int VALUE_F8 = 51;
    public static int VALUE_G = 2;
    public static int VALUE_G0 = 8;
    public static int VALUE_G2 = 9;
    public static int VALUE_G3 = 10;
    public static int VALUE_G5 = 0;
    public static int VALUE_G7 = 0;
    public static int VALUE_G8 = 52;
    public static int VALUE_H = 3;
    public static int VALUE_H0 = 9;
    public static int VALUE_H1 = 0;
    public static int VALUE_H2 = 10;
    public static int VALUE_H3 = 11;
    public static int VALUE_H5 = 1;
    public static int VALUE_H7 = 1;
    public static int VALUE_H8 = 53;
    public static int VALUE_I = 4;
    public static int VALUE_I0 = 10;
    public static int VALUE_I1 = 1;
    public static int VALUE_I2 = 11;
    public static int VALUE_I3 = 12;
    public static int VALUE_I4 = 0;
    public static int VALUE_I5 = 2;
    public static int VALUE_I7 = 2;
    public static int VALUE_I8 = 54;
    public static int VALUE_J = 5;
    public static int VALUE_J0 = 11;
    public static int VALUE_J1 = 2;
    public static int VALUE_J2 = 12;
    public static int VALUE_J3 = 13;
    public static int VALUE_J4 = 1;
    public static int VALUE_J5 = 3;
    public static int VALUE_J7 = 3;
    public static int VALUE_J8 = 57;
    public static int VALUE_K = 6;
    public static int VALUE_K0 = 12;
    public static int VALUE_K1 = 3;
    /**
     * VALUE_J2 is 12 and this is 15, so in the run VALUE_A2..VALUE_L2 (3 to 16) the values 13 and
     * 14 have no name. The later VALUE_N2, VALUE_P2, VALUE_Q2 and VALUE_U2 to VALUE_W2 lie between
     * 0 and 5 and sit outside that run.
     */
    public static int VALUE_K2 = 15;
    public static int VALUE_K3 = 14;
    public static int VALUE_K4 = 2;
    public static int VALUE_K5 = 4;
    public static int VALUE_K7 = 4;
    public static int VALUE_K8 = 58;
    public static int VALUE_L = 7;
    public static int VALUE_L0 = 13;
    public static int VALUE_L1 = 4;
    public static int VALUE_L2 = 16;
    public static int VALUE_L3 = 15;
    public static int VALUE_L5 = 5;
    public static int VALUE_L7 = 5;
    public static int VALUE_L8 = 59;
    public static int VALUE_M = 8;
    public static int VALUE_M0 = 14;
    public static int VALUE_M1 = 5;
    public static int VALUE_M3 = 16;
    public static int VALUE_M5 = 6;
    public static int VALUE_M7 = 6;
    public static int VALUE_M8 = 60;
    public static int VALUE_N = 9;
    public static int VALUE_N0 = 15;
    public static int VALUE_N1 = 6;
    public static int VALUE_N2 = 0;
    /**
     * VALUE_M3 is 16 and this is 19, so the run VALUE_A3..VALUE_O3 (4 to 20) leaves 17 and 18
     * unnamed.
     */
    public static int VALUE_N3 = 19;
    public static int VALUE_N5 = 7;
    public static int VALUE_N7 = 7;
    public static int VALUE_N8 = 61;
    public static int VALUE_O = 10;
    public static int VALUE_O0 = 16;
    public static int VALUE_O1 = 7;
    public static int VALUE_O3 = 20;
    public static int VALUE_O5 = 8;
    public static int VALUE_O7 = 8;
    public static int VALUE_O8 = 62;
    public static int VALUE_P = 11;
    public static int VALUE_P0 = 17;
    public static int VALUE_P1 = 8;
    public static int VALUE_P2 = 3;
    public static int VALUE_P5 = 9;
    public static int VALUE_P6 = 0;
    public static int VALUE_P7 = 9;
    public static int VALUE_P8 = 63;
    public static int VALUE_Q0 = 18;
    public static int VALUE_Q1 = 9;
    public static int VALUE_Q2 = 5;
    public static int VALUE_Q3 = 0;
    public static int VALUE_Q6 = 1;
    public static int VALUE_Q7 = 10;
    /**
     * At 64 this is the largest value among all the constants. It fits only arrays with at least
     * 65 entries: ARRAY_C (127), ARRAY_j2 (124), ARRAY_m2 (122), ARRAY_k2 (115), ARRAY_g3 (76) and
     * ARRAY_F7 (65). In ARRAY_F7 it names the very last slot. In any shorter array the read throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int VALUE_Q8 = 64;
    /**
     * VALUE_R to VALUE_Y run 1 to 8 and there is no VALUE_Q before them. Unlike the
     * VALUE_E..VALUE_P block, which starts at 0, no member of this group is 0.
     */
    public static int VALUE_R = 1;
    public static int VALUE_R0 = 19;
    public static int VALUE_R1 = 10;
    public static int VALUE_R3 = 1;
    public static int VALUE_R5 = 0;
    public static int VALUE_R6 = 2;
    public static int VALUE_R7 = 11;
    public static int VALUE_S = 2;
    public static int VALUE_S0 = 20;
    public static int VALUE_S1 = 11;
    public static int VALUE_S3 = 2;
    public static int VALUE_S5 = 1;
    public static int VALUE_S6 = 3;
    public static int VALUE_S7 = 12;
    public static int VALUE_S8 = 0;
    public static int VALUE_T = 3;
    public static int VALUE_T0 = 21;
    public static int VALUE_T1 = 12;
    public static int VALUE_T5 = 2;
    public static int VALUE_T6 = 4;
    public static int VALUE_T7 = 13;
    public static int VALUE_T8 = 1;
    public static int VALUE_U = 4;
    public static int VALUE_U0 = 22;
    public static int VALUE_U1 = 13;
    public static int VALUE_U2 = 0;
    public static int VALUE_U3 = 1;
    public static int VALUE_U5 = 3;
    public static int VALUE_U6 = 5;
    public static int VALUE_U7 = 14;
    public static int VALUE_U8 = 2;
    public static int VALUE_V = 5;
    public static int VALUE_V0 = 23;
    public static int VALUE_V1 = 14;
    public static int VALUE_V2 = 1;
    public static int VALUE_V3 = 2;
    public static int VALUE_V4 = 0;
    public static int VALUE_V5 = 4;
    public static int VALUE_V6 = 6;
    public static int VALUE_V7 = 15;
    public static int VALUE_W = 6;
    public static int VALUE_W0 = 24;
    public static int VALUE_W1 = 15;
    public static int VALUE_W2 = 2;
    public static int VALUE_W3 = 3;
    public static int VALUE_W4 = 1;
    public static int VALUE_W5 = 5;
    public static int VALUE_W6 = 7;
    public static int VALUE_W7 = 16;
    public static int VALUE_X = 7;
    public static int VALUE_X0 = 25;
    public static int VALUE_X1 = 16;
    public static int VALUE_X3 = 4;
    public static int VALUE_X4 = 2;
    public static int VALUE_X5 = 6;
    public static int VALUE_X6 = 8;
    public static int VALUE_X7 = 17;
    public static int VALUE_X8 = 0;
    public static int VALUE_Y = 8;
    public static int VALUE_Y0 = 26;
    public static int VALUE_Y1 = 17;
    /**
     * VALUE_X3 is 4 and this is 6, so the run VALUE_U3..VALUE_Z3 (1 to 7) skips 5. With no
     * VALUE_T3 it also starts at 1, and VALUE_Q3..VALUE_S3 hold 0 to 2 on their own.
     */
    public static int VALUE_Y3 = 6;
    public static int VALUE_Y4 = 3;
    /**
     * VALUE_X5 is 6 and this is 9, so the run VALUE_R5..VALUE_Z5 (0 to 10) leaves 7 and 8 unnamed.
     * By contrast, the VALUE_G5..VALUE_P5 run covers 0 to 9 and VALUE_b5..VALUE_o5 covers 0 to 13,
     * both with no gaps.
     */
    public static int VALUE_Y5 = 9;
    public static int VALUE_Y6 = 9;
    public static int VALUE_Y7 = 18;
    public static int VALUE_Y8 = 1;
    public static int VALUE_Z0 = 27;
    public static int VALUE_Z1 = 18;
    public static int VALUE_Z3 = 7;
    public static int VALUE_Z4 = 4;
    public static int VALUE_Z5 = 10;
    public static int VALUE_Z6 = 10;
    public static int VALUE_Z7 = 19;
    public static int VALUE_Z8 = 2;
    public static int VALUE_a1 = 28;
    public static int VALUE_a2 = 19;
    /**
     * VALUE_a4 (8) and VALUE_b4 (9) hold the same values as VALUE_l4 and VALUE_m4 at the top of
     * the separate d4..m4 run, which counts 0 to 9. Two names with one value read the same slot of
     * whatever array they index.
     */
    public static int VALUE_a4 = 8;
    public static int VALUE_a7 = 11;
    public static int VALUE_a8 = 20;
    /**
     * VALUE_a9 to VALUE_e9 count 3 to 7, so this group has no name for positions 0 to 2.
     */
    public static int VALUE_a9 = 3;
    public static int VALUE_b0 = 0;
    public static int VALUE_b1 = 29;
    public static int VALUE_b2 = 20;
    public static int VALUE_b4 = 9;
    public static int VALUE_b5 = 0;
    public static int VALUE_b6 = 0;
    public static int VALUE_b7 = 12;
    public static int VALUE_b8 = 21;
    public static int VALUE_b9 = 4;
    public static int VALUE_c0 = 1;
    public static int VALUE_c1 = 30;
    public static int VALUE_c2 = 21;
    public static int VALUE_c5 = 1;
    /**
     * VALUE_b6 is 0 and this is 2, so the lowercase run ending at VALUE_v6 = 21 never names 1. The
     * uppercase VALUE_P6..VALUE_Z6 run, in contrast, covers 0 to 10 with no gap.
     */
    public static int VALUE_c6 = 2;
    public static int VALUE_c7 = 13;
    public static int VALUE_c8 = 22;
    public static int VALUE_c9 = 5;
    public static int VALUE_d1 = 31;
    public static int VALUE_d2 = 22;
    public static int VALUE_d4 = 0;
    public static int VALUE_d5 = 2;
    public static int VALUE_d6 = 3;
    public static int VALUE_d7 = 14;
    public static int VALUE_d8 = 23;
    public static int VALUE_d9 = 6;
    public static int VALUE_e0 = 0;
    public static int VALUE_e1 = 32;
    public static int VALUE_e4 = 1;
    public static int VALUE_e5 = 3;
    public static int VALUE_e6 = 4;
    public static int VALUE_e7 = 15;
    public static int VALUE_e8 = 24;
    public static int VALUE_e9 = 7;
    public static int VALUE_f0 = 1;
    public static int VALUE_f1 = 33;
    public static int VALUE_f2 = 0;
    public static int VALUE_f4 = 2;
    public static int VALUE_f5 = 4;
    public static int VALUE_f6 = 5;
    public static int VALUE_f7 = 16;
    public static int VALUE_f8 = 25;
    public static int VALUE_g0 = 2;
    public static int VALUE_g1 = 34;
    public static int VALUE_g2 = 1;
    public static int VALUE_g4 = 3;
    public static int VALUE_g5 = 5;
    public static int VALUE_g6 = 6;
    public static int VALUE_g7 = 17;
    public static int VALUE_g8 = 26;
    public static int VALUE_h0 = 3;
    public static int VALUE_h1 = 35;
    public static int VALUE_h4 = 4;
    public static int VALUE_h5 = 6;
    public static int VALUE_h6 = 7;
    public static int VALUE_h7 = 18;
    public static int VALUE_h8 = 27;
    public static int VALUE_i0 = 4;
    public static int VALUE_i1 = 36;
    public static int VALUE_i4 = 5;
    public static int VALUE_i5 = 7;
    public static int VALUE_i6 = 8;
    public static int VALUE_i7 = 19;
    public static int VALUE_i8 = 28;
    public static int VALUE_j0 = 5;
    public static int VALUE_j1 = 37;
    public static int VALUE_j4 = 6;
    public static int VALUE_j5 = 8;
    public static int VALUE_j6 = 9;
    public static int VALUE_j7 = 20;
    public static int VALUE_j8 = 29;
    public static int VALUE_k0 = 6;
    public static int VALUE_k1 = 39;
    public static int VALUE_k3 = 0;
    public static int VALUE_k4 = 7;
    public static int VALUE_k5 = 9;
    public static int VALUE_k6 = 10;
    public static int VALUE_k7 = 21;
    public static int VALUE_k8 = 30;
    /**
     * VALUE_l to VALUE_s count 0 to 7. VALUE_v, VALUE_w and VALUE_x then restart at 0 to 2, so
     * VALUE_v and VALUE_l pick the same position.
     */
    public static int VALUE_l = 0;
    public static int VALUE_l0 = 7;
    public static int VALUE_l1 = 40;
    public static int VALUE_l3 = 1;
    public static int VALUE_l4 = 8;
    public static int VALUE_l5 = 10;
    public static int VALUE_l6 = 11;
    public static int VALUE_l7 = 22;
    public static int VALUE_l8 = 31;
    public static int VALUE_m = 1;
    public static int VALUE_m0 = 8;
    public static int VALUE_m1 = 41;
    public static int VALUE_m4 = 9;
    public static int VALUE_m5 = 11;
    public static int VALUE_m6 = 12;
    public static int VALUE_m7 = 23;
    public static int VALUE_m8 = 32;
    public static int VALUE_n = 2;
    public static int VALUE_n0 = 9;
    public static int VALUE_n5 = 12;
    public static int VALUE_n6 = 13;
    public static int VALUE_n7 = 24;
    public static int VALUE_n8 = 33;
    public static int VALUE_o = 3;
    public static int VALUE_o0 = 10;
    public static int VALUE_o1 = 0;
    public static int VALUE_o3 = 0;
    public static int VALUE_o5 = 13;
    public static int VALUE_o6 = 14;
    public static int VALUE_o7 = 25;
    public static int VALUE_o8 = 34;
    public static int VALUE_p = 4;
    public static int VALUE_p0 = 11;
    public static int VALUE_p1 = 1;
    public static int VALUE_p3 = 1;
    public static int VALUE_p4 = 0;
    public static int VALUE_p6 = 15;
    public static int VALUE_p8 = 35;
    public static int VALUE_q = 5;
    public static int VALUE_q0 = 12;
    public static int VALUE_q1 = 2;
    public static int VALUE_q3 = 2;
    public static int VALUE_q4 = 1;
    public static int VALUE_q6 = 16;
    /**
     * This restarts at 0 after VALUE_a7..VALUE_o7 reached 11 to 25, and the run climbs to 9 at
     * VALUE_z7. Values 10 to 25 for the *7 suffix are named only by the lowercase a7..o7 group and
     * the uppercase H7..Z7 group.
     */
    public static int VALUE_q7 = 0;
    public static int VALUE_q8 = 36;
    public static int VALUE_r = 6;
    public static int VALUE_r0 = 13;
    public static int VALUE_r1 = 3;
    public static int VALUE_r3 = 3;
    public static int VALUE_r6 = 17;
    public static int VALUE_r7 = 1;
    public static int VALUE_r8 = 37;
    public static int VALUE_s = 7;
    public static int VALUE_s0 = 14;
    public static int VALUE_s1 = 4;
    public static int VALUE_s6 = 18;
    public static int VALUE_s7 = 2;
    public static int VALUE_s8 = 38;
    public static int VALUE_t0 = 15;
    public static int VALUE_t1 = 5;
    public static int VALUE_t4 = 0;
    public static int VALUE_t6 = 19;
    public static int VALUE_t7 = 3;
    public static int VALUE_t8 = 39;
    public static int VALUE_u0 = 16;
    public static int VALUE_u1 = 6;
    public static int VALUE_u2 = 0;
    public static int VALUE_u3 = 0;
    public static int VALUE_u4 = 1;
    public static int VALUE_u6 = 20;
    public static int VALUE_u7 = 4;
    public static int VALUE_u8 = 40;
    public static int VALUE_v = 0;
    public static int VALUE_v0 = 17;
    public static int VALUE_v2 = 1;
    public static int VALUE_v6 = 21;
    public static int VALUE_v7 = 5;
    public static int VALUE_v8 = 41;
    public static int VALUE_w = 1;
    public static int VALUE_w1 = 0;
    public static int VALUE_w3 = 0;
    public static int VALUE_w4 = 0;
    public static int VALUE_w7 = 6;
    public static int VALUE_w8 = 42;
    public static int VALUE_x = 2;
    public static int VALUE_x1 = 1;
    public static int VALUE_x2 = 0;
    public static int VALUE_x3 = 1;
    public static int VALUE_x4 = 1;
    public static int VALUE_x5 = 0;
    public static int VALUE_x7 = 7;
    public static int VALUE_x8 = 43;
    public static int VALUE_y1 = 2;
    public static int VALUE_y2 = 1;
    public static int VALUE_y3 = 2;
    public static int VALUE_y6 = 0;
    public static int VALUE_y7 = 8;
    public static int VALUE_y8 = 44;
    public static int VALUE_z0 = 0;
    public static int VALUE_z2 = 2;
    public static int VALUE_z3 = 3;
    public static int VALUE_z4 = 0;
    public static int VALUE_z6 = 1;
    public static int VALUE_z7 = 9;
    public static int VALUE_z8 = 45;
    /**
     * 29 entries, so valid positions are 0 to 28. A constant names a slot, not a value. Inserting
     * an id in the middle of this or any other array shifts every later id up one position, and
     * each constant pointing past the insertion would then read its neighbour. Keeping the
     * ascending order therefore also means revisiting every constant that indexes the array.
     */
    public static int[] ARRAY_a = {
        2130968871,
        2130968878,
        2130968879,
        2130969091,
        2130969092,
        2130969093,
        2130969094,
        2130969095,
        2130969096,
        2130969138,
        2130969163,
        2130969164,
        2130969199,
        2130969312,
        2130969319,
        2130969325,
        2130969326,
        2130969330,
        2130969349,
        2130969372,
        2130969504,
        2130969697,
        2130969756,
        2130969764,
        2130969765,
        2130969911,
        2130969915,
        2130970043,
        2130970056
    };
    /**
     * Single entry, so only index 0 is valid. Its one value is also the first entry of ARRAY_o2,
     * ARRAY_i3 and ARRAY_q5.
     */
    public static int[] ARRAY_b = {
        16842931
    };
    /**
     * Single entry whose value also appears as the first entry of ARRAY_x0 and inside ARRAY_W8 and
     * ARRAY_F7. Only index 0 is valid.
     */
    public static int[] ARRAY_c = {
        16843071
    };
    /**
     * Zero-length array. Every index, 0 included, throws ArrayIndexOutOfBoundsException, and a
     * loop over it runs zero times. ARRAY_d and ARRAY_D are distinct fields because Java names are
     * case-sensitive.
     */
    public static int[] ARRAY_d = {};
    /**
     * Six entries, five of which also occur in ARRAY_a. Only 2130969028 is absent there, and in
     * this array it sits at position 2, between ARRAY_a's first two values and 2130969312.
     */
    public static int[] ARRAY_e = {
        2130968871,
        2130968878,
        2130969028,
        2130969312,
        2130969915,
        2130970056
    };
    public static int[] ARRAY_f = {
        2130969223,
        2130969356
    };
    /**
     * Eight entries. The smallest value, 16842994, sits at position 0 and the seven larger ids at
     * 1 to 7. Because of the ascending order, every array here that mixes these two magnitudes
     * puts all the smaller values first.
     */
    public static int[] ARRAY_g = {
        16842994,
        2130968935,
        2130968936,
        2130969492,
        2130969493,
        2130969692,
        2130969856,
        2130969859
    };
    /**
     * Holds the same six values in the same order as ARRAY_I6. Each initializer creates its own
     * array, so writing an element of one leaves the other unchanged, and ARRAY_h == ARRAY_I6 is
     * false.
     */
    public static int[] ARRAY_h = {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };
    /**
     * Two entries. The second, 16843161, is also the sole entry of ARRAY_J6 and the first entry of
     * ARRAY_j.
     */
    public static int[] ARRAY_i = {
        16842960,
        16843161
    };
    public static int[] ARRAY_j = {
        16843161,
        16843849,
        16843850,
        16843851
    };
    /**
     * Eight entries: three smaller values at positions 0 to 2, then five larger ones. 2130969199
     * at position 3 is the sole value of ARRAY_r2.
     */
    public static int[] ARRAY_k = {
        16842964,
        16843919,
        16844096,
        2130969199,
        2130969224,
        2130969481,
        2130969482,
        2130969898
    };
    /**
     * Four entries. 2130969894 is not among them, so position 2 holds 2130969895 rather than the
     * next integer after 2130969893.
     */
    public static int[] ARRAY_t = {
        2130969892,
        2130969893,
        2130969895,
        2130969896
    };
    /**
     * Three consecutive values, so position p holds 2130969475 + p. Position 2, for example, holds
     * 2130969477.
     */
    public static int[] ARRAY_u = {
        2130969475,
        2130969476,
        2130969477
    };
    /**
     * Four entries with one smaller value at position 0; positions 1 to 3 hold the larger ids.
     */
    public static int[] ARRAY_y = {
        16843033,
        2130969882,
        2130970040,
        2130970041
    };
    public static int[] ARRAY_z = {
        16843074,
        2130970036,
        2130970037,
        2130970038
    };
    /**
     * Seven entries, all of the smaller magnitude, so valid positions are 0 to 6. ARRAY_A and
     * ARRAY_a are distinct fields, as are the other upper- and lowercase pairs such as ARRAY_B and
     * ARRAY_b.
     */
    public static int[] ARRAY_A = {
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667
    };
    /**
     * 22 entries. Its last four values (2130969288, 2130969298, 2130969957, 2130970012) are also
     * the last four of ARRAY_p7, at positions 18 to 21 here and 12 to 15 there.
     */
    public static int[] ARRAY_B = {
        16842804,
        2130968865,
        2130968866,
        2130968867,
        2130968868,
        2130968869,
        2130969178,
        2130969179,
        2130969180,
        2130969181,
        2130969183,
        2130969184,
        2130969185,
        2130969186,
        2130969203,
        2130969256,
        2130969288,
        2130969298,
        2130969398,
        2130969484,
        2130969957,
        2130970012
    };
    /**
     * 127 entries, the longest array, so every constant (at most 64) stays in range. After two
     * smaller values, positions 2 to 14 hold 2130968577 + p; position 14, for example, is
     * 2130968591. Because 2130968592 is absent, position 15 jumps to 2130968593.
     */
    public static int[] ARRAY_C = {
        16842839,
        16842926,
        2130968579,
        2130968580,
        2130968581,
        2130968582,
        2130968583,
        2130968584,
        2130968585,
        2130968586,
        2130968587,
        2130968588,
        2130968589,
        2130968590,
        2130968591,
        2130968593,
        2130968594,
        2130968595,
        2130968596,
        2130968597,
        2130968598,
        2130968599,
        2130968600,
        2130968601,
        2130968602,
        2130968603,
        2130968604,
        2130968605,
        2130968606,
        2130968607,
        2130968608,
        2130968609,
        2130968610,
        2130968611,
        2130968616,
        2130968618,
        2130968619,
        2130968620,
        2130968621,
        2130968864,
        2130968907,
        2130968928,
        2130968929,
        2130968930,
        2130968931,
        2130968932,
        2130968938,
        2130968939,
        2130968975,
        2130968984,
        2130969041,
        2130969042,
        2130969043,
        2130969045,
        2130969046,
        2130969047,
        2130969048,
        2130969065,
        2130969067,
        2130969078,
        2130969107,
        2130969160,
        2130969161,
        2130969162,
        2130969166,
        2130969171,
        2130969192,
        2130969193,
        2130969196,
        2130969197,
        2130969198,
        2130969325,
        2130969343,
        2130969488,
        2130969489,
        2130969490,
        2130969491,
        2130969494,
        2130969495,
        2130969496,
        2130969497,
        2130969498,
        2130969499,
        2130969500,
        2130969501,
        2130969502,
        2130969724,
        2130969725,
        2130969726,
        2130969755,
        2130969757,
        2130969772,
        2130969774,
        2130969775,
        2130969776,
        2130969824,
        2130969834,
        2130969835,
        2130969836,
        2130969870,
        2130969871,
        2130969922,
        2130969980,
        2130969982,
        2130969983,
        2130969984,
        2130969986,
        2130969987,
        2130969988,
        2130969989,
        2130970000,
        2130970001,
        2130970059,
        2130970060,
        2130970062,
        2130970063,
        2130970114,
        2130970135,
        2130970136,
        2130970137,
        2130970138,
        2130970139,
        2130970140,
        2130970141,
        2130970142,
        2130970143,
        2130970144
    };
    /**
     * 12 entries, valid positions 0 to 11. VALUE_J2 = 12 and any larger constant would read past
     * its end.
     */
    public static int[] ARRAY_D = {
        2130968872,
        2130968882,
        2130968883,
        2130968885,
        2130968886,
        2130968887,
        2130969327,
        2130969328,
        2130969567,
        2130969705,
        2130970112,
        2130970113
    };
    /**
     * Nine entries, valid positions 0 to 8, with a single smaller value at position 0.
     */
    public static int[] ARRAY_Q = {
        16843065,
        2130969317,
        2130969351,
        2130969639,
        2130969849,
        2130969851,
        2130970075,
        2130970078,
        2130970080
    };
    /**
     * 12 entries. Its last three values, 2130969717, 2130969719 and 2130969720 at positions 9 to
     * 11, are the first three of ARRAY_a3.
     */
    public static int[] ARRAY_Z = {
        2130968880,
        2130969199,
        2130969241,
        2130969242,
        2130969243,
        2130969244,
        2130969245,
        2130969320,
        2130969696,
        2130969717,
        2130969719,
        2130969720
    };
    public static int[] ARRAY_a0 = {
        16843072,
        2130969366
    };
    /**
     * 19 entries. Positions 13 to 16 hold exactly the four values of ARRAY_a3, and positions 17
     * and 18 hold the two values of ARRAY_v4.
     */
    public static int[] ARRAY_d0 = {
        16843039,
        16843040,
        16843840,
        2130968880,
        2130968894,
        2130968895,
        2130968896,
        2130968897,
        2130968898,
        2130968900,
        2130968901,
        2130968902,
        2130969305,
        2130969717,
        2130969719,
        2130969720,
        2130969723,
        2130969843,
        2130969846
    };
    public static int[] ARRAY_w0 = {
        2130968623
    };
    /**
     * 13 entries. Its five ids from 2130969097 on sit at positions 8 to 12 here, but at positions
     * 0, 1, 3, 4 and 6 in ARRAY_Q5, which also holds 2130969099 and 2130969102. The same id
     * therefore needs a different index in each array.
     */
    public static int[] ARRAY_x0 = {
        16843071,
        16843072,
        2130968949,
        2130968950,
        2130968951,
        2130968954,
        2130968955,
        2130968958,
        2130969097,
        2130969098,
        2130969100,
        2130969101,
        2130969103
    };
    /**
     * 42 entries, valid positions 0 to 41. Seven smaller values occupy positions 0 to 6, and
     * position 41 holds 2130970017. VALUE_m1 = 41 is the largest constant that still lands inside
     * this array.
     */
    public static int[] ARRAY_y0 = {
        16842804,
        16842901,
        16842904,
        16842923,
        16843039,
        16843087,
        16843237,
        2130968978,
        2130968979,
        2130968982,
        2130968983,
        2130968985,
        2130968986,
        2130968987,
        2130968989,
        2130968990,
        2130968991,
        2130968992,
        2130968993,
        2130968994,
        2130968995,
        2130969000,
        2130969001,
        2130969002,
        2130969004,
        2130969021,
        2130969022,
        2130969023,
        2130969024,
        2130969025,
        2130969026,
        2130969027,
        2130969213,
        2130969318,
        2130969331,
        2130969335,
        2130969789,
        2130969843,
        2130969846,
        2130969853,
        2130970002,
        2130970017
    };
    /**
     * Seven entries. 2130969838 and 2130969861 sit at positions 4 and 6 here and at positions 1
     * and 2 in ARRAY_P3.
     */
    public static int[] ARRAY_n1 = {
        2130968977,
        2130968996,
        2130968997,
        2130968998,
        2130969838,
        2130969860,
        2130969861
    };
    public static int[] ARRAY_v1 = {
        2130969352,
        2130969354,
        2130969355
    };
    public static int[] ARRAY_z1 = {
        2130969017,
        2130969020
    };
    public static int[] ARRAY_C1 = {
        2130969018,
        2130969555,
        2130969839
    };
    /**
     * 23 entries. Positions 4 to 11 hold the consecutive ids 2130969226 to 2130969233, so a
     * position p in that range maps to 2130969222 + p.
     */
    public static int[] ARRAY_G1 = {
        2130969032,
        2130969033,
        2130969034,
        2130969105,
        2130969226,
        2130969227,
        2130969228,
        2130969229,
        2130969230,
        2130969231,
        2130969232,
        2130969233,
        2130969240,
        2130969300,
        2130969570,
        2130969812,
        2130969814,
        2130969899,
        2130970043,
        2130970045,
        2130970046,
        2130970053,
        2130970058
    };
    public static int[] ARRAY_e2 = {
        2130969412,
        2130969413
    };
    /**
     * Five entries: three smaller values at positions 0 to 2, then two larger ones.
     */
    public static int[] ARRAY_h2 = {
        16843173,
        16843551,
        16844359,
        2130968624,
        2130969394
    };
    public static int[] ARRAY_i2 = {
        16843015,
        2130968933,
        2130968940,
        2130968941
    };
    /**
     * 124 entries. The 27 smaller values fill positions 0 to 26. Positions 55 to 100 hold the
     * consecutive ids 2130969414 to 2130969459, so position p there holds 2130969359 + p. Index
     * 64, for example, reads 2130969423.
     */
    public static int[] ARRAY_j2 = {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968629,
        2130968630,
        2130968889,
        2130968890,
        2130968891,
        2130968971,
        2130969086,
        2130969087,
        2130969177,
        2130969268,
        2130969269,
        2130969270,
        2130969271,
        2130969272,
        2130969273,
        2130969274,
        2130969275,
        2130969276,
        2130969277,
        2130969278,
        2130969279,
        2130969280,
        2130969282,
        2130969283,
        2130969284,
        2130969285,
        2130969286,
        2130969308,
        2130969414,
        2130969415,
        2130969416,
        2130969417,
        2130969418,
        2130969419,
        2130969420,
        2130969421,
        2130969422,
        2130969423,
        2130969424,
        2130969425,
        2130969426,
        2130969427,
        2130969428,
        2130969429,
        2130969430,
        2130969431,
        2130969432,
        2130969433,
        2130969434,
        2130969435,
        2130969436,
        2130969437,
        2130969438,
        2130969439,
        2130969440,
        2130969441,
        2130969442,
        2130969443,
        2130969444,
        2130969445,
        2130969446,
        2130969447,
        2130969448,
        2130969449,
        2130969450,
        2130969451,
        2130969452,
        2130969453,
        2130969454,
        2130969455,
        2130969456,
        2130969457,
        2130969458,
        2130969459,
        2130969461,
        2130969462,
        2130969463,
        2130969464,
        2130969465,
        2130969466,
        2130969467,
        2130969468,
        2130969469,
        2130969472,
        2130969479,
        2130969673,
        2130969674,
        2130969734,
        2130969742,
        2130969748,
        2130969766,
        2130969767,
        2130969768,
        2130970083,
        2130970085,
        2130970087,
        2130970119
    };
    /**
     * 115 entries. It shares many ids with ARRAY_j2, but only 25 smaller values come first here
     * against 27 there, so shared ids sit at different positions. For example, 2130968889 is at
     * index 25 here and at index 29 in ARRAY_j2.
     */
    public static int[] ARRAY_k2 = {
        16842948,
        16842965,
        16842966,
        16842967,
        16842968,
        16842969,
        16842972,
        16842996,
        16842997,
        16842998,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843699,
        16843700,
        16843701,
        16843702,
        16843840,
        16844091,
        16844092,
        2130968889,
        2130968890,
        2130968891,
        2130968971,
        2130969008,
        2130969009,
        2130969010,
        2130969011,
        2130969012,
        2130969083,
        2130969086,
        2130969087,
        2130969268,
        2130969269,
        2130969270,
        2130969271,
        2130969272,
        2130969273,
        2130969274,
        2130969275,
        2130969276,
        2130969277,
        2130969278,
        2130969279,
        2130969280,
        2130969282,
        2130969283,
        2130969284,
        2130969285,
        2130969286,
        2130969308,
        2130969405,
        2130969414,
        2130969415,
        2130969416,
        2130969417,
        2130969418,
        2130969419,
        2130969420,
        2130969421,
        2130969422,
        2130969423,
        2130969424,
        2130969425,
        2130969426,
        2130969427,
        2130969428,
        2130969429,
        2130969430,
        2130969431,
        2130969432,
        2130969433,
        2130969434,
        2130969435,
        2130969436,
        2130969437,
        2130969438,
        2130969439,
        2130969440,
        2130969441,
        2130969442,
        2130969443,
        2130969444,
        2130969445,
        2130969446,
        2130969447,
        2130969448,
        2130969449,
        2130969450,
        2130969451,
        2130969452,
        2130969453,
        2130969454,
        2130969455,
        2130969456,
        2130969457,
        2130969458,
        2130969459,
        2130969461,
        2130969462,
        2130969463,
        2130969464,
        2130969465,
        2130969466,
        2130969467,
        2130969468,
        2130969469,
        2130969472,
        2130969474,
        2130969479
    };
    public static int[] ARRAY_l2 = {
        2130969089,
        2130969747
    };
    /**
     * 122 entries. It has 29 smaller values before the first larger id, including 16843189 and
     * 16843190, which ARRAY_j2 lacks. As a result, 2130968889 sits at index 31 here against 29 in
     * ARRAY_j2.
     */
    public static int[] ARRAY_m2 = {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843189,
        16843190,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968629,
        2130968630,
        2130968889,
        2130968890,
        2130968891,
        2130968971,
        2130969082,
        2130969086,
        2130969087,
        2130969158,
        2130969177,
        2130969268,
        2130969269,
        2130969270,
        2130969271,
        2130969272,
        2130969273,
        2130969274,
        2130969275,
        2130969276,
        2130969277,
        2130969278,
        2130969279,
        2130969280,
        2130969282,
        2130969283,
        2130969284,
        2130969285,
        2130969286,
        2130969308,
        2130969414,
        2130969415,
        2130969416,
        2130969417,
        2130969418,
        2130969419,
        2130969420,
        2130969421,
        2130969422,
        2130969423,
        2130969424,
        2130969425,
        2130969426,
        2130969427,
        2130969428,
        2130969429,
        2130969430,
        2130969431,
        2130969433,
        2130969434,
        2130969435,
        2130969436,
        2130969437,
        2130969438,
        2130969439,
        2130969440,
        2130969441,
        2130969442,
        2130969443,
        2130969444,
        2130969445,
        2130969446,
        2130969447,
        2130969448,
        2130969449,
        2130969450,
        2130969451,
        2130969452,
        2130969453,
        2130969454,
        2130969456,
        2130969457,
        2130969458,
        2130969459,
        2130969461,
        2130969462,
        2130969463,
        2130969464,
        2130969465,
        2130969466,
        2130969467,
        2130969468,
        2130969469,
        2130969472,
        2130969479,
        2130969673,
        2130969674,
        2130969734,
        2130969742,
        2130969748,
        2130969768,
        2130970085,
        2130970087
    };
    public static int[] ARRAY_n2 = {
        2130969393,
        2130969897
    };
    public static int[] ARRAY_o2 = {
        16842931,
        2130969409,
        2130969410,
        2130969411,
        2130969460,
        2130969470,
        2130969471
    };
    public static int[] ARRAY_p2 = {
        2130968862,
        2130969132,
        2130969133,
        2130969134,
        2130969135,
        2130969136,
        2130969137,
        2130969139,
        2130969140,
        2130969141,
        2130969636
    };
    public static int[] ARRAY_q2 = {
        2130968859,
        2130968860,
        2130968888,
        2130969040,
        2130969182,
        2130969303,
        2130969869,
        2130970024
    };
    /**
     * Single entry, 2130969199. The same value also appears in ARRAY_a, ARRAY_k, ARRAY_Z,
     * ARRAY_s2, ARRAY_w2, ARRAY_v3, ARRAY_a5, ARRAY_q5 and ARRAY_x6.
     */
    public static int[] ARRAY_r2 = {
        2130969199
    };
    public static int[] ARRAY_s2 = {
        2130969031,
        2130969199,
        2130969234,
        2130969318,
        2130969853,
        2130969858
    };
    /**
     * Two entries. The first, 2130968892, is also the sole value of ARRAY_M2.
     */
    public static int[] ARRAY_t2 = {
        2130968892,
        2130968893
    };
    /**
     * 17 entries, with a single smaller value at position 0. Positions 13 and 14 hold the two
     * values of ARRAY_v4.
     */
    public static int[] ARRAY_w2 = {
        16842766,
        2130968880,
        2130968881,
        2130968906,
        2130969199,
        2130969213,
        2130969246,
        2130969247,
        2130969318,
        2130969329,
        2130969569,
        2130969762,
        2130969789,
        2130969843,
        2130969846,
        2130969853,
        2130970105
    };
    public static int[] ARRAY_M2 = {
        2130968892
    };
    public static int[] ARRAY_O2 = {
        16842927,
        16842948,
        2130969148,
        2130969383,
        2130969406,
        2130969485,
        2130970134
    };
    /**
     * Seven consecutive values, so position p holds 2130969290 + p. Position 6, the last, holds
     * 2130969296.
     */
    public static int[] ARRAY_R2 = {
        2130969290,
        2130969291,
        2130969292,
        2130969293,
        2130969294,
        2130969295,
        2130969296
    };
    public static int[] ARRAY_S2 = {
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130969287,
        2130969297,
        2130969298,
        2130969299,
        2130970093
    };
    public static int[] ARRAY_T2 = {
        16843017,
        16843264,
        2130969301
    };
    /**
     * 12 entries, all of the smaller magnitude; valid positions are 0 to 11.
     */
    public static int[] ARRAY_X2 = {
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051
    };
    public static int[] ARRAY_Y2 = {
        16843173,
        16844052
    };
    public static int[] ARRAY_Z2 = {
        2130968626,
        2130968903,
        2130968927,
        2130969106,
        2130969129,
        2130969344,
        2130969345,
        2130969346,
        2130969347,
        2130969715,
        2130969803,
        2130969804,
        2130969806,
        2130970127
    };
    public static int[] ARRAY_a3 = {
        2130969717,
        2130969719,
        2130969720,
        2130969723
    };
    /**
     * 19 entries. Its positions 1 to 11 equal ARRAY_f9's positions 0 to 10, shifted by one because
     * this array starts with 16843551.
     */
    public static int[] ARRAY_b3 = {
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130969131,
        2130969302,
        2130969673,
        2130969675,
        2130970083,
        2130970085,
        2130970087
    };
    /**
     * 21 entries. Its first 16 match ARRAY_e3 position for position, but positions 16 to 20 hold
     * 2130970129 to 2130970133 here and 2130970128 to 2130970132 there. Index 16 therefore reads
     * 2130970129 here and 2130970128 in ARRAY_e3.
     */
    public static int[] ARRAY_c3 = {
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130969131,
        2130969302,
        2130969673,
        2130969675,
        2130970085,
        2130970087,
        2130970129,
        2130970130,
        2130970131,
        2130970132,
        2130970133
    };
    public static int[] ARRAY_d3 = {
        2130969131,
        2130969177,
        2130969302,
        2130969391,
        2130969675,
        2130969734,
        2130969737,
        2130969738,
        2130969739,
        2130969740,
        2130969862,
        2130970085
    };
    /**
     * 21 entries that differ from ARRAY_c3 only in the last five slots: consecutive ids starting
     * one lower, at 2130970128.
     */
    public static int[] ARRAY_e3 = {
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130969131,
        2130969302,
        2130969673,
        2130969675,
        2130970085,
        2130970087,
        2130970128,
        2130970129,
        2130970130,
        2130970131,
        2130970132
    };
    public static int[] ARRAY_f3 = {
        2130969302,
        2130969675,
        2130969676,
        2130969677,
        2130969707,
        2130969709,
        2130969710,
        2130970089,
        2130970090,
        2130970091,
        2130970116,
        2130970117,
        2130970118
    };
    /**
     * 76 entries with nine smaller values first. Position p holds 2130969398 + p for p from 16 to
     * 49. Because 2130969448 is absent, it holds 2130969399 + p from 50 to 60, and 2130969400 + p
     * from 61 to 69. Index 64, for example, reads 2130969464.
     */
    public static int[] ARRAY_g3 = {
        16842948,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843701,
        16843702,
        2130968889,
        2130968890,
        2130968891,
        2130968971,
        2130969086,
        2130969087,
        2130969308,
        2130969414,
        2130969415,
        2130969416,
        2130969417,
        2130969418,
        2130969419,
        2130969420,
        2130969421,
        2130969422,
        2130969423,
        2130969424,
        2130969425,
        2130969426,
        2130969427,
        2130969428,
        2130969429,
        2130969430,
        2130969431,
        2130969432,
        2130969433,
        2130969434,
        2130969435,
        2130969436,
        2130969437,
        2130969438,
        2130969439,
        2130969440,
        2130969441,
        2130969442,
        2130969443,
        2130969444,
        2130969445,
        2130969446,
        2130969447,
        2130969449,
        2130969450,
        2130969451,
        2130969452,
        2130969453,
        2130969454,
        2130969455,
        2130969456,
        2130969457,
        2130969458,
        2130969459,
        2130969461,
        2130969462,
        2130969463,
        2130969464,
        2130969465,
        2130969466,
        2130969467,
        2130969468,
        2130969469,
        2130969472,
        2130969479,
        2130969568,
        2130969572,
        2130969638,
        2130969642
    };
    public static int[] ARRAY_h3 = {
        16842927,
        16842948,
        16843046,
        16843047,
        16843048,
        2130969164,
        2130969169,
        2130969602,
        2130969852
    };
    public static int[] ARRAY_i3 = {
        16842931,
        16842996,
        16842997,
        16843137
    };
    public static int[] ARRAY_j3 = {
        2130969348,
        2130969353
    };
    public static int[] ARRAY_m3 = {
        16843436,
        16843437
    };
    /**
     * Four consecutive values, so position p holds 2130968873 + p, for p from 0 to 3.
     */
    public static int[] ARRAY_n3 = {
        2130968873,
        2130968874,
        2130968875,
        2130968876
    };
    /**
     * Six consecutive values, so position p holds 2130969527 + p, for p from 0 to 5.
     */
    public static int[] ARRAY_s3 = {
        2130969527,
        2130969528,
        2130969529,
        2130969530,
        2130969531,
        2130969532
    };
    public static int[] ARRAY_t3 = {
        16843296
    };
    /**
     * 21 entries. Positions 1 to 4 hold 16843191 to 16843194, which are also positions 0 to 3 of
     * ARRAY_c4.
     */
    public static int[] ARRAY_v3 = {
        16842964,
        16843191,
        16843192,
        16843193,
        16843194,
        16843237,
        2130968880,
        2130968881,
        2130969114,
        2130969199,
        2130969330,
        2130969332,
        2130969333,
        2130969334,
        2130969336,
        2130969337,
        2130969789,
        2130969843,
        2130969846,
        2130969900,
        2130969901
    };
    public static int[] ARRAY_P3 = {
        2130968976,
        2130969838,
        2130969861
    };
    public static int[] ARRAY_T3 = {
        16843277,
        2130969144,
        2130969145,
        2130969146,
        2130969147,
        2130969702,
        2130969773,
        2130970145,
        2130970146,
        2130970147
    };
    /**
     * Ten entries. The first four equal positions 1 to 4 of ARRAY_v3, so the same id needs an
     * index one lower here.
     */
    public static int[] ARRAY_c4 = {
        16843191,
        16843192,
        16843193,
        16843194,
        2130969364,
        2130969376,
        2130969377,
        2130969384,
        2130969385,
        2130969389
    };
    public static int[] ARRAY_n4 = {
        16843237,
        2130968952,
        2130968978,
        2130968980,
        2130968981,
        2130968982,
        2130969789,
        2130969843,
        2130969846,
        2130969894,
        2130969900,
        2130969901
    };
    /**
     * Same two values as ARRAY_s4 but a separate array object. Arrays.equals on the pair is true,
     * while == is false.
     */
    public static int[] ARRAY_o4 = {
        2130968940,
        2130970106
    };
    public static int[] ARRAY_r4 = {
        2130969165,
        2130969167,
        2130969168,
        2130969170
    };
    public static int[] ARRAY_s4 = {
        2130968940,
        2130970106
    };
    /**
     * Two entries whose values also appear in ARRAY_d0, ARRAY_y0, ARRAY_w2, ARRAY_v3, ARRAY_n4,
     * ARRAY_q5, ARRAY_Q5 and ARRAY_F7. Each of those arrays holds the pair in adjacent slots.
     */
    public static int[] ARRAY_v4 = {
        2130969843,
        2130969846
    };
    /**
     * Three entries that differ from ARRAY_C4 only at position 0 (16843958 here, 16842804 there).
     * Positions 1 and 2 hold the same ids in both.
     */
    public static int[] ARRAY_y4 = {
        16843958,
        16844159,
        2130969484
    };
    public static int[] ARRAY_C4 = {
        16842804,
        16844159,
        2130969484
    };
    public static int[] ARRAY_G4 = {
        2130969019,
        2130969392
    };
    public static int[] ARRAY_H4 = {
        2130969696,
        2130969912,
        2130970044
    };
    /**
     * Six entries, all smaller values. Five of them also occur in ARRAY_M4; only 16843232, at
     * position 5, does not.
     */
    public static int[] ARRAY_L4 = {
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232
    };
    /**
     * 23 entries: 13 smaller values at positions 0 to 12, then ten larger ids at 13 to 22.
     */
    public static int[] ARRAY_M4 = {
        16842754,
        16842766,
        16842960,
        16843014,
        16843156,
        16843230,
        16843231,
        16843233,
        16843234,
        16843235,
        16843236,
        16843237,
        16843375,
        2130968592,
        2130968612,
        2130968614,
        2130968625,
        2130969090,
        2130969336,
        2130969337,
        2130969706,
        2130969850,
        2130970065
    };
    public static int[] ARRAY_N4 = {
        16842926,
        16843052,
        16843053,
        16843054,
        16843055,
        16843056,
        16843057,
        2130969761,
        2130969904
    };
    /**
     * Six consecutive values, so position p holds 2130969643 + p.
     */
    public static int[] ARRAY_O4 = {
        2130969643,
        2130969644,
        2130969645,
        2130969646,
        2130969647,
        2130969648
    };
    public static int[] ARRAY_P4 = {
        2130968629,
        2130968630,
        2130969177,
        2130969672,
        2130969674,
        2130969734,
        2130969766,
        2130969767,
        2130969768,
        2130970085
    };
    public static int[] ARRAY_Q4 = {
        2130969708,
        2130969711
    };
    public static int[] ARRAY_R4 = {
        2130968633,
        2130969130,
        2130969405,
        2130969650,
        2130969673,
        2130969854
    };
    public static int[] ARRAY_S4 = {
        2130969149,
        2130969407
    };
    /**
     * Three consecutive values, 2130969954 + p for p from 0 to 2.
     */
    public static int[] ARRAY_T4 = {
        2130969954,
        2130969955,
        2130969956
    };
    public static int[] ARRAY_U4 = {
        16843093,
        16843097,
        16843173,
        2130969526,
        2130969843
    };
    public static int[] ARRAY_a5 = {
        2130968880,
        2130969199,
        2130969362,
        2130969363,
        2130969368,
        2130969369,
        2130969373,
        2130969374,
        2130969375,
        2130969387,
        2130969388,
        2130969389,
        2130969397,
        2130969603
    };
    public static int[] ARRAY_p5 = {
        2130969311,
        2130969371,
        2130969604
    };
    /**
     * 34 entries, valid positions 0 to 33. It contains 2130969167 and 2130969168, the middle two
     * values of ARRAY_r4, at positions 5 and 6.
     */
    public static int[] ARRAY_q5 = {
        16842931,
        16842964,
        16842973,
        16843039,
        2130968910,
        2130969167,
        2130969168,
        2130969190,
        2130969199,
        2130969311,
        2130969363,
        2130969365,
        2130969367,
        2130969368,
        2130969369,
        2130969370,
        2130969376,
        2130969377,
        2130969378,
        2130969379,
        2130969380,
        2130969381,
        2130969382,
        2130969386,
        2130969389,
        2130969390,
        2130969603,
        2130969843,
        2130969846,
        2130969905,
        2130969906,
        2130969907,
        2130969908,
        2130970067
    };
    public static int[] ARRAY_r5 = {
        2130969015,
        2130969952
    };
    public static int[] ARRAY_s5 = {
        2130968863,
        2130969173,
        2130969174,
        2130969175,
        2130969483,
        2130969564,
        2130969571,
        2130969678,
        2130969700,
        2130969713,
        2130969802,
        2130969877,
        2130969878,
        2130969879,
        2130969880,
        2130969881,
        2130970071,
        2130970072,
        2130970073
    };
    public static int[] ARRAY_t5 = {
        16843126,
        16843465,
        2130969714
    };
    public static int[] ARRAY_u5 = {
        2130969891
    };
    public static int[] ARRAY_v5 = {
        16842972,
        16843551,
        2130969448,
        2130969673,
        2130970119
    };
    public static int[] ARRAY_w5 = {
        2130969555
    };
    public static int[] ARRAY_y5 = {
        2130969640,
        2130970111
    };
    public static int[] ARRAY_z5 = {
        2130969716,
        2130969722
    };
    public static int[] ARRAY_A5 = {
        16842948,
        16842987,
        16842993,
        2130969248,
        2130969249,
        2130969250,
        2130969251,
        2130969252,
        2130969408,
        2130969787,
        2130969868,
        2130969883
    };
    public static int[] ARRAY_B5 = {
        2130969358
    };
    public static int[] ARRAY_C5 = {
        2130968899
    };
    public static int[] ARRAY_E5 = {
        16842970,
        16843039,
        16843296,
        16843364,
        2130969021,
        2130969081,
        2130969154,
        2130969306,
        2130969338,
        2130969404,
        2130969769,
        2130969770,
        2130969819,
        2130969820,
        2130969909,
        2130969919,
        2130970120
    };
    /**
     * Ten entries in two consecutive runs with 2130969114 left out. Position p holds 2130969109 +
     * p for p up to 4, and 2130969110 + p from 5 on; position 5, for example, is 2130969115.
     */
    public static int[] ARRAY_F5 = {
        2130969109,
        2130969110,
        2130969111,
        2130969112,
        2130969113,
        2130969115,
        2130969116,
        2130969117,
        2130969118,
        2130969119
    };
    public static int[] ARRAY_Q5 = {
        2130969097,
        2130969098,
        2130969099,
        2130969100,
        2130969101,
        2130969102,
        2130969103,
        2130969843,
        2130969846,
        2130969900,
        2130969901
    };
    public static int[] ARRAY_a6 = {
        16842766,
        16842788,
        16843078,
        16843486,
        16843487,
        2130969309,
        2130969310,
        2130969395,
        2130969396,
        2130970025,
        2130970026,
        2130970027,
        2130970028,
        2130970029,
        2130970033,
        2130970034,
        2130970035,
        2130970039,
        2130970075,
        2130970076,
        2130970077,
        2130970079
    };
    public static int[] ARRAY_w6 = {
        2130969864,
        2130969865,
        2130969866
    };
    public static int[] ARRAY_x6 = {
        16843039,
        2130968613,
        2130968631,
        2130968877,
        2130968880,
        2130968881,
        2130969199,
        2130969565
    };
    public static int[] ARRAY_G6 = {
        16842930,
        16843126,
        16843131,
        16843362,
        2130969756
    };
    public static int[] ARRAY_H6 = {
        16842960,
        2130969088
    };
    /**
     * Element-by-element equal to ARRAY_h. A change meant for both has to be written to both
     * arrays.
     */
    public static int[] ARRAY_I6 = {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };
    public static int[] ARRAY_J6 = {
        16843161
    };
    public static int[] ARRAY_K6 = {
        2130969155
    };
    public static int[] ARRAY_L6 = {
        16843044,
        16843045,
        16843074,
        2130969855,
        2130969876,
        2130969920,
        2130969921,
        2130969923,
        2130970030,
        2130970031,
        2130970032,
        2130970074,
        2130970081,
        2130970082
    };
    /**
     * Single entry, 2130970106, which is also position 1 of ARRAY_o4 and ARRAY_s4.
     */
    public static int[] ARRAY_M6 = {
        2130970106
    };
    public static int[] ARRAY_N6 = {
        16842754,
        16842994,
        16843087
    };
    /**
     * 26 entries. Position p holds 2130969924 + p for p from 0 to 21. Position 22 holds
     * 2130969947, and positions 23 to 25 hold 2130969949 to 2130969951, so 2130969946 and
     * 2130969948 are absent.
     */
    public static int[] ARRAY_O6 = {
        2130969924,
        2130969925,
        2130969926,
        2130969927,
        2130969928,
        2130969929,
        2130969930,
        2130969931,
        2130969932,
        2130969933,
        2130969934,
        2130969935,
        2130969936,
        2130969937,
        2130969938,
        2130969939,
        2130969940,
        2130969941,
        2130969942,
        2130969943,
        2130969944,
        2130969945,
        2130969947,
        2130969949,
        2130969950,
        2130969951
    };
    /**
     * 16 entries: 12 smaller values at positions 0 to 11, and the four larger ids it shares with
     * the end of ARRAY_B at 12 to 15.
     */
    public static int[] ARRAY_p7 = {
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130969288,
        2130969298,
        2130969957,
        2130970012
    };
    public static int[] ARRAY_D7 = {
        2130970007
    };
    /**
     * 65 entries, valid positions 0 to 64. After five smaller values, positions 5 to 15 hold
     * 2130968911 + p. Position 64 holds 2130969918, its last id.
     */
    public static int[] ARRAY_F7 = {
        16842766,
        16842906,
        16843039,
        16843071,
        16843088,
        2130968916,
        2130968917,
        2130968918,
        2130968919,
        2130968920,
        2130968921,
        2130968922,
        2130968923,
        2130968924,
        2130968925,
        2130968926,
        2130969123,
        2130969124,
        2130969125,
        2130969126,
        2130969127,
        2130969128,
        2130969205,
        2130969206,
        2130969207,
        2130969208,
        2130969209,
        2130969210,
        2130969215,
        2130969216,
        2130969217,
        2130969218,
        2130969219,
        2130969220,
        2130969221,
        2130969225,
        2130969313,
        2130969314,
        2130969315,
        2130969316,
        2130969321,
        2130969322,
        2130969323,
        2130969324,
        2130969729,
        2130969730,
        2130969731,
        2130969732,
        2130969733,
        2130969744,
        2130969745,
        2130969746,
        2130969758,
        2130969759,
        2130969760,
        2130969843,
        2130969846,
        2130969886,
        2130969887,
        2130969888,
        2130969889,
        2130969890,
        2130969916,
        2130969917,
        2130969918
    };
    public static int[] ARRAY_R8 = {
        16842804,
        2130969211,
        2130969212
    };
    /**
     * 30 entries. Positions 5 to 10 hold 2130969091 to 2130969096, the same run that sits at
     * positions 3 to 8 of ARRAY_a.
     */
    public static int[] ARRAY_V8 = {
        16842927,
        16843072,
        2130968934,
        2130969029,
        2130969030,
        2130969091,
        2130969092,
        2130969093,
        2130969094,
        2130969095,
        2130969096,
        2130969504,
        2130969505,
        2130969566,
        2130969603,
        2130969694,
        2130969695,
        2130969756,
        2130969911,
        2130969913,
        2130969914,
        2130970043,
        2130970047,
        2130970048,
        2130970049,
        2130970050,
        2130970051,
        2130970052,
        2130970054,
        2130970055
    };
    /**
     * Eight entries. Seven smaller values come first, and 2130968880 at position 7 is its only
     * larger id.
     */
    public static int[] ARRAY_W8 = {
        16842804,
        16842904,
        16842965,
        16842998,
        16843071,
        16843072,
        16843087,
        2130968880
    };
    public static int[] ARRAY_f9 = {
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130970083
    };
    public static int[] ARRAY_g9 = {
        16842960,
        2130968870,
        2130969084,
        2130969085,
        2130969194,
        2130969407,
        2130969670,
        2130969734,
        2130969884,
        2130970084,
        2130970086
    };
    /**
     * Five entries. Its first, 2130969088, is also the second entry of ARRAY_H6.
     */
    public static int[] ARRAY_h9 = {
        2130969088,
        2130969782,
        2130969783,
        2130969784,
        2130969785
    };
    public static int[] ARRAY_i9 = {
        16842752,
        16842970,
        2130969718,
        2130969721,
        2130970022
    };
    public static int[] ARRAY_j9 = {
        16842964,
        2130968880,
        2130968881
    };
    public static int[] ARRAY_k9 = {
        16842948
    };
    /**
     * Three smaller values. 16842960 at position 0 also begins ARRAY_H6 and ARRAY_g9.
     */
    public static int[] ARRAY_l9 = {
        16842960,
        16842994,
        16842995
    };
}
