/*
 * Test helpers that drive LevelActivity through Robolectric the way a player would. start and
 * startLevel build and set up a level screen, and board, tiles and layout read the board from the
 * view tree. face and shown tell a tile's hidden picture apart from what it currently displays,
 * and partnerOf and notPartnerOf pick tiles to tap by face. tap, finish and finishLevel make moves
 * and let the main looper run the animations. The helpers assume a fixed view layout and reach the
 * hidden face through reflection, so a change to either breaks them.
 */
package com.quasatra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.quasatra.activity.LevelActivity;
import com.quasatra.game.Tile;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Plays the game as a player would: starts levels, taps tiles, and remembers the faces it has seen. */
public class Play {

    public static LevelActivity start(Intent intent) {
        // setup takes the activity through create, start and resume and makes it visible, so its
        // views and timer are live on return.
        return Robolectric.buildActivity(LevelActivity.class, intent).setup().get();
    }

    public static LevelActivity startLevel(int number) {
        // The level number travels in the STARTING_LEVEL_KEY extra.
        return start(new Intent(RuntimeEnvironment.getApplication(), LevelActivity.class).putExtra("STARTING_LEVEL_KEY", number));
    }

    public static TableLayout board(Activity level) {
        // Relies on the board being the second child, at index 1, of the content view's root;
        // another layout order gives a ClassCastException or the wrong view.
        ViewGroup screen = (ViewGroup) ((ViewGroup) level.findViewById(android.R.id.content)).getChildAt(0);
        return (TableLayout) screen.getChildAt(1);
    }

    public static List<ImageView> tiles(Activity level) {
        List<ImageView> tiles = new ArrayList<>();
        TableLayout board = board(level);
        for (int r = 0; r < board.getChildCount(); r++) {
            TableRow row = (TableRow) board.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                // Places without an ImageView are blanks and are skipped, so the list holds only
                // real tiles, row by row.
                if (row.getChildAt(c) instanceof ImageView) {
                    tiles.add((ImageView) row.getChildAt(c));
                }
            }
        }
        return tiles;
    }

    /** The board as a player sees it: "#" a tile, "_" an empty place, "/" after each row. */
    public static String layout(Activity level) {
        StringBuilder shown = new StringBuilder();
        TableLayout board = board(level);
        for (int r = 0; r < board.getChildCount(); r++) {
            TableRow row = (TableRow) board.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                // Any child that is not an ImageView counts as a blank, giving for example '_##_/'
                // for a row of 4 with blank ends.
                shown.append(row.getChildAt(c) instanceof ImageView ? '#' : '_');
            }
            shown.append('/');
        }
        return shown.toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The face under a tile, as a player who has seen it remembers it. */
    public static Bitmap face(ImageView tile) {
        // Reads the private field named tile from the tile view's click listener by reflection;
        // the Tile holds its face whether or not the tile is turned.
        Tile shown = ReflectionHelpers.getField(shadowOf(tile).getOnClickListener(), "tile");
        return shown.getBitmap();
    }

    public static Bitmap shown(ImageView tile) {
        // Throws ClassCastException if the view currently shows anything but a BitmapDrawable.
        return ((BitmapDrawable) tile.getDrawable()).getBitmap();
    }

    public static ImageView partnerOf(List<ImageView> tiles, ImageView tile) {
        for (ImageView other : tiles) {
            // Faces are compared by identity, so the two tiles of a pair must share one Bitmap
            // object.
            if (other != tile && face(other) == face(tile)) {
                return other;
            }
        }
        throw new AssertionError("no partner");
    }

    public static ImageView notPartnerOf(List<ImageView> tiles, ImageView tile) {
        for (ImageView other : tiles) {
            // The tile itself has its own face, so it is never returned.
            if (face(other) != face(tile)) {
                return other;
            }
        }
        throw new AssertionError("all alike");
    }

    /** Taps a tile and lets its animations run. */
    public static void tap(ImageView tile) {
        tile.performClick();
        // Two seconds of looper time let a turn or a turn-back finish before the next tap.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /** Finds every pair, with one move each. */
    public static void finish(Activity level) {
        List<ImageView> left = tiles(level);
        while (!left.isEmpty()) {
            // Taking both tiles out before tapping keeps later searches from finding a tile
            // already played; an odd tile count ends in the 'no partner' AssertionError.
            ImageView first = left.remove(0);
            ImageView second = partnerOf(left, first);
            left.remove(second);
            tap(first);
            tap(second);
        }
    }

    public static LevelActivity finishLevel(int number) {
        LevelActivity level = startLevel(number);
        finish(level);
        return level;
    }
}
