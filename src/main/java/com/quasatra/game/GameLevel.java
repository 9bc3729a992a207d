/*
 * Holds the state of one memory-match level. The constructor deals a shuffled deck into numbered
 * tiles and builds a card-back ImageView for each, wiring its click listener back to this level.
 * Clicks drive select, which tracks the last two picked tiles, marks equal-faced pairs DONE, turns
 * the rest face down and counts a move per pair of picks; the query methods read that state, and
 * finish drops the maps.
 */
package com.quasatra.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.quasatra.dialog.GameTimer;
import com.quasatra.dialog.LevelStatsView;
import com.quasatra.dialog.TileClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameLevel {
    private final LevelId layout;
    private Map<Integer, Tile> tileMap;
    private Tile currentTile;
    private Tile previousTile;
    private int moveCount;
    private Map<Integer, ImageView> imageViews = new HashMap<>();
    private LevelStatsView statsView;
    private GameTimer timer;

    public GameLevel(LevelId layout, List<Bitmap> content, Context context, LevelStatsView statsView, GameTimer timer) {
        this.layout = layout;
        this.statsView = statsView;
        this.timer = timer;
        // The deck holds each face id twice; position i becomes tile index i and the id picks its
        // face from content, so content needs an entry for every id below the pair count, and its
        // last entry is the card back every view starts with.
        List<Integer> ids = TileDeck.createShuffledDeck(layout.getPairCount());
        Map<Integer, Tile> tilesByID = new HashMap<>();
        for (int i = 0; i < ids.size(); i++) {
            Tile tile = new Tile(i, content.get(ids.get(i)));
            tilesByID.put(tile.getIndex(), tile);
            imageViews.put(tile.getIndex(), createTileView(context, tile, content.get(content.size()-1), this));
        }
        this.tileMap = tilesByID;
        this.currentTile = null;
        this.previousTile = null;
        this.moveCount = 0;
    }

    private ImageView createTileView(Context context, Tile tile, Bitmap cardBack, GameLevel gameLevel) {
        ImageView view = new ImageView(context);
        view.setImageBitmap(cardBack);
        view.setOnClickListener(new TileClickListener(context, view, tile, cardBack, gameLevel));
        return view;
    }

    public Tile getCurrentTile() {
        return this.currentTile;
    }

    /**
     * tileId must be a key of the tile map, as its tile is used without a null check. Example:
     * picking tile 3, then tile 7 with a different face leaves previous 3 and current 7, both
     * CLOSE, and moves at 1; the next pick clears both.
     */
    public void select(int tileId) {
        // Both set means the last call finished a pair, so this pick starts a new one.
        if ((this.previousTile != null) && (this.currentTile != null)) {
            this.previousTile = null;
            this.currentTile = null;
        }
        // Clicking the current tile again is ignored, so a tile can't pair with itself.
        if ((this.currentTile == null) || (tileId != this.currentTile.getIndex())) {
            Tile tile = getTile(tileId);
            tile.setState(TileState.OPEN);
            this.previousTile = this.currentTile;
            this.currentTile = tile;
            // Both tiles of a pair get the same bitmap object from content, so equals holds for
            // them.
            if ((this.previousTile != null) && (this.previousTile.getContent().equals( this.currentTile.getContent()))) {
                this.previousTile.setState(TileState.DONE);
                this.currentTile.setState(TileState.DONE);
            }
            // With two picked, any tile not matched is turned face down again and one move is
            // counted.
            if ((this.previousTile != null) && (this.currentTile != null)) {
                if (!this.previousTile.getState().equals(TileState.DONE)) {
                    this.previousTile.setState(TileState.CLOSE);
                }
                if (!this.currentTile.getState().equals(TileState.DONE)) {
                    this.currentTile.setState(TileState.CLOSE);
                }
                incrementMoves();
            }
        }
    }

    /**
     * Ids with no tile are skipped.
     */
    public void setState(TileState tileState, int... tileId) {
        for (int id : tileId) {
            Tile tile = getTile(id);
            if (tile != null) {
                tile.setState(tileState);
            }
        }
    }

    public Tile getPreviousTile() {
        return this.previousTile;
    }

    public Tile getTile(int index) {
        return this.tileMap.get(index);
    }

    public int getMoveCount() {
        return this.moveCount;
    }

    public ImageView getCardView(int index) {
        return this.imageViews.get(index);
    }

    public int incrementMoves() {
        this.moveCount += 1;
        return this.moveCount;
    }

    public boolean isRevealed(int index) {
        Tile tile = getTile(index);
        return (tile != null) && ((tile.getState().equals(TileState.OPEN)) || (tile.getState().equals(TileState.DONE)));
    }

    /**
     * True only when every tile is DONE; a map with no tiles also counts as complete.
     */
    public boolean isLevelComplete() {
        if (this.tileMap == null) {
            return true; // finish() releases the tiles only once the level is complete
        }
        for (Tile tile : this.tileMap.values()) {
            if (!tile.getState().equals(TileState.DONE)) {
                return false;
            }
        }
        return true;
    }

    public boolean isFirstPick() {
        return (this.previousTile == null) && (this.currentTile != null);
    }

    /**
     * Stays true from the second pick of a pair until the next select call clears both.
     */
    public boolean hasTwoOpen() {
        return (this.previousTile != null) && (this.currentTile != null);
    }

    /**
     * select closes unmatched tiles at once, so right after a second pick this is true only if the
     * two matched.
     */
    public boolean isMatch() {
        return (hasTwoOpen()) && (isRevealed(this.currentTile.getIndex())) && (isRevealed(this.previousTile.getIndex()));
    }

    public LevelId getLevelId() {
        return this.layout;
    }

    public int getLevelNumber() {
        return getLevelId().getNumber();
    }

    public LevelId getNextLevelId() {
        return getLevelId().getNext();
    }

    public LevelStatsView getStatsView() {
        return this.statsView;
    }

    public GameTimer getTimer() {
        return this.timer;
    }

    /**
     * Afterwards select, getTile, isRevealed and getCardView would read null maps, while
     * isLevelComplete returns true.
     */
    public void finish() {
        this.tileMap = null;
        this.imageViews = null;
    }
}
