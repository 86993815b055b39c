/*
 * Holds public static int arrays of attribute ids and int positions for reading into them. Nothing
 * here is final, so any code can reassign a field or overwrite array elements, and every later
 * reader sees the change.
 */
package app.di;

public abstract class StyleableIds {
   /**
    * styleGroupC through styleGroupH run from 1 to 6, one apart.
    */
   public static int styleGroupC = 1;
   public static int styleGroupD = 2;
   public static int styleGroupE = 3;
   public static int styleGroupF = 4;
   public static int styleGroupG = 5;
   public static int styleGroupH = 6;
   /**
    * styleIndexA through styleIndexN run from 17 to 30. All of them fall inside styleableAttrsI,
    * whose 31 entries have positions 0 to 30, so styleIndexN is its last position.
    */
   public static int styleIndexA = 17;
   public static int styleIndexB = 18;
   public static int styleIndexC = 19;
   public static int styleIndexD = 20;
   public static int styleIndexE = 21;
   public static int styleIndexF = 22;
   public static int styleIndexG = 23;
   public static int styleIndexH = 24;
   public static int styleIndexI = 25;
   public static int styleIndexJ = 26;
   public static int styleIndexK = 27;
   public static int styleIndexL = 28;
   public static int styleIndexM = 29;
   public static int styleIndexN = 30;
   /**
    * styleSubK through styleSubZ run from 1 to 16. They are valid positions in styleableAttrsI but
    * past the end of the shorter arrays; for example, styleSubK (1) is valid in styleableAttrsP,
    * but styleSubO (5) is past its end.
    */
   public static int styleSubK = 1;
   public static int styleSubL = 2;
   public static int styleSubM = 3;
   public static int styleSubN = 4;
   public static int styleSubO = 5;
   public static int styleSubP = 6;
   public static int styleSubQ = 7;
   public static int styleSubR = 8;
   public static int styleSubS = 9;
   public static int styleSubT = 10;
   public static int styleSubU = 11;
   public static int styleSubV = 12;
   public static int styleSubW = 13;
   public static int styleSubX = 14;
   public static int styleSubY = 15;
   public static int styleSubZ = 16;
   /**
    * Array lengths are 7 here, 31 for I, 10 for O, 4 for P, 6 for Q and 5 for R. A position is
    * only valid if it is below the length of the array it indexes.
    */
   public static int[] styleableAttrsA = new int[]{
      16842964, 2130968970, 2130969304, 2130969486, 2130969837, 2130969901, 2130970102
   };
   public static int[] styleableAttrsI = new int[]{
      2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614,
      2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624,
      2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634,
      2130969635
   };
   public static int[] styleableAttrsO = new int[]{
      16842904, 16842906, 16843088, 16843296, 2130969815, 2130969816, 2130969817, 2130969822, 2130969823, 2130969825
   };
   public static int[] styleableAttrsP = new int[]{2130969187, 2130969188, 2130969649, 2130970042};
   public static int[] styleableAttrsQ = new int[]{2130970121, 2130970122, 2130970123, 2130970124, 2130970125, 2130970126};
   public static int[] styleableAttrsR = new int[]{2130969257, 2130969826, 2130969902, 2130969903, 2130970070};
   /**
    * styleGroupB and styleGroupJ have no initializer, so both start at Java's default of 0.
    */
   public static int styleGroupB;
   public static int styleGroupJ;
}
