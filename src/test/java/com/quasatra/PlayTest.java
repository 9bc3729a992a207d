/*
 * Plays level 1 tile by tile to check the matching rules. One open tile costs no move and a second
 * open tile makes a move. A wrong pair turns both tiles back to the same card back, while a right
 * pair stays open. Taps on an open or matched tile count for nothing.
 */
package com.quasatra;

import static com.quasatra.Play.notPartnerOf;
import static com.quasatra.Play.partnerOf;
import static com.quasatra.Play.shown;
import static com.quasatra.Play.tap;
import static com.quasatra.Play.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.quasatra.activity.LevelActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    @Test
    public void tilesTurnMatchesStayAndWrongPairsTurnBack() {
        LevelActivity level = Play.startLevel(1);
        List<ImageView> tiles = Play.tiles(level);
        ImageView first = tiles.get(0);
        Bitmap back = shown(first);
        assertNotNull("the card back is shown", back);

        tap(first);
        // The opened tile shows the very Bitmap its Tile holds.
        assertSame(Play.face(first), shown(first));
        assertEquals("Moves: 0", text(level, R.id.level_num_of_tries));
        tap(first);
        assertEquals("a tap on an open tile is ignored", "Moves: 0", text(level, R.id.level_num_of_tries));

        ImageView wrong = notPartnerOf(tiles, first);
        // The second open tile completes a move, and after tap's two seconds both tiles have
        // turned back.
        tap(wrong);
        assertEquals("Moves: 1", text(level, R.id.level_num_of_tries));
        assertSame(back, shown(first));
        assertSame(back, shown(wrong));

        ImageView partner = partnerOf(tiles, first);
        tap(first);
        tap(partner);
        assertEquals("Moves: 2", text(level, R.id.level_num_of_tries));
        assertSame(Play.face(first), shown(first));
        assertSame(Play.face(first), shown(partner));

        tap(partner);
        // The ignored tap leaves wrong as the only open tile, so no move is counted yet.
        tap(wrong);
        assertEquals("a tap on a matched tile is ignored", "Moves: 2", text(level, R.id.level_num_of_tries));
        assertSame(Play.face(first), shown(partner));
    }
}
