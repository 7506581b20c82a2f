/*
 * Scores a QR code module matrix and tells which cells a given mask pattern selects. Each scoring
 * method reads the matrix's backing byte array directly and treats a cell equal to 1 as dark. Each
 * returns a weighted penalty where a higher number means a worse layout. calculatePenalty combines
 * only the row and column run scores; the 2x2 block, finder-like and dark-ratio scores are
 * separate entry points. matchesMaskPattern depends only on its arguments.
 */
package com.huawei.hms.scankit.writer.qrcode.encoder;

abstract class MaskUtil {
    /**
     * Adds the run score of all rows to that of all columns, each from its own pass of
     * countRunPenalty.
     */
    static int calculatePenalty(ByteMatrix matrix) {
        return countRunPenalty(matrix, true) + countRunPenalty(matrix, false);
    }

    /**
     * Counts every 2x2 square whose four cells hold one value, counting overlapping squares
     * separately, and weights each by 3. A 3x3 area of one value holds four such squares and
     * scores 12. Both loops stop one short so the right and lower neighbours stay in range.
     */
    static int countTwoByTwoBlocks(ByteMatrix matrix) {
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int blockNum = 0;
        for (int h = 0; h < height - 1; h++) {
            byte[] arrayH = array[h];
            for (int w = 0; w < width - 1; w++) {
                byte value = arrayH[w];
                if (value == arrayH[w + 1] && value == array[h + 1][w] && value == array[h + 1][w + 1]) {
                    blockNum++;
                }
            }
        }
        return blockNum * 3;
    }

    /**
     * Finds the cell sequence 1,0,1,1,1,0,1 in every row and column and adds 40 for each hit that
     * has four light cells on at least one side. The helpers clamp their ranges, so a sequence
     * touching the matrix edge always qualifies. The w + 6 and h + 6 guards keep the seven-cell
     * window inside the matrix.
     */
    static int countFinderLikePatterns(ByteMatrix matrix) {
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int patternCount = 0;
        for (int h = 0; h < height; h++) {
            for (int w = 0; w < width; w++) {
                byte[] arrayH = array[h];
                if (w + 6 < width && arrayH[w] == 1 && arrayH[w + 1] == 0 && arrayH[w + 2] == 1 && arrayH[w + 3] == 1 && arrayH[w + 4] == 1 && arrayH[w + 5] == 0 && arrayH[w + 6] == 1 && (isWhiteRowRange(arrayH, w - 4, w) || isWhiteRowRange(arrayH, w + 7, w + 11))) {
                    patternCount++;
                }
                if (h + 6 < height && array[h][w] == 1 && array[h + 1][w] == 0 && array[h + 2][w] == 1 && array[h + 3][w] == 1 && array[h + 4][w] == 1 && array[h + 5][w] == 0 && array[h + 6][w] == 1 && (isWhiteColumnRange(array, w, h - 4, h) || isWhiteColumnRange(array, w, h + 7, h + 11))) {
                    patternCount++;
                }
            }
        }
        return patternCount * 40;
    }

    /**
     * Scores how far the dark share is from one half, in whole steps of 5 points, because the
     * division truncates before the final times 10. With 441 cells and 260 dark, 79 * 10 / 441 =
     * 1, giving 10; with 220 dark the gap is 1 and the result is 0. A matrix with no cells divides
     * by zero and throws ArithmeticException.
     */
    static int calculateDarkRatioPenalty(ByteMatrix matrix) {
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int darkCount = 0;
        for (int h = 0; h < height; h++) {
            byte[] arrayH = array[h];
            for (int w = 0; w < width; w++) {
                if (arrayH[w] == 1) {
                    darkCount++;
                }
            }
        }
        int cellCount = matrix.getHeight() * matrix.getWidth();
        return (Math.abs((darkCount * 2) - cellCount) * 10) / cellCount * 10;
    }

    /**
     * Returns true when no cell in [from, to) equals 1, so any other value counts as light. Bounds
     * are clamped to the row, so a range wholly outside it is empty and returns true.
     */
    private static boolean isWhiteRowRange(byte[] rect, int from, int to) {
        int cellFrom = Math.max(from, 0);
        int cellTo = Math.min(to, rect.length);
        for (int i = cellFrom; i < cellTo; i++) {
            if (rect[i] == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Column form of isWhiteRowRange, with rows clamped to the array height. A column index past
     * the width of the first row is never read and counts as light.
     */
    private static boolean isWhiteColumnRange(byte[][] array, int w, int from, int to) {
        int cellFrom = Math.max(from, 0);
        int cellTo = Math.min(to, array.length);
        for (int i = cellFrom; i < cellTo; i++) {
            if (i < array.length && w < array[0].length && array[i][w] == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true where the formula for the pattern index gives zero. Pattern 2 selects cells
     * with x divisible by 3. Pattern 5 needs both temp & 1 and temp % 3 to be zero, so y = 2, x =
     * 3 (product 6) is selected. Indexes outside 0 to 7 throw IllegalArgumentException.
     */
    static boolean matchesMaskPattern(int maskPattern, int x, int y) {
        int i = 0;
        switch (maskPattern) {
            case 0:
                i = (y + x) & 1;
                break;
            case 1:
                i = y & 1;
                break;
            case 2:
                i = x % 3;
                break;
            case 3:
                i = (y + x) % 3;
                break;
            case 4:
                i = ((y / 2) + (x / 3)) & 1;
                break;
            case 5:
                int temp = y * x;
                i = (temp & 1) + (temp % 3);
                break;
            case 6:
                int temp2 = y * x;
                i = ((temp2 & 1) + (temp2 % 3)) & 1;
                break;
            case 7:
                i = (((y * x) % 3) + ((y + x) & 1)) & 1;
                break;
            default:
                throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
        }
        return i == 0;
    }

    /**
     * Walks each row or column, tracking the current value and its run length. A run is scored
     * when a different value ends it. The check after the inner loop scores a run that reaches the
     * end of the line, so seven equal cells ending a row add 5.
     */
    private static int countRunPenalty(ByteMatrix matrix, boolean isHorizontal) {
        int lineCount;
        int lineLength;
        int penalty = 0;
        if (isHorizontal) {
            lineCount = matrix.getHeight();
        } else {
            lineCount = matrix.getWidth();
        }
        if (isHorizontal) {
            lineLength = matrix.getWidth();
        } else {
            lineLength = matrix.getHeight();
        }
        byte[][] array = matrix.getArray();
        for (int h = 0; h < lineCount; h++) {
            byte value = -1;
            int length = 0;
            for (int w = 0; w < lineLength; w++) {
                byte b = isHorizontal ? array[h][w] : array[w][h];
                if (b == value) {
                    length++;
                } else {
                    // runs of five or more equal cells are penalised by their length minus two
                    if (length >= 5) {
                        penalty += length - 2;
                    }
                    value = b;
                    length = 1;
                }
            }
            if (length >= 5) {
                penalty += length - 2;
            }
        }
        return penalty;
    }
}
