/*
 * Hooks into the application lifecycle through IApplicationListener. It keeps the context passed
 * at attach time, and on create it registers the device with the Umeng push agent.
 * onProxyAttachBaseContext must run before onProxyCreate, because initUpush and both callbacks use
 * the stored context. The remaining lifecycle hooks do nothing.
 */
package tr.brisarex;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.zeus.sdk.plugin.ifc.IApplicationListener;

public class GameProxyApplication implements IApplicationListener {
	private static final String TAG = GameProxyApplication.class.getName();

	public static final String UPDATE_STATUS_ACTION = "com.umeng.message.example.action.UPDATE_STATUS";
	private Context mContext;

	@Override
	public void onProxyAttachBaseContext(Context base) {
		mContext = base;
	}

	@Override
	public void onProxyCreate() {
		initUpush();
	}

	@Override
	public void onProxyTerminate() {

	}

	@Override
	public void onProxyConfigurationChanged(Configuration newConfig) {

	}

	@Override
	public void onProxyLowMemory() {

	}

	@Override
	public void onProxyTrimMemory(int level) {

	}

	private void initUpush() {
		PushAgent.getInstance(mContext).register(new IUmengRegisterCallback() {
			@Override
			public void onSuccess(String deviceToken) {
				Log.i(TAG,"device token: " + deviceToken);
				// Success and failure send the same action with no extras, so a receiver learns
				// only that registration has finished, not how it ended.
				mContext.sendBroadcast(new Intent(UPDATE_STATUS_ACTION));
			}

			@Override
			public void onFailure(String code, String msg) {
				Log.i(TAG,"register failed: " + code + " " + msg);
				mContext.sendBroadcast(new Intent(UPDATE_STATUS_ACTION));
			}
		});
	}
}
