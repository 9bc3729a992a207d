package com.quasatra.score;

import com.quasatra.util.DateFormats;

public class ScoreResult implements Comparable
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

	public int compareTo(Object another)
	{
		final int result = ((ScoreResult) another).getScore() - this.getScore();
		if (result == 0)
		{
			return DateFormats.parse(((ScoreResult) another).getDate()).compareTo(DateFormats.parse(this.getDate()));
		}
		else return result;
	}

	public String toString()
	{
		return "LevelScoreResult{" + "date=" + date + ", score=" + score + ", highlight=" + highlight + '}';
	}
}
