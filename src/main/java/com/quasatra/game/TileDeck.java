/*
 * Builds a deck of face ids, each twice, in random order with adjacent duplicates pushed apart.
 */
package com.quasatra.game;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TileDeck {
    /**
     * Returns 2*pairs ids from 0 to pairs-1.
     */
    public static List<Integer> createShuffledDeck(int pairs) {
        List<Integer> cards = new ArrayList<>(pairs * 2);
        for (int i = 0; i < pairs; i++) {
            cards.add(Integer.valueOf(i));
            cards.add(Integer.valueOf(i));
        }
        Collections.shuffle(cards);
        PairSwapper.separatePairs(cards);
        return cards;
    }
}
