package com.quasatra.game;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PairSwapper {
    public static void separatePairs(List board) {
        List indices = findAdjacentPairs(board);
        if (indices.size() / 2 != 0) {
            for (Integer i : (List<Integer>) indices) {
                if (i % 2 == 0) {
                    swap(board, i, isInFirstHalf(board, i) ? board.size() - 1 : 0);
                }
            }
        }
    }

    private static void swap(List board, int i, int j) {
        Integer temp = (Integer) board.get(i);
        board.set(i, board.get(j));
        board.set(j, temp);
    }

    private static boolean isInFirstHalf(List board, int i) {
        return i < board.size() / 2;
    }

    public static List findAdjacentPairs(List tileList) {
        List indices;
        if (tileList.size() < 2) {
            indices = Collections.emptyList();
        } else {
            indices = new ArrayList();
            for (int i = 0; i < tileList.size() - 1; i++) {
                if (((Integer) tileList.get(i)).intValue() == ((Integer) tileList.get(i + 1)).intValue()) {
                    indices.add(i);
                    indices.add(i + 1);
                }
            }
        }
        return indices;
    }
}
