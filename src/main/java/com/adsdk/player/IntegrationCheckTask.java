/*
 * Runs an SDK integration check off the main thread and reports the outcome. doInBackground calls
 * checkIntegration, which checks the stored and current SDK version and package name, the
 * advertising ID, three permissions and two activity declarations; each failure goes through
 * publishProgress as an error type name plus a message. onProgressUpdate records each one in the
 * AdConfig report and as a numbered line in messages. onPostExecute then passes the overall
 * Boolean to the callback and, when AdSdkInfo.isEnabled() is true and messages is non-empty, shows
 * those lines in an alert if the context is an Activity. The text arguments used throughout come
 * from decode, which rebuilds them from the encoded byte table.
 */
package com.adsdk.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.adsdk.player.AdErrors.AdErrorType;

/**
 * Integration Check Task. The integration check task is run by calling
 * execute() and checks for proper SDK integration at runtime. The integration
 * test status is passed back by calling the specified result callback.
 * Integration failures may be reported in an optional alert, which contains
 * detailed information about any integration issues.
 */
final class IntegrationCheckTask extends AsyncTask<Void,String,Boolean>
{
	// Instance members
	private final Context                         context;
	/**
	 * Receives the overall pass/fail result, once, from onPostExecute.
	 */
	private final ResultCallback2<Boolean>         callback;
	/**
	 * Collects each reported integration error through addError in onProgressUpdate.
	 */
	private final AdConfig                        report;
	/**
	 * Numbered error lines appended on the main thread by onProgressUpdate and shown in the alert
	 * by onPostExecute.
	 */
	private final StringBuilder                   messages;
	/**
	 * Running count used to number the lines in messages; because it is pre-incremented, the first
	 * line gets 1.
	 */
	private        int                              lineCount = 0;
	
	// Static members
	private static AlertDialog  activeDialog;
	
	// Encoded string table read by decode()
	private static final byte[] encoded = { 109, 34, 113, -80, 46, 1, -2, 4, -81, 88, -14, 2, 4, -6, -68, 87, -20, 12, -2, -4, -2, 20, -10, 6, -6, -70, 69, 2, 16, -18, 9, 4, 8, -56, -25, 29, -9, 25, -25, 14, -9, 15, -2, -5, -4, -53, 67, -10, 14, -4, -3, 11, 1, -9, 7, 0, -63, 28, 6, 7, -14, 14, -3, -8, 16, -10, 14, -4, -3, 11, 1, -9, 7, 0, -14, 15, 46, 1, -2, 4, -81, 80, 0, -77, 87, -20, 12, -2, -4, -2, 20, -14, -68, 81, 6, -18, 11, -2, 11, -10, -23, 35, -2, -7, 12, -12, 15, 1, 52, -20, 3, 12, 5, -10, 7, 0, -77, 80, -11, 1, 19, -2, 1, -12, 0, -67, 88, -14, 2, 4, -6, -68, 71, 0, 16, -16, 6, 2, 6, -6, -70, 66, 4, 19, -16, 14, 3, -10, 11, -13, 14, -81, 74, -4, 14, -9, 15, -2, -5, -4, -53, 67, -10, 14, -4, -3, 11, 1, -9, 7, 0, -63, 20, 3, 1, 3, 15, 1, 13, -27, 13, -13, 18, 2, -13, 27, -18, 4, -11, -1, 20, -10, 7, 0, -45, 81, -10, 14, -4, -3, 11, 1, -9, 7, 0, -77, 74, 11, -82, 83, -12, 13, 5, -11, 10, -12, 0, -55, -11, 81, -3, -6, -3, 19, -13, -68, 66, 4, 1, -67, 74, 12, -83, 74, 6, -77, 46, 21, 14, -4, -2, 0, 15, 2, -69, 42, 7, -14, 14, -12, 0, -67, 34, 16, -6, -40, 76, -5, 21, -88, 74, 11, -82, 74, 6, 9, -20, 12, -2, -4, -53, 36, 19, -16, 14, 3, -10, 11, -13, 9, -7, 10, 7, -83, 74, -4, -41, -25, 16, -6, 3, -5, 21, 14, -9, 15, -2, -5, -4, -53, 67, -10, 14, -4, -3, 11, 1, -9, 7, 0, -63, 28, 6, 7, -14, 14, -3, -8, 16, -51, 81, -10, 14, -4, -3, 11, 1, -9, 7, 0, -77, 74, 11, -82, 83, -12, 13, 5, -11, 10, -12, 0, -55, -11, 81, -3, -6, -3, 19, -13, -68, 66, 4, 1, -67, 74, 12, -83, 74, 6, -77, 46, 21, 14, -4, -2, 0, 15, 2, -69, 16, -16, 3, 16, 1, -16, 6, 2, 16, -18, 9, 4, 8, 46, 1, -2, 4, -81, 69, 6, -7, 12, 4, -7, -70, 66, 12, 7, -12, -3, 4, 22, -88, 84, -10, 8, 9, -13, 6, -6, -56, 36, 19, -16, 14, 3, -10, 11, -9, 6, -6, -70, 42, -4, -35, 79, 2, 6, -83, 71, 10, 7, -6, -9, -2, 11, 2, -14, 10, -8, 14, 14, -9, 15, -2, -5, -4, -53, 67, -10, 14, -4, -3, 11, 1, -9, 7, 0, -63, 20, 3, 1, 3, 15, 1, 13, -27, 13, -13, 18, 2, -13, 27, -18, 4, -11, -1, 20, -10, 7, 0, 16, 1, -38, 28, 48, 1, -79, 74, -4, -67, 66, 12, 7, -12, -3, 4, 22, -88, 84, -13, 16, -69, -13, 51, 20, 13, 5, -15, 15, 2, -83, 74, -1, 8, 2, 4, -12, 0, -53, 48, -6, -29, 27, 21, -88, 74, -4, -67, 66, 12, 7, -12, -3, 4, 22, -88, 84, -13, 16, -69, -13, 51, 20, 13, 5, -15, 15, 2, -83, 74, -1, 8, 2, 4, -12, 0, -53, 74, 11, -82, 83, -12, 13, 5, -11, 10, -12, 0, -55, -11, 81, -3, -6, -3, 19, -13, -68, 66, 4, 1, -67, 74, 12, -83, 74, 6, -77, 46, 21, 14, -4, -2, 0, 15, 2, -69, 42, 7, -14, 14, -12, 0, -67, 66, 16, 1, -79, 74, -4, -67, 74, 11, -82, 74, 6, 9, -20, 12, -2, -4, 35, 18, -10, 14, -12, 12, 6, -88, 83, -12, 2, 0, 14, -12, 10, -10, 3, -68, 74, 11, -82, 83, -12, 13, 5, -11, 10, -12, 0, -53, 46, 1, -2, 4, -81, 80, 0, -77, 87, -20, 12, -2, -4, -2, 20, -14, -68, 80, 0, -29, 32, 5, 2, -46, 52, -18, -1, 19, 0, -14, -2, 1, -32, 80, 2, 5, -70, 67, 7, 0, -83, 70, 10, -12, 2, 11, -6, 0, 14, -9, 15, -2, -5, -4, -53, 67, -10, 14, -4, -3, 11, 1, -9, 7, 0, -63, 20, 3, 1, 3, 15, 1, 13, -16, -8, 16, 4, -7, 4, -6, 21, -11, 2, -18, 20, -14, -36, 81, -10, 14, -4, -3, 11, 1, -9, 7, 0, -77, 74, 11, -82, 83, -12, 13, 5, -11, 10, -12, 0, -55, -11, 81, -3, -6, -3, 19, -13, -68, 66, 4, 1, -67, 74, 12, -83, 74, 6, -77, 46, 21, 14, -4, -2, 0, 15, 2, -69, 14, -9, 15, -2, -5, -4, -53, 67, -10, 14, -4, -3, 11, 1, -9, 7, 0, -63, 20, 3, 1, 3, 15, 1, 13, -16, -8, 16, 4, -7, 4, -6, 21, -11, 2, -18, 20, -14, 36, -67, 80, 2, 5, -83, 80, 7, 0, -83, 70, 10, -12, 2, 11, -6, 0, -67, 27, -25, 41, 10, -1, 6, -1, -10, -71, 52, -14, 8, -42, 74, 6, 7, -14, 3, 12, -16, 20, -10, 7, 0, -77, 74, 11, 1, 3, -15 };
	/**
	 * Mutable static base offset that decode receives for two messages, once directly and once
	 * ORed with 24.
	 */
	private static int decodeOffset = 225;
	/**
	 * Process-wide flag, set before the first AdActivity launch from checkIntegration so that
	 * later tasks do not launch it again; nothing shown here resets it.
	 */
	private static Boolean activityLaunched = false;
	
	
	
	
	/**
	 * Checks whether this process or the calling process holds the permission; a check that throws
	 * is logged with the permission name and counts as not granted.
	 */
	private static boolean hasPermission(Context context, String permission)
	{
		boolean granted = false;
		try
		{
			granted = (context.checkCallingOrSelfPermission(permission)==PackageManager.PERMISSION_GRANTED);
		}
		catch(Exception e)
		{
			AdLog.error(permission,e);
		}
		return granted;
	}
	

	
	
	
	/**
	 * Integration Check Task.
	 * @param context the current Android application context
	 * @param callback the callback that receives the integration result
	 * @param report the ad report configured for this ad integration
	 */
	public IntegrationCheckTask(Context context, ResultCallback2<Boolean> callback, AdConfig report)
	{
		this.context = context;
		this.callback = callback;
		this.report = report;
		// Each task gets a fresh builder, so an alert lists only this run's issues.
		messages = new StringBuilder();
	}
	
	
	
	
	
	
	/**
	 * Runs on a background worker thread, which the blocking advertising ID lookup and the
	 * synchronous preference commit in checkIntegration need.
	 */
	@Override
	protected final Boolean doInBackground(Void...param)
	{
		return checkIntegration();
	}
	
	
	
	
	/**
	 * Runs on the main thread after the progress updates posted by publishProgress have been
	 * delivered, so messages is complete when it is read here.
	 */
	@Override
	protected final void onPostExecute(Boolean result)
	{
		try
		{
			// Unboxing a null result would throw and be caught below; checkIntegration never
			// returns null.
			if(result)
			{
				// Create the notifier if everything validated okay
				new AdNotifier(context);
			}
			
			// Pass the integration test result to the callback
			callback.onResult(false, result);
			
			// Report integration issues
			if(AdSdkInfo.isEnabled())
			{
				// Only failed checks append to messages, so nothing is shown when every check
				// passed.
				if(messages.length()>0)
				{
					// activeDialog is static, so an alert still on screen from any earlier task is
					// kept and no second one is built.
					if((activeDialog!=null)&&(activeDialog.isShowing()))
					{
						// Don't waste time re-creating the alert dialog
						decode(463, 59, encoded[57]);
						AdLog.init();
					}
					else
					{
						String message = messages.toString();
						
						// The alert is only active when running within an activity
						AlertDialog dialog = null;
						// An AlertDialog needs an Activity window; with an application context
						// only a warning is logged.
						if(context instanceof Activity)
						{
							AlertDialog.Builder icd=new AlertDialog.Builder(context);
							icd.setTitle(decode(encoded[55],-encoded[217],encoded[57]));
							icd.setMessage(message);
							icd.setIcon(android.R.drawable.ic_dialog_alert);
							
							// Can be cancelled
							icd.setCancelable(true);
							icd.setPositiveButton(decode(811,encoded[26],encoded[110]), new DismissClickListener(this));
							icd.setOnCancelListener(new DismissCancelListener(this));
							// AlertDialog.Builder.setOnDismissListener exists only from API 17,
							// hence the version test.
							if (Build.VERSION.SDK_INT>16)
								icd.setOnDismissListener(new DismissDismissListener(this));
							dialog = icd.show();
						}
						else
						{
							AdLog.warn(decode(decodeOffset, -encoded[217], encoded[35] + 1));
						}
						// On the non-Activity path this sets activeDialog back to null.
						activeDialog = dialog;
					}
				}
			}
		}
		catch(Exception e)
		{
			// Any exception here, including one thrown by the callback, is logged and not
			// rethrown.
			AdLog.error(decode(195, 59, encoded[35] + 1), e);
		}
	}
	
	
	
	
	
	/**
	 * Expects a two-element array of an AdErrorType name and a message, as built in
	 * checkIntegration.
	 */
	@Override
	protected final void onProgressUpdate(String...results)
	{
		final String[] result = results;
		if(result!=null)
		{
			try
			{
				// Update the report errors
				final AdErrorType type = AdErrorType.valueOf(result[0]);
				// valueOf above throws on an unknown type name, so such an entry is only logged in
				// the catch and is neither reported nor added to messages; otherwise each entry
				// becomes one line: the count (the third issue gets 3), a decoded separator, the
				// message and a decoded terminator.
				report.addError(type, result[1]);
				
				// Create errors for display to the developer
				messages.append(++lineCount).append(decode(808, encoded[485], encoded[5])).append(result[1]).append(decode(811,encoded[55],encoded[55]));
			}
			catch(Exception e)
			{
				AdLog.error(decode(770, 59, encoded[671]), e);
			}
		}
	}
	
	
	
	
	
	/**
	 * Checks the SDK version, the package name, the advertising ID, the required
	 * permissions and the declared activities.
	 * @return true if integration validation succeeded; false if a problem is detected
	 */
	private synchronized Boolean checkIntegration()
	{
		// Validation has not failed
		boolean result = true;
		// result starts true and each failed check only sets it false while the later checks still
		// run, so every problem found is published; the method is synchronized on this task.
		try
		{
			// Restore previously saved values
			final SharedPreferences stored = context.getSharedPreferences(decode(476, encoded[15], encoded[178]), Context.MODE_PRIVATE);
			// Values saved by an earlier run take effect first; the name is restored only when the
			// version key exists.
			if(stored!=null)
			{
				if(stored.contains(decode(365, encoded[15], encoded[7])))
				{
					AdPrefs.setSdkVersion(stored.getInt(decode(365, encoded[15], encoded[7]), 0));
					AdPrefs.setSdkName(stored.getString(decode(558, -encoded[217], encoded[112]), null));
				}
			}
			
			// Check the SDK version
			String errorMessage = decode(361, -encoded[217], encoded[101]);
			int sdkVersion = AdPrefs.getSdkVersion();
			// A stored value below 100, including 0, falls back to AdSdkInfo.getVersion(); for
			// example stored 0 with a current version of 250 passes, and 250 is then saved. The
			// check fails only when both values are below 100.
			if((sdkVersion==0)||(sdkVersion<100))
			{
				sdkVersion = AdSdkInfo.getVersion();
				if((sdkVersion==0)||(sdkVersion<100))
				{
					result = false;
					publishProgress(new String[]{AdErrorType.INTEGRATION.toString(),decode(decodeOffset|24, 59, 24)});
				}
			}
			else if(sdkVersion==AdSdkInfo.getVersion())
			{
				// A valid stored version equal to the current one is logged as a warning with
				// errorMessage; a differing one passes without a log.
				AdLog.warn(errorMessage);
			}
			
			// Check the publishers's package identifier
			errorMessage = decode(326,-encoded[217],-encoded[483]);
			String sdkName = AdPrefs.getSdkName();
			// Same pattern for the package name: null or empty falls back to
			// AdSdkInfo.getPackageName(), and when that is also null or empty the check fails.
			if((sdkName==null)||sdkName.isEmpty())
			{
				sdkName = AdSdkInfo.getPackageName();
				if((sdkName==null)||sdkName.isEmpty())
				{
					result = false;
					publishProgress(new String[]{AdErrorType.INTEGRATION.toString(),decode(601, 59, 26)});
				}
			}
			else if(sdkName.equals(AdSdkInfo.getPackageName()))
			{
				AdLog.warn(errorMessage);
			}
			
			// Save the settings
			final SharedPreferences.Editor settings = context.getSharedPreferences(decode(476,encoded[15],encoded[178]), Context.MODE_PRIVATE).edit();
			settings.putInt(decode(365, encoded[15], encoded[7]), sdkVersion);
			settings.putString(decode(558,-encoded[217],encoded[112]), sdkName);
			settings.commit();
			
			// Update application preferences
			AdPrefs.setSdkVersion(sdkVersion);
			AdPrefs.setSdkName(sdkName);
			
			// Collect advertising ID information
			try
			{
				// getAdvertisingIdInfo blocks and must not run on the main thread; it throws when
				// Google Play services is unavailable, which the catch below counts as a failed
				// check.
				AdvertisingIdClient.Info advertisingInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
				final String advertisingId = advertisingInfo.getId();
				final boolean limitAdTracking = advertisingInfo.isLimitAdTrackingEnabled();
				AdPrefs.setAdvertisingId(advertisingId);
				AdPrefs.setLimitAdTracking(limitAdTracking);
				final int offset = -encoded[217];
				new StringBuilder().append(decode(575, offset, offset & 0x59)).append(advertisingId);
				AdLog.init();
				new StringBuilder().append(decode(encoded[21], -encoded[217], encoded[21])).append(limitAdTracking);
				AdLog.init();
				
				// A null or empty ID fails with the same message as the exception path.
				if((advertisingId==null)||advertisingId.isEmpty())
				{
					result = false;
					publishProgress(new String[]{AdErrorType.INTEGRATION.toString(),decode(435,-encoded[217],-encoded[100])});
				}
			}
			catch(Exception e)
			{
				AdLog.info(decode(738, 59, encoded[4]), e);
				result = false;
				publishProgress(new String[]{AdErrorType.INTEGRATION.toString(),decode(435,-encoded[217],-encoded[100])});
			}
			
			// Ensure that the required permissions have been granted
			if(!hasPermission(context,decode(807,encoded[15],encoded[185]-1)))
			{
				// Each permission name and its failure message are decoded; a denied permission,
				// or a check that threw, fails the integration.
				result = false;
				publishProgress(new String[]{AdErrorType.INTEGRATION.toString(),decode(553,encoded[15],-encoded[83])});
			}
			
			if(!hasPermission(context,decode(58,encoded[15],-encoded[483])))
			{
				result = false;
				publishProgress(new String[]{AdErrorType.INTEGRATION.toString(),decode(147,encoded[15],encoded[15]+2)});
			}
			
			// The third permission is handled by API level: from Android 6.0 (M) a missing grant
			// does not fail the check, while below it the grant is required.
			if(!hasPermission(context,decode(405,encoded[15],-encoded[255])))
			{
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
				{
					// If the permission is already known or has been requested before,
					// the ad activity is not launched
					final Boolean overlay = AdPrefs.getOverlayPermission(context);
					// The ad activity is skipped when the stored overlay flag is true, or is false
					// after a request was already made; a null flag, or false with no earlier
					// request, goes on to the launch test.
					if((overlay!=null)&&(overlay||AdPrefs.isOverlayRequested()))
					{
						decode(165, 58, encoded[182]);
						AdLog.init();
					}
					else if(!AdActivity.isRunning()&&!activityLaunched)
					{
						// Only launch the ad activity once
						activityLaunched = true;
						// The launch happens only if AdActivity is not running and
						// activityLaunched was still false; NEW_TASK is needed because context
						// need not be an Activity.
						final Intent intent = new Intent(context,AdActivity.class);
						intent.setAction(decode(781,102,encoded[51]));
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						
						// FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
						intent.addFlags(0x00800000);
						
						// Pass the unit identifier to the ad activity
						AdPrefs.saveAdState(report.getUnitId(),report);
						// The ad state was saved under this unit ID just above, before the
						// activity is started, and the same ID is passed as the extra.
						intent.putExtra(decode(412,98,encoded[54]), report.getUnitId());
						context.startActivity(intent);
					}
				}
				else
				{
					// Notify of permission issue
					result = false;
					// Below API 23 the missing grant is reported as a failure.
					publishProgress(new String[]{AdErrorType.INTEGRATION.toString(),decode(692,encoded[15],encoded[15]+4)});
				}
			}
			
			// Ensure that the advertising activities are declared
			if(!AdPrefs.isActivityDeclared(context, AdActivity.class))
			{
				result = false;
				// The message is the activity's simple class name followed by a decoded suffix
				// that both declaration checks share.
				publishProgress(new String[]{AdErrorType.INTEGRATION.toString(),AdActivity.class.getSimpleName()+decode(288,encoded[401],39)});
			}
			if(!AdPrefs.isActivityDeclared(context, BrowserActivity.class))
			{
				result = false;
				publishProgress(new String[]{AdErrorType.INTEGRATION.toString(),BrowserActivity.class.getSimpleName()+decode(288,encoded[401],39)});
			}
		}
		catch(Exception e)
		{
			// An exception that no inner handler catches is logged and the current result is
			// returned, so checks that had passed before it leave result true.
			AdLog.warn(decode(842, 59, encoded[671]-1), e);
		}
		return result;
	}

	
	
	
	
	/**
	 * Rebuilds a string of length+1 characters: the first char code is start+10, and each later
	 * one, for k from 1 to length, adds encoded[845-offset+k]-1 to the one before. The bytes
	 * become chars 0 to 255 through the String(byte[],int hibyte) constructor, and the result is
	 * interned.
	 */
	private static String decode(int offset,int start,int length)
	{
		 byte[] data = encoded;
		 int index = 845 - offset;
		 int value = start + 10;
		 int size = length + 1;
		 byte[] bytes = new byte[size];
		 int last = size - 1;
		 int pos;
		 if (data == null)
		 {
			 pos = -1;
			 value = last + value - 1;
		 }
		 else
		 {
			 pos = -1;
		 }
		 while (true)
		 {
			 pos++;
			 index++;
			 bytes[pos] = (byte)value;
			 if (pos == last)
				 return new String(bytes,0).intern();
			 // Each table byte is a delta biased by one, so a table value of 1 repeats the
			 // previous character.
			 value = data[index] + value - 1;
		 }
	}
}
