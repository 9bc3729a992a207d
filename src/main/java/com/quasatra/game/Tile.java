/*
 * A board tile holding a fixed index, arbitrary content and a mutable TileState that starts as
 * CLOSE.
 */
package com.quasatra.game;

import android.graphics.Bitmap;

public class Tile {
    private final int id;
    private Object content;
    private TileState state;

    public Tile(int id, Object content) {
        this.id = id;
        this.content = content;
        this.state = TileState.CLOSE;
    }

    public int getIndex() {
        return this.id;
    }

    public void setState(TileState state) {
        this.state = state;
    }

    public TileState getState() {
        return this.state;
    }

    public Bitmap getBitmap() {
        // Throws ClassCastException unless the content given to the constructor is a Bitmap or
        // null.
        return (Bitmap) this.content;
    }

    public Object getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "Tile{id=" + this.id + ", bitmap=" + this.content + ", state=" + this.state + '}';
    }
}
