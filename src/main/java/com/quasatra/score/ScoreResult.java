/*
 * Immutable score entry holding a date string, a score and a highlight flag; its natural order
 * puts higher scores first.
 */
package com.quasatra.score;

import com.quasatra.util.DateFormats;

public class ScoreResult implements Comparable<ScoreResult>
{

	private final int score;
	private final String date;
	private final boolean highlight;

	public ScoreResult(String date, int score, boolean highlight)
	{
		this.date = date;
		this.score = score;
		this.highlight = highlight;
	}

	public String getDate()
	{
		return date;
	}

	public int getScore()
	{
		return score;
	}

	public boolean isHighlight()
	{
		return this.highlight;
	}

	public int compareTo(ScoreResult another)
	{
		// Sorts by descending score: with this at 50 and another at 80 the result is 30, so this
		// sorts after. Equal scores fall back to the parsed dates in reverse order.
		final int result = another.getScore() - this.getScore();
		if (result == 0)
		{
			return DateFormats.parse(another.getDate()).compareTo(DateFormats.parse(this.getDate()));
		}
		else return result;
	}

	public String toString()
	{
		return "LevelScoreResult{" + "date=" + date + ", score=" + score + ", highlight=" + highlight + '}';
	}
}
