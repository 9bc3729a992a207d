/*
 * Stores per-level score lists as a JSON array string in the GAME_SETTINGS preferences, under a
 * key built by keyFor. saveResults replaces a level's whole list, and loadResults rebuilds
 * ScoreResult objects from it. The highlight flag is written as false and read back as false.
 */
package com.quasatra.score;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScoreStore
{
	/**
	 * If a field is missing or has the wrong type, the exception is printed and the defaults
	 * stand, so the result may carry a null date or a score of 0.
	 */
	public static ScoreResult fromJson(JSONObject jsonObject)
	{
		String date = null;
		int score = 0;
		try
		{
			date = jsonObject.getString("date");
			score = jsonObject.getInt("score");

		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return new ScoreResult(date, score, false);
	}

	public static String keyFor(int id)
	{
		// For example, level 3 maps to Level3Results.
		return "Level" + id + "Results";
	}

	public static List<ScoreResult> loadResults(Context context, int levelNumber)
	{
		SharedPreferences shared = context.getSharedPreferences("GAME_SETTINGS", Context.MODE_PRIVATE);
		// A level with nothing saved yields an empty string, which the JSONArray constructor
		// rejects; the exception is caught and an empty list is returned.
		String levelResults = shared.getString(keyFor(levelNumber), "");
		final List<ScoreResult> results = new ArrayList<>();
		try
		{
			JSONArray jsonArray = new JSONArray(levelResults);
			for (int i = 0; i < jsonArray.length(); i++)
			{
				// An element that is not an object ends the loop; entries parsed before it are
				// kept.
				final JSONObject jsonObject = jsonArray.getJSONObject(i);
				results.add(fromJson(jsonObject));
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return results;
	}

	private static JSONObject toJson(ScoreResult scoreResult)
	{
		JSONObject out = new JSONObject();
		try
		{
			out.put("date", scoreResult.getDate());
			out.put("score", scoreResult.getScore());
			// The highlight flag is not persisted; every stored entry has false.
			out.put("highlight", false);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return out;
	}

	public static void saveResults(Context context, List<ScoreResult> results, int levelNumber)
	{
		SharedPreferences shared = context.getSharedPreferences("GAME_SETTINGS", Context.MODE_PRIVATE);
		JSONArray jsonArray = new JSONArray();

		for (Iterator<ScoreResult> iter = results.iterator(); iter.hasNext();)
			jsonArray.put(toJson(iter.next()));
		SharedPreferences.Editor editor = shared.edit();
		// Overwrites any list stored earlier for this level.
		editor.putString(keyFor(levelNumber), jsonArray.toString());
		editor.commit();
	}
}
