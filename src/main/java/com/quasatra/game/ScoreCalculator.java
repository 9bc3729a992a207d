/*
 * Turns moves, elapsed time and pair count into a score.
 */
package com.quasatra.game;

public class ScoreCalculator {

    /**
     * Example: 10 moves, 1:30 and 6 pairs give 100/(190/1.926)*1000, rounded to 1014.
     */
    public static int calculate(int moves, int minutes, int seconds, int numberOfPairs) {
        return (int) Math.round(100.0/((moves*WEIGHT_MOVES + minutes*60*WEIGHT_TIME + seconds * WEIGHT_TIME)/(numberOfPairs*K)) * 1000.0);
    }

    private static final double K = 0.321;

    private static final int WEIGHT_TIME = 1;

    private static final int WEIGHT_MOVES = 10;
}
