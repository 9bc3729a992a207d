/*
 * Keeps one process-wide BitmapCache of decoded icon drawables, keyed by each resource id as a
 * string. initCache must run before getIconsForLevel, because the cache field stays null until
 * then.
 */
package com.quasatra.dialog;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.quasatra.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class IconLoader
{



    /**
     * Created once by initCache and kept for the life of the process.
     */
    private static com.quasatra.util.BitmapCache cache;



    /**
     * Order matters: getIconsForLevel takes icons from the front of this list, which has 34
     * entries.
     */
    private static List<Integer> icons = Arrays.asList(R.drawable.badoo, R.drawable.blinklist, R.drawable.blogmarks, R.drawable.design_float, R.drawable.dzone1,            R.drawable.email, R.drawable.flickr, R.drawable.ember,
            R.drawable.feedburner, R.drawable.heart, R.drawable.magnolia, R.drawable.sphinn, R.drawable.simpy, R.drawable.meneame, R.drawable.mobileme, R.drawable.designmoo,
            R.drawable.ilike, R.drawable.yelp, R.drawable.graveshark1, R.drawable.misterwong, R.drawable.msn, R.drawable.music, R.drawable.deviantart, R.drawable.myspace,
            R.drawable.netvibes, R.drawable.newsgator, R.drawable.newsvine, R.drawable.pandora, R.drawable.sharethis, R.drawable.viddler, R.drawable.wikio, R.drawable.xing, R.drawable.technorati,R.drawable.sun);






    /**
     * Takes icons from the front of the list until size are collected, then always appends the
     * list's final entry again. Size 8 gives 9 bitmaps. Size 0 still gives 2, because the check
     * runs after each add. A size above 34 yields all 34 plus the repeated last one.
     */
    public static List<Bitmap> getIconsForLevel(final int size )
    {
        final List<Bitmap> result = new ArrayList<>();
        for(final Iterator<Integer> iter = icons.iterator(); iter.hasNext();)
        {
            final Integer id = iter.next();
            result.add(cache.get(id.toString()));
            if(result.size()>=size) break; // if the result list has enough icons, get out of this loop now.

        }
        result.add(cache.get(String.valueOf(R.drawable.sun)));
        return result;

    }

    public static void initCache(final Resources res, final int cacheSize)
    {
        // Later calls, such as one from each new LevelActivity, reuse the first cache and ignore
        // their cacheSize.
        if(cache == null)
        {
            cache = new com.quasatra.util.BitmapCache(cacheSize);
            for(final Iterator<Integer> iter = icons.iterator(); iter.hasNext();)
            {
                final Integer id = iter.next();
                cache.put(id.toString(), BitmapFactory.decodeResource(res, id));
            }
        }
    }


}
