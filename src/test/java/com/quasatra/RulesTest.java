/*
 * Checks the game's rules with no Android screen, so it runs as plain JUnit: the score formula on
 * one fixed case, the deck's contents, the splitting of adjacent pairs, the ranking of stored
 * scores and the chain of levels.
 */
package com.quasatra;

import static org.junit.Assert.assertEquals;

import com.quasatra.game.LevelId;
import com.quasatra.game.PairSwapper;
import com.quasatra.game.ScoreCalculator;
import com.quasatra.game.TileDeck;
import com.quasatra.score.ScoreResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class RulesTest {

    @Test
    public void scoreWeighsMovesMinutesAndSecondsAgainstThePairs() {
        assertEquals(1376, ScoreCalculator.calculate(5, 1, 30, 6));
    }

    @Test
    public void theDeckHoldsEachIconTwice() {
        // Twenty-one icons give 42 entries; sorting undoes the shuffle, so only the counts are
        // compared.
        List<Integer> deck = new ArrayList<>(TileDeck.createShuffledDeck(21));
        Collections.sort(deck);
        List<Integer> expected = new ArrayList<>();
        for (int i = 0; i < 21; i++) {
            expected.add(i);
            expected.add(i);
        }
        assertEquals(expected, deck);
    }

    @Test
    public void adjacentPairsAreSwappedApart() {
        List<Integer> board = new ArrayList<>(Arrays.asList(0, 0, 1, 1));
        PairSwapper.separatePairs(board);
        // The exact result is pinned, so a change in the swap order fails here even if no pair is
        // left adjacent.
        assertEquals(Arrays.asList(1, 0, 1, 0), board);
    }

    @Test
    public void scoresRankByScoreThenNewestFirst() {
        ScoreResult older = new ScoreResult("2026-01-01 10:00", 5, false);
        ScoreResult newer = new ScoreResult("2026-01-02 09:00", 5, false);
        ScoreResult best = new ScoreResult("2025-12-31 23:59", 9, false);
        List<ScoreResult> results = new ArrayList<>(Arrays.asList(older, best, newer));
        Collections.sort(results);
        // Higher scores come first, and on equal scores the later timestamp comes first.
        assertEquals(Arrays.asList(best, newer, older), results);
    }

    @Test
    public void levelsChainAndTheLastLeadsBackToTheFirst() {
        LevelId[] levels = LevelId.values();
        for (int i = 0; i < levels.length; i++) {
            assertEquals(i + 1, levels[i].getNumber());
            // The modulo wraps the last level's next back to index 0.
            assertEquals(levels[(i + 1) % levels.length], levels[i].getNext());
            // The tile count is rows times columns minus blanks, so level 3, at 3 by 4 with 4
            // blank corners, gives 8; the enum name labels a failure.
            assertEquals(levels[i].name(), levels[i].getRows() * levels[i].getColumns() - levels[i].getBlankPositions().length,
                    levels[i].getTileCount());
        }
        assertEquals(LevelId.first(), LevelId.last().getNext());
    }
}
