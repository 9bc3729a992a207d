/*
 * Breaks up equal ids that sit side by side in a shuffled deck by swapping one of each pair with
 * an end of the list.
 */
package com.quasatra.game;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PairSwapper {
    public static void separatePairs(List<Integer> board) {
        List<Integer> indices = findAdjacentPairs(board);
        // Integer division makes this true once at least one adjacent pair was found.
        if (indices.size() / 2 != 0) {
            for (Integer i : indices) {
                // Only even board positions move. Example: [3,3,1,2] gives indices [0,1]; position
                // 0 is in the first half, so it swaps with index 3, giving [2,3,1,3].
                if (i % 2 == 0) {
                    swap(board, i, isInFirstHalf(board, i) ? board.size() - 1 : 0);
                }
            }
        }
    }

    private static void swap(List<Integer> board, int i, int j) {
        Integer temp = board.get(i);
        board.set(i, board.get(j));
        board.set(j, temp);
    }

    private static boolean isInFirstHalf(List<Integer> board, int i) {
        return i < board.size() / 2;
    }

    public static List<Integer> findAdjacentPairs(List<Integer> tileList) {
        List<Integer> indices;
        if (tileList.size() < 2) {
            indices = Collections.emptyList();
        } else {
            indices = new ArrayList<>();
            for (int i = 0; i < tileList.size() - 1; i++) {
                if (tileList.get(i).intValue() == tileList.get(i + 1).intValue()) {
                    indices.add(i);
                    indices.add(i + 1);
                }
            }
        }
        return indices;
    }
}
