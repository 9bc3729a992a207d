/*
 * Once GameActivity.onCreate installs it as the default handler, it forwards every uncaught
 * exception and its thread to GameActivity.handleCrash.
 */
package com.quasatra.activity;

class CrashHandler implements Thread.UncaughtExceptionHandler
{
	final GameActivity activity;

	CrashHandler(final GameActivity activity)
	{
		this.activity = activity;
	}

	public void uncaughtException(final Thread t, final Throwable e)
	{
		this.activity.handleCrash(t, e);
	}
}
