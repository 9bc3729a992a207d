/*
 * The three states a Tile moves through; new tiles start CLOSE.
 */
package com.quasatra.game;

public enum TileState {
    CLOSE,
    OPEN,
    DONE;
}
