package qrcode2;

/**
 * Utility class for calculating penalty scores for different mask patterns in QR code symbol quality assessment.
 * 
 * The mask penalty calculator evaluates four different types of penalties:
 * <ul>
 *   <li>Adjacent module penalty - for runs of 5+ same-colored modules</li>
 *   <li>Block penalty - for 2×2 blocks of same-colored modules</li>
 *   <li>Finder-like pattern penalty - for patterns resembling finder patterns</li>
 *   <li>Light/dark balance penalty - for unbalanced light/dark module ratios</li>
 * </ul>
 */
abstract class MaskPenaltyCalculator {

  /**
   * Calculates the adjacent module penalty score for runs of modules of the same color.
   * Penalizes horizontal and vertical runs of 5 or more modules of the same color.
   * Each such run contributes penalty points = (run length - 5) + 3.
   * 
   * @param matrix the bit matrix to evaluate
   * @return total penalty score for adjacent module patterns
   */
  static int computeRunPenalty(BitMatrix matrix) {
    return computeDirectionalRunPenalty(matrix, true) + 
           computeDirectionalRunPenalty(matrix, false);
  }

  /**
   * Calculates directional run penalty by examining runs in horizontal or vertical direction.
   * Scans each row/column for consecutive runs of 5+ same-colored modules.
   * 
   * @param matrix the bit matrix to evaluate
   * @param horizontal true for horizontal runs, false for vertical runs
   * @return penalty score for runs in the specified direction
   */
  private static int computeDirectionalRunPenalty(BitMatrix matrix, boolean horizontal) {
    // Horizontal scans walk rows and then columns. Vertical scans swap the two. This relies on
    // getMatrix being indexed [row][column], with getHeight rows.
    int outerLoopLimit = horizontal ? matrix.getHeight() : matrix.getWidth();
    int innerLoopLimit = horizontal ? matrix.getWidth() : matrix.getHeight();
    byte[][] bits = matrix.getMatrix();
    int penalty = 0;
    
    // Iterate through each row (horizontal) or column (vertical).
    for (int outerIndex = 0; outerIndex < outerLoopLimit; outerIndex++) {
      int consecutiveLength = 0;
      // The sentinel -1 never equals a module value of 0 or 1, so the first module always starts a
      // run of length 1.
      byte previousBit = -1;
      
      // Track consecutive runs of modules with the same value.
      for (int innerIndex = 0; innerIndex < innerLoopLimit; innerIndex++) {
        byte currentBit = horizontal ? bits[outerIndex][innerIndex] : bits[innerIndex][outerIndex];
        
        if (currentBit == previousBit) {
          consecutiveLength++;
        } else {
          // New run detected, check if previous run qualifies for penalty.
          if (consecutiveLength >= 5) {
            // Worked example: a run of 7 gives 3 + (7 - 5) = 5 points. A run of exactly 5 gives 3.
            penalty += 3 + (consecutiveLength - 5);
          }
          // Start new run with current bit.
          consecutiveLength = 1;
          previousBit = currentBit;
        }
      }
      
      // Check the final run in the row/column.
      if (consecutiveLength >= 5) {
        penalty += 3 + (consecutiveLength - 5);
      }
    }
    
    return penalty;
  }

  /**
   * Calculates the block penalty score for 2×2 blocks of modules with the same color.
   * Penalizes each 2×2 block where all four modules have the same color.
   * Each such block contributes 3 penalty points to the total score.
   * 
   * @param matrix the bit matrix to evaluate
   * @return penalty score for 2×2 same-colored blocks
   */
  static int computeBlockPenalty(BitMatrix matrix) {
    byte[][] bits = matrix.getMatrix();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int penalty = 0;
    
    // Scan the matrix for 2×2 blocks of same-colored modules.
    for (int row = 0; row < height - 1; row++) {
      byte[] currentRow = bits[row];
      byte[] nextRow = bits[row + 1];
      
      for (int col = 0; col < width - 1; col++) {
        // Check if all four modules in the 2×2 block have the same value.
        if (currentRow[col] == currentRow[col + 1] &&
            currentRow[col] == nextRow[col] && 
            currentRow[col] == nextRow[col + 1]) {
          penalty++;
        }
      }
    }
    
    return penalty * 3; // Each block contributes 3 penalty points.
  }

  /**
   * Calculates finder-like pattern penalty for patterns that resemble finder patterns.
   * Detects and penalizes dark-light-dark-dark-dark-light-dark sequences that have
   * four light modules on at least one side.
   * Each detected pattern contributes 40 penalty points to the total score.
   * 
   * @param matrix the bit matrix to evaluate
   * @return penalty score for finder-like patterns
   */
  static int computeFinderPenalty(BitMatrix matrix) {
    byte[][] bits = matrix.getMatrix();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int penalty = 0;
    
    // Scan horizontally and vertically for finder-like patterns.
    for (int row = 0; row < height; row++) {
      for (int col = 0; col < width; col++) {
        // Check horizontal pattern: 1011101 (dark-light-dark-dark-dark-light-dark).
        byte[] currentRow = bits[row];
        // The bounds test comes first, and && stops before any index past the edge is read. A
        // pattern touching the symbol edge counts, because the clamped side range there is empty
        // and reports clear.
        if (col + 6 < width &&
            currentRow[col] == 1 &&
            currentRow[col + 1] == 0 &&
            currentRow[col + 2] == 1 &&
            currentRow[col + 3] == 1 &&
            currentRow[col + 4] == 1 &&
            currentRow[col + 5] == 0 &&
            currentRow[col + 6] == 1 &&
            // Check for adjacent light modules that would complete the finder pattern.
            (isRowRangeClear(currentRow, col - 4, col) || 
             isRowRangeClear(currentRow, col + 7, col + 11))) {
          // Horizontal and vertical matches are counted separately, so one module can start a
          // penalized pattern in both directions.
          penalty++;
        }
        
        // Check vertical pattern: 1011101 (dark-light-dark-dark-dark-light-dark).
        if (row + 6 < height &&
            bits[row][col] == 1 &&
            bits[row + 1][col] == 0 &&
            bits[row + 2][col] == 1 &&
            bits[row + 3][col] == 1 &&
            bits[row + 4][col] == 1 &&
            bits[row + 5][col] == 0 &&
            bits[row + 6][col] == 1 &&
            // Check for adjacent light modules that would complete the finder pattern.
            (isColumnRangeClear(bits, col, row - 4, row) || 
             isColumnRangeClear(bits, col, row + 7, row + 11))) {
          penalty++;
        }
      }
    }
    
    return penalty * 40; // Each pattern contributes 40 penalty points.
  }

  /**
   * Calculates penalty based on the balance between light and dark modules.
   * Penalizes symbols where the ratio of dark to light modules deviates significantly
   * from 1:1 (50% dark, 50% light). The penalty increases with imbalance.
   * 
   * @param matrix the bit matrix to evaluate
   * @return penalty score for light/dark balance (0-100)
   */
  static int computeBalancePenalty(BitMatrix matrix) {
    byte[][] bits = matrix.getMatrix();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int darkModuleCount = 0;
    // An empty matrix makes this zero, and the final division then throws ArithmeticException.
    // Example: 441 modules with 260 dark gives |520 - 441| = 79, then 790 / 441 = 1, then ×10 =
    // 10. Integer division truncates before the last multiply.
    int totalModuleCount = height * width;
    
    // Count dark modules (value = 1).
    for (int row = 0; row < height; row++) {
      byte[] currentRow = bits[row];
      for (int col = 0; col < width; col++) {
        if (currentRow[col] == 1) {
          darkModuleCount++;
        }
      }
    }
    
    // Calculate percentage deviation from 50/50 balance, rounded down to a multiple of 10.
    // Formula: |2×darkCount - totalCount| × 10 / totalCount × 10
    // This gives 0 for perfect 50/50 balance, up to 100 for complete imbalance.
    return Math.abs((darkModuleCount << 1) - totalModuleCount) * 10 / totalModuleCount * 10;
  }

  /**
   * Determines whether a specific mask pattern condition is met for a given position.
   * 
   * Mask patterns:
   * <ul>
   *   <li>Pattern 0: (row + column) mod 2 == 0</li>
   *   <li>Pattern 1: row mod 2 == 0</li>
   *   <li>Pattern 2: column mod 3 == 0</li>
   *   <li>Pattern 3: (row + column) mod 3 == 0</li>
   *   <li>Pattern 4: (⌊row/2⌋ + ⌊column/3⌋) mod 2 == 0</li>
   *   <li>Pattern 5: (row×column mod 2 + row×column mod 3) == 0</li>
   *   <li>Pattern 6: ((row×column mod 2 + row×column mod 3) mod 2) == 0</li>
   *   <li>Pattern 7: ((row×column mod 3 + (row + column) mod 2) mod 2) == 0</li>
   * </ul>
   * 
   * @param maskPattern the mask pattern number (0-7)
   * @param column the column coordinate (0-based)
   * @param row the row coordinate (0-based)
   * @return true if the mask pattern condition is satisfied at the given position
   * @throws IllegalArgumentException if maskPattern is not in range 0-7
   */
  static boolean isMaskConditionMet(int maskPattern, int column, int row) {
    int result;
    // For the non-negative coordinates this expects, & 0x01 equals mod 2. Pattern 5 is zero only
    // when row×column is divisible by 6.
    switch (maskPattern) {
      case 0: // Checkerboard pattern.
        result = ((row + column) & 0x01);
        break;
      case 1: // Horizontal stripes.
        result = (row & 0x01);
        break;
      case 2: // Vertical stripes.
        result = (column % 3);
        break;
      case 3: // Diagonal stripes.
        result = ((row + column) % 3);
        break;
      case 4: // 2×3 grid pattern.
        result = (((row / 2) + (column / 3)) & 0x01);
        break;
      case 5:
        result = ((row * column) & 0x01) + ((row * column) % 3);
        break;
      case 6:
        result = ((((row * column) & 0x01) + ((row * column) % 3)) & 0x01);
        break;
      case 7:
        result = ((((row + column) & 0x01) + ((row * column) % 3)) & 0x01);
        break;
      default:
        throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
    }
    // Only a result of exactly zero counts as the condition being met.
    return result == 0;
  }
  
  /**
   * Helper method to check if a row range is completely clear (all light modules).
   * Used to check for patterns that could complete finder-like sequences.
   * 
   * @param row the row array to check
   * @param startIndex the starting column index (inclusive)
   * @param endIndex the ending column index (exclusive)
   * @return true if all modules in the range are light (value = 0)
   */
  private static boolean isRowRangeClear(byte[] row, int startIndex, int endIndex) {
    // Both ends are clamped to the row. A range lying wholly outside the row leaves the loop
    // empty, so the area beyond the edge counts as light.
    int actualStart = Math.max(startIndex, 0);
    int actualEnd = Math.min(endIndex, row.length);
    
    for (int i = actualStart; i < actualEnd; i++) {
      if (row[i] == 1) {
        return false;
      }
    }
    return true;
  }
  
  /**
   * Helper method to check if a column range is completely clear (all light modules).
   * Used to check for patterns that could complete finder-like sequences.
   * 
   * @param matrix the complete matrix to check
   * @param column the column index to check
   * @param startIndex the starting row index (inclusive)
   * @param endIndex the ending row index (exclusive)
   * @return true if all modules in the column range are light (value = 0)
   */
  private static boolean isColumnRangeClear(byte[][] matrix, int column, int startIndex, int endIndex) {
    int actualStart = Math.max(startIndex, 0);
    // Uses matrix.length as the row count, so rows must equal height. The column index is not
    // clamped.
    int actualEnd = Math.min(endIndex, matrix.length);
    
    for (int i = actualStart; i < actualEnd; i++) {
      if (matrix[i][column] == 1) {
        return false;
      }
    }
    return true;
  }

}
