/*
 * Describes each level of a board of paired tiles as a grid of rows by columns with some cells
 * left blank, and chains the levels into a fixed order. A constant's tile count is the grid size
 * minus its blanks: _8_from_12 has 3 by 4 = 12 cells and four blanks, leaving 8 tiles. A static
 * block links each constant to the one declared after it, so declaration order is the play order.
 */
package com.quasatra.game;

public enum LevelId {
    _6(6, 3,2),
    _8(8, 4,2),
    _8_from_12(8, 3,4, 0,3,8,11),
    _12_(12, 3,4),
    _12_from_16_(12, 4,4, 1,2,13,14),
    _10_from_16(10, 4,4, 0,3,8,11,12,15),
    _12_from_16(12, 4,4, 0,3,12,15),
    _12(12, 3,4),
    _14_from_16(14, 4,4, 12,15),
    _16(16, 4,4),
    _14_from_20_(14, 5,4, 1,2,9,10,17,18),
    _16_from_20_(16, 5,4, 1,2,17,18),
    _14_from_20(14, 5,4, 5,6,9,10,13,14),
    _16_from_20(16, 5,4, 5,6,13,14),
    _18_from_20(18, 5,4, 5,6),
    _18_from_20_(18, 5,4, 13,14),
    _18_from_20__(18, 5,4, 9,10),
    _18_from_20___(18, 5,4, 8,11),
    _20(20, 5,4),
    _22_from_24(22, 6,4, 4,7),
    _22_from_24_(22, 6,4, 8,11),
    _22_from_24__(22, 6,4, 12,15),
    _22_from_24___(22, 6,4, 16,19),
    _20_from_24(20, 6,4, 0,3,20,23),
    _20_from_24_(20, 6,4, 1,2,21,22),
    _20_from_24__(20, 6,4, 9,10,13,14),
    _20_from_24___(20, 6,4, 8,11,12,15),
    _22_from_24____(22, 6,4, 8,12),
    _24(24, 6,4),
    _24_from_25(24, 5,5, 12),
    _22_from_30(22, 6,5, 1,2,3,7,22,26,27,28),
    _24_from_30_(24, 6,5, 2,3,7,22,27,28),
    _26_from_30_(26, 6,5, 2,7,22,27),
    _28_from_30_(28, 6,5, 7,22),
    _30(30, 6,5),
    _32_from_36(32, 6,6, 0,5,30,35),
    _32_from_36_(32, 6,6, 7,8,9,10),
    _32_from_36__(32, 6,6, 13,14,15,16),
    _32_from_36___(32, 6,6, 19,20,21,22),
    _32_from_36____(32, 6,6, 25,26,27,28),
    _28_from_36_middle_vertical(28, 6,6, 8,9,14,15,20,21,26,27),
    _28_from_36_middle_vertical_(28, 6,6, 6,11,12,17,18,23,24,29),
    _28_from_36_middle_horizontal(28, 6,6, 13,14,15,16,19,20,21,22),
    _28_from_36_middle_horizontal_(28, 6,6, 1,2,3,4,31,32,33,34),
    _32_from_36______(32, 6,6, 8,9,14,15),
    _32_from_36_______(32, 6,6, 20,21,26,27),
    _32_from_36_____(32, 6,6, 14,15,20,21),
    _36(36, 6,6),
    _38(38, 6,7, 0,6,35,41),
    _36_from_42_(36, 6,7, 16,17,18,23,24,25),
    _34_from_42(34, 6,7, 14,15,19,20,21,22,26,27),
    _36_from_42(36, 6,7, 14,15, 19,20,21, 27),
    _38_from_42(38, 6,7, 14,20,21,27),
    _38_from_42_(38, 6,7, 0,6,35,41),
    _42(42, 6,7);

    private int rows;
    private int columns;
    private int tileCount;
    /**
     * Cell indices within the rows*columns grid that hold no tile; empty when the level fills the
     * whole grid.
     */
    private int[] holes;
    /**
     * Set only in the static block, because a constructor cannot refer to constants declared after
     * its own.
     */
    private LevelId next;

    static {
        LevelId[] levelIds = LevelId.values();
        for (int i = 0; i < levelIds.length - 1; i++) {
            levelIds[i].next = levelIds[(i + 1)];
        }
        // Closes the cycle so getNext on the last constant, _42, returns _6 rather than null.
        levelIds[(levelIds.length - 1)].next = levelIds[0];
    }


    /**
     * Used by three-argument constants; the empty array lets callers loop over blanks without a
     * null check.
     */
    LevelId(int tileCount, int rows, int columns) {
        this.tileCount = tileCount;
        this.rows = rows;
        this.columns = columns;
        this.holes = new int[0];
    }

    LevelId(int tileCount, int rows, int columns, int... holes) {
        this.tileCount = tileCount;
        this.rows = rows;
        this.columns = columns;
        this.holes = holes;
    }

    public static LevelId first() {
        return _6;
    }

    public static LevelId last() {
        return _42;
    }

    public int getRows() {
        return this.rows;
    }

    public int getColumns() {
        return this.columns;
    }

    public int getTileCount() {
        return this.tileCount;
    }

    /**
     * Returns the constant's own array, so a change made by a caller is seen by every later use of
     * that level.
     */
    public int[] getBlankPositions() {
        return this.holes;
    }

    /**
     * For example, 38 tiles give 19 pairs; every declared count is even.
     */
    public int getPairCount() {
        return getTileCount() / 2;
    }

    /**
     * One-based position in declaration order: _6 is 1 and _42 is 55.
     */
    public int getNumber() {
        return ordinal() + 1;
    }

    public LevelId getNext() {
        return this.next;
    }
}
