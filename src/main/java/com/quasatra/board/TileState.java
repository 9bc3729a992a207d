package com.quasatra.board;

public enum TileState {
    CLOSE,
    OPEN,
    DONE;
}
