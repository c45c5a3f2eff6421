/*
 * Keeps boolean flags in one private preferences file through a lazily created singleton.
 * disableFlag writes false into a shared pending editor, and commit writes all pending changes at
 * once, so callers disable flags and then commit. Until a context exists, reads answer true and
 * writes are dropped.
 */
package com.selritra.adsdk.simple.runtime;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Singleton over the "selritra_share_preference" file; flags read true until disabled.
 */
public final class PrefsStore
{
	Context context;
	private static PrefsStore instance;
	static Object lock = new Object();
	/**
	 * Shared by every disableFlag call until a successful commit clears it, so several flags can
	 * be batched into one write.
	 */
	SharedPreferences.Editor editor = null;

	private PrefsStore(Context context)
	{
		this.context = context;
	}

	public static synchronized PrefsStore getInstance()
	{
		if (instance == null)
			instance = new PrefsStore(RT.application);
		return instance;
	}

	private SharedPreferences getPrefs()
	{
		return getContext().getSharedPreferences("selritra_share_preference", Context.MODE_PRIVATE);
	}

	private Context getContext()
	{
		// The singleton may be created while RT.application is still null, so the lookup is
		// retried on each use.
		if (this.context == null)
			this.context = RT.application;
		return this.context;
	}

	public final boolean readFlag(String key)
	{
		// Without a context the answer is true, the same as for a key that was never disabled.
		boolean flag = true;
		if (getContext() != null)
			flag = getPrefs().getBoolean(key, true);
		return flag;
	}

	public final boolean disableFlag(String key)
	{
		boolean flag = false;
		if (getContext() != null)
		{
			synchronized (lock)
			{
				if (editor == null)
					editor = getPrefs().edit();
				editor.putBoolean(key, false);
				flag = true;
			}
		}
		return flag;
	}

	public final boolean commit()
	{
		boolean flag = false;
		synchronized (lock)
		{
			if (editor != null)
			{
				flag = editor.commit();
				// After a failed commit the editor is kept, so the next commit retries the pending
				// changes.
				if (flag)
					editor = null;
			}
		}
		return flag;
	}
}
